/*
 * Reports ML Kit barcode-scan outcomes to a ScanListener: onSuccess takes the detected barcode
 * list and reports only the first entry's raw value, first as message text and then as the result.
 * onFailure sends the exception's stack trace as a message and never calls onResult.
 */
package app.scanner;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.List;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.collections.CollectionsKt;

/**
 * Passes scan results and failures to a {@link ScanListener}.
 * Mode 0 reports barcodes, any other mode reports QR codes.
 */
public final class BarcodeResultCallback implements OnSuccessListener, OnFailureListener {
    /**
     * 0 selects the barcode wording; every other value selects the QR wording and also reports the
     * whole list first.
     */
    public final int mode;
    public final ScanListener listener;

    public BarcodeResultCallback(ScanListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        switch (mode) {
            case 0: {
                List list = (List) o;
                Intrinsics.checkNotNullExpressionValue(list, "barcodes");
                // An empty list yields null, so nothing reaches the listener in this mode.
                Barcode barcode = (Barcode) CollectionsKt.firstOrNull(list);
                if (barcode != null) {
                    this.listener.onMessage(Intrinsics.stringPlus("Barcode Detected ", barcode.getRawValue()));
                    this.listener.onResult(barcode.getRawValue());
                }
                return;
            }
            default: {
                List list = (List) o;
                // Sent before the null check below, so even an empty list produces a message.
                this.listener.onMessage(Intrinsics.stringPlus("Barcodes ", list));
                Intrinsics.checkNotNullExpressionValue(list, "barcodes");
                Barcode barcode = (Barcode) CollectionsKt.firstOrNull(list);
                if (barcode != null) {
                    this.listener.onMessage(Intrinsics.stringPlus("QRcode Detected ", barcode.getRawValue()));
                    this.listener.onResult(barcode.getRawValue());
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception ex) {
        ScanListener scanListener = this.listener;
        String stackTraceString = Log.getStackTraceString(ex);
        Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(ex)");
        scanListener.onMessage(stackTraceString);
    }
}
