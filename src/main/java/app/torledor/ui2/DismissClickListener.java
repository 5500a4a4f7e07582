/*
 * Tooltip hide listener that clears the held claim fragment's isSubmitting flag each time the
 * tooltip is hidden, whatever view is passed.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class DismissClickListener implements Tooltip.OnHideListener {
    public final TelepedaggiClaimFragment fragment;

    public DismissClickListener(final TelepedaggiClaimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHide(final View view) {
        fragment.isSubmitting = false;
    }
}
