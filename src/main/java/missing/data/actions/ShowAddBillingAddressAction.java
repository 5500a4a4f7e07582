/*
 * Zero-argument action that records AddBillingAddressFragment as the current tag in the activity's
 * view model. It then shows a BillingAddressFragment under the same tag through the support
 * fragment manager.
 */
package missing.data.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.billing.BillingAddressFragment;


import app.enrichment.MandatoryDataHolder;



import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import java.util.Objects;


public final class ShowAddBillingAddressAction extends Lambda implements Function0 {
    public final MissingMandatoryDataActivity activity;

    public ShowAddBillingAddressAction(MissingMandatoryDataActivity missingMandatoryDataActivity) {
        super(0);
        this.activity = missingMandatoryDataActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        MandatoryDataHolder mandatoryDataHolder = this.activity.viewModel;
        // With no view model the tag is not recorded, but the fragment is still shown.
        if (mandatoryDataHolder != null) {
            mandatoryDataHolder.setCurrentTag("AddBillingAddressFragment");
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        BillingAddressFragment.Companion companion2 = BillingAddressFragment.Companion;
        Objects.requireNonNull(companion2);
        // The fragment is built from an empty bundle, so createFromBundle receives no arguments.
        Bundle bundle = Bundle.EMPTY;
        Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
        // Unlike the container-based actions, this calls show with a tag; no back stack entry or
        // animations are set in this method.
        companion2.createFromBundle(bundle).show(supportFragmentManager, "AddBillingAddressFragment");
        return Unit.INSTANCE;
    }
}
