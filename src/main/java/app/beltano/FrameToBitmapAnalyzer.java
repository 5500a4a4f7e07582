/*
 * Turns each camera preview frame into a small bitmap and runs a one-shot ML Kit barcode scan on
 * it. invoke crops a band of the frame to JPEG, decodes it at half size, turns it when the frame
 * is rotated, and, while the fragment still has a context, scans it with a client that is closed
 * when its task completes.
 */
package app.beltano;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.io.ByteArrayOutputStream;

import kotlin.Unit;

import io.fotoapparat.preview.Frame;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import com.google.mlkit.vision.common.InputImage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.scanner.BarcodeResultCallback;
import app.scanner.ScanListener;

/**
 * Per camera frame: crops a band, decodes it to a bitmap and runs a barcode scan whose results go
 * to a new BeltanoScanListener.
 */
public final class FrameToBitmapAnalyzer extends Lambda implements Function1 {
  /**
   * Pixels cut from each end of the band's long side; twice this must stay below that side or the
   * crop rectangle is empty.
   */
  public final int margin;

  public final BeltanoScannerFragment fragment;

  public FrameToBitmapAnalyzer(int margin, BeltanoScannerFragment fragment) {
    super(1);
    this.margin = margin;
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object obj) {
    Frame frame = (Frame) obj;
    Intrinsics.checkNotNullParameter(frame, "it");
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    YuvImage yuvImage = new YuvImage(frame.image, 17, frame.size.width, frame.size.height, null);
    Rect rect = new Rect();
    // fascia a un terzo del fotogramma, larga il 30% del lato utile
    if (frame.rotation > 0) {
      // Rotated frame: a vertical band centred at a third of the width. For 640x480 and margin 20:
      // length 440, centre 213, half-width (int)(132.0)/2 = 66, so rect (147, 20, 279, 460).
      int height = frame.size.height;
      int margin = this.margin;
      int length = height - (margin * 2);
      int center = frame.size.width / 3;
      int halfWidth = ((int) (length * 0.3d)) / 2;
      rect.set(center - halfWidth, margin, center + halfWidth, length + margin);
    } else {
      // Rotation zero or below: a horizontal band at a third of the height, so 640x480 with margin
      // 20 gives rect (20, 70, 620, 250).
      int width = frame.size.width;
      int margin = this.margin;
      int length = width - (margin * 2);
      int center = frame.size.height / 3;
      int halfWidth = ((int) (length * 0.3d)) / 2;
      rect.set(margin, center - halfWidth, length + margin, center + halfWidth);
    }
    // Only the rectangle is encoded; if encoding fails the frame is dropped without a scan.
    if (yuvImage.compressToJpeg(rect, 100, byteArrayOutputStream)) {
      byte[] byteArray = byteArrayOutputStream.toByteArray();
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = 2;
      Bitmap decodeByteArray = BitmapFactory
              .decodeByteArray(byteArray, 0, byteArray.length, options);
      // Any non-zero rotation turns the bitmap 90 degrees, so the 132x440 band above, halved to
      // 66x220 by inSampleSize, reaches the scanner as 220x66.
      if (frame.rotation != 0) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        decodeByteArray = Bitmap.createBitmap(
                decodeByteArray,
                0,
                0,
                decodeByteArray.getWidth(),
                decodeByteArray.getHeight(),
                matrix,
                false);
      }
      // Skips frames that arrive while the fragment is detached, where requireContext would throw.
      if (this.fragment.getContext() != null) {
        BeltanoScannerFragment fragment = this.fragment;
        ScanListener scanListener = new BeltanoScanListener(fragment);
        Intrinsics.checkNotNullExpressionValue(decodeByteArray, "bitmap");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(scanListener, "listener");
        Intrinsics.checkNotNullParameter(decodeByteArray, "bitmap");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        int[] formats = {1};
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(decodeByteArray, "bitmap");
        Intrinsics.checkNotNullParameter(scanListener, "listener");
        // The mask starts at 16 and ORs in each entry of formats; with the single entry 1 it ends
        // as 17, covering two formats.
        int formatFlags = 16;
        for (int i = 0; i < 1; i++) {
          formatFlags |= formats[i];
        }
        BarcodeScannerOptions barcodeScannerOptions =
                new BarcodeScannerOptions.Builder().setBarcodeFormats(formatFlags).build();
        final BarcodeScanner client = BarcodeScanning.getClient(barcodeScannerOptions);
        InputImage inputImage = InputImage.fromBitmap(decodeByteArray, 0);
        Task result = client.process(inputImage);
        result.addOnSuccessListener(new BarcodeResultCallback(scanListener, 0));
        result.addOnFailureListener(new BarcodeResultCallback(scanListener, 1));
        // Runs after success or failure alike, so each per-frame client is closed exactly once.
        result.addOnCompleteListener(new OnCompleteListener() {
          @Override
          public void onComplete(Task task) {
            client.close();
          }
        });
      }
    }
    return Unit.INSTANCE;
  }
}
