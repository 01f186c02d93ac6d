package app.camera;

import android.util.Log;

import com.cylenia.pearlpass.PearlPassCodeListener;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.autofill.CacheEntry;
import app.autofill.VaultEntry;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.core.UseCase;
import metrics.Counters;
import metrics.Limits;
import metrics.Offsets;
import payload.Payload;
import wrapper.NotificationMessage;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Behaviour is picked by id at construction; each id expects one argument type and throws
 * ClassCastException on any other.
 */
public final class MultiFunction implements Function1
{
    public final int id;

    public MultiFunction(int id)
    {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        String formatted;
        StringBuilder builder;
        switch(id)
        {
        // Covers every id not listed below, negative ones included.
        default:
        {
            // Keeps the element only when it is a CoroutineDispatcher
            CoroutineContext.Element element = (CoroutineContext.Element)obj;
            return element instanceof CoroutineDispatcher ? (CoroutineDispatcher)element : null;
        }

        case 7:
        {
            // Cases 6 to 9 always return null, but the cast still throws if the argument is not a
            // T4.h_2.
            T4.h_2 countEntry = (T4.h_2)obj;
            int currentCount = Counters.count;
            return null;
        }

        case 8:
        {
            T4.h_2 limitEntry = (T4.h_2)obj;
            int currentLimit = Limits.limit;
            return null;
        }

        case 9:
        {
            T4.h_2 offsetEntry = (T4.h_2)obj;
            int currentOffset = Offsets.offset;
            return null;
        }

        case 6:
        {
            T4.h_2 entry = (T4.h_2)obj;
            return null;
        }

        case 10:
        {
            UseCase useCase = (UseCase)obj;
            Intrinsics.checkNotNullParameter(useCase, "it");
            return useCase.settings;
        }

        case 11:
        {
            Byte byteBox = (Byte)obj;
            Object formatArgs[] = new Object[1];
            formatArgs[0] = byteBox;
            byteBox.byteValue();
            // %x on a Byte prints its unsigned two-digit form: 10 gives "0a", -1 gives "ff". Cases
            // 20 to 23 behave the same.
            return String.format("%02x", Arrays.copyOf(formatArgs, 1));
        }

        case 24:
        {
            Void nothing = (Void)obj;
            // Ignores the argument; Void has no ordinary instances, so callers pass null.
            return ProcessCameraProvider.EMPTY;
        }

        case 2:
            Intrinsics.checkNotNullParameter((List)obj, "it");
            return Unit.INSTANCE;

        case 12:
        {
            VaultEntry vaultitem = (VaultEntry)obj;
            Intrinsics.checkNotNullParameter(vaultitem, "it");
            String username = vaultitem.username;
            // Locale.ROOT keeps the result the same on every device locale; a Turkish locale would
            // otherwise turn "I" into a dotless i. A null username throws.
            String lowerCased = username.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCased, "toLowerCase(...)");
            return lowerCased;
        }

        case 13:
        {
            MatchResult match = (MatchResult)obj;
            Intrinsics.checkNotNullParameter(match, "it");
            return match.getRange();
        }

        case 14:
        {
            MatchResult match = (MatchResult)obj;
            Intrinsics.checkNotNullParameter(match, "it");
            return match.getRange();
        }

        case 15:
        {
            MatchResult match = (MatchResult)obj;
            Intrinsics.checkNotNullParameter(match, "it");
            return match.getRange();
        }

        case 16:
        {
            MatchResult match = (MatchResult)obj;
            Intrinsics.checkNotNullParameter(match, "it");
            return match.getRange();
        }

        case 17:
        {
            cache.CacheEntry cacheEntry = (cache.CacheEntry)obj;
            Intrinsics.checkNotNullParameter(cacheEntry, "it");
            return cacheEntry.component.value;
        }

        case 18:
        {
            IndexedValue indexed = (IndexedValue)obj;
            CacheEntry companion = PearlPassCodeListener.INSTANCE;
            Intrinsics.checkNotNullParameter(indexed, "it");
            // Throws ClassCastException if the indexed value is not a NotificationMessage.
            return ((NotificationMessage)indexed.getValue()).time;
        }

        case 19:
        {
            IndexedValue indexed = (IndexedValue)obj;
            CacheEntry companion = PearlPassCodeListener.INSTANCE;
            Intrinsics.checkNotNullParameter(indexed, "it");
            return indexed.getIndex();
        }

        case 20:
        {
            Byte byteBox = (Byte)obj;
            Object formatArgs[] = new Object[1];
            formatArgs[0] = byteBox;
            byteBox.byteValue();
            return String.format("%02x", Arrays.copyOf(formatArgs, 1));
        }

        case 5:
        {
            // Cases 3 to 5 only log, and only when an error is present; they always return
            // Unit.INSTANCE.
            Throwable error = ((M4.V_2)obj).c;
            if(error != null)
                Log.e("IN_APP_PURCHASE", "onPurchaseUpdated handler error: " + error);
            return Unit.INSTANCE;
        }

        case 21:
        {
            Byte byteBox = (Byte)obj;
            Object formatArgs[] = new Object[1];
            formatArgs[0] = byteBox;
            byteBox.byteValue();
            return String.format("%02x", Arrays.copyOf(formatArgs, 1));
        }

        case 22:
        {
            Byte byteBox = (Byte)obj;
            Object formatArgs[] = new Object[1];
            formatArgs[0] = byteBox;
            byteBox.byteValue();
            return String.format("%02x", Arrays.copyOf(formatArgs, 1));
        }

        case 23:
        {
            Byte byteBox = (Byte)obj;
            Object formatArgs[] = new Object[1];
            formatArgs[0] = byteBox;
            byteBox.byteValue();
            return String.format("%02x", Arrays.copyOf(formatArgs, 1));
        }

        case 4:
        {
            Throwable error = ((M4.V_2)obj).c;
            if(error != null)
                Log.e("IN_APP_PURCHASE", "onBillingServiceDisconnected handler error: " + error);
            return Unit.INSTANCE;
        }

        case 3:
        {
            Throwable error = ((M4.V_2)obj).c;
            if(error != null)
                Log.e("IN_APP_PURCHASE", "userSelectedalternativeBilling handler error: " + error);
            return Unit.INSTANCE;
        }

        case 0:
        {
            Payload payload = (Payload)obj;
            Intrinsics.checkNotNullParameter(payload, "it");
            return Unit.INSTANCE;
        }

        case 25:
        {
            Sequence sequence = (Sequence)obj;
            Intrinsics.checkNotNullParameter(sequence, "it");
            // Each call returns a new iterator over the same sequence.
            return sequence.iterator();
        }

        case 1:
        {
            // Arrays are formatted as "[a, b, ...]", nested arrays recursively
            if(obj instanceof Object[])
            {
                Object elements[] = (Object[])obj;
                MultiFunction elementFormatter = new MultiFunction(1);
                Intrinsics.checkNotNullParameter(elements, "<this>");
                builder = new StringBuilder();
                builder.append("[");
                int appended = 0;
                for(Object element : elements)
                {
                    // The separator goes before every element except the first, so an empty array
                    // gives "[]".
                    if(++appended > 1)
                        builder.append(", ");
                    StringsKt.appendElement(builder, element, elementFormatter);
                }
                builder.append("]");
                formatted = builder.toString();
            }
            else
            {
                // Primitive arrays such as int[] are not Object[] and land here; null gives
                // "null".
                formatted = String.valueOf(obj);
            }
            return formatted;
        }

        case 26:
            // Returns the argument unchanged.
            return obj;
        }
    }
}
