package app.beltano;

import kotlin.jvm.internal.Intrinsics;

import it.nornevel.move.core.payments.model.BeltanoModel;

import java.math.BigDecimal;
import java.util.Objects;

import android.os.Handler;
import android.os.Looper;

import io.fotoapparat.Fotoapparat;

import beltano.viewmodel.BeltanoViewModel;

import timber.log.Timber;

public final class BeltanoScanListener implements app.scanner.ScanListener {
  public final BeltanoScannerFragment fragment;

  public BeltanoScanListener(BeltanoScannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(String result) {
    if (result != null) {
      BeltanoScannerFragment fragment = this.fragment;
      // Only 50-character payloads are parsed; any other length is ignored without a callback.
      if (result.length() == 50) {
        try {
        /* Campo 1
         * lunghezza su 2 cifre, seguita dal valore */
        String token1Lengthstr = result.substring(0, 2);
        // Field 1 length is read from two digits; adding 2 makes it the end index of the value,
        // e.g. "11" gives a value at indices 2 to 13.
        int token1Length = 2 + Integer.parseInt(token1Lengthstr);
        // The substrings below throw if a length prefix is not numeric or runs past the 50
        // characters; such a payload is logged and skipped, and scanning continues.
        String CFEnte = result.substring(2, token1Length);

        /* Campo 2
         * lunghezza su 2 cifre, seguita dal valore
         */
        int endIndex1 = token1Length + 2;
        String token2Lengthstr = result.substring(token1Length, endIndex1);
        int token2Length = Integer.parseInt(token2Lengthstr);
        int endIndex2 = endIndex1 + token2Length;
        String numContr = result.substring(endIndex1, endIndex2);

        /* Importo in centesimi, campo 3
         * lunghezza su 2 cifre, seguita dal valore */
        int index6 = endIndex2 + 2;
        String token3Lengthstr = result.substring(endIndex2, index6);
        int token3Length = Integer.parseInt(token3Lengthstr);
        int index7 = index6 + token3Length;
        String importoStr = result.substring(index6, index7);

        /* Campo 4: lunghezza su 1 cifra, seguita dal codice */
        int index8 = index7 + 1;
        String subSequence = result.subSequence(index7, index8).toString();
        // Field 4 has a one-digit length, so the end index is that digit plus index8; "3" yields a
        // three-character code.
        int type = Integer.parseInt(subSequence) + index8;
        String type2 = result.subSequence(index8, type).toString();

        // Only codes "896" and "674" are accepted; any other code leaves the camera running so
        // scanning continues.
        if (Intrinsics.areEqual(type2, "896") ? true : Intrinsics.areEqual(type2, "674")) {
          // The camera is stopped before publishing so no further frame produces a second result.
          Fotoapparat cameraController = fragment.cameraScanner;
          if (cameraController != null) {
            cameraController.stop();
          }

          BeltanoViewModel viewModel = fragment.getBeltanoViewModel();
          // The amount is in cents; dividing by 100 gives units, e.g. "1250" becomes "12.5".
          String lowerCase =
                  new BigDecimal(importoStr).divide(BigDecimal.valueOf(100L)).toString();
          Intrinsics.checkNotNullExpressionValue(
                  lowerCase,
                  "amount.toBigDecimal().divide(BigDecimal.valueOf(100))).toString()");
          BeltanoModel data =
                  new BeltanoModel(CFEnte, numContr, type2, lowerCase, null, null, null, null, null);
          Objects.requireNonNull(viewModel);
          viewModel.beltanoModel.postValue(data);

          // The follow-up (the recap, as the manual path's submitBeltanoModel) is posted to the
          // main thread behind the model's postValue, so it reads the scanned model on any thread.
          new Handler(Looper.getMainLooper()).post(fragment::submitBeltanoModel);
        }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
          Timber.d(e, "Unreadable scan payload");
        }
      }
    }
  }

  @Override
  public void onMessage(String result) {
    // Messages are only logged; they never affect the scan state.
    Intrinsics.checkNotNullParameter(result, "result");
    Object[] args = new Object[0];
    Timber.d(result, args);
  }
}
