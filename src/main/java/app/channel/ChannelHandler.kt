/*
 * Lets one class stand in for many small roles: the integer `kind` picks the role and `target`
 * holds the object that role works on. Each constructor sets both fields, and some also register
 * this instance, wrapped in a delegate, as the handler of a Flutter method channel. Most interface
 * methods cast `target` to the type their role expects and forward to it. A method called on an
 * instance of another kind therefore fails with a ClassCastException. `onMethodCall` and `accept`
 * branch on `kind`, and a few static helpers serve the image-reader and ad-loading roles.
 */
package app.channel

import io.flutter.plugin.common.MethodChannel
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewCreationRequest.RequestedDisplayMode
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import app.channel2.MethodResultWrapper
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewCreationRequest
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewsHandler
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewBufferResized
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewResizeRequest
import io.flutter.embedding.engine.systemchannels.RestorationChannel
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewTouch
import app.bridge.ChannelBridge
import androidx.camera.core.impl.MutableOptionsBundle
import app.camera2.ConfigKeys
import androidx.camera.core.impl.OptionsBundle
import app.camera2.ConfigSnapshots
import androidx.camera.core.impl.ImageReaderProxy
import app.camera2.ObserverHolder
import app.camera2.ObserverHolderFactory
import camera.CameraConfig
import camera.CameraSession
import camera.CaptureOptions
import camera.ConcurrentSequencer
import androidx.camera.core.ImageProxy
import camera.LifecycleState
import camera.StateRegistry
import androidx.camera.core.ResolutionInfo
import androidx.camera.core.SettableImageProxy
import imaging.ImageMetadata
import app.compat.CameraContext
import app.compat.ContentInfoHelper
import app.compat.DeferredAction
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import camera.DispatchingTask as ImageListenerAdapter
import androidx.core.view.ContentInfoCompat.BuilderCompat
import androidx.core.view.ContentInfoCompat
import androidx.datastore.core.DataStore
import app.store.UpdateTransform
import androidx.arch.core.util.Function
import app.coroutines.Resumable
import kotlinx.coroutines.flow.Flow
import app.crypto.CipherSource
import app.crypto.EngineProvider
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import app.support.telemetry.TelemetryClient
import app.support.telemetry.TelemetryServiceProxy
import app.support.modules.ModuleApi
import app.support.modules.ModuleCallback
import app.support.modules.ModuleClient
import app.support.modules.ModuleRequest
import app.support.modules.ModuleServiceProxy
import app.support.parcel.ParcelHelper
import com.google.android.gms.tasks.TaskCompletionSource
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import app.billing.ProductEntry
import io.flutter.embedding.engine.systemchannels.SensitiveContentChannel.SensitiveContentMethodHandler
import app.text.Messages
import app.ads.AdConfig
import app.ads.AdExecutors
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdLoadCallback
import app.ads.AdLoadTask
import com.google.android.gms.ads.AdRequest
import signals.SignalResponse
import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import android.view.Surface
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.ads.Dx
import com.google.android.gms.internal.ads.Ej
import com.google.android.gms.internal.ads.W7
import com.google.android.gms.internal.ads.Zo
import com.google.android.gms.internal.ads.nc
import com.google.android.gms.internal.ads.v8
import com.google.android.gms.internal.ads.xy
import com.google.android.gms.internal.play_billing.q_2
import com.google.android.gms.internal.play_billing.u_2
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * One instance serves as exactly one role. The kinds set here are 1 (camera context), 2, 3 and 7
 * (channel registration), 8 (content info builder), 10 (bitset), 14 (lifecycle state), 16
 * (main-thread handler), 17 (counter), 18 (camera config builder), 19 (resolution info) and 29
 * (module request), plus whatever value the general and int-only constructors are given.
 */
class ChannelHandler : ChannelDelegate, MethodCallHandler, BuilderCompat, Dx, DataStore, CipherSource, ImageReaderProxy, RemoteCall, ActivityResultCallback, AsyncFunction {

