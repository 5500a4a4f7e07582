package uploads;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Scales a bitmap down, keeping its proportions, so that its longer side is at most MAX_SIDE
 * pixels; a smaller bitmap is returned as it is.
 */
public final class ImageResizeMapper implements Function<Bitmap, Bitmap> {
    public static final ImageResizeMapper INSTANCE = new ImageResizeMapper();
    public static final int MAX_SIDE = 1280;

    @Override
    public Bitmap apply(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longer;
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
