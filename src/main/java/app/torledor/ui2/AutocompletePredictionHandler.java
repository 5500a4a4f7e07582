/*
 * Handles a place prediction picked in the claim fragment's address autocomplete. It logs the
 * prediction, shows the add-address layout, and starts a lookup of the full address through the
 * view model's Places client and session token. The result is mapped with
 * TorledorResponseMapper.RESIDENTIAL_ADDRESS and turned into LiveData tied to the fragment. A
 * ClaimsObserver built with selector 4 observes that LiveData on the fragment's view lifecycle, so
 * the outcome arrives there and is not returned from invoke.
 */
package app.torledor.ui2;

import android.widget.LinearLayout;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Objects;

import app.places.PlacesHelper;
import app.places.viewmodel.AddressAutocompleteViewModel;
import app.binding.ClaimsReplaceDeviceBinding;
import app.dispatch.TorledorResponseMapper;
import extensions.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class AutocompletePredictionHandler extends Lambda implements Function1 {

    public final TelepedaggiClaimFragment fragment;

    public AutocompletePredictionHandler(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        // Arity 1 matches the single argument that invoke accepts.
        super(1);
        this.fragment = telepedaggiClaimFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any other type, and the check that follows throws
        // for null.
        AutocompletePrediction autocompletePrediction = (AutocompletePrediction) obj;
        Intrinsics.checkNotNullParameter(autocompletePrediction, "autocompletePrediction");
        TelepedaggiClaimFragment telepedaggiClaimFragment = this.fragment;
        Object[] objArr = {autocompletePrediction};
        Timber.d("auto complete prediction %S", objArr);
        LinearLayout linearLayout = (LinearLayout) ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).deviceReplacementLayout.addAddressLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceAddAddressLayout");
        // The layout is shown before the lookup starts, so it stays visible while the fetch is
        // pending and also if the fetch fails.
        ViewExtensions.show(linearLayout);
        AddressAutocompleteViewModel resourceViewModel = telepedaggiClaimFragment.getResourceViewModel();
        Objects.requireNonNull(resourceViewModel);
        Intrinsics.checkNotNullParameter(autocompletePrediction, "autocompletePrediction");
        Intrinsics.checkNotNullParameter(telepedaggiClaimFragment, "resourceManager");
        PlacesHelper placesHelper = PlacesHelper.INSTANCE;
        PlacesClient placesClient = resourceViewModel.placesClient;
        Intrinsics.checkNotNullExpressionValue(placesClient, "placesClient");
        // Observing on getViewLifecycleOwner stops delivery once the fragment's view is destroyed.
        // Each selection builds new LiveData with its own observer.
        ViewExtensions.toLiveData(PlacesHelper.fetchNormalizedAddress(autocompletePrediction, placesClient, resourceViewModel.sessionToken).flatMap(TorledorResponseMapper.RESIDENTIAL_ADDRESS), telepedaggiClaimFragment).observe(telepedaggiClaimFragment.getViewLifecycleOwner(), new ClaimsObserver(telepedaggiClaimFragment, 4));
        // Unit is the required return for a Function1 used as a callback and carries no data.
        return Unit.INSTANCE;
    }
}
