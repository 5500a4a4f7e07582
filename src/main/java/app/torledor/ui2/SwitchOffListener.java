/*
 * A tooltip hide callback that sets the validation fragment's enabled flag to false, undoing what
 * SwitchOnListener sets on show.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class SwitchOffListener implements Tooltip.OnHideListener {
    public final ValidationFragment owner;

    public SwitchOffListener(ValidationFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onHide(View view) {
        this.owner.enabled = false;
    }
}
