package app.ui.util;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import text.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;



/**
 * This object is responsible to generate the pdf file.
 *
 */
public final class PdfGenerator {

    /**
     * This method generates a pdf file with one page for each of the given images.
     * Each image is scaled to fit the page.
     *
     * @param imageList the list of images, which will be converted into pdf
     * @return the pdf as base64 [String] and its size in bytes, or null if the list is empty
     */
    public static final Pair<String, Integer> createPdfFromImages(Context context, ArrayList<Uri> imageList) throws IOException {
        // The result is discarded and the line has no effect.
        new String();
        if (imageList.isEmpty()) {
            return null;
        }
        PdfDocument pdfDocument = new PdfDocument();
        // Every page is 600×850 points. The third argument is the page number given to all pages.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(600, 850, imageList.size()).create();
        for (Uri uri : imageList) {
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            // The page is filled white first, so a failed image still yields a blank page instead
            // of a missing one.
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPaint(paint);
            try {
                Bitmap bitmap;
                // API 28 and below use the deprecated MediaStore call; newer versions decode with
                // ImageDecoder.
                if (Build.VERSION.SDK_INT <= 28) {
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "{\n                    MediaStore.Images.Media.getBitmap(context.contentResolver, uri)\n                }");
                } else {
                    ImageDecoder.Source createSource = ImageDecoder.createSource(context.getContentResolver(), uri);
                    Intrinsics.checkNotNullExpressionValue(createSource, "createSource(context.contentResolver, uri)");
                    bitmap = ImageDecoder.decodeBitmap(createSource, MutableImageListener.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "{\n                    val source = ImageDecoder.createSource(context.contentResolver, uri)\n                    val listener = ImageDecoder.OnHeaderDecodedListener { decoder, _, _ -> decoder.isMutableRequired = true; }\n                    ImageDecoder.decodeBitmap(source,listener)\n                }");
                }
                // Scale the longer side to its maximum length on the page
                float maxSide;
                int longerSide;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    // The 540×765 box leaves margins inside 600×850. For example, a 1080×720 image
                    // gets scale 0.5 and is drawn at 540×360.
                    maxSide = 540.0f;
                    longerSide = bitmap.getWidth();
                } else {
                    maxSide = 765.0f;
                    longerSide = bitmap.getHeight();
                }
                float scale = maxSide / longerSide;
                // A tall image still too wide for the 540×765 box at that scale is scaled down to its width.
                scale = Math.min(scale, 540.0f / bitmap.getWidth());
                int scaledWidth = (int) (bitmap.getWidth() * scale);
                int width;
                int height;
                // Fallback stretching to 600×850 ignores the aspect ratio and, with the 10/15
                // offset, runs past the page edge.
                // The scale above keeps every image within 540×765, so the fallback is no longer reached.
                if (!((int) (bitmap.getHeight() * scale) > 850.0f) && !(scaledWidth > 600.0f)) {
                    width = (int) (bitmap.getWidth() * scale);
                    height = (int) (bitmap.getHeight() * scale);
                } else {
                    height = 850;
                    width = 600;
                }
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                paint.setColor(-1);
                canvas.drawBitmap(scaledBitmap, 10.0f, 15.0f, null);
                // The source bitmap is not recycled, only the scaled copy.
                scaledBitmap.recycle();
            } catch (Exception e) {
                // A failed image is logged and skipped, so the PDF still has one page per URI.
                String message = StringUtils.concat("PDF KO - ", Log.getStackTraceString(e));
                Object[] args = new Object[0];
                Timber.d(message, args);
            }
            // Every startPage must be finished before the next one or writeTo, otherwise
            // PdfDocument throws.
            pdfDocument.finishPage(page);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        pdfDocument.writeTo(byteArrayOutputStream);
        byteArrayOutputStream.close();
        pdfDocument.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "byteArray.toByteArray()");
        // Flag 2 is NO_WRAP, so the string has no line breaks.
        byte[] encode = Base64.encode(byteArray, 2);
        Intrinsics.checkNotNullExpressionValue(encode, "encode(bytes, Base64.NO_WRAP)");
        // The size is the raw PDF byte count, not the Base64 length, which is about 4/3 larger.
        return new Pair<>(new String(encode, Charsets.UTF_8), byteArrayOutputStream.size());
    }
}
