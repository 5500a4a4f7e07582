/*
 * A tooltip show callback that sets the validation fragment's enabled flag to true;
 * SwitchOffListener resets it when the tooltip hides.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class SwitchOnListener implements Tooltip.OnShowListener {
    public final ValidationFragment owner;

    public SwitchOnListener(ValidationFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onShow(View view) {
        this.owner.enabled = true;
    }
}
