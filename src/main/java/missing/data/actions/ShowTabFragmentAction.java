/*
 * Zero-argument action that records DataEnrichmentPrivacyFragment.TAG as the current tag in the
 * activity's view model. It then adds a new DataEnrichmentPrivacyFragment to mobContainer in an
 * animated back-stack transaction under that tag. Like the other show actions in this package, it
 * is created with the activity and does its work only when invoked.
 */
package missing.data.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;


import app.enrichment.MandatoryDataHolder;



import it.nornevel.move.R;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import timber.log.Timber;

import app.fragments.tabs.DataEnrichmentPrivacyFragment;


public final class ShowTabFragmentAction extends Lambda implements Function0 {
    public final MissingMandatoryDataActivity activity;

    public ShowTabFragmentAction(MissingMandatoryDataActivity missingMandatoryDataActivity) {
        super(0);
        this.activity = missingMandatoryDataActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        MissingMandatoryDataActivity missingMandatoryDataActivity = this.activity;
        MandatoryDataHolder mandatoryDataHolder = missingMandatoryDataActivity.viewModel;
        // The companion reads here have no effect of their own. Only setCurrentTag changes state,
        // and it is skipped when the view model is null.
        if (mandatoryDataHolder != null) {
            DataEnrichmentPrivacyFragment.Companion companion = DataEnrichmentPrivacyFragment.companion;
            DataEnrichmentPrivacyFragment.Companion companion2 = DataEnrichmentPrivacyFragment.companion;
            mandatoryDataHolder.setCurrentTag(DataEnrichmentPrivacyFragment.TAG);
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        DataEnrichmentPrivacyFragment.Companion companion3 = DataEnrichmentPrivacyFragment.companion;
        DataEnrichmentPrivacyFragment dataEnrichmentPrivacyFragment = new DataEnrichmentPrivacyFragment();
        DataEnrichmentPrivacyFragment.Companion companion4 = DataEnrichmentPrivacyFragment.companion;
        String str = DataEnrichmentPrivacyFragment.TAG;
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(dataEnrichmentPrivacyFragment, "fragment");
        // These null checks run before beginTransaction, so a null tag would fail here, outside
        // the try block.
        Intrinsics.checkNotNullParameter(str, "tag");
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
            // The tag is reused as the back-stack name so the entry can be found and popped by it.
            transaction.add(R.id.mobContainer, dataEnrichmentPrivacyFragment, str);
            transaction.addToBackStack(str);
            transaction.commit();
        } catch (Exception e) {
            // Exceptions thrown while building or committing the transaction are logged and
            // swallowed. Work the manager runs later, after commit, is outside this catch.
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}
