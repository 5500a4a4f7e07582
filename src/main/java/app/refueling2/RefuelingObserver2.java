/*
 * LiveData observer for ParkingFragment whose action code picks one of three reactions. Code 0
 * posts a received keyword to the refueling view model's messageLive. Code 1 filters the
 * fragment's refueling models by selected type names and shows them as map markers. Any other code
 * reacts to a login status by expanding or hiding the bottom sheet and, for two statuses, wiring
 * the action button to a RefuelingNavClickListener.
 */
package app.refueling2;

import androidx.lifecycle.Observer;

import app.binding.RefuelingMapBinding;
import app.refueling3.NearbyRefuelingsViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import it.nornevel.move.R;
import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RefuelingObserver2 implements Observer {
    /**
     * Selects the branch in onChanged; the observed value must have the type that branch casts to:
     * a String for 0, an ArrayList of type names for 1, a LoginStatus otherwise.
     */
    public final int action;
    public final ParkingFragment fragment;

    public RefuelingObserver2(ParkingFragment parkingFragment, int i) {
        this.action = i;
        this.fragment = parkingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0: {
                ParkingFragment fragment = this.fragment;
                String keyword = (String) obj;
                int i = ParkingFragment.DEFAULT_INDEX;
                NearbyRefuelingsViewModel refuelingViewModel = fragment.getRefuelingViewModel();
                Intrinsics.checkNotNullParameter(keyword, "keyword");
                // postValue delivers the keyword to messageLive's observers on the main thread,
                // after this call returns rather than during it.
                refuelingViewModel.messageLive.postValue(keyword);
                return;
            }
            case 1: {
                ParkingFragment fragment = this.fragment;
                ArrayList<String> filters = (ArrayList) obj;
                int i = ParkingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Until the view model reports hasRefreshed, the filters are ignored and the full
                // model list is shown; afterwards only a non-empty filter list changes the
                // markers.
                if (fragment.getRefuelingViewModel().hasRefreshed) {
                    Intrinsics.checkNotNullExpressionValue(filters, "filters");
                    // An empty filter list leaves the markers currently shown unchanged.
                    if (!filters.isEmpty()) {
                        ArrayList<RefuelingModel> matchingModels = new ArrayList<>();
                        // A null model list yields no matches, so the markers stay as they are.
                        ArrayList<RefuelingModel> models = fragment.refuelingModels;
                        if (models != null) {
                            for (RefuelingModel refuelingModel : models) {
                                RefuelingModel.RefuelingType type = refuelingModel.getType();
                                // A model matches when its type's enum name is in filters; a model
                                // without a type is looked up as null. E.g. filters ["X"] keeps
                                // only models whose type name() is "X".
                                if (CollectionsKt.contains(filters, type == null ? null : type.name())) {
                                    matchingModels.add(refuelingModel);
                                }
                            }
                        }
                        // When nothing matches, showRefuelingMarkers is not called, so the
                        // previous markers remain on the map.
                        if (!matchingModels.isEmpty()) {
                            fragment.showRefuelingMarkers(matchingModels);
                        }
                    }
                } else {
                    // The full list is passed as is; if the fragment has no list yet,
                    // showRefuelingMarkers receives null.
                    fragment.showRefuelingMarkers(fragment.refuelingModels);
                }
                return;
            }
            default: {
                ParkingFragment fragment = this.fragment;
                NearbyRefuelingsViewModel.LoginStatus status = (NearbyRefuelingsViewModel.LoginStatus) obj;
                int i = ParkingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The status ordinal is mapped through the fragment's switch table; null becomes
                // -1 and, like any index other than 1, 2 or 3, changes nothing.
                int index = status == null ? -1 : ParkingFragment.RefuelingStatusSwitchMap.loginStatusIndex[status.ordinal()];
                if (index != 1) {
                    if (index != 2) {
                        // Index 3 expands the sheet (state 3 is
                        // BottomSheetBehavior.STATE_EXPANDED) and makes the button start the
                        // mandatory-data flow with false; the message text and icon are left
                        // unchanged.
                        if (index == 3) {
                            BottomSheetBehavior.from(((RefuelingMapBinding) fragment.getBinding()).bottomSheet).setState(3);
                            ((RefuelingMapBinding) fragment.getBinding()).actionButton.setOnClickListener(new RefuelingNavClickListener(fragment, 3));
                            return;
                        }
                        return;
                    }
                    // Index 2 expands the sheet, shows the missing credit-card message, button
                    // text and card icon, and makes the button start the mandatory-data flow with
                    // true.
                    BottomSheetBehavior.from(((RefuelingMapBinding) fragment.getBinding()).bottomSheet).setState(3);
                    ((RefuelingMapBinding) fragment.getBinding()).messageText.setText(fragment.getString(R.string.missing_data_credit_card));
                    ((RefuelingMapBinding) fragment.getBinding()).actionButton.setText(fragment.getString(R.string.missing_add_it_now));
                    ((RefuelingMapBinding) fragment.getBinding()).iconImage.setImageResource(R.drawable.ic_assets_icon_l_carta_positive);
                    ((RefuelingMapBinding) fragment.getBinding()).actionButton.setOnClickListener(new RefuelingNavClickListener(fragment, 2));
                    return;
                }
                // Index 1 hides the sheet (state 5 is BottomSheetBehavior.STATE_HIDDEN) and leaves
                // the button as it was.
                BottomSheetBehavior.from(((RefuelingMapBinding) fragment.getBinding()).bottomSheet).setState(5);
                return;
            }
        }
    }
}
