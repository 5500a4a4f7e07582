/*
 * Holds the state of closing a blue-lines parking: requestClosingQuotation asks BluLinesRepository
 * for the cost, and ResultConsumer2 posts the answer into the LiveData here. Three of them also
 * have KProperty0 wrappers that return the same fields, and each request's subscription is kept in
 * disposables.
 */
package app.parking3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.dispatch.BluLinesRepository;
import app.resource.ResourceManager;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.reflect.KProperty0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class QuotationViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The full quotation triple, posted by ResultConsumer2 mode 0 along with its first two parts
     * in quotationLiveData.
     */
    public final MutableLiveData<Triple<Integer, String, Long>> expectedAmountLiveData = new MutableLiveData<>();
    public final KProperty0 expectedAmountDelegate = new ExpectedAmountProperty(this);
    /**
     * Filled only when the error path receives a Pair, which ResultConsumer2 mode 1 forwards here
     * instead of reporting an error.
     */
    public final MutableLiveData<Pair<BluLinesActiveParkingItem, String>> closingParkingLiveData = new MutableLiveData<>();
    /**
     * The first two parts of each quotation, with no property wrapper of its own.
     */
    public final MutableLiveData<Pair<Integer, Object>> quotationLiveData = new MutableLiveData<>();
    public final KProperty0 closingParkingDelegate = new ClosingParkingProperty(this);
    /**
     * A one-shot true for any error-path value that is not a Pair.
     */
    public final MutableLiveData<SingleEvent<Boolean>> errorNewQuotationLiveData = new MutableLiveData<>();
    public final KProperty0 errorNewQuotationDelegate = new ErrorNewQuotationProperty(this);

    public QuotationViewModel(Application application) {
        super(application);
    }

    /**
     * Asks for the cost of closing the blue-lines parking at endDate: the quotation goes to
     * expectedAmountLiveData (ResultConsumer2 mode 0); a failure is not a closing Pair, so mode 1
     * reports it as errorNewQuotationLiveData. The loader shows until either arrives.
     */
    public final void requestClosingQuotation(String parkingId, Long endDate, ResourceManager resourceManager) {
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        disposables.add(BluLinesRepository.INSTANCE.requestClosingQuotation(parkingId, endDate)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer2(this, resourceManager, 0), new ResultConsumer2(this, resourceManager, 1)));
    }


}
