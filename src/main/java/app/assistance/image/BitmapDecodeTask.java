/*
 * Decodes a byte array into a Bitmap for an RxJava Single, downsampling large images so they stay
 * near a requested size. Decoding takes two passes with the same options object. The first pass
 * reads only the dimensions, and the second decodes pixels with the computed sample size. Any
 * failure, including a null decode result, goes to the emitter's onError instead of escaping
 * subscribe.
 */
package app.assistance.image;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;


public final class BitmapDecodeTask implements SingleOnSubscribe {
    public final byte[] data;
    public final int reqWidth;
    public final int reqHeight;

    public BitmapDecodeTask(final byte[] data, final int reqWidth, final int reqHeight) {
        this.data = data;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    @Override
    public final void subscribe(final SingleEmitter bitmapResultCallback) {
        final byte[] data = this.data;

        final int reqWidth = this.reqWidth;

        final int reqHeight = this.reqHeight;

        Intrinsics.checkNotNullParameter(data, "$data");
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            boolean justDecodeBounds = true;
            options.inJustDecodeBounds = justDecodeBounds;
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int height = options.outHeight;
            int width = options.outWidth;
            int sampleSize = 1;
            // Largest power-of-two sample size that keeps both sides at or above the requested size
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                // Example: a 4000x3000 image with a 1000x750 request gives halves of 2000x1500.
                // Sample 1 passes, then sample 2 passes with 1000x750, then sample 4 fails at 375,
                // so inSampleSize ends at 4 and decodes to 1000x750.
                for (int halfWidth = width / 2; halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth; sampleSize *= 2) {
                }
            }
            options.inSampleSize = sampleSize;
            // This must be reset, or the second call would again return only bounds and no bitmap.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // decodeByteArray returns null for data it cannot decode. That throws here and the
            // catch routes it to onError.
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeByteArray(data, 0, data.size, options)");
            bitmapResultCallback.onSuccess(bitmap);
        } catch (Throwable t) {
            bitmapResultCallback.onError(t);
        }
    }
}
