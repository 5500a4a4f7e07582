/*
 * Turns one camera preview frame into a barcode scan. The NV21 frame is cropped around the scan
 * target, compressed to JPEG, decoded at half size and turned upright when the frame reports a
 * rotation. The bitmap then goes to a new ML Kit barcode scanner, whose outcome reaches a new
 * ScanResultListener through BarcodeResultCallback. That listener stops the camera and posts the
 * payment model when a payload fits. Each call works only on its own Frame, and the scanner it
 * creates is closed when its task completes, so no state carries over between frames.
 */
package app.observers;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import app.scanner.BarcodeResultCallback;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import io.fotoapparat.preview.Frame;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;


public final class ImageFrameProcessor extends Lambda implements Function1 {
    /**
     * Side length in pixels of the square cropped around the target, measured before the half-size
     * decode.
     */
    public final int frameSize;
    public final PagoPAScannerFragment fragment;

    @Override
    public Object invoke(Object o) {
        Frame it = (Frame) o;
        Intrinsics.checkNotNullParameter(it, "it");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 17 is the NV21 image format
        YuvImage yuv = new YuvImage(it.image, 17, it.size.width, it.size.height, null);
        Rect rect = new Rect();
        String rotation = "Rotation " + it.rotation;
        Object[] logArgs = new Object[0];
        Timber.d(rotation, logArgs);
        Timber.d("Size h:" + it.size.height + " w:" + it.size.width);
        // Crop a frameSize wide area around the scan target
        if (it.rotation > 0) {
            int middleX = it.size.width / 2;
            // height / 2 is integer division before the 1.35 divisor: 1080 gives 540, then 400.0.
            // With width 1920 and frameSize 400 the rect is 760, 270 (400 - 200 + 70), 1160, 650
            // (400 + 200 + 50), a 400 by 380 area below the computed centre.
            double middleY = it.size.height / 2 / 1.35D;
            rect.set(middleX - frameSize / 2, (int) (middleY - (double) (frameSize / 2) + 70),
                    middleX + frameSize / 2, (int) (middleY + (double) (frameSize / 2) + 50));
        } else {
            int middleX = it.size.width / 2;
            // Unrotated frames centre the square on the top quarter: 1920 by 1080 with frameSize
            // 400 gives middleY 270 and rect 760, 70, 1160, 470.
            int middleY = it.size.height / 4;
            rect.set(middleX - frameSize / 2, middleY - frameSize / 2,
                    middleX + frameSize / 2, middleY + frameSize / 2);
        }

        // When compression fails, the whole frame is skipped and nothing reaches the listener.
        boolean compressionResult = yuv.compressToJpeg(rect, 100, baos);
        if (compressionResult) {
            byte[] bytes = baos.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves both sides, so the 400 by 380 crop decodes to 200 by 190
            // and less work is done per frame.
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // Any non-zero rotation turns the bitmap by a fixed 90 degrees; the size of the
            // rotation value is not used.
            if (it.rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, false);
            }

            // A detached fragment has no context, so the frame is dropped rather than letting
            // requireContext throw.
            if (fragment.getContext() != null) {
                ScanResultListener listener = new ScanResultListener(fragment);
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Look for barcodes in the cropped bitmap and report to the listener
                BarcodeScanner scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(256).build());
                // Rotation 0 is passed because the bitmap has already been turned above.
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                Task task = scanner.process(image);
                // Success and failure go to the same listener, told apart only by the second
                // constructor argument.
                task.addOnSuccessListener(new BarcodeResultCallback(listener, 2));
                task.addOnFailureListener(new BarcodeResultCallback(listener, 3));
                // Release the per-frame scanner once its work is done
                task.addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task t) {
                        // A scanner is created for every frame, so it is closed whether the task
                        // succeeded or failed; otherwise one open client would be left behind per
                        // frame.
                        scanner.close();
                    }
                });
            }
        }
        // Unit is returned on every path, including frames that were skipped.
        return Unit.INSTANCE;
    }

    public ImageFrameProcessor(int frameSize, PagoPAScannerFragment fragment) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument, the Frame.
        super(1);
        this.frameSize = frameSize;
        this.fragment = fragment;
    }
}
