/*
 * Carries the results of AddressViewModel's RxJava calls back into that model. A single class
 * serves as both a Consumer and a map Function, and the kind fixed at construction picks the
 * branch. Kind 0 posts the loaded billing addresses, 1 selects the first autocomplete prediction,
 * 2 copies a fetched place's address parts into the model's fields, and 3 and 4 post TRUE events.
 * Any other kind clears the repository's cached billingAddress and signals paymentDone.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.user.UserRepository;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import it.nornevel.move.core.common.places.model.GooglePlaceAddress;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class DispatchingCallback implements Consumer<Object>, io.reactivex.functions.Function<Object, Object> {
    // selects which result handler of the owner runs
    public final int kind;
    public final AddressViewModel owner;

    public DispatchingCallback(AddressViewModel addressViewModel, int n10) {
        this.kind = n10;
        this.owner = addressViewModel;
    }

    /** The same work as a map step (the screens map their results through it): the value becomes Unit. */
    @Override
    public final Object apply(Object object) {
        accept(object);
        return kotlin.Unit.INSTANCE;
    }

    public final void accept(Object object) {
        AddressViewModel viewModel;
        // Kinds 0, 1 and 2 cast object to the type their stream emits; a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            default:
                viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                UserRepository userRepository = UserRepository.INSTANCE;
                // The cache is cleared before the event is queued, so observers of paymentDone do
                // not find the old address there unless something sets it again.
                UserRepository.billingAddress = null;
                ((MutableLiveData) viewModel.paymentDone.getValue()).postValue(new SingleEvent<>(Boolean.TRUE));
                break;
            case 4:
                viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Boolean object2 = Boolean.TRUE;
                viewModel.boolLiveData.postValue(new SingleEvent<>(object2));
                ((MutableLiveData) viewModel.confirmedLiveData.getValue()).postValue(new SingleEvent<>(object2));
                break;
            case 3:
                viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.boolLiveData.postValue(new SingleEvent<>(Boolean.TRUE));
                break;
            case 2:
                viewModel = this.owner;
                GooglePlaceAddress address = (GooglePlaceAddress) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // These are plain field writes, not LiveData posts: no observer is notified, and
                // callers read the fields when they need them.
                viewModel.latLng = address.getSelectedPlaceLatLng();
                viewModel.locality = address.getLocality();
                viewModel.streetNumber = address.getStreetNumber();
                viewModel.country = address.getCountry();
                viewModel.route = address.getRoute();
                viewModel.shortProvince = address.getShortProvince();
                viewModel.postalCode = address.getPostalCodeAddress();
                break;
            case 1:
                viewModel = this.owner;
                FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null response or an empty list is ignored. Otherwise only prediction 0 is
                // used, and it is passed with an empty query, so selectPrediction's comparison
                // differs for any non-empty full text and a fetch starts.
                if (response != null && response.getAutocompletePredictions().size() > 0) {
                    Object object3 = response.getAutocompletePredictions().get(0);
                    Intrinsics.checkNotNullExpressionValue(object3, "it.autocompletePredictions[0]");
                    viewModel.selectPrediction("", (AutocompletePrediction) object3);
                }
                break;
            case 0:
                viewModel = this.owner;
                List resultList = (List) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ((MutableLiveData) viewModel.addressesLiveData.getValue()).postValue(resultList);
                break;
        }
    }
}
