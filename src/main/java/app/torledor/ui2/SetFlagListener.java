package app.torledor.ui2;

import android.view.View;

/**
 * Records that the profile popup was shown, so it is not shown again.
 */
public final class SetFlagListener implements if_.f_2.c_2 {
    public final TelepedaggiPvProfileFragment target;

    public SetFlagListener(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.target = telepedaggiPvProfileFragment;
    }

    @Override
    public void a(View view) {
        this.target.popupShown = true;
    }
}
