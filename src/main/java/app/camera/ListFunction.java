/*
 * Kotlin one-argument function whose behavior depends on kind. Kind 0 ignores its argument,
 * releases each DeferrableSurface in the list and returns Unit; any other kind treats the argument
 * as an IntRange and returns OtpExtractor.isNotInRanges for the list.
 */
package app.camera;

import app.autofill.OtpExtractor;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class ListFunction implements Function1 {
   public final int kind;
   public final List items;

   public ListFunction(int kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            for (DeferrableSurface surface : (List<DeferrableSurface>)this.items) {
               surface.release();
            }

            return Unit.INSTANCE;
         default:
            IntRange range = (IntRange)value;
            return OtpExtractor.isNotInRanges(this.items, range);
      }
   }
}
