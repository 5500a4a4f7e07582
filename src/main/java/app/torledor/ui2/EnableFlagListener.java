/*
 * A tooltip show callback that sets the claim fragment's isSubmitting flag to true each time the
 * tooltip appears; the view argument is ignored.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class EnableFlagListener implements Tooltip.OnShowListener {
    public final TelepedaggiClaimFragment owner;

    public EnableFlagListener(TelepedaggiClaimFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onShow(View view) {
        this.owner.isSubmitting = true;
    }
}
