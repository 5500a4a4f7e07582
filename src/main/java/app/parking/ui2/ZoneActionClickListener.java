/*
 * Click handler for the zone detail screen, chosen by kind. Kind 0 navigates back, and kind 1
 * opens a map at the fragment's stored coordinates. Any other kind starts parking. A logged-in
 * user goes to the set-parking screen with the zone item, position, talloncino flag and city code.
 * A guest is sent into the missing-mandatory-data guest flow with the auth events.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import app.core2.IntentUtils;
import app.auth.AuthEvent;
import flow.OriginFlow;
import app.dialog.NavigableFragment;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.SetParkingNavEventData;
import extensions.ViewExtensions;

import it.nornevel.move.core.parking.model.BluLinesItem;

import java.util.List;

public final class ZoneActionClickListener implements View.OnClickListener {
    /**
     * 0 = back, 1 = open map, any other value = start parking.
     */
    public final int kind;
    public final BluLinesDetailFragment fragment;

    public ZoneActionClickListener(BluLinesDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        // Holder for the longitude in kind 1; it stays null when latLng is absent.
        Double missingLongitude = null;
        switch (kind) {
            case 0: {
                NavigableFragment detailFragment = this.fragment;
                BluLinesDetailFragment.Companion companion = BluLinesDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                detailFragment.navigate(NavigationEvent.Back.INSTANCE);
                return;
            }
            case 1: {
                BluLinesDetailFragment detailFragment = this.fragment;
                BluLinesDetailFragment.Companion companion = BluLinesDetailFragment.Companion;
                Intrinsics.checkNotNullParameter((Object) detailFragment, "this$0");
                FragmentActivity activity = detailFragment.getActivity();
                // With no activity the fragment is detached and the click is ignored.
                if (activity != null) {
                    Double latitude;
                    LatLng latLng = detailFragment.latLng;
                    if (latLng == null) {
                        latitude = null;
                    } else {
                        latitude = latLng.latitude;
                    }
                    // Each coordinate is read separately from latLng and passed through orZero to
                    // get a primitive double, so a null latLng does not throw here.
                    double latitude1 = ViewExtensions.orZero(latitude);
                    LatLng latLng1 = detailFragment.latLng;
                    if (latLng1 != null) {
                        missingLongitude = latLng1.longitude;
                    }
                    double longitude = ViewExtensions.orZero(missingLongitude);
                    IntentUtils.openMap(activity, latitude1, longitude);
                }
                return;
            }
            default: {
                BluLinesDetailFragment detailFragment = this.fragment;
                BluLinesDetailFragment.Companion companion = BluLinesDetailFragment.Companion;
                Intrinsics.checkNotNullParameter((Object) detailFragment, "this$0");
                // The login check decides between the set-parking screen and the guest
                // missing-data flow.
                boolean isLogged = detailFragment.getViewModel().isUserLogged();
                if (isLogged) {
                    // The item and position may be null here; only cityCode is checked before
                    // building the event.
                    BluLinesItem bluLinesItem = detailFragment.bluLinesItem;
                    LatLng latLng2 = detailFragment.latLng;
                    boolean requireTalloncino = detailFragment.requireTalloncino;
                    String cityCode = detailFragment.cityCode;
                    if (cityCode == null) {
                        // Throws the Kotlin uninitialized-property exception if the city code was
                        // never set, so the throw null is not reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mCityCode");
                        throw null;
                    }
                    SetParkingNavEventData setParkingNavEventData = new SetParkingNavEventData(bluLinesItem, latLng2, requireTalloncino, cityCode);
                    detailFragment.navigate(new NavigationEvent.SetParking(setParkingNavEventData));
                    return;
                }
                // Guests get the same OriginFlow as the logged-in missing-data path in the zone
                // list, but with false as the flag and the auth events as the list.
                List<AuthEvent> authEvents = ViewExtensions.getAuthEvents();
                OriginFlow originFlow = OriginFlow.STRISCE_BLU;
                NavigationEvent.MissingMandatoryDataFlowGuest missingMandatoryDataFlowGuest = new NavigationEvent.MissingMandatoryDataFlowGuest(new MissingMandatoryDataFlowNavEventData(originFlow, false, authEvents));
                detailFragment.navigate(missingMandatoryDataFlowGuest);
                return;
            }
        }
    }
}
