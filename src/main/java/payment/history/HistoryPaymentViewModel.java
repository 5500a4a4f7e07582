package payment.history;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;
import it.nornevel.move.core.paymentsManagement.model.PaymentHistoryMapperKt;
import it.nornevel.move.core.paymentsManagement.model.ReceiptDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import livedata.LiveDataAdapters;

import mappers.PaymentResponseHandlers;
import mappers.ResultWrappers;

import app.mobility.api.MobilityApi;

import paymentsdata.PaymentsApiProvider;

import app.repository.BookingParkingRepository;

import resource.Resource;

import results.RequestTracker;

public final class HistoryPaymentViewModel extends ViewModel {
    public boolean loading;
    public MutableLiveData<List<PaymentHistory>> paymentHistoryLive = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedCountLive = new MutableLiveData<>();
    public ArrayList<PaymentHistory> selectedPayments = new ArrayList<>();

    /**
     * Toggles by equals(), so an equal but separate PaymentHistory removes the stored one.
     */
    public final void toggleSelection(PaymentHistory history) {
        if (selectedPayments.contains(history)) {
            selectedPayments.remove(history);
        } else {
            selectedPayments.add(history);
        }
        // Publishes the new count after every toggle; setValue must be called on the main thread.
        selectedCountLive.setValue(selectedPayments.size());
    }

    public final LiveData<Resource<ReceiptDocument>> getReceiptDocuments(String[] orderIds, RequestTracker tracker) {
        PaymentsApiProvider provider = PaymentsApiProvider.INSTANCE;
        BookingParkingRepository repository = PaymentsApiProvider.repository;
        // Fails fast if the repository is not yet set up.
        Objects.requireNonNull(repository);
        // Joins the order ids into one comma separated value
        StringBuilder ordersCommas = new StringBuilder();
        int length = orderIds.length;
        int next;
        // For ids {"A","B","C"} this builds "A,B,C": a comma after every id except the last. An
        // empty array gives "".
        for (int index = 0; index < length; index = next) {
            String orderId = orderIds[index];
            next = index + 1;
            ordersCommas.append(orderId);
            // Null ids are appended as the text "null".
            if (index < orderIds.length - 1) {
                ordersCommas.append(",");
            }
        }
        MobilityApi api = repository.api;
        String joined = ordersCommas.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "ordersCommas.toString()");
        // The request starts only when LiveDataAdapters subscribes, and its progress goes to
        // tracker.
        return LiveDataAdapters.fromSingle(api.getReceipts(joined)
                .flatMap(PaymentResponseHandlers.validate)
                .map(PaymentHistoryMapperKt.mapAccountBalance())
                .map(ResultWrappers.toReceiptResource), tracker);
    }
}