    /**
     * Chooses the branch taken in equals, hashCode, toString, onMethodCall and accept. It is a
     * public mutable field, and changing it after construction leaves `target` holding a type the
     * new branch may not cast to.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its runtime type depends on `kind`: a LongArray(128) for 10, an AtomicRef for 14, a
     * MutableOptionsBundle for 18 and a ResolutionInfo for 19. It stays null for the
     * channel-registering constructors and for kind 26.
     */
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun xorBitsets(result: ChannelHandler, first: ChannelHandler, second: ChannelHandler) {
            // All three handlers must have been built with kind 10, so each target is a
            // LongArray(128). The result array gets the bitwise xor of the other two, for example
            // 0b1100 xor 0b1010 = 0b0110. Each index is read before it is written, so the output
            // may be the same array as an input.
            val resultWords = result.target as LongArray
            val firstWords = first.target as LongArray
            val secondWords = second.target as LongArray

            // 128 words of 64 bits cover bit positions 0 to 8191. Every word is rewritten, so
            // nothing from the old contents of the result array survives.
            for (i in 0 until 128) {
                resultWords[i] = firstWords[i] xor secondWords[i]
            }
        }

        /**
         * Used by acquireLatestImage and acquireNextImage, so a null from the underlying reader
         * passes through as null. A real image is wrapped with its own width and height as the
         * size. Its metadata has no target, an empty tag snapshot and the source image's
         * sensor-to-buffer matrix.
         */
        @JvmStatic
        fun wrapImage(imageProxy: ImageProxy?): SettableImageProxy? {
            val image =
                imageProxy ?: return null // Return null when image is null
            val tags = ConfigSnapshots.EMPTY
            return SettableImageProxy(
                image,
                Size(image.width, image.height),
                ObserverHolderFactory(
                    ImageMetadata(
                        null,  // No target set
                        tags,
                        image.getImageInfo().getSensorToBufferMatrix(),  // Get the sensor-to-buffer matrix from ImageInfo
                    )
                )
            )
        }

