package app.torledor.ui;

import it.nornevel.move.widget.Button;

import app.binding.ConfirmButtonBinding;
import androidx.lifecycle.Observer;

/**
 * Button enable/disable observer. Takes a Boolean from a LiveData and sets the
 * enabled state on the confirm button of the binding; every variant behaves alike.
 */
public final class ButtonEnabledObserver implements Observer {

    public final int variant;
    public final ConfirmButtonBinding binding;

    public ButtonEnabledObserver(ConfirmButtonBinding binding, int variant) {
        this.variant = variant;
        this.binding = binding;
    }

    /**
     * The variant field plays no part here, so every instance behaves the same way.
     */
    @Override
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException if the LiveData emits anything other than a Boolean.
        Boolean isEnabled = (Boolean) obj;
        ((Button) binding.button).setEnabled(isEnabled);
    }
}
