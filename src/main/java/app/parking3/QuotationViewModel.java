package app.parking3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.reflect.KProperty0;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the quotation results; a closing result and a quotation error go to separate live data.
 */
public final class QuotationViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the expected amount as an Integer, String and Long triple, which ResultConsumer2 mode
     * 0 sets.
     */
    public final MutableLiveData<Triple<Integer, String, Long>> expectedAmountLiveData = new MutableLiveData<>();
    public final KProperty0 expectedAmountDelegate = new ExpectedAmountProperty(this);
    public final MutableLiveData<Pair<BluLinesActiveParkingItem, String>> closingParkingLiveData = new MutableLiveData<>();
    public final KProperty0 closingParkingDelegate = new ClosingParkingProperty(this);
    public final MutableLiveData<SingleEvent<Boolean>> errorNewQuotationLiveData = new MutableLiveData<>();
    public final KProperty0 errorNewQuotationDelegate = new ErrorNewQuotationProperty(this);

    public QuotationViewModel(Application application) {
        super(application);
    }


}
