/*
 * Wraps one target object behind many callback, supplier and listener interfaces, with the final
 * kind number picking the behaviour. Each constructor sets kind and, where it can, builds or
 * stores the target that later calls work on. The int constructor chooses a container by kind. The
 * Context constructor builds a kind 22 wrapper. The options-bundle constructor turns a CameraX
 * config into a kind 5 stream-sharing config.
 */
package app.camera2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillValue;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import app.async.AsyncRequest;
import app.async.SuccessCallback;
import app.camera.SettingsSupplier;
import io.flutter.embedding.engine.systemchannels.TextInputChannel.Configuration;
import io.flutter.embedding.engine.systemchannels.TextInputChannel.TextEditState;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ToolbarActionBar;
import app.context.ContextHolder;
import app.function.ValueConsumer;
import app.future.FutureCompleter;
import app.future.FutureResolver;
import app.futures.CallbackAdapter;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.ListFuture;
import app.geometry.ListenerHolder;
import app.handler.TaskHandler;
import app.image.HeaderListener;
import app.inject.InstanceFactory;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import app.observable.DataObserver;
import app.pair.ValuePair;
import app.provider.InstanceProvider;
import app.recycler.ChildBoundsCallback;
import app.recycler.RecyclerLayoutManager;
import app.recycler.RecyclerLayoutParams;
import app.result.ActivityOutcome;
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener;
import app.camera.TaskRunnable;
import app.service.ContextClient;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.camera.core.streamsharing.StreamSharingConfig;
import app.supplier.LazySupplier;
import app.supplier.SupplierNode;
import app.supplier.SupplierSource;
import app.supplier.SupplierWrapper;
import app.supplier.TaskGate;
import app.supplier.ValueSupplier;
import app.target.TargetConfig;
import com.google.android.gms.tasks.Task;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskDoneListener;
import androidx.appcompat.widget.MenuItemHoverListener;
import app.widget.MenuItemClickListener;
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.zd;
import com.google.android.gms.internal.mlkit_vision_face_bundled.q7;
import com.google.android.gms.internal.mlkit_vision_face_bundled.r7;
import com.google.android.gms.internal.mlkit_vision_face_bundled.t7;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.LazyKt;

public class ValueAdapter implements BackportedFixSource, OtpConfig, ActivityResultListener, FutureResolver, UseCaseConfig.Builder, MenuPresenter.Callback, MenuBuilder.Callback, ChildBoundsCallback, ValueSupplier, TaskCompleteListener, LazySupplier, TaskDoneListener, DataObserver, MenuItemHoverListener, SuccessCallback, InstanceFactory {
    // Selects which behaviour this adapter implements for the wrapped target.
    public final int kind;
    /**
     * State that belongs to the chosen kind: a caller-given object, or a container, lazy value or
     * wrapper built by a constructor; it stays null after the (int, boolean) constructor.
     */
    public Object target;

    /**
     * The boolean is never read; this form sets kind and leaves target null for the caller to
     * fill.
     */
    public ValueAdapter(int kind, boolean ignored) {
        this.kind = kind;
    }

    public ValueAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ValueAdapter(Context context) {
        kind = 22;
        // Bit 1 marks enableFirelog as set and bit 2 marks firelogEventType, so 1 | 2 gives 3,
        // meaning both are set and the first branch runs.
        byte setBits = (byte) (1 | 2);
        if (setBits == 3) {
            target = new androidx.fragment.app.N_2(new t7(context, new SharedPrefManager(context), new r7(context, new q7(), 0)), 20);
        } else {
            // Builds the message from each clear bit; for example, setBits of 1 would append "
            // firelogEventType" to the IllegalStateException text.
            StringBuilder sb = new StringBuilder();
            if ((setBits & 1) == 0) {
                sb.append(" enableFirelog");
            }
            if ((setBits & 2) == 0) {
                sb.append(" firelogEventType");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
    }

    public ValueAdapter(int kind) {
        this.kind = kind;
        // Kinds 10, 17 and 24 get their own target; any other kind, including negatives, falls to
        // a SparseIntArray.
        switch (kind) {
            case 10:
                target = new ArrayList(9);
                break;
            case 17:
                // The true flag puts the map in access order, so each get or put moves that entry
                // to the end of iteration, and the least recently used entry comes first.
                target = new LinkedHashMap(0, 0.75f, true);
                break;
            case 24: {
                SettingsSupplier supplier = new SettingsSupplier(this);
                // The lazy wrapper runs SettingsSupplier once, on first access, and it receives
                // this adapter as it stands after kind is set.
                target = LazyKt.lazy(supplier);
                break;
            }
            default:
                target = new SparseIntArray();
                break;
        }
    }

    public ValueAdapter(MutableOptionsBundle configBuilder) {
        kind = 5;
        target = configBuilder;
        // An absent option reads as null here, which counts as valid; any class other than
        // StreamSharing is rejected before the bundle is changed.
        Class targetClass = (Class) configBuilder.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, null);
        if (targetClass != null && !targetClass.equals(StreamSharing.class)) {
            // The message uses this adapter's default toString, so it names the adapter instance
            // rather than the bundle.
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        // Both inserts overwrite earlier values, so capture type and target class are always
        // STREAM_SHARING and StreamSharing after this constructor.
        configBuilder.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.STREAM_SHARING);
        configBuilder.insertOption(TargetConfig.OPTION_TARGET_CLASS, StreamSharing.class);
        // A name set by the caller is kept; otherwise a unique one is made, such as the canonical
        // class name, a dash, then a random UUID string.
        if (configBuilder.retrieveOption(TargetConfig.OPTION_TARGET_NAME, null) == null) {
            configBuilder.insertOption(TargetConfig.OPTION_TARGET_NAME, StreamSharing.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
}
