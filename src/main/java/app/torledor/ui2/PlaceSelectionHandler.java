/*
 * Handles the choice of an autocomplete prediction in the shipping address form. It logs the
 * prediction, shows the address field container, then asks PlacesHelper to fetch the normalized
 * address for it with the view model's Places client and session token. The result is mapped with
 * the residential address mapper, turned into LiveData tied to the fragment, and observed on the
 * view lifecycle by a DispatchingObserver for the fragment. It returns Unit as the Kotlin
 * one-argument function type requires.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.binding.ModifyShippingAddressBinding;
import app.observers.DispatchingObserver;
import app.parking3.ResponseMapper;
import app.places.PlacesHelper;
import app.places.viewmodel.AddressAutocompleteViewModel;
import extensions.ViewExtensions;
import timber.log.Timber;

import java.util.Objects;

public final class PlaceSelectionHandler extends Lambda implements Function1 {
    public final ModifyShippingAddressFragment fragment;

    public PlaceSelectionHandler(ModifyShippingAddressFragment addressFragment) {
        super(1);
        this.fragment = addressFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        AutocompletePrediction autocompletePrediction2 = (AutocompletePrediction) obj;
        // A null prediction throws here, before anything is shown or fetched.
        Intrinsics.checkParameterIsNotNull(autocompletePrediction2, "autocompletePrediction");
        ModifyShippingAddressFragment addressFragment = this.fragment;
        Object[] args = {autocompletePrediction2};
        // The %S conversion of the format writes the prediction's text in upper case in the log.
        Timber.d("auto complete prediction %S", args);
        ConstraintLayout constraintLayout = ((ModifyShippingAddressBinding) addressFragment.getBinding()).addressForm.campiIndirizzoContainer;
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "binding.telepedaggiModifyShippingAddressAltroAddessCard.campiIndirizzoContainer");
        // The fields are shown at once, before the fetched address arrives.
        ViewExtensions.show(constraintLayout);
        AddressAutocompleteViewModel addressAutocompleteViewModel = addressFragment.getViewModel();
        Objects.requireNonNull(addressAutocompleteViewModel);
        Intrinsics.checkParameterIsNotNull(autocompletePrediction2, "autocompletePrediction");
        Intrinsics.checkParameterIsNotNull(addressFragment, "resourceManager");
        PlacesHelper placesHelper = PlacesHelper.INSTANCE;
        // The client must be set on the view model; a null client throws just below.
        PlacesClient placesClient = addressAutocompleteViewModel.placesClient;
        Intrinsics.checkExpressionValueIsNotNull(placesClient, "placesClient");
        // Reuses the view model's session token so this fetch belongs to the same autocomplete
        // session as the predictions.
        ViewExtensions.toLiveData(PlacesHelper.fetchNormalizedAddress(autocompletePrediction2, placesClient, addressAutocompleteViewModel.sessionToken).map(ResponseMapper.residentialAddressMapper), addressFragment).observe(addressFragment.getViewLifecycleOwner(), new DispatchingObserver(addressFragment));
        return Unit.INSTANCE;
    }
}
