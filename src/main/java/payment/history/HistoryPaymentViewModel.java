/*
 * Backs the payment history screen: it keeps the selected payments and their count, loads receipts
 * for chosen orders, and saves a receipt to storage. Receipt loading and both save paths wrap a
 * Single into LiveData through ViewExtensions and pass the resource tracker along. The two save
 * methods share the file name and MIME type helpers, which pick the extension from the receipt's
 * type. saveDocument writes into the app's documents folder, while saveDocumentMediaApi inserts
 * into the downloads collection.
 */
package payment.history;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;
import it.nornevel.move.core.paymentsManagement.model.PaymentHistoryMapperKt;
import it.nornevel.move.core.paymentsManagement.model.ReceiptDocument;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import extensions.ViewExtensions;

import app.core2.SingleEvent;
import app.resource.ResourceManager;

import app.mobility.api.MobilityApi;

import paymentsdata.PaymentsApiProvider;

import app.repository.BookingParkingRepository;



public final class HistoryPaymentViewModel extends ViewModel {
    public boolean loading;
    public MutableLiveData<List<PaymentHistory>> paymentHistoryLive = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedCountLive = new MutableLiveData<>();
    public ArrayList<PaymentHistory> selectedPayments = new ArrayList<>();
    /** Rows show their check boxes while true (the list's action button flips it). */
    public boolean selectionMode;

    /**
     * Toggles by equality: a payment already in the list is removed, otherwise it is added, and
     * the new count is published. setValue requires the main thread.
     */
    public final void togglePaymentSelection(PaymentHistory history) {
        if (selectedPayments.contains(history)) {
            selectedPayments.remove(history);
        } else {
            selectedPayments.add(history);
        }
        selectedCountLive.setValue(selectedPayments.size());
    }

    public final LiveData<SingleEvent<ReceiptDocument>> fetchReceiptDocuments(String[] orderIds, ResourceManager tracker) {
        PaymentsApiProvider provider = PaymentsApiProvider.INSTANCE;
        BookingParkingRepository repository = PaymentsApiProvider.repository;
        Objects.requireNonNull(repository);
        // Joins the order ids into one comma separated value
        StringBuilder ordersCommas = new StringBuilder();
        int length = orderIds.length;
        int next;
        // For orders A, B and C this builds A,B,C. No comma follows the last id, and an empty
        // array gives an empty string.
        for (int index = 0; index < length; index = next) {
            String orderId = orderIds[index];
            next = index + 1;
            ordersCommas.append(orderId);
            if (index < orderIds.length - 1) {
                ordersCommas.append(",");
            }
        }
        MobilityApi api = repository.api;
        String joined = ordersCommas.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "ordersCommas.toString()");
        // The request starts only when the LiveData is observed, and its progress goes to
        // tracker.
        return ViewExtensions.toEventLiveData(api.getReceipt(joined)
                .firstOrError()
                .map(PaymentHistoryMapperKt.mapAccountBalance()), tracker);
    }

    /** The receipt's file name: PDF for type 1, spreadsheet for type 2, else a plain binary. */
    static String receiptFileName(ReceiptDocument document) {
        Integer type = document.getType();
        // A null type falls to .bin. The millisecond timestamp makes names from different
        // milliseconds differ; for example, a PDF saved at time 1000 becomes ricevuta_1000.pdf.
        String suffix = type != null && type == 1 ? ".pdf" : type != null && type == 2 ? ".xlsx" : ".bin";
        return "ricevuta_" + System.currentTimeMillis() + suffix;
    }

    /**
     * Follows the same type rules as receiptFileName, so a saved file's MIME type matches its
     * extension.
     */
    static String receiptMimeType(ReceiptDocument document) {
        Integer type = document.getType();
        return type != null && type == 1 ? "application/pdf"
                : type != null && type == 2 ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                : "application/octet-stream";
    }

    /** Before Android Q: writes the receipt (Base64 content) into the app's documents folder. */
    public final LiveData<File> saveDocument(ReceiptDocument document, Activity activity, ResourceManager tracker) {
        return ViewExtensions.toLiveData(Single.fromCallable(() -> {
            // Runs only when the Single is subscribed. The Base64 text is decoded fully into
            // memory before writing. try-with-resources closes the stream even when the write
            // fails, and that error goes down the Single.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), receiptFileName(document));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(document.getDocument(), Base64.DEFAULT));
            }
            return file;
        }), tracker);
    }

    /** Android Q and later: stores the receipt among the downloads through the media store. */
    public final LiveData<SingleEvent<Uri>> saveDocumentMediaApi(ReceiptDocument document, Activity activity, ResourceManager tracker) {
        return ViewExtensions.toEventLiveData(Single.fromCallable(() -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, receiptFileName(document));
            values.put(MediaStore.MediaColumns.MIME_TYPE, receiptMimeType(document));
            ContentResolver resolver = activity.getContentResolver();
            // The download entry is created with its name and MIME type first, and its content is
            // then written through the returned uri.
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                out.write(Base64.decode(document.getDocument(), Base64.DEFAULT));
            }
            return uri;
        }).doAfterTerminate(PaymentActionRunnable.LOG_SAVE_COMPLETE), tracker);
    }
}
