package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextArea;

/**
 * The end-parking screen (fragment_termina_sosta), built by TerminaSostaFragment.createBinding in
 * the layout's order. The continue button is read under two names: continueButton by the screen,
 * confirmButton by ParkingDataObserver.
 */
public final class ChargeState implements ViewBinding {
    public final NestedScrollView root;
    public final TextView amountText;
    public final TextView cancelOperation;
    public final TextArea plateArea;
    public final Button continueButton;
    public final Button confirmButton;
    public final TextArea dateArea;
    public final TextArea nameArea;

    public ChargeState(@NonNull NestedScrollView root, @NonNull TextView amountLabel, @NonNull TextView cancelOperation,
            @NonNull TextArea carArea, @NonNull Button continueButton, @NonNull TextArea startSostaArea,
            @NonNull TextArea zoneCodeArea) {
        this.root = root;
        this.amountText = amountLabel;
        this.cancelOperation = cancelOperation;
        this.plateArea = carArea;
        this.continueButton = continueButton;
        this.confirmButton = continueButton;
        this.dateArea = startSostaArea;
        this.nameArea = zoneCodeArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
