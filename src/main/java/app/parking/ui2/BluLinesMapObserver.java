/*
 * Serves as one Observer for several LiveData streams of the blue-lines map fragment, choosing its
 * behavior by the case index given at construction. Depending on the case, it moves the camera to
 * the selected city, the last visible area or the device location; fills the fragment's sticky
 * card with the selected vehicle, a login prompt or a missing-data footer; reports a search
 * keyword to analytics; redraws the map status overlays; or selects a vehicle plate. Some cases
 * chain: case 2 observes the missing-data list with case 3, and case 3 observes the default
 * vehicle with index 6, which the default branch handles. Every case reads the fragment's binding,
 * so that binding must exist when a value arrives.
 */
package app.parking.ui2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;

import com.EldaZa.us.core.analytics.model.USAnalyticsModule;
import com.EldaZa.us.utility.utils.maps.model.CommonCameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.analytics.AnalyticsTracker;
import app.auth.AuthEvent;
import app.binding.StrisceBluMapBinding;
import app.click.ClickHandler;
import app.core2.SingleEvent;
import app.core2.TextStyler;
import app.dispatch.VehicleRepository;
import com.google.android.gms.maps.CameraUpdateFactory;
import androidx.core.text.HtmlCompat;
import app.location.map.LocationOverlay;
import app.map.CommonCameraUpdate;
import app.map.CommonMap;
import app.parking3.VehicleSelectionViewModel;
import androidx.viewbinding.ViewBindings;
import extensions.ViewExtensions;
import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.BluLinesCityItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.BluLinesMapStatusModel;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.widget.AlertBar;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.TextArea;

import java.util.List;
import java.util.Objects;
import androidx.lifecycle.MutableLiveData;

public final class BluLinesMapObserver implements Observer {
    /**
     * Picks the branch of onChanged: 0 location, 1 selected vehicle, 2 login state, 3 missing
     * data, 4 search keyword, 5 map status. Any other value treats the incoming object as a
     * vehicle plate.
     */
    public final int caseIndex;
    public final StrisceBluMapFragment owner;

