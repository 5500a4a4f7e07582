/*
 * Zero-argument action that records VehicleFormFragment.logTag as the current tag in the
 * activity's view model. It then adds a VehicleFormFragment, created through its factory with
 * NavigationOrigin.FROM_MANDATORY_DATA, to mobContainer on the back stack. The same logTag serves
 * as the view model tag, the fragment tag and the back-stack name.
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

import navigation.NavigationOrigin;


import app.fragments.factory.VehicleFormFragment;

public final class ShowMandatoryDataFragmentAction extends Lambda implements Function0 {
    public final MissingMandatoryDataActivity activity;

    public ShowMandatoryDataFragmentAction(MissingMandatoryDataActivity missingMandatoryDataActivity) {
        super(0);
        this.activity = missingMandatoryDataActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        MissingMandatoryDataActivity missingMandatoryDataActivity = this.activity;
        MandatoryDataHolder mandatoryDataHolder = missingMandatoryDataActivity.viewModel;
        // Skipped when the view model is null; the transaction still runs.
        if (mandatoryDataHolder != null) {
            VehicleFormFragment.Factory factory = VehicleFormFragment.factory;
            mandatoryDataHolder.setCurrentTag(VehicleFormFragment.logTag);
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Created through the factory rather than a constructor, unlike the registration and
        // address actions.
        VehicleFormFragment vehicleFormFragment = VehicleFormFragment.factory.create(NavigationOrigin.FROM_MANDATORY_DATA);
        String str = VehicleFormFragment.logTag;
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(vehicleFormFragment, "fragment");
        Intrinsics.checkNotNullParameter(str, "tag");
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Only the entering and pop-exiting fragment slide; 0 leaves the other transitions
            // without animation.
            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
            transaction.add(R.id.mobContainer, vehicleFormFragment, str);
            transaction.addToBackStack(str);
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}
