/*
 * Zero-argument action that records ResidentialAddressFragment.canonicalName as the current tag in
 * the activity's view model. It then adds a new ResidentialAddressFragment to mobContainer on the
 * back stack under that name, with slide animations.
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

import app.registration.ResidentialAddressFragment;


public final class ShowPaymentFragmentAction extends Lambda implements Function0 {
    public final MissingMandatoryDataActivity activity;

    public ShowPaymentFragmentAction(MissingMandatoryDataActivity missingMandatoryDataActivity) {
        super(0);
        this.activity = missingMandatoryDataActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        MissingMandatoryDataActivity missingMandatoryDataActivity = this.activity;
        MandatoryDataHolder mandatoryDataHolder = missingMandatoryDataActivity.viewModel;
        // A null view model leaves the current tag unchanged but does not stop the fragment from
        // being added.
        if (mandatoryDataHolder != null) {
            ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
            mandatoryDataHolder.setCurrentTag(ResidentialAddressFragment.canonicalName);
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ResidentialAddressFragment.Companion companion2 = ResidentialAddressFragment.Companion;
        ResidentialAddressFragment residentialAddressFragment = new ResidentialAddressFragment();
        // canonicalName is also used as the fragment tag and the back-stack name, so
        // findFragmentByTag and the view model's current tag share one key.
        String str = ResidentialAddressFragment.canonicalName;
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(residentialAddressFragment, "fragment");
        Intrinsics.checkNotNullParameter(str, "tag");
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
            // add stacks the fragment over whatever mobContainer already holds; a back press pops
            // this entry and removes it with the slide_out animation.
            transaction.add(R.id.mobContainer, residentialAddressFragment, str);
            transaction.addToBackStack(str);
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}