    @Override
    public final void onChanged(Object obj) {
        int index = this.caseIndex;
        int i = 1;
        // Stays null unless the last visible bounds supply a center. Case 0 uses this to decide
        // whether to fall back to the device location.
        LatLng centerLatLng = null;
        switch (index) {
            case 0:
                {
                    StrisceBluMapFragment strisceBluMapFragment = this.owner;
                    // The value is a pair of a Location and a Boolean. The Boolean is read but
                    // does not affect the result.
                    Pair pair = (Pair) obj;
                    int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(strisceBluMapFragment, "this$0");
                    // Publishes the new location to the active-parking view model before any
                    // camera logic runs.
                    strisceBluMapFragment.getActiveParkingViewModel().locationLiveData.setValue((Location) pair.getFirst());
                    Location location = (Location) pair.getFirst();
                    ((Boolean) pair.getSecond()).booleanValue();
                    // The selected city is read from the view model at the moment the location
                    // arrives.
                    BluLinesCityItem cityItem = strisceBluMapFragment.getActiveParkingViewModel().cityItemLiveData.getValue();
                    CommonCameraPosition position;
                    if (cityItem == null) {
                        cityItem = null;
                        position = null;
                    } else {
                        Double latitude;
                        Double longitude;
                        // Example: a city at 41.9, 12.5 gives a camera target of 41.9, 12.5 at
                        // zoom 17. A city with a null longitude targets 41.9, 0.0.
                        position = CommonCameraPosition.Companion.Builder()
                                .target(new com.EldaZa.us.utility.utils.maps.model.LatLng((latitude = cityItem.getLatitude())
                                == null ? 0.0 : latitude.doubleValue(),
                                (longitude = cityItem.getLongitude()) != null ? longitude.doubleValue() : 0.0)).zoom(17.0F)
                                .build();
                    }
                    // Without a selected city, center on the visible map area or else on the user's location
                    if (cityItem == null) {
                        // Example: with no city and last bounds centered on 45.0, 9.0, the camera
                        // targets 45.0, 9.0 at zoom 17.
                        LatLngBounds value = strisceBluMapFragment.getMapViewModel().lastBounds;
                        if (value != null) {
                            LatLng center = value.getCenter();
                            if (center != null) {
                                position = CommonCameraPosition.Companion.Builder()
                                        .target(new com.EldaZa.us.utility.utils.maps.model.LatLng(center.latitude,
                                        center.longitude)).zoom(17.0F).build();
                                centerLatLng = center;
                            }
                        }
                        // Reached with no city and either no last bounds or no center. The device
                        // location then becomes the camera target.
                        if (centerLatLng == null) {
                            position = CommonCameraPosition.Companion.Builder()
                                    .target(new com.EldaZa.us.utility.utils.maps.model.LatLng(location.getLatitude(),
                                    location.getLongitude())).zoom(17.0F).build();
                        }
                    }
                    if (position != null) {
                        // The camera moves only when the fragment has a map. A null map skips the
                        // animation without error.
                        CommonMap commonMap = strisceBluMapFragment.getCommonMap2();
                        if (commonMap != null) {
                            // CameraUpdateFactory builds a Google camera update from the position,
                            // which is then wrapped for CommonMap.
                            commonMap.animateCamera(new CommonCameraUpdate(CameraUpdateFactory.newCameraPosition(position.getCameraPosition())));
                        }
                    }
                    // The location marker is refreshed on each location value, whether or not the
                    // camera moved.
                    CommonMap commonMap2 = strisceBluMapFragment.getCommonMap2();
                    if (commonMap2 != null) {
                        strisceBluMapFragment.getMarkerIcon().updateLocation(commonMap2, location);
                    }
                    return;
                }
            case 1:
                {
                    StrisceBluMapFragment strisceBluMapFragment = this.owner;
                    Pair pair = (Pair) obj;
                    int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(strisceBluMapFragment, "this$0");
                    // The value is a pair of the vehicle list and the chosen plate. The list goes
                    // to the icon click listener.
                    List vehicles = (List) pair.getFirst();
                    VehiclePlate vehiclePlate = (VehiclePlate) pair.getSecond();
                    ((StrisceBluMapBinding) strisceBluMapFragment.getBinding()).stickyCard.removeAllViews();
                    ((StrisceBluMapBinding) strisceBluMapFragment.getBinding()).stickyCard.setOnClickListener(null);
                    // By this point the sticky card's views and click listener have been cleared,
                    // so content and actions left by cases 2 or 3 do not remain.
                    View inflate = LayoutInflater.from(strisceBluMapFragment.getContext())
                            .inflate(R.layout.layout_blulines_vehicle_selected, null, false);
                    // The layout must contain selected_vehicle. If it is missing, the code throws
                    // with that id's resource name instead of binding a partial card.
                    TextArea selectedVehicle = (TextArea) ViewBindings.findChildViewById(inflate, R.id.selected_vehicle);
                    if (selectedVehicle == null) {
                        String resourceName = inflate.getResources().getResourceName(R.id.selected_vehicle);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    String name = vehiclePlate.getName();
                    // i is 1 here, so a null or empty name selects "--". Example: name "" has
                    // length 0, the conditional yields 1, and the label is "--". A name "Auto" is
                    // shown as it is.
                    selectedVehicle.setLabel((name != null && name.length() != 0 ? 0 : i) != 0 ? "--" : vehiclePlate.getName());
                    // The license is shown after the fixed "Targa: " prefix.
                    selectedVehicle.setValue("Targa: " + vehiclePlate.getLicense());
                    selectedVehicle.setOnIconClickListener(new VehicleListClickListener(strisceBluMapFragment, vehicles, 0));
                    ((StrisceBluMapBinding) strisceBluMapFragment.getBinding()).stickyCard.addView(inflate, new FrameLayout.LayoutParams(-1, -2));
                    // The card is made visible only after the new content has been added.
                    Card card = ((StrisceBluMapBinding) strisceBluMapFragment.getBinding()).stickyCard;
                    Intrinsics.checkNotNullExpressionValue(card, "binding.stickyCard");
                    ViewExtensions.show(card);
                    return;
                }
            case 2:
                {
                    StrisceBluMapFragment strisceBluMapFragment2 = this.owner;
                    SingleEvent singleEvent = (SingleEvent) obj;
                    int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
                    Objects.requireNonNull(strisceBluMapFragment2);
                    // When the event yields no content, the card is left exactly as it was.
                    Boolean bool = (Boolean) singleEvent.getContentIfNotHandled();
                    if (bool != null) {
                        // true goes on to the missing-data check; false shows the login-required
                        // card.
                        boolean booleanValue2 = bool;
                        ((StrisceBluMapBinding) strisceBluMapFragment2.getBinding()).stickyCard.removeAllViews();
                        Card card = ((StrisceBluMapBinding) strisceBluMapFragment2.getBinding()).stickyCard;
                        Intrinsics.checkNotNullExpressionValue(card, "binding.stickyCard");
                        ViewExtensions.hide(card);
                        if (booleanValue2) {
                            // Case 3 then decides between the missing-data footer and selecting
                            // the default vehicle.
                            strisceBluMapFragment2.getSearchViewModel().getMissingDataList().observe(strisceBluMapFragment2.getViewLifecycleOwner(), new BluLinesMapObserver(strisceBluMapFragment2, 3));
                        } else {
                            // The login prompt replaces the cleared card content and gets
                            // ActionClickListener2 with code 2 as the card's click action.
                            View inflate = LayoutInflater.from(strisceBluMapFragment2.getContext())
                                    .inflate(R.layout.layout_blulines_login_required, null, false);
                            ((StrisceBluMapBinding) strisceBluMapFragment2.getBinding()).stickyCard.addView(inflate, new FrameLayout.LayoutParams(-1, -2));
                            ((StrisceBluMapBinding) strisceBluMapFragment2.getBinding()).stickyCard.setOnClickListener(new ActionClickListener2(strisceBluMapFragment2, 2));
                            Card card2 = ((StrisceBluMapBinding) strisceBluMapFragment2.getBinding()).stickyCard;
                            Intrinsics.checkNotNullExpressionValue(card2, "binding.stickyCard");
                            ViewExtensions.show(card2);
                        }
                    }
                    return;
                }
            case 3:
                {
                    StrisceBluMapFragment strisceBluMapFragment3 = this.owner;
                    List list = (List) obj;
                    int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
                    ((StrisceBluMapBinding) strisceBluMapFragment3.getBinding()).stickyCard.removeAllViews();
                    // By this point the card has been emptied. Only the first element decides
                    // whether the footer is shown, while the whole list is handed to the footer's
                    // click listener.
                    AuthEvent authEvent = (AuthEvent) CollectionsKt.firstOrNull(list);
                    // authEvent stays null for an empty list, which is the signal used below to
                    // load the default vehicle.
                    if (authEvent == null) {
                        authEvent = null;
                    } else {
                        // Shows the missing-mandatory-data footer, with a VehicleListClickListener
                        // built with mode 1 on the whole card.
                        View inflate2 = LayoutInflater.from(strisceBluMapFragment3.getContext())
                                .inflate(R.layout.footer_layout_missing_mandatory_data, null, false);
                        ((StrisceBluMapBinding) strisceBluMapFragment3.getBinding()).stickyCard.addView(inflate2, new FrameLayout.LayoutParams(-1, -2));
                        ((StrisceBluMapBinding) strisceBluMapFragment3.getBinding()).stickyCard.setOnClickListener(new VehicleListClickListener(strisceBluMapFragment3, list, 1));
                        Card card3 = ((StrisceBluMapBinding) strisceBluMapFragment3.getBinding()).stickyCard;
                        Intrinsics.checkNotNullExpressionValue(card3, "binding.stickyCard");
                        ViewExtensions.show(card3);
                    }
                    // With nothing missing, the default vehicle is loaded and observed with index
                    // 6, which reaches the default branch and selects that plate.
                    if (authEvent == null) {
                        AndroidViewModel activeParkingViewModel = strisceBluMapFragment3.getActiveParkingViewModel();
                        Objects.requireNonNull(activeParkingViewModel);
                        VehicleRepository vehicleRepository = VehicleRepository.instance;
                        // The repository call needs the application, taken from the
                        // AndroidViewModel.
                        Application application = activeParkingViewModel.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        ViewExtensions.toLiveData(VehicleRepository.defaultVehicle$default(vehicleRepository, application, null, 2), null)
                                .observe(strisceBluMapFragment3.getViewLifecycleOwner(), new BluLinesMapObserver(strisceBluMapFragment3, 6));
                    }
                    return;
                }
            case 4:
                {
                    StrisceBluMapFragment strisceBluMapFragment4 = this.owner;
                    String researchKeyword = (String) obj;
                    int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(strisceBluMapFragment4, "this$0");
                    Intrinsics.checkNotNullExpressionValue(researchKeyword, "researchKeyword");
                    // Collects the typed keyword and a fixed "strisce blu" scope as analytics
                    // parameters.
                    USAnalyticsModule module = new USAnalyticsModule();
                    module.addValue("research_keyword", researchKeyword);
                    module.addValue("research_scope", "strisce blu");
                    // Creates the shared tracker on first use; later calls reuse the same
                    // instance.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    Context context = strisceBluMapFragment4.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Reports the parameters as a view of this fragment. requireContext throws if
                    // the fragment is not attached.
                    tracker.trackView(context, strisceBluMapFragment4, module.getParams());
                    return;
                }
            case 5:
                {
                    StrisceBluMapFragment strisceBluMapFragment5 = this.owner;
                    BluLinesMapStatusModel model = (BluLinesMapStatusModel) obj;
                    int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(strisceBluMapFragment5, "this$0");
                    // A null status leaves every overlay as it was.
                    if (model != null) {
                        // All status overlays are hidden first, so each status below only needs to
                        // show its own views.
                        FrameLayout loadingView = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).loadingView;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView");
                        ViewExtensions.hide(loadingView);
                        CardButton infoCardView = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).infoCardView;
                        Intrinsics.checkNotNullExpressionValue(infoCardView, "binding.infoCardView");
                        ViewExtensions.hide(infoCardView);
                        AlertBar uncoveredAreaView = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).uncoveredAreaView;
                        Intrinsics.checkNotNullExpressionValue(uncoveredAreaView, "binding.uncoveredAreaView");
                        ViewExtensions.hide(uncoveredAreaView);
                        ImageView carMarker = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).carMarker;
                        Intrinsics.checkNotNullExpressionValue(carMarker, "binding.carMarker");
                        ViewExtensions.hide(carMarker);
                        Card zoomRequiredView = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).zoomRequiredView;
                        Intrinsics.checkNotNullExpressionValue(zoomRequiredView, "binding.zoomRequiredView");
                        ViewExtensions.hide(zoomRequiredView);
                        // The zone list's button, hidden while the camera moves, shows again with the areas.
                        ViewExtensions.show(((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).searchButton, model.isSearchButtonVisible());
                        // LOADING shows only the spinner, UNCOVERED_AREA the alert bar,
                        // ZOOM_REQUIRED the zoom hint, and INSIDE_AREA the zone card. Any other
                        // status leaves everything hidden except the search button.
                        BluLinesMapStatusModel.Status status = model.getStatus();
                        switch (status) {
                            case LOADING:
                                {
                                    FrameLayout loadingView2 = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).loadingView;
                                    Intrinsics.checkNotNullExpressionValue(loadingView2, "binding.loadingView");
                                    ViewExtensions.show(loadingView2);
                                    break;
                                }
                            case UNCOVERED_AREA:
                                {
                                    // Only UNCOVERED_AREA and INSIDE_AREA change the fragment's
                                    // covered flag; other statuses keep its previous value.
                                    strisceBluMapFragment5.setAreaCovered(false);
                                    ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).infoCardView.removeAllViews();
                                    AlertBar uncoveredAreaView2 = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).uncoveredAreaView;
                                    Intrinsics.checkNotNullExpressionValue(uncoveredAreaView2, "binding.uncoveredAreaView");
                                    ViewExtensions.show(uncoveredAreaView2);
                                    Card zoomRequiredView2 = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).zoomRequiredView;
                                    Intrinsics.checkNotNullExpressionValue(zoomRequiredView2, "binding.zoomRequiredView");
                                    ViewExtensions.hide(zoomRequiredView2);
                                    break;
                                }
                            case ZOOM_REQUIRED:
                                {
                                    ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).infoCardView.removeAllViews();
                                    AlertBar uncoveredAreaView2 = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).uncoveredAreaView;
                                    Intrinsics.checkNotNullExpressionValue(uncoveredAreaView2, "binding.uncoveredAreaView");
                                    ViewExtensions.hide(uncoveredAreaView2);
                                    Card zoomRequiredView2 = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).zoomRequiredView;
                                    Intrinsics.checkNotNullExpressionValue(zoomRequiredView2, "binding.zoomRequiredView");
                                    ViewExtensions.show(zoomRequiredView2);
                                    break;
                                }
                            case INSIDE_AREA:
                                {
                                    // Marks the area covered before the zone card is built.
                                    strisceBluMapFragment5.setAreaCovered(true);
                                    ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).infoCardView.removeAllViews();
                                    // A new zone view is inflated each time, and the info card is
                                    // emptied before it is added, so the card holds just this one
                                    // zone view.
                                    View zoneView = LayoutInflater.from(strisceBluMapFragment5.getContext())
                                            .inflate(R.layout.layout_blulines_zone_view_map, null, false);
                                    BluLinesItem area = model.getArea();
                                    bindZone: {
                                        // Without an area, the unfilled zone view is still added
                                        // and the card shown.
                                        if (area != null) {
                                            Intrinsics.checkNotNullExpressionValue(zoneView, "zoneView");
                                            // missingId records which lookup failed so the
                                            // exception names the right view. It switches to title
                                            // once desc has been found.
                                            int missingId = R.id.desc;
                                            TextView descView = (TextView) ViewBindings.findChildViewById(zoneView, R.id.desc);
                                            if (descView != null) {
                                                missingId = com.karumi.dexter.R.id.title;
                                                TextView titleView = (TextView) ViewBindings.findChildViewById(zoneView,
                                                        com.karumi.dexter.R.id.title);
                                                if (titleView != null) {
                                                    LinearLayout root = (LinearLayout) zoneView;
                                                    titleView.setText(area.getName());
                                                    String description = area.getDescription();
                                                    String singleLine;
                                                    if (description == null) {
                                                        singleLine = null;
                                                    } else {
                                                        // Windows line breaks become spaces. Example: "Zona
                                                        // A\r\nLun-Sab" becomes "Zona A Lun-Sab". A null
                                                        // description becomes an empty string.
                                                        singleLine = StringsKt.replace(description, "\r\n", " ", false);
                                                    }
                                                    String text = singleLine == null ? "" : singleLine;
                                                    // The description is inserted into a string resource
                                                    // that is parsed as HTML, and bold styling is
                                                    // applied before display.
                                                    String string = zoneView.getContext()
                                                            .getString(R.string.zone_view_description_plus_mycicero, text);
                                                    Intrinsics.checkNotNullExpressionValue(string,
                                                            "zoneView.context.getString(R.string.zone_view_description_plus_mycicero, description)");
                                                    Spanned spanned = HtmlCompat.fromHtml(string, 0, null, null);
                                                    Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                                                    Context context = zoneView.getContext();
                                                    Intrinsics.checkNotNullExpressionValue(context, "zoneView.context");
                                                    descView.setText(TextStyler.applyBoldTypeface(spanned, context, 0, 2));
                                                    // The action button and its click handler appear
                                                    // only when the parking view model is not read-only;
                                                    // otherwise the button is hidden.
                                                    if (!strisceBluMapFragment5.getActiveParkingViewModel().readOnly) {
                                                        ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).infoCardView.showButton();
                                                        ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).infoCardView.setOnClickListener(new ClickHandler(strisceBluMapFragment5, area));
                                                        break bindZone;
                                                    }
                                                    ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).infoCardView.hideButton();
                                                    break bindZone;
                                                }
                                            }
                                            // Reached only when desc or title is missing from the
                                            // zone layout.
                                            String resourceName = zoneView.getResources().getResourceName(missingId);
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(resourceName));
                                        }
                                    }
                                    ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).infoCardView.addView(zoneView, new FrameLayout.LayoutParams(-1, -2));
                                    CardButton infoCardView2 = ((StrisceBluMapBinding) strisceBluMapFragment5.getBinding()).infoCardView;
                                    Intrinsics.checkNotNullExpressionValue(infoCardView2, "binding.infoCardView");
                                    ViewExtensions.show(infoCardView2);
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    return;
                }
            default:
                {
                    StrisceBluMapFragment strisceBluMapFragment6 = this.owner;
                    // Reached with index 6 from case 3 and with any other index outside 0 to 5. A
                    // null plate is ignored; otherwise it becomes the card view model's selected
                    // vehicle.
                    VehiclePlate plate = (VehiclePlate) obj;
                    int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(strisceBluMapFragment6, "this$0");
                    if (plate != null) {
                        strisceBluMapFragment6.getCardViewModel().selectVehicle(plate);
                    }
                    return;
                }
        }
    }

    public BluLinesMapObserver(StrisceBluMapFragment strisceBluMapFragment, int i) {
        this.caseIndex = i;
        this.owner = strisceBluMapFragment;
    }
}
