/*
 * Tooltip show listener: each time the tooltip appears, it sets popupShown to true on the fragment
 * it was built with.
 */
package app.torledor.ui2;

import transition.Tooltip;
import android.view.View;

public final class SetFlagListener implements Tooltip.OnShowListener {
    public final TelepedaggiPvProfileFragment target;

    public SetFlagListener(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.target = telepedaggiPvProfileFragment;
    }

    @Override
    public void onShow(View view) {
        this.target.popupShown = true;
    }
}
