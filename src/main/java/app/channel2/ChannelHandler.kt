/*
 * ChannelHandler routes several unrelated callbacks through one class: image error forwarding,
 * billing replies to a ReplyCallback, camera session retention and shutdown, Flutter key-event
 * replies, pigeon proxy replies and Dart-created instance registration. Each method casts the
 * shared `target` to the one type it needs, so a handler built for one role throws
 * ClassCastException if it is called through another. Only reply and onMessage branch on `kind`;
 * every other method ignores it. Billing results pass through q0_2 before ReplySender delivers
 * them. The alternative-billing path sends its request to Dart over a new BasicMessageChannel.
 */
package app.channel2

import app.camera.MultiFunction
import app.camera.TaskRunnable
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import app.camera2.ObserverHolder
import app.camera2.RetainedRef
import camera.lifecycle.CompositeCallback

import replies.ReplyErrors
import messaging.ResultHandler
import billing.AckReply
import billing.AlternativeBillingRequest
import billing.BillingCallbacks
import billing.CardData
import billing.ListReply
import billing.ProductDetails
import billing.ReplyHandler
import billing.ReplySender
import billing.RequestWrapper
import billing.StringReply
import androidx.camera.core.CameraX
import capture.ImageListener
import capture.SessionHolder
import capture.WrappedImage
import io.flutter.plugin.common.BasicMessageChannel
import alternative.AlternativeBillingEvent
import proxy.ChannelException
import proxy.ChannelRegistry
import proxy.ChannelWrapper
import proxy.DeferredTask
import proxy.InstanceIdHolder
import proxy.InstanceManager
import proxy.JavaScriptChannelHolder
import proxy.RemoveCallback
import purchases.ApiResult
import purchases.ProductInfo
import results.ReplyCallback
import com.google.common.util.concurrent.ListenableFuture
import completer.CompletionCallback
import ready.CompletedFutures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.internal.mlkit_vision_face_bundled.q0_2
import androidx.camera.core.impl.utils.executor.CameraXExecutors

import android.util.Log

import org.json.JSONException
import org.json.JSONObject

