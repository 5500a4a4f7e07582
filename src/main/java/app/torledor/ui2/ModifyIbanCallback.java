package app.torledor.ui2;

/**
 * The profile screen's listener on the IBAN change dialog (its openModifyIbanDialog, TelepedaggiPvObserver kind 4):
 * when the dialog closes on its last step, the code checked (onBack) or the IBAN changed (onCancel), the profile is
 * loaded again, so the screen shows the IBAN as it now stands. The SMS step's cancel only closes the dialog.
 */
public final class ModifyIbanCallback implements TelepedaggiModifyIbanDialogFragment.Listener {
    public final TelepedaggiPvProfileFragment fragment;

    public ModifyIbanCallback(TelepedaggiPvProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBack() {
        onFinish();
    }

    @Override
    public void onFinish() {
        // Load errors go to the profile view model's error LiveData (as ConfirmDialogListener2 does).
        this.fragment.getRepository().loadProfile(this.fragment, this.fragment.getProfileViewModel().getErrorLiveData());
    }

    @Override
    public void onCancel() {
        onFinish();
    }
}
