package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.widget.LabelledSlider;

/**
 * The notification settings screen: one switch a subscription, the parking-expiring timer slider
 * and the save button.
 */
public final class NotificationSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView parkingEndedTitle;
    public final TextView parkingEndedDescription;
    public final SwitchCompat switchParkingEnded;
    public final SwitchCompat switchParkingExpiring;
    public final LabelledSlider sliderSosta;
    public final SwitchCompat switchParkingReminder;
    public final TextView offersTitle;
    public final SwitchCompat switchOffers;
    public final TextView tollTitle;
    public final TextView tollDescription;
    public final SwitchCompat switchToll;
    public final Button saveButton;

    private NotificationSettingsBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        this.parkingEndedTitle = (TextView) v[0];
        this.parkingEndedDescription = (TextView) v[1];
        this.switchParkingEnded = (SwitchCompat) v[2];
        this.switchParkingExpiring = (SwitchCompat) v[3];
        this.sliderSosta = (LabelledSlider) v[4];
        this.switchParkingReminder = (SwitchCompat) v[5];
        this.offersTitle = (TextView) v[6];
        this.switchOffers = (SwitchCompat) v[7];
        this.tollTitle = (TextView) v[8];
        this.tollDescription = (TextView) v[9];
        this.switchToll = (SwitchCompat) v[10];
        this.saveButton = (Button) v[11];
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view in turn; the first one missing ends the bind with an exception naming its id. */
    public static NotificationSettingsBinding bind(View rootView) {
        int[] ids = {R.id.parkingEndedTitle, R.id.parkingEndedDescription, R.id.switchParkingEnded, R.id.switchParkingExpiring,
                R.id.sliderSosta, R.id.switchParkingReminder, R.id.offersTitle, R.id.switchOffers, R.id.tollTitle,
                R.id.tollDescription, R.id.switchToll, R.id.saveButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new NotificationSettingsBinding((LinearLayout) rootView, views);
    }
}
