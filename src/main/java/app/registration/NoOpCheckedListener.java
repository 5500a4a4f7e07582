/*
 * Stateless checked-change listener that ignores every change; its single shared INSTANCE can
 * serve any number of checkboxes.
 */
package app.registration;

import android.widget.CompoundButton;

public final class NoOpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final NoOpCheckedListener INSTANCE = new NoOpCheckedListener();

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ConsensiFragment.Companion companion = ConsensiFragment.Companion;
    }
}