// One shared implementation for several callbacks; `kind` selects the behaviour and `target` its state.
class ChannelHandler(val target: Any, val kind: Int) :
    BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler, ImageListener, ObserverHolder, ResultHandler {

    /**
     * Ignores `kind` and hands the image unchanged to `target`, which must be an ImageListener.
     */
    override fun forwardError(image: WrappedImage) {
        (target as ImageListener).forwardError(image)
    }

    /**
     * Sends the value that q0_2.a returns without wrapping it. replySuccess and replyAcknowledge
     * instead wrap the same value together with an empty string.
     */
    fun replyWithResult(result: ApiResult) {
        val callback = target as ReplyCallback
        ReplySender.send(q0_2.a(result), callback)
    }

    /**
     * The counter rises under holder.lock, but dispatch runs after the lock is released, so
     * dispatch never holds holder.lock. The count already includes this ref by the time dispatch
     * starts.
     */
    override fun retainAndDispatch(ref: RetainedRef) {
        val holder = target as SessionHolder
        synchronized(holder.lock) { holder.count++ }
        holder.dispatch(ref)
    }

    /**
     * Kind 0 answers a Flutter key event, and kind 14 handles the reply to a removeStrongReference
     * call. Each other listed kind handles a pigeon_newInstance reply for one class. Any kind
     * without its own branch, such as 21 or 26, falls to the else branch and is reported as
     * SslCertificate.
     */
    override fun reply(reply: Any?) {
        when (kind) {
            0 -> {
                val callback = target as CompositeCallback
                // Starts as false, so a null reply, or a JSONObject whose lookup throws
                // JSONException, reports the event to the framework as not handled.
                var handled = false
                if (reply != null) {
                    try {
                        // A non-null reply that is not a JSONObject throws ClassCastException
                        // here. The catch only covers JSONException, so that exception is not
                        // caught.
                        handled = (reply as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        // After logging, control still reaches onFrameworkResponse with handled
                        // left false, so the framework always gets an answer.
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                    }
                }
                (callback.delegate as KeyEventChannel.EventResponseHandler).onFrameworkResponse(handled)
            }
            // The identifier is read before the reply is checked, so both failure paths below can
            // log it.
            14 -> {
                val identifier = (target as InstanceIdHolder).identifier
                // A List reply means Dart answered. A list with one element or none is treated as
                // success and does nothing. Any other reply, null included, takes the else branch
                // as a lost connection.
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        // A failure reply has the layout [code, message, details]. For example,
                        // ["err", "gone", null] yields a ChannelException with code "err", message
                        // "gone" and null details.
                        val code = reply[0] as String
                        val message = reply[1] as String
                        // The error is passed to Result.failure first and the failure is logged
                        // afterwards. Both branches report the same identifier.
                        Result.failure<Unit>(ChannelException(
                            code,
                            message,
                            reply[2] as String?
                        ))
                        Log.e(
                            "PigeonProxyApiRegistrar",
                            "Failed to remove Dart strong reference with identifier: $identifier"
                        )
                    }
                } else {
                    // This path builds its exception from fixed text naming the
                    // removeStrongReference channel, with empty details.
                    Result.failure<Unit>(ChannelException(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                        ""
                    ))
                    Log.e(
                        "PigeonProxyApiRegistrar",
                        "Failed to remove Dart strong reference with identifier: $identifier"
                    )
                }
            }
            // Kinds 15 to 28 and the else branch share one shape and differ only in class name and
            // channel name. The reply is checked the same way as for kind 14, but the error goes
            // to ReplyErrors instead of being logged here.
            15 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        // ReplyErrors.sendError gets the exception built from the reply, the class
                        // name used as a label, and the wrapper's value.
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "AndroidMessage", value
                        )
                    }
                } else {
                    // ReplyErrors.sendChannelError gets the fixed code, a message naming the exact
                    // pigeon_newInstance channel, empty details, the label and the value.
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                        "", "AndroidMessage", value
                    )
                }
            }
            // Same handling as kind 15, labelled Certificate.
            16 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "Certificate", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                        "", "Certificate", value
                    )
                }
            }
            // Same handling as kind 15, labelled ConsoleMessage as used below.
            17 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "ClientCertRequest", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.",
                        "", "ClientCertRequest", value
                    )
                }
            }
            // Same handling as kind 15, labelled ConsoleMessage.
            18 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "ConsoleMessage", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.",
                        "", "ConsoleMessage", value
                    )
                }
            }
            19 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "CookieManager", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.",
                        "", "CookieManager", value
                    )
                }
            }
            20 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "CustomViewCallback", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.",
                        "", "CustomViewCallback", value
                    )
                }
            }
            // There is no branch for kind 21 in reply; that kind is handled in onMessage, and a
            // reply arriving with kind 21 would take the else branch.
            22 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "FileChooserParams", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance'.",
                        "", "FileChooserParams", value
                    )
                }
            }
            23 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "FlutterAssetManager", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.",
                        "", "FlutterAssetManager", value
                    )
                }
            }
            24 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "GeolocationPermissionsCallback", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance'.",
                        "", "GeolocationPermissionsCallback", value
                    )
                }
            }
            25 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "HttpAuthHandler", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.HttpAuthHandler.pigeon_newInstance'.",
                        "", "HttpAuthHandler", value
                    )
                }
            }
            // There is no branch for kind 26, so a reply arriving with kind 26 takes the else
            // branch.
            27 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "PermissionRequest", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PermissionRequest.pigeon_newInstance'.",
                        "", "PermissionRequest", value
                    )
                }
            }
            // Same handling as kind 15, labelled PrivateKey.
            28 -> {
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "PrivateKey", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PrivateKey.pigeon_newInstance'.",
                        "", "PrivateKey", value
                    )
                }
            }
            else -> {
                // Any kind not matched above ends here and is labelled SslCertificate.
                val value = (target as ChannelWrapper).value
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        ReplyErrors.sendError(
                            ChannelException(
                                code,
                                message,
                                reply[2] as String?
                            ), "SslCertificate", value
                        )
                    }
                } else {
                    ReplyErrors.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificate.pigeon_newInstance'.",
                        "", "SslCertificate", value
                    )
                }
            }
        }
    }

    /**
     * Wraps the converted result in a StringReply whose second field is an empty string.
     */
    fun replySuccess(result: ApiResult) {
        val callback = target as ReplyCallback
        ReplySender.send(StringReply(q0_2.a(result), ""), callback)
    }

    /**
     * The registry comes from `target` for both kinds. Kind 21 adds a new instance as Dart-created
     * by identifier alone. Every other kind also needs a channel name from the second argument.
     */
    override fun onMessage(args: Any?, reply: BasicMessageChannel.Reply) {
        // The cast happens before the `when`, so a target that is not a ChannelRegistry fails for
        // every kind before any reply is sent.
        val registry = target as ChannelRegistry
        when (kind) {
            21 -> {
                val list = args as List<*>
                // The identifier must arrive boxed as a Long. An Int, or an empty list, throws
                // here, outside the try, so reply.reply is never called for this message.
                val identifier: Long = list[0] as Long
                // reply.success is always the way the result is sent, even on failure. Success is
                // sent as a wrapped null. Failure is sent as a three-element list of code, message
                // and details, which matches the triple read back in reply.
                reply.reply(try {
                    (registry.manager.target as InstanceManager).addDartCreatedInstance(identifier, RemoveCallback(registry))
                    // Reached only if addDartCreatedInstance returned normally. The single-null
                    // list is the success envelope.
                    listOf(null)
                } catch (e: Throwable) {
                    // A ChannelException keeps its own code, message and details, so Dart receives
                    // them unchanged.
                    if (e is ChannelException) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        // Any other Throwable is reported with its simple class name, its toString
                        // text, and its cause and stack trace joined into one details string.
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                })
            }
            else -> {
                val list = args as List<*>
                val identifier: Long = list[0] as Long
                // The second argument must be a String; a missing or non-String value throws here,
                // outside the try, and no reply is sent.
                val name: String = list[1] as String
                // The JavaScriptChannelHolder carries the channel name and the registry, and is
                // stored under the Dart-supplied identifier.
                reply.reply(try {
                    (registry.manager.target as InstanceManager).addDartCreatedInstance(identifier, JavaScriptChannelHolder(name, registry))
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelException) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                })
            }
        }
    }

    /**
     * Like replySuccess, but the converted result is wrapped in an AckReply with an empty second
     * field.
     */
    fun replyAcknowledge(result: ApiResult) {
        val callback = target as ReplyCallback
        ReplySender.send(AckReply(q0_2.a(result), ""), callback)
    }

    /**
     * Both the result and the list go through q0_2 before being placed in a ListReply.
     */
    fun replyWithList(result: ApiResult, list: List<*>) {
        val callback = target as ReplyCallback
        ReplySender.send(ListReply(q0_2.a(result), q0_2.b(list)), callback)
    }

    /**
     * Turns the event's JSON and product list into one AlternativeBillingRequest and sends it to
     * Dart. The send does not wait for Dart's reply.
     */
    fun onUserSelectedAlternativeBilling(event: AlternativeBillingEvent) {
        val callbacks = target as BillingCallbacks
        val json = event.json as JSONObject
        val originalId = json.optString("originalExternalTransactionId")
        // optString returns an empty string when the key is missing, so a missing ID and an
        // explicitly empty ID both become null.
        val originalExternalTransactionId = if (originalId.isEmpty()) null else originalId
        // The token is not normalised, so a missing key is sent as an empty string rather than
        // null.
        val externalTransactionToken = json.optString("externalTransactionToken")
        val products = event.products as ArrayList<*>
        // The capacity is set to the product count, so the loop below adds exactly that many
        // entries without resizing.
        val productDetails = ArrayList<ProductDetails>(products.size)
        val productCount = products.size
        var index = 0
        while (index < productCount) {
            // Each element must be a ProductInfo, or the cast throws and no request is sent.
            val product = products[index] as ProductInfo
            // The index rises before ProductDetails is built, but the product was already read, so
            // no element is skipped.
            index++
            val details = ProductDetails(
                product.id,
                product.token,
                if (product.type == "inapp") CardData.INAPP else if (product.type == "subs") CardData.SUBS else CardData.INAPP
            )
            // The product type maps as follows: "inapp" gives INAPP, "subs" gives SUBS, and any
            // other string also gives INAPP. For example, "rental" is sent as INAPP.
            productDetails.add(details)
        }
        val billingRequest = AlternativeBillingRequest(originalExternalTransactionId, externalTransactionToken, productDetails)
        // This wrapper is handed to ReplyHandler below, which receives Dart's reply to this send.
        val wrapper = RequestWrapper(0, MultiFunction(3))
        val messenger = callbacks.messenger
        // The codec comes from BillingCallbacks.codec.value at each call, so every send uses the
        // shared codec instance.
        val codec = BillingCallbacks.codec.value

        // The same channel name is passed to BasicMessageChannel and to ReplyHandler, so a reply can be
        // matched to this call.
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling",
            codec,
            null,
            2
        ).send(listOf(billingRequest), ReplyHandler(wrapper, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", 2))
    }

    /**
     * The steps run in order: stop the pipeline, reset the processor state, release registered
     * entries, then notify the completer once the pending future finishes.
     */
    override fun shutdown(completer: CompletionCallback): Any {
        val session = target as CameraX
        // The stop call runs outside every lock taken later in this method.
        session.pipeline.stop()

        // The state is touched only if it was already initialized, so a session that never created
        // it skips this reset.
        if (session.stateHolder.isInitialized()) {
            val pState = session.stateHolder.value
            // disable, clear and the generation reset all happen under pState.lock, so a reader
            // holding that lock sees all three changes or none.
            synchronized(pState.lock) {
                pState.processor.disable()
                pState.queue.clear()
                pState.generation = -1
            }
        }

        // Release every registered entry; the pending future completes once all are released.
        val holder = session.holder
        val future: ListenableFuture<*>
        synchronized(holder.lock) {
            // With no entries there is nothing to release: an existing pending future is reused,
            // otherwise CompletedFutures.DONE lets the completer run right away.
            if (holder.entries.isEmpty()) {
                future = holder.pending ?: CompletedFutures.DONE
            } else {
                // A pending future from an earlier shutdown is reused, so repeated shutdowns share
                // one future instead of creating a second one.
                future = holder.pending ?: run {
                    // The new future is stored in holder.pending before the lock is released, so a
                    // concurrent caller sees it.
                    val newPending = CallbackToFutureAdapter.getFuture(DeferredTask(holder, 19))
                    holder.pending = newPending
                    newPending
                }
                // Entries are copied into `released` before any release starts, and `entries` is
                // cleared only after the loop, all under holder.lock.
                holder.released.addAll(holder.entries.values)
                for (entry in holder.entries.values) {
                    val source = entry.release()
                    // The listener uses the direct executor, so TaskRunnable runs on whichever
                    // thread completes the release.
                    source.addListener(TaskRunnable(15, holder, entry), CameraXExecutors.directExecutor())
                }
                holder.entries.clear()
            }
        }

        // The completer is notified on session.executor, not on the thread that completes the
        // future.
        future.addListener(TaskRunnable(6, session, completer), session.executor)
        // The returned string is a fixed label; the result of the shutdown reaches the completer
        // through the listener above.
        return "CameraX shutdownInternal"
    }
}
