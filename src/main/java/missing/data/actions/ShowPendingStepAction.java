package missing.data.actions;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.auth.KycFragment;
import app.enrichment.MandatoryDataHolder;
import it.nornevel.move.R;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Shows the identity check (strong authentication step) in mobContainer, the same way the other
 * steps are shown, and records its tag as the current step.
 */
public final class ShowPendingStepAction extends Lambda implements Function0 {
    public final MissingMandatoryDataActivity activity;

    public ShowPendingStepAction(MissingMandatoryDataActivity missingMandatoryDataActivity) {
        super(0);
        this.activity = missingMandatoryDataActivity;
    }

    @Override
    public Object invoke() {
        MandatoryDataHolder mandatoryDataHolder = this.activity.viewModel;
        if (mandatoryDataHolder != null) {
            mandatoryDataHolder.setCurrentTag(KycFragment.TAG);
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
            transaction.add(R.id.mobContainer, new KycFragment(), KycFragment.TAG);
            transaction.addToBackStack(KycFragment.TAG);
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}