        /**
         * `W7.a(context)` runs first on every call. The load goes to the background executor only
         * when both checks return true. Otherwise it is started from the calling method through
         * `nc`, with the inner request and 0.
         */
        @JvmStatic
        fun loadAd(
            context: Context,
            format: AdFormat,
            request: AdRequest,
            callback: AdLoadCallback
        ) {
            W7.a(context)
            // The first check is read before the flag lookup, so the flag is consulted only when
            // it returns true. Either check being false falls through to the direct load below.
            if (v8.j.o() as Boolean) {
                val flag = W7.La
                if (AdConfig.INSTANCE.flags.get(flag) as Boolean) {
                    // Load on the background executor when the flag is on.
                    AdExecutors.BACKGROUND.execute(AdLoadTask(context, format, request, callback, 3))
                    return
                }
            }
            // This is reached when either check fails. It builds the loader from the context,
            // format and the request's inner `request` field, then passes it the callback.
            nc(context, format, request.request, 0).g(callback)
        }

    }

    /**
     * Kind 29 matches the default branch of `accept`, which casts `target` back to ModuleRequest
     * and sends it over the module service binder.
     */
    constructor(api: ModuleApi, request: ModuleRequest) {
        this.kind = 29
        this.target = request
    }

    /**
     * Stores the pair as given without checking it. The caller must supply a target whose type
     * matches what that kind's methods cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * `kind` keeps the value passed in, but only 7 is told apart. 7 registers the spellcheck
     * channel with a delegate of case 7. Any other value, for example 3, registers the
     * mouse-cursor channel with a delegate of case 3. `target` stays null in both cases.
     */
    constructor(messenger: BinaryMessenger, whichCase: Int) {

        this.kind = whichCase
        when(whichCase) {
            7 -> {
                val delegate = DispatchingTask(this, 7)
                val schema = StandardMethodCodec.INSTANCE
                // Registers on "flutter/spellcheck" with the standard method codec and no task
                // queue. Calls arrive through the DispatchingTask, which holds this instance.
                MethodChannel(messenger, "flutter/spellcheck", schema, null).setMethodCallHandler(delegate)
            }

            else -> {
                val delegate = DispatchingTask(this, 3)
                val schema = StandardMethodCodec.INSTANCE
                MethodChannel(messenger, "flutter/mousecursor", schema, null).setMethodCallHandler(delegate)
            }
        }
    }

    /**
     * Builds the target from `kind` alone. Kind 10 gets a zeroed bitset for xorBitsets, 16 an
     * asynchronous Handler on the main looper, 17 a counter at 0, and 18 a new options bundle that
     * goes through the same validation as the bundle constructor. Kind 26 leaves the target null,
     * and any other value stores a device quirk lookup.
     */
    constructor(whichCase: Int) {
        this.kind = whichCase
        when(whichCase) {
            10 -> {
                this.target = LongArray(128)
            }
            16 -> {
                // Messages posted through a Handler from Handler.createAsync are asynchronous, so
                // they are not held back by synchronization barriers on the main looper. This API
                // exists from API level 28.
                this.target = Handler.createAsync(Looper.getMainLooper())
            }
            17 -> {
                this.target = AtomicInteger(0)
            }
            18 -> {
                val builder = MutableOptionsBundle.create()
                this.target = builder
                this.initConfigBuilder(builder)
            }
            26 -> {
            }
            else -> {
                // The quirk lookup can return null when the device has no such quirk, so `target`
                // may be null for these kinds.
                this.target = DeviceQuirks.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
            }
        }
    }

    /**
     * Kind 2 leaves `target` null. The keyboard channel reaches this instance only through the
     * ChannelBridge that wraps it.
     */
    constructor(messenger: BinaryMessenger) {
        this.kind = 2
        val handler = ChannelBridge(this)
        MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler)
    }

    /**
     * Kind 19 is the only kind with value equality. Two instances built from equal size, crop rect
     * and rotation are equal and hash the same, so they can serve as map or set keys.
     */
    constructor(size: Size, rect: Rect, rotation: Int) {
        this.kind = 19
        this.target = ResolutionInfo(size, rect, rotation)
    }

    /**
     * Kind 1 keeps only the camera context as target. The state registry and capture options are
     * not stored on the instance.
     */
    constructor(cameraContext: CameraContext, stateRegistry: StateRegistry, captureOptions: CaptureOptions) {
        this.kind = 1
        this.target = cameraContext
        val listener = DeferredAction(this, 3)
        lazy(listener)
    }

    /**
     * Starts in PENDING. markCreated later swaps the state atomically, and it needs exactly this
     * AtomicRef target.
     */
    constructor(concurrentSequencer: ConcurrentSequencer) {
        this.kind = 14
        this.target = atomic<Any?>(LifecycleState.PENDING)
    }

    /**
     * Validates and completes the caller's builder in place, so the builder passed in is modified.
     * It may throw IllegalArgumentException before the instance is usable.
     */
    constructor(cfgBuilder: MutableOptionsBundle) {
        this.kind = 18
        this.target = cfgBuilder
        this.initConfigBuilder(cfgBuilder)
    }

    /**
     * Kind 8: setFlags, setLinkUri, setExtras and build() all cast target to ContentInfo.Builder,
     * a platform class from API 31.
     */
    constructor(data: ClipData, flags: Int) {
        this.kind = 8
        // The builder comes from the clip data and flags. The setters and build() below all
        // operate on this same builder object.
        this.target = ContentInfoHelper.newBuilder(data, flags)
    }

    /**
     * Only valid for kind 18. The builder's options are turned into an OptionsBundle through
     * OptionsBundle.from and handed to CameraConfig, after initConfigBuilder has already fixed the
     * target class and name.
     */
    fun createStateFlow(): CameraConfig {
        return CameraConfig(OptionsBundle.from(this.target as MutableOptionsBundle))
    }

    /**
     * Only valid for kind 14. The swap happens before the comparison, so the state is CREATED
     * afterwards even when the previous state was CREATING and the exception is thrown.
     */
    fun markCreated() {
        val state = this.target as AtomicRef<Any?>
        if (state.getAndSet(LifecycleState.CREATED) == LifecycleState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * For kind 19, equals, hashCode and toString all delegate to the wrapped ResolutionInfo. Every other
     * kind keeps identity semantics.
     */
    override fun equals(other: Any?): Boolean {
        // The other object's kind is not checked. For kind 19 the result rests entirely on
        // ResolutionInfo.equals against the other instance's target, whatever type that target is.
        return when (this.kind) {
            19 -> {
                other is ChannelHandler && (this.target as ResolutionInfo).equals(other.target)
            }

            else -> super.equals(other)
        }
    }

    /**
     * Uses the same ResolutionInfo as equals for kind 19, so equal instances always produce equal
     * hash codes.
     */
    override fun hashCode(): Int {
        return when (this.kind) {
            19 -> {
                (target as ResolutionInfo).hashCode()
            }

            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return  when (this.kind) {
            19 -> {
                (target as ResolutionInfo).toString()
            }

            else -> super.toString()
        }
    }

    // Notifies the flags to use for the content info.
    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Needs a DataStore target, which only the general (target, kind) constructor can supply. The
     * flow comes straight from that store.
     */
    override fun getData(): Flow<Any?>? {
        return (target as DataStore).getData()
    }

    // Notifies an image uri to be used as the insertion content.
    override fun setLinkUri(imageUri: Uri?) {
        ContentInfoHelper.setUri(target as ContentInfo.Builder, imageUri)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, extras)
    }

    /**
     * Builds the platform ContentInfo from the kind-8 builder and wraps it in a CompatHolder,
     * which becomes the backing object of the returned ContentInfoCompat.
     */
    override fun build(): ContentInfoCompat {
        return ContentInfoCompat(CompatHolder((target as ContentInfo.Builder).build()))
    }

    /**
     * Kind 25 sends telemetry data, and every other kind sends a module request. In both branches
     * the parcel holds the service's interface token first and the payload after it, and is sent
     * with transaction code 1.
     */
    override fun accept(clientObject: Any?, completionObject: Any?) {
        when (kind) {
            25 -> {
                val client = clientObject as TelemetryClient
                val completion = completionObject as TaskCompletionSource
                val service = client.getService() as TelemetryServiceProxy
                val data = target as TelemetryData
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                ParcelHelper.writeParcelable(parcel, data)
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for a reply, and
                    // the reply parcel is null.
                    service.remote.transact(1, parcel, null, 1)
                } finally {
                    // The parcel is recycled in `finally`, so it goes back to the pool even when
                    // transact throws.
                    parcel.recycle()
                }
                // Reached only when transact returns normally. A thrown exception leaves the
                // completion source unset and propagates out of accept.
                completion.setResult(null)
            }

            else -> {
                val client = clientObject as ModuleClient
                val completion = completionObject as TaskCompletionSource
                // Wraps the completion source in a callback. This branch does not set the
                // completion source itself.
                val callback = ModuleCallback(completion, 0)
                val service = client.getService() as ModuleServiceProxy
                val request = target as ModuleRequest
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                ParcelHelper.flag
                // The callback binder is written before the request, so the parcel order is token,
                // callback binder, request.
                parcel.writeStrongBinder(callback)
                ParcelHelper.writeParcelable(parcel, request)
                service.transactOneway(1, parcel)
            }
        }
    }

    /**
     * Wraps the caller's transform in an UpdateTransform with a null second argument. It passes
     * the continuation along and returns the store's result unchanged.
     */
    override fun updateData(input: (Any?, Any?) -> Any?, continuation: Resumable): Any? {
        return (target as DataStore)
            .updateData(UpdateTransform(input, null), continuation)
    }

    /**
     * Gets the underlying [Surface] for this image reader.
     *
     * @return The underlying [Surface].
     */
    override fun getSurface(): Surface? {
        return (target as ImageReaderProxy).getSurface()
    }

    /**
     * Clears the listener of the underlying reader.
     */
    override fun clearListener() {
        (target as ImageReaderProxy).clearListener()
    }

    /**
     * Closes the underlying reader.
     */
    override fun close() {
        (target as ImageReaderProxy).close()
    }

    /**
     * Registers an adapter on the underlying reader. The adapter is built from case 6, this
     * handler and the caller's listener, so the listener itself is never registered on the reader.
     */
    override fun addListener(listener: ObserverHolder, executor: Executor) {
        (target as ImageReaderProxy)
            .addListener(ImageListenerAdapter(6, this, listener), executor)
    }

    /**
     * Gets the format of the underlying surface
     *
     * @return The image format of the underlying reader.
     */
    override fun getFormat(): Int {
        return (target as ImageReaderProxy).getFormat()
    }

    /**
     * The maximum number of images that can be acquired by the user at any one time.
     *
     * @return The maximum number of images that can be acquired by the user at any one time.
     */
    override fun getMaxImages(): Int {
        return (target as ImageReaderProxy).getMaxImages()
    }

    override fun getHeight(): Int {
        return (target as ImageReaderProxy).getHeight()
    }

    override fun getWidth(): Int {
        return (target as ImageReaderProxy).getWidth()
    }

    /**
     * Acquires the latest image from the underlying producer if one is available.
     *
     * @return `null` if the image cannot be acquired.
     */
    override fun acquireLatestImage(): ImageProxy? {
        // When the underlying reader returns null, wrapImage returns null too. Otherwise the
        // caller gets a SettableImageProxy around the image.
        return wrapImage((target as ImageReaderProxy).acquireLatestImage())
    }

    override fun acquireNextImage(): ImageProxy? {
        // Works the same way as acquireLatestImage: null passes through and a real image is
        // wrapped by wrapImage.
        return wrapImage((target as ImageReaderProxy).acquireNextImage())
    }

    suspend fun createAsync(): Any {
        // A fresh call always fails.
        throw NullPointerException()
    }

    /**
     * Enforces two rules on the bundle. The target class is either unset or CameraSession, and
     * ends up as CameraSession. A target name that is already set is kept.
     */
    private fun initConfigBuilder(builder: MutableOptionsBundle) {
        // Only the camera session class is accepted as target class.
        val targetClassKey = ConfigKeys.TARGET_CLASS
        val configTarget =
            builder.get(targetClassKey, null) as Class<*>?

        if (configTarget != null && configTarget != CameraSession::class.java) {
            // The message includes this instance's toString(). For kind 18 that is the default
            // identity string, because only kind 19 overrides it.
            throw IllegalArgumentException(
                "Invalid target class configuration for " +
                        "${this}: $configTarget"
            )
        }

        // Written even when the class is already CameraSession, so the key is always present after
        // validation.
        builder.put(targetClassKey, CameraSession::class.java)

        val targetNameKey = ConfigKeys.TARGET_NAME
        // Without a name, one is made from the canonical class name, a dash and a random UUID, for
        // example "<canonical name>-<uuid>". Two builders therefore never get the same generated
        // name.
        if (builder.get(targetNameKey, null) == null) {
            // Generate a target name from the class name and a UUID
            builder.put(targetNameKey, CameraSession::class.java.getCanonicalName() + "-" + UUID.randomUUID())
        }
    }

    /**
     * Kind 4 serves platform views, kind 5 serves restoration data, and every other kind serves
     * sensitive content. Every reply casts `result` to MethodResultWrapper, so the channel must
     * pass that type. Each branch is a separate method in the `when`, so one call produces at most
     * one reply.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            4 -> {
                val bridge = target as ChannelBridge
                // When the bridge has no platform-views handler, the call gets no reply at all,
                // not even notImplemented.
                if (bridge.handler as PlatformViewsHandler? != null) {
                    val method = call.method
                    val args = call.arguments
                    when (method) {
                        "create" -> {
                            val map = args as Map<*, *>
                            // A missing "hybrid" key counts as false, so the texture path below is
                            // the default.
                            val hybrid = map.containsKey("hybrid") && (map["hybrid"] as Boolean)
                            // "params" is optional. ByteBuffer.wrap shares the byte array instead
                            // of copying it.
                            val buffer: ByteBuffer? = if (map.containsKey("params")) {
                                ByteBuffer.wrap(map["params"] as ByteArray)
                            } else {
                                null
                            }
                            try {
                                if (hybrid) {
                                    // Hybrid-only creation uses zeros for top, left, width and
                                    // height. Only id, viewType and direction are read from the
                                    // map.
                                    val id = map["id"] as Int
                                    val viewType = map["viewType"] as String?
                                    val direction = map["direction"] as Int
                                    val request = PlatformViewCreationRequest(
                                        id, viewType, 0.0, 0.0, 0.0, 0.0, direction,
                                        RequestedDisplayMode.HYBRID_ONLY, buffer
                                    )
                                    (bridge.handler as PlatformViewsHandler).createForPlatformViewLayer(request)
                                    (result as MethodResultWrapper).success(null)
                                } else {
                                    val hybridFallback =
                                        map.containsKey("hybridFallback") && (map["hybridFallback"] as Boolean)
                                    val id = map["id"] as Int
                                    val viewType = map["viewType"] as String?
                                    val top = if (map.containsKey("top")) map["top"] as Double else 0.0
                                    val left = if (map.containsKey("left")) map["left"] as Double else 0.0
                                    val width = map["width"] as Double
                                    val height = map["height"] as Double
                                    val direction = map["direction"] as Int
                                    val request = PlatformViewCreationRequest(
                                        id, viewType, top, left, width, height, direction,
                                        if (hybridFallback) RequestedDisplayMode.TEXTURE_WITH_HYBRID_FALLBACK
                                        else RequestedDisplayMode.TEXTURE_WITH_VIRTUAL_FALLBACK,
                                        buffer
                                    )
                                    // The return value is a texture id. The constant
                                    // NON_TEXTURE_FALLBACK reports that the view went to hybrid
                                    // mode instead, and that case is only accepted when
                                    // hybridFallback was requested.
                                    val textureId = (bridge.handler as PlatformViewsHandler).createForTextureLayer(request)
                                    // -2 means the view fell back to hybrid mode.
                                    if (textureId == PlatformViewsHandler.NON_TEXTURE_FALLBACK) {
                                        if (!hybridFallback) {
                                            // An AssertionError is not caught by the
                                            // IllegalStateException handler below, so it leaves
                                            // onMethodCall and no reply is sent.
                                            throw AssertionError("Platform view attempted to fall back to hybrid mode when not requested.")
                                        }
                                        (result as MethodResultWrapper).success(null)
                                    } else {
                                        (result as MethodResultWrapper).success(textureId)
                                    }
                                }
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "offset" -> {
                            // Only IllegalStateException becomes an error reply. A missing key or
                            // wrong type throws out of the method.
                            val map = args as Map<*, *>
                            try {
                                (bridge.handler as PlatformViewsHandler)
                                    .offset(map["id"] as Int, map["top"] as Double, map["left"] as Double)
                                (result as MethodResultWrapper).success(null)
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "resize" -> {
                            val map = args as Map<*, *>
                            val request = PlatformViewResizeRequest(
                                map["id"] as Int, map["width"] as Double,
                                map["height"] as Double
                            )
                            // Resize success is replied through PlatformViewBufferResized, so this branch
                            // sends only the error reply.
                            try {
                                (bridge.handler as PlatformViewsHandler)
                                    .resize(request, PlatformViewBufferResized(result as MethodResultWrapper))
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "clearFocus" -> {
                            // The arguments here are a bare view id, not a map.
                            val id = args as Int
                            try {
                                (bridge.handler as PlatformViewsHandler).clearFocus(id)
                                (result as MethodResultWrapper).success(null)
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "synchronizeToNativeViewHierarchy" -> {
                            val synchronize = args as Boolean
                            try {
                                (bridge.handler as PlatformViewsHandler).synchronizeToNativeViewHierarchy(synchronize)
                                (result as MethodResultWrapper).success(null)
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "touch" -> {
                            // The touch arguments are a positional list of at least 16 entries.
                            // Entries 5 and 6 pass through untyped. Entries 9 and 10 must be
                            // Doubles and are narrowed to Float. Entry 15 may be any Number and is
                            // widened to Long, for example 1200 becomes 1200L.
                            val list = args as List<*>
                            val event = PlatformViewTouch(
                                list[0] as Int, list[1] as Number,
                                list[2] as Number, list[3] as Int, list[4] as Int,
                                list[5], list[6], list[7] as Int, list[8] as Int,
                                (list[9] as Double).toFloat(),
                                (list[10] as Double).toFloat(), list[11] as Int,
                                list[12] as Int, list[13] as Int, list[14] as Int,
                                (list[15] as Number).toLong()
                            )
                            try {
                                (bridge.handler as PlatformViewsHandler).onTouch(event)
                                (result as MethodResultWrapper).success(null)
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "setDirection" -> {
                            val map = args as Map<*, *>
                            val id = map["id"] as Int
                            val direction = map["direction"] as Int
                            try {
                                (bridge.handler as PlatformViewsHandler).setDirection(id, direction)
                                (result as MethodResultWrapper).success(null)
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "dispose" -> {
                            // Only the "id" entry of the map is read.
                            val id = (args as Map<*, *>)["id"] as Int
                            try {
                                (bridge.handler as PlatformViewsHandler).dispose(id)
                                (result as MethodResultWrapper).success(null)
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        else -> (result as MethodResultWrapper).notImplemented()
                    }
                }
            }

            // Replies are "get" returns the stored data, "put" replaces it, and any other method
            // name gets notImplemented.
            5 -> {
                val state = target as RestorationChannel
                val method = call.method
                val args = call.arguments
                if (method != "get") {
                    if (method != "put") {
                        (result as MethodResultWrapper).notImplemented()
                    } else {
                        // A null argument is accepted and clears the stored data.
                        state.restorationData = args as ByteArray?
                        (result as MethodResultWrapper).success(null)
                    }
                } else {
                    // The request is recorded before deciding how to answer, so it stays recorded
                    // even when the reply is deferred.
                    state.frameworkHasRequestedData = true
                    // Answer later if the data is still awaited.
                    if (!state.engineHasProvidedData && state.waitForRestorationData) {
                        // When the engine has not provided data yet and waiting is enabled, the
                        // result is stored on the channel and this call sends no reply now.
                        state.pendingFrameworkRestorationChannelRequest = result as MethodResultWrapper
                    } else {
                        // Otherwise the reply is the current data, possibly null, packed by
                        // RestorationChannel.packageData.
                        val map = RestorationChannel.packageData(state.restorationData)
                        (result as MethodResultWrapper).success(map)
                    }
                }
            }

            else -> {
                // For these kinds `target` must be a CompatHolder whose own target is the
                // sensitive-content handler. When that handler is null, no reply is sent.
                val holder = target as CompatHolder
                if (holder.target as SensitiveContentMethodHandler? != null) {
                    when (call.method) {
                        "SensitiveContent.getContentSensitivity" -> {
                            try {
                                val current = (holder.target as SensitiveContentMethodHandler).getContentSensitivity()
                                // Values 0 to 2 pass through unchanged, and any other value is
                                // reported as 3, for example 7 becomes 3.
                                val sensitivity = when (current) {
                                    0 -> 0
                                    1 -> 1
                                    2 -> 2
                                    else -> 3
                                }
                                (result as MethodResultWrapper).success(sensitivity)
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                (result as MethodResultWrapper).error("error", e.message, null)
                            }
                        }

                        "SensitiveContent.setContentSensitivity" -> {
                            // The cast runs outside the try, so a non-Int argument throws out of
                            // the method instead of producing an error reply.
                            val index = call.arguments as Int
                            try {
                                val handler = holder.target as SensitiveContentMethodHandler
                                // Only 0, 1 and 2 are accepted. Any other index, such as 5, throws
                                // IllegalArgumentException, which the catch below turns into an
                                // error reply carrying its message.
                                val sensitivity = when (index) {
                                    0 -> 0
                                    1 -> 1
                                    2 -> 2
                                    else -> throw IllegalArgumentException(
                                        Messages.format(
                                            index,
                                            "contentSensitivityIndex ",
                                            " not known to the SensitiveContentChannel."
                                        )
                                    )
                                }
                                handler.setContentSensitivity(sensitivity)
                                (result as MethodResultWrapper).success(null)
                            } catch (e: IllegalStateException) {
                                (result as MethodResultWrapper).error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                (result as MethodResultWrapper).error("error", e.message, null)
                            }
                        }

                        "SensitiveContent.isSupported" -> {
                            // Answers true from API level 35 upward. It does not call the handler,
                            // but it is still only reached when the handler is non-null.
                            val supported = Build.VERSION.SDK_INT >= 35
                            (result as MethodResultWrapper).success(supported)
                        }

                        else -> (result as MethodResultWrapper).notImplemented()
                    }
                }
            }
        }
    }

    /**
     * Every item must be a ProductEntry, or the cast throws. "play_pass_subs" entries are left out
     * of the type check, so [subs, play_pass_subs] passes while [subs, inapp] throws. On success
     * `target` is replaced by the value built from the whole list.
     */
    fun setProductList(list: ArrayList<*>) {
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<Any?>()
        for (item in list) {
            val product = item as ProductEntry
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        target = q_2.r(list)
    }

    /**
     * The response code is read from the result's intent, whatever the activity result code is.
     * The receiver, when present, gets that code plus the intent's extras, or null when there is
     * no intent. The activity is then finished.
     */
    override fun onActivityResult(dialogResult: Any?) {
        val bridgeAdapter = target as ProxyBillingActivityV2
        val offerResult = dialogResult as ActivityResult

        val intent = offerResult.data
        val responseCodeOfferDialog: Int =
            u_2.e(intent, "ProxyBillingActivityV2").a

        val resultReceiver = bridgeAdapter.m0
        if (resultReceiver != null) {
            val extras = intent?.getExtras()
            resultReceiver.send(responseCodeOfferDialog, extras)
        }

        val resultCodeOfferDialog = offerResult.resultCode
        // -1 is Activity.RESULT_OK, so a line is logged unless the dialog returned OK and the
        // response code is 0.
        if (resultCodeOfferDialog != -1 || responseCodeOfferDialog != 0) {
            u_2.h(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCodeOfferDialog and billing's responseCode: $responseCodeOfferDialog"
            )
        }
        bridgeAdapter.finish()
    }

    @Throws(GeneralSecurityException::class)
    override fun createCipher(algorithm: String): Any? {
        // Providers are tried in this order. Names not installed are skipped by the null check.
        val providerNames: Array<String> =
            arrayOf(
                "GmsCore_OpenSSL",
                "AndroidOpenSSL",
                "Conscrypt"
            )
        val providers = ArrayList<Provider>()
        var i = 0
        while (i < 3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
            i++
        }
        // Holds only the first failure. The first provider that creates successfully returns at
        // once, and later failures are discarded.
        var exception: Exception? = null
        for (next in providers) {
            try {
                return (target as EngineProvider).create(algorithm, next)
            } catch (e: Exception) {
                if (exception == null) {
                    exception = e
                }
            }
        }

        // Also reached when none of the three providers is installed. In that case the cause is
        // null.
        throw GeneralSecurityException("No good Provider found.", exception)
    }

    /**
     * The function runs synchronously on the calling thread. Its exception is thrown from apply
     * itself and is not returned as a failed future.
     */
    override fun apply(input: Any?): ListenableFuture<Any?>? {
        return Futures.immediateFuture((target as Function).apply(input))
    }

    /**
     * The throwable's message may be null and is passed on as it is, with the value 6, while
     * holding the holder's monitor.
     */
    override fun zza(e: Throwable) {
        val holder = target as Ej

        val message = e.message

        synchronized(holder) {
            holder.s1(
                xy(
                    message,
                    6
                )
            )
        }
    }

    /**
     * A null value is allowed by the nullable cast. It is passed on with the value 17 under the
     * same lock on the holder that zza uses.
     */
    override fun zzb(value: Any?) {
        val holder = target as Ej
        val response = value as SignalResponse?

        synchronized(holder) {
            holder.s1(
                Zo(
                    response,
                    17
                )
            )
        }
    }

}
