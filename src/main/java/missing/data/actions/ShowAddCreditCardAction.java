/*
 * Zero-argument action that records AddCreditCardFragment as the current tag in the activity's
 * view model. It then adds an AddCreditCardFragment to the mobContainer view in a back-stack
 * transaction under that tag.
 */
package missing.data.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.billing.AddCreditCardFragment;


import app.enrichment.MandatoryDataHolder;



import it.nornevel.move.R;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import timber.log.Timber;


public final class ShowAddCreditCardAction extends Lambda implements Function0 {
    public final MissingMandatoryDataActivity activity;

    public ShowAddCreditCardAction(MissingMandatoryDataActivity missingMandatoryDataActivity) {
        super(0);
        this.activity = missingMandatoryDataActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        MissingMandatoryDataActivity missingMandatoryDataActivity = this.activity;
        MandatoryDataHolder mandatoryDataHolder = missingMandatoryDataActivity.viewModel;
        // A null view model only skips the tag; the fragment is still added.
        if (mandatoryDataHolder != null) {
            mandatoryDataHolder.setCurrentTag("AddCreditCardFragment");
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        AddCreditCardFragment newInstance = AddCreditCardFragment.newInstance(true);
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(newInstance, "fragment");
        Intrinsics.checkNotNullParameter("AddCreditCardFragment", "tag");
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Enter slides in and pop-exit slides out. The exit and pop-enter animations are 0, so
            // the fragment underneath does not animate.
            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
            // add keeps the current fragment in the container beneath the new one rather than
            // replacing it.
            transaction.add(R.id.mobContainer, newInstance, "AddCreditCardFragment");
            transaction.addToBackStack("AddCreditCardFragment");
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}
