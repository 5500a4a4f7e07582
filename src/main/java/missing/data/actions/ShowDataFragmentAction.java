/*
 * Zero-argument action that records RegistrationStep1Fragment.TAG as the current tag in the
 * activity's view model. It then adds a new RegistrationStep1Fragment to mobContainer under that
 * tag, on the back stack, with slide animations. The tag is set before the transaction starts.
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

import app.registration.RegistrationStep1Fragment;


public final class ShowDataFragmentAction extends Lambda implements Function0 {
    public final MissingMandatoryDataActivity activity;

    public ShowDataFragmentAction(MissingMandatoryDataActivity missingMandatoryDataActivity) {
        super(0);
        this.activity = missingMandatoryDataActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        MissingMandatoryDataActivity missingMandatoryDataActivity = this.activity;
        MandatoryDataHolder mandatoryDataHolder = missingMandatoryDataActivity.viewModel;
        // When the view model is null, only the tag recording is skipped.
        if (mandatoryDataHolder != null) {
            RegistrationStep1Fragment.Companion companion = RegistrationStep1Fragment.Companion;
            mandatoryDataHolder.setCurrentTag(RegistrationStep1Fragment.TAG);
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        RegistrationStep1Fragment.Companion companion2 = RegistrationStep1Fragment.Companion;
        RegistrationStep1Fragment registrationStep1Fragment = new RegistrationStep1Fragment();
        String str = RegistrationStep1Fragment.TAG;
        // These checks throw if any value is null, before any transaction starts.
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(registrationStep1Fragment, "fragment");
        Intrinsics.checkNotNullParameter(str, "tag");
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
            transaction.add(R.id.mobContainer, registrationStep1Fragment, str);
            // Naming the entry with the tag lets a back press pop this fragment off the container.
            transaction.addToBackStack(str);
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}
