/*
 * Header callback that PdfGenerator passes to ImageDecoder.decodeBitmap. It asks for a mutable
 * bitmap, because decodeBitmap otherwise returns an immutable one.
 */
package app.ui.util;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.ImageDecoder;

public final class MutableImageListener implements ImageDecoder.OnHeaderDecodedListener {
    public static final MutableImageListener INSTANCE = new MutableImageListener();

    public MutableImageListener() {
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        Intrinsics.checkNotNullParameter(imageDecoder, "decoder");
        Intrinsics.checkNotNullParameter(imageInfo, "$noName_1");
        Intrinsics.checkNotNullParameter(source, "$noName_2");
        // The image info and source are not used; the callback only sets the mutability flag.
        imageDecoder.setMutableRequired(true);
    }
}
