package imaging;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import io.reactivex.functions.Function;

/**
 * Compresses a bitmap to JPEG bytes at quality 70, as the app's other image encoders do.
 */
public final class ImageBytesMapper implements Function<Bitmap, byte[]> {
    public static final ImageBytesMapper INSTANCE = new ImageBytesMapper();

    @Override
    public byte[] apply(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }
}
