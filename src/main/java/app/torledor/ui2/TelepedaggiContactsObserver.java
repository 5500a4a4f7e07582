/*
 * LiveData observer for PrivacyConsentFragment whose selector picks the reaction. With 0, the
 * value is cast to a contacts model and a confirmation alert is shown with a close button, a
 * positive icon and a DialogConfirmListener. With any other value, the value is cast to a contract
 * detail and the activity's back handling runs. Neither path reads the contents of the delivered
 * value.
 */
package app.torledor.ui2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;

import app.dialogs.GenericAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class TelepedaggiContactsObserver implements Observer {

    public final int selector;
    public final PrivacyConsentFragment host;

    public TelepedaggiContactsObserver(PrivacyConsentFragment privacyConsentFragment, int i) {
        this.selector = i;
        this.host = privacyConsentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.selector;
        if (i != 0) {
            Fragment host = this.host;
            TelepedaggiContractDetailModel telepedaggiContractDetailModel = (TelepedaggiContractDetailModel) obj;
            Intrinsics.checkNotNullParameter(host, "this$0");
            ComponentActivity activity = host.getActivity();
            // When the fragment is detached, no back navigation happens and the update has no
            // effect.
            if (activity != null) {
                activity.onBackPressed();
            }
            return;
        }
        PrivacyConsentFragment privacyConsentFragment = this.host;
        TelepedaggiPVContattiModel telepedaggiPVContattiModel = (TelepedaggiPVContattiModel) obj;
        PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.Companion;
        Intrinsics.checkNotNullParameter(privacyConsentFragment, "this$0");
        GenericAlertDialog.Companion builder = GenericAlertDialog.Companion;
        String string = privacyConsentFragment.getString(R.string.telepedaggipv_modify_privacy_dialog_title);
        String string2 = privacyConsentFragment.getString(R.string.chiudi);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.chiudi)");
        GenericAlertDialog newInstance = builder.newInstance(null, string, null, string2, null, R.drawable.ic_assets_icon_xl_okay_positive);
        newInstance.setListener(new DialogConfirmListener(privacyConsentFragment));
        // The alert is shown on the activity's fragment manager, so it is attached to the activity
        // and not to this fragment.
        newInstance.show(privacyConsentFragment.requireActivity().getSupportFragmentManager(), GenericAlertDialog.TAG);
    }
}
