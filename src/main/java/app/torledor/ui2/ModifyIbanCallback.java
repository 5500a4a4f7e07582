package app.torledor.ui2;

/**
 * The profile screen's listener on the secondary IBAN dialog (TelepedaggiPvObserver kind 4): when the
 * change is finished the profile is loaded again, so the screen shows the new IBAN. Going back from
 * the SMS step only closes the dialog, which the dialog does itself.
 */
public final class ModifyIbanCallback implements TelepedaggiModifyIbanDialogFragment.Listener {
    public final TelepedaggiPvProfileFragment fragment;

    public ModifyIbanCallback(TelepedaggiPvProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onFinish() {
        // Load errors go to the profile view model's error LiveData (as ConfirmDialogListener2 does).
        this.fragment.getRepository().loadProfile(this.fragment, this.fragment.getProfileViewModel().getErrorLiveData());
    }

    @Override
    public void onCancel() {
    }
}
