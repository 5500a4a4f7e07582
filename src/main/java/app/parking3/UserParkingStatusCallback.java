package app.parking3;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The end of ParkingAccessViewModel.loadUserParkingStatus: the screen (when there is one) stops its loading and
 * the answer goes to the LiveData the call returned. Kind 0: whether the user has a Quisque id; kind 1: the
 * lookup failed, the error is shown and the answer is false.
 */
public final class UserParkingStatusCallback implements Consumer<Object> {
    public final ResourceManager resourceManager;
    public final MutableLiveData<SingleEvent<Boolean>> result;
    public final int kind;

    public UserParkingStatusCallback(ResourceManager resourceManager, MutableLiveData<SingleEvent<Boolean>> result, int kind) {
        this.resourceManager = resourceManager;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (resourceManager != null) {
            ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        }
        if (kind == 0) {
            result.setValue(new SingleEvent<>((Boolean) value));
            return;
        }
        Throwable error = (Throwable) value;
        Timber.e(error);
        if (resourceManager != null) {
            resourceManager.showError(error);
        }
        result.setValue(new SingleEvent<>(Boolean.FALSE));
    }
}
