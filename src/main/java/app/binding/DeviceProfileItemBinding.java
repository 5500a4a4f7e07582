package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

/**
 * Binding of item_torledor_post_vendita_profilo_dispositivo, the after-sale profile's device row
 * (TelepedaggiDeviceAdapter). The row's Java listeners read three of its views under other names:
 * plateAliasSpinner is the vehicle-type spinner, deviceNameEditText the first plate's field (they
 * check a plate in it), chevronImage the header's chevron.
 */
public final class DeviceProfileItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout torledorItemDeviceAccordionLayout;
    public final TextView torledorItemDeviceAccordionTitle;
    public final ImageView chevronImage;
    public final Card torledorItemDeviceLayout;
    public final TextView torledorItemDeviceTitle;
    public final TextArea torledorItemDeviceCode;
    public final TextArea torledorItemDevicePlateOne;
    public final TextArea torledorItemDevicePlateTwo;
    public final TextArea torledorItemDeviceState;
    public final ImageView tlpdParcheggiConvenzionatiIcon;
    public final ImageView tlpdAreaCIcon;
    public final TextView tlpdDeviceGestisciTextview;
    public final LinearLayout modifyGroup;
    public final LinearLayout telepedaggiItemDeviceModifyButtonContainer;
    public final TextView telepedaggiItemDeviceModifyButton;
    public final LinearLayout telepedaggiItemDeviceVisualizzaTrackingContainer;
    public final TextView telepedaggiItemDeviceVisualizzaTracking;
    public final LinearLayout telepedaggipvDeviceGoToClaimsContainer;
    public final TextView telepedaggipvDeviceGoToClaimsCta;
    public final Card telepedaggiItemDeviceModifyLayout;
    public final TextArea telepedaggiItemDeviceCodeValueText;
    public final TextArea telepedaggiItemDeviceStateValueText;
    public final TextField telepedaggiItemDeviceNameEditText;
    public final TextField telepedaggiItemDevicePlateOneEditText;
    public final Spinner telepedaggiPVDeviceVehicleSpinner1;
    public final Button telepedaggiItemDeviceCancelButton;
    public final Button telepedaggiItemDeviceConfirmButton;
    public final Spinner plateAliasSpinner;
    public final TextField deviceNameEditText;

    private DeviceProfileItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.torledorItemDeviceAccordionLayout = (LinearLayout) views[0];
        this.torledorItemDeviceAccordionTitle = (TextView) views[1];
        this.chevronImage = (ImageView) views[2];
        this.torledorItemDeviceLayout = (Card) views[3];
        this.torledorItemDeviceTitle = (TextView) views[4];
        this.torledorItemDeviceCode = (TextArea) views[5];
        this.torledorItemDevicePlateOne = (TextArea) views[6];
        this.torledorItemDevicePlateTwo = (TextArea) views[7];
        this.torledorItemDeviceState = (TextArea) views[8];
        this.tlpdParcheggiConvenzionatiIcon = (ImageView) views[9];
        this.tlpdAreaCIcon = (ImageView) views[10];
        this.tlpdDeviceGestisciTextview = (TextView) views[11];
        this.modifyGroup = (LinearLayout) views[12];
        this.telepedaggiItemDeviceModifyButtonContainer = (LinearLayout) views[13];
        this.telepedaggiItemDeviceModifyButton = (TextView) views[14];
        this.telepedaggiItemDeviceVisualizzaTrackingContainer = (LinearLayout) views[15];
        this.telepedaggiItemDeviceVisualizzaTracking = (TextView) views[16];
        this.telepedaggipvDeviceGoToClaimsContainer = (LinearLayout) views[17];
        this.telepedaggipvDeviceGoToClaimsCta = (TextView) views[18];
        this.telepedaggiItemDeviceModifyLayout = (Card) views[19];
        this.telepedaggiItemDeviceCodeValueText = (TextArea) views[20];
        this.telepedaggiItemDeviceStateValueText = (TextArea) views[21];
        this.telepedaggiItemDeviceNameEditText = (TextField) views[22];
        this.telepedaggiItemDevicePlateOneEditText = (TextField) views[23];
        this.telepedaggiPVDeviceVehicleSpinner1 = (Spinner) views[24];
        this.telepedaggiItemDeviceCancelButton = (Button) views[25];
        this.telepedaggiItemDeviceConfirmButton = (Button) views[26];
        this.plateAliasSpinner = telepedaggiPVDeviceVehicleSpinner1;
        this.deviceNameEditText = telepedaggiItemDevicePlateOneEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private static final int[] IDS = {
            R.id.torledorItemDeviceAccordionLayout,
            R.id.torledorItemDeviceAccordionTitle,
            R.id.torledorItemDeviceChevron,
            R.id.torledorItemDeviceLayout,
            R.id.torledorItemDeviceTitle,
            R.id.torledorItemDeviceCode,
            R.id.torledorItemDevicePlateOne,
            R.id.torledorItemDevicePlateTwo,
            R.id.torledorItemDeviceState,
            R.id.tlpdParcheggiConvenzionatiIcon,
            R.id.tlpdAreaCIcon,
            R.id.tlpdDeviceGestisciTextview,
            R.id.modifyGroup,
            R.id.telepedaggiItemDeviceModifyButtonContainer,
            R.id.telepedaggiItemDeviceModifyButton,
            R.id.telepedaggiItemDeviceVisualizzaTrackingContainer,
            R.id.telepedaggiItemDeviceVisualizzaTracking,
            R.id.telepedaggipvDeviceGoToClaimsContainer,
            R.id.telepedaggipvDeviceGoToClaimsCta,
            R.id.telepedaggiItemDeviceModifyLayout,
            R.id.telepedaggiItemDeviceCodeValueText,
            R.id.telepedaggiItemDeviceStateValueText,
            R.id.telepedaggiItemDeviceNameEditText,
            R.id.telepedaggiItemDevicePlateOneEditText,
            R.id.telepedaggiPVDeviceVehicleSpinner1,
            R.id.telepedaggiItemDeviceCancelButton,
            R.id.telepedaggiItemDeviceConfirmButton,
    };

    /** Looks up each view; the first one missing ends the bind with an exception naming its id. */
    public static DeviceProfileItemBinding bind(View rootView) {
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IDS[i])));
            }
        }
        return new DeviceProfileItemBinding((LinearLayout) rootView, views);
    }

    public static DeviceProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_torledor_post_vendita_profilo_dispositivo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
