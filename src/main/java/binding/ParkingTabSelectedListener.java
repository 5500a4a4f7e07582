package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;

/**
 * Binds layout/fragment_home_page_bottom_sheet.xml, the services page of the home screen (the
 * name HomeStateFragment gives its binding).
 */
public final class ParkingTabSelectedListener implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View bottomSheetBackground;
    @NonNull
    public final TextView homeDeviPagareQualcosa;
    @NonNull
    public final TextView bolloItem;
    @NonNull
    public final TextView beltanoItem;
    @NonNull
    public final TextView homePerLAuto;
    @NonNull
    public final TextView affiliatedParkingsItem;

    public ParkingTabSelectedListener(@NonNull FrameLayout rootView, @NonNull View bottomSheetBackground,
            @NonNull TextView homeDeviPagareQualcosa, @NonNull TextView bolloItem, @NonNull TextView beltanoItem,
            @NonNull TextView homePerLAuto, @NonNull TextView affiliatedParkingsItem) {
        this.rootView = rootView;
        this.bottomSheetBackground = bottomSheetBackground;
        this.homeDeviPagareQualcosa = homeDeviPagareQualcosa;
        this.bolloItem = bolloItem;
        this.beltanoItem = beltanoItem;
        this.homePerLAuto = homePerLAuto;
        this.affiliatedParkingsItem = affiliatedParkingsItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ParkingTabSelectedListener bind(@NonNull View rootView) {
        int[] ids = {R.id.bottomSheetBackground, R.id.homeDeviPagareQualcosa, R.id.bolloItem, R.id.beltanoItem,
                R.id.homePerLAuto, R.id.affiliatedParkingsItem};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ParkingTabSelectedListener((FrameLayout) rootView, views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
