package missing.data.actions;

import app.nav.event.MandatoryStepList;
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
        // An empty step list makes the navigator check the next mandatory step; with none left
        // the flow ends.
        missingMandatoryDataActivity.postMandatoryStepList(new MandatoryStepList());
    }
}
