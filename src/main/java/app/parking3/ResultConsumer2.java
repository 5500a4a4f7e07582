/*
 * Handles both outcomes of QuotationViewModel.requestClosingQuotation: mode 0 takes the successful
 * quotation triple, and any other mode takes the error-path value. Each branch posts to the
 * owner's LiveData and then hides the loader.
 */
package app.parking3;

import app.resource.ResourceManager;
import kotlin.Pair;
import kotlin.Triple;
import app.core2.SingleEvent;

import java.io.Serializable;
import io.reactivex.functions.Consumer;

public final class ResultConsumer2 implements Consumer {
    public final int mode;
    public final QuotationViewModel owner;
    public final ResourceManager resourceManager;

    public ResultConsumer2(
            QuotationViewModel quotationViewModel, ResourceManager resourceManager, int mode) {
        this.mode = mode;
        this.owner = quotationViewModel;
        this.resourceManager = resourceManager;
    }

    @Override
    public final void accept(final Object obj) {
        switch (mode) {
            case 0: {
                final QuotationViewModel owner = this.owner;
                final ResourceManager resourceManager = this.resourceManager;
                // The triple's first element must be an Integer, since it is cast for the pair
                // below.
                Triple triple = (Triple) obj;
                owner.expectedAmountLiveData.postValue(triple);
                // The quotation the user sees: the stop goes on only while a fresh one still has its amount (DispatchingCallback kind 12).
                owner.quotationLiveData.postValue(new Pair<>((Integer) triple.getFirst(), triple.getSecond()));
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, (Object) null);
                return;
            }
            default: {
                final QuotationViewModel owner = this.owner;
                final ResourceManager resourceManager = this.resourceManager;
                // The error-path value is cast to Serializable first, so a value that is not
                // Serializable fails here before anything is posted.
                Serializable serializable = (Serializable) obj;
                if (serializable instanceof Pair) {
                    owner.closingParkingLiveData.postValue((Pair) serializable);
                } else {
                    owner.errorNewQuotationLiveData.postValue(new SingleEvent(Boolean.TRUE));
                }
                // The loader is hidden on both branches, so a failure also ends it.
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, (Object) null);
                return;
            }
        }
    }
}
