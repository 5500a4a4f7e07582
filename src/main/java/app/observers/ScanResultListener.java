package app.observers;


import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.scanner.ScanListener;

import io.fotoapparat.Fotoapparat;

import it.nornevel.move.core.payments.model.PagoPAModel;

import java.util.List;

import timber.log.Timber;


/**
 * Receives barcode scans for the scanner fragment and turns a matching payload into payment data.
 */
public final class ScanResultListener implements ScanListener {
    public final PagoPAScannerFragment fragment;

    public ScanResultListener(PagoPAScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String data) {
        // A valid payload has exactly five '|' separated fields
        List<String> payLoad = data != null ? StringsKt.split(data, new String[]{"|"}, false, 0)
                : null;
        // Any other field count, or null data, is ignored and the camera keeps running.
        if (payLoad != null && payLoad.size() == 5) {
            Fotoapparat camera = fragment.fotoapparat;
            if (camera == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fotoapparat");
                throw null;
            }

            // Stopping first keeps later frames from producing a second result while the fragment
            // moves on.
            camera.stop();
            // Field 2 is read as the notice code and field 3 as the body code, in that order.
            String codiceAvviso = payLoad.get(2);
            String codiceEnte = payLoad.get(3);
            fragment.getViewModel()
                    .pagoPaModel.postValue(new PagoPAModel(codiceEnte, codiceAvviso));
            // The result (the recap, as the manual entry's postPagoPAResult) is posted to the main
            // thread behind the model's postValue, so it reads the scanned model on either thread.
            new Handler(Looper.getMainLooper()).post(fragment::postPagoPAResult);
        }
    }

    @Override
    public void onMessage(String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Timber.d(result, new Object[0]);
    }
}
