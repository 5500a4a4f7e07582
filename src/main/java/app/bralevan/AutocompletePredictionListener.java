/*
 * Turns a place autocomplete prediction into a normalized address for TorledorDevicesFragment.
 * When invoked with a prediction, it shows the manual address fields of the alternative address
 * card. It then fetches the address through the places client and session token held by the
 * fragment's shared view model, maps the result with TorledorModelMapper.ADDRESS_MAPPER and wraps
 * it as LiveData. A DispatchingObserver bound to the fragment receives the result.
 */
package app.bralevan;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Objects;

import app.binding.DeviceBinding;
import extensions.ViewExtensions;
import app.observers.DispatchingObserver;
import app.parking3.TorledorModelMapper;
import app.places.PlacesHelper;
import app.places.viewmodel.AddressAutocompleteViewModel;

public final class AutocompletePredictionListener extends Lambda implements Function1 {

    public final TorledorDevicesFragment fragment;

    public AutocompletePredictionListener(TorledorDevicesFragment torledorDevicesFragment) {
        // Arity one matches the single prediction argument that invoke receives.
        super(1);
        this.fragment = torledorDevicesFragment;
    }

    @Override
    public Object invoke(Object obj) {
        AutocompletePrediction autocompletePrediction = (AutocompletePrediction) obj;
        // A null prediction fails here, before any view or network work starts.
        Intrinsics.checkNotNullParameter(autocompletePrediction, "autocompletePrediction");
        TorledorDevicesFragment torledorDevicesFragment = this.fragment;
        Timber.d("auto complete prediction %S", new Object[]{autocompletePrediction});
        ConstraintLayout constraintLayout = ((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.campiIndirizzoContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.altroIndirizzoCard.campiIndirizzoContainer");
        // The address container is made visible before the fetch starts, so the fields show even
        // while the request is still pending.
        ViewExtensions.show(constraintLayout);
        AddressAutocompleteViewModel value = torledorDevicesFragment.getSharedViewModel();
        Objects.requireNonNull(value);
        Intrinsics.checkNotNullParameter(autocompletePrediction, "autocompletePrediction");
        Intrinsics.checkNotNullParameter(torledorDevicesFragment, "resourceManager");
        PlacesHelper placesHelper = PlacesHelper.INSTANCE;
        PlacesClient placesClient = value.placesClient;
        Intrinsics.checkNotNullExpressionValue(placesClient, "placesClient");
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed, so a late result is not dispatched to a torn-down view.
        ViewExtensions.toLiveData(PlacesHelper.fetchNormalizedAddress(autocompletePrediction, placesClient, value.sessionToken).flatMap(TorledorModelMapper.ADDRESS_MAPPER), torledorDevicesFragment).observe(torledorDevicesFragment.getViewLifecycleOwner(), new DispatchingObserver(torledorDevicesFragment));
        // Function1 must return a value, so the Kotlin Unit singleton stands in for no result.
        return Unit.INSTANCE;
    }
}
