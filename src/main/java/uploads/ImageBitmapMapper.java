package uploads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import io.reactivex.functions.Function;

/**
 * Decodes an image's bytes into a bitmap; bytes that are no image fail the chain.
 */
public final class ImageBitmapMapper implements Function<byte[], Bitmap> {
    public static final ImageBitmapMapper INSTANCE = new ImageBitmapMapper();

    @Override
    public Bitmap apply(byte[] bytes) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Not an image");
        }
        return bitmap;
    }
}
