// Stand-in for the barcode scanner plugin's bitmap transform before scanning. The transform itself
// is not in the project; the caller recycles its input, so this gives a new bitmap with the same pixels.
package imaging;

import android.graphics.Bitmap;

public final class BitmapTransformer {
    private BitmapTransformer() {
    }

    public static Bitmap transform(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig(), false);
    }
}
