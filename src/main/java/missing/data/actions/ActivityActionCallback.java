package missing.data.actions;

import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import transition.ModalGenericSuccessFragment;

/**
 * When the success modal times out, the mandatory-data flow is ended on its activity.
 */
public final class ActivityActionCallback implements ModalGenericSuccessFragment.OnTimeoutListener {
    public final MissingMandatoryDataActivity activity;

    public ActivityActionCallback(MissingMandatoryDataActivity missingMandatoryDataActivity) {
        this.activity = missingMandatoryDataActivity;
    }

    @Override // transition.ModalGenericSuccessFragment.OnTimeoutListener
    public void onTimeout() {
        MissingMandatoryDataActivity missingMandatoryDataActivity = this.activity;
        // Calls the static finishFlow helper with null and flag 1, as used for the default
        // arguments.
        BaseActivity.finishFlow(missingMandatoryDataActivity, null, 1, null);
    }
}
