/*
 * A plate dialog callback that, whenever the dialog reports a result, re-runs the profile
 * fragment's observeLiveData so its data is observed again.
 */
package app.torledor.ui2;

import app.parking2.ModifyPlateDialog;

public final class RefreshListener implements ModifyPlateDialog.Callback {
    public final TelepedaggiPvProfileFragment owner;

    public RefreshListener(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.owner = telepedaggiPvProfileFragment;
    }

    @Override
    public void onResult() {
        this.owner.observeLiveData();
    }
}
