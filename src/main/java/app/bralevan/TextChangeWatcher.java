/*
 * Links a text field's edits to the devices fragment: each change asks that fragment to recompute
 * its continue button, while the before and after hooks do nothing.
 */
package app.bralevan;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final TorledorDevicesFragment fragment;

    public TextChangeWatcher(TorledorDevicesFragment torledorDevicesFragment) {
        this.fragment = torledorDevicesFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The framework calls this during each edit; the text and the three ints (start, replaced
     * length, inserted length) are ignored, and only the button refresh runs.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TorledorDevicesFragment tlpdDevicesFragment = this.fragment;
        TorledorDevicesFragment.Companion companion = TorledorDevicesFragment.Companion;
        tlpdDevicesFragment.updateContinueButton();
    }
}
