/*
 * Handles three kinds of summary-screen events, selected by kind. Kind 0 turns an unhandled event
 * into a GenericErrorDialog built from the voucher error strings. Kind 1 turns an unhandled event
 * into a hidden alert bar, the voucher-applied display and an offer refresh, unless the summary
 * view model already marks the voucher as applied. Any other kind receives a URL model and
 * replaces the main container with a TorledorFirmFragment, giving it the summary fragment as its
 * listener.
 */
package app.torledor.ui2;

import app.dialog.DismissDialogListener;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.binding.FormBinding2;
import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialog;
import timber.log.Timber;
import app.bralevan.TorledorFirmFragment;
import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;

public final class FirmFeaObserver implements Observer {
    /**
     * Fixed per instance. Only 0 and 1 are distinct; every other value takes the URL branch.
     */
    public final int kind;
    public final TelepedaggiPvSummaryFragment this$0;

    public FirmFeaObserver(TelepedaggiPvSummaryFragment telepedaggiPvSummaryFragment, int i) {
        this.kind = i;
        this.this$0 = telepedaggiPvSummaryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TelepedaggiPvSummaryFragment.Companion companion = TelepedaggiPvSummaryFragment.Companion;
                TelepedaggiPvSummaryFragment this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only whether the content is non-null matters; the Boolean value itself is never
                // read.
                Boolean bool = (Boolean) ((SingleEvent) obj).getContentIfNotHandled();
                if (bool != null) {
                    GenericErrorDialog.Companion dialogCompanion = GenericErrorDialog.Companion;
                    String title = this$0.getString(R.string.tlpd_error_voucher_title);
                    String description = this$0.getString(R.string.tlpd_error_voucher_descritpion);
                    String retry = this$0.getString(R.string.tlpd_error_voucher_riprova);
                    // Only the retry text is null-checked; the title and description are passed as
                    // returned.
                    Intrinsics.checkNotNullExpressionValue(retry, "getString(\n                R.string.tlpd_error_voucher_riprova)");
                    GenericErrorDialog errorDialog = GenericErrorDialog.Companion.newInstance(dialogCompanion, "", title, description, retry, null, null, null, 112);
                    errorDialog.listener = new DismissDialogListener();
                    // Shown on the activity's fragment manager, so the dialog does not depend on
                    // this fragment's child manager.
                    errorDialog.show(this$0.requireActivity().getSupportFragmentManager(), GenericErrorDialog.TAG);
                }
                return;
            }
            case 1: {
                TelepedaggiPvSummaryFragment.Companion companion = TelepedaggiPvSummaryFragment.Companion;
                TelepedaggiPvSummaryFragment this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Boolean bool = (Boolean) ((SingleEvent) obj).getContentIfNotHandled();
                if (bool != null) {
                    // Reads the flag but does not set it. When it is false, the alert bar is set
                    // to 8 (View.GONE), which removes it from the layout before the applied state
                    // is shown.
                    if (!this$0.getSummaryViewModel().voucherApplied) {
                        ((FormBinding2) this$0.getBinding()).alertBar.setVisibility(8);
                        this$0.showVoucherApplied();
                        FragmentActivity fragmentActivity = this$0.requireActivity();
                        LanroTorActivity activity;
                        if (fragmentActivity instanceof LanroTorActivity) {
                            activity = (LanroTorActivity) fragmentActivity;
                        } else {
                            activity = null;
                        }
                        // The offer display refreshes only when hosted by LanroTorActivity.
                        if (activity != null) {
                            activity.updateOfferDisplay();
                        }
                    }
                }
                return;
            }
            default: {
                TelepedaggiPvSummaryFragment.Companion companion = TelepedaggiPvSummaryFragment.Companion;
                TelepedaggiPvSummaryFragment this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TorledorUrlDataFirmModel model = (TorledorUrlDataFirmModel) obj;
                Intrinsics.checkNotNullExpressionValue(model, "it");
                String url = model.getUrl();
                String str;
                // A null URL becomes an empty string, so BUNDLE_KEY_URL is always present in the
                // arguments.
                if (url == null) {
                    str = "";
                } else {
                    str = url;
                }
                TorledorFirmFragment torledorFirmFragment = new TorledorFirmFragment();
                Bundle bundle = new Bundle();
                // The whole model is passed as a Parcelable alongside the URL string.
                bundle.putParcelable("BUNDLE_KEY_DATA", model);
                bundle.putString("BUNDLE_KEY_URL", str);
                torledorFirmFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = this$0.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                try {
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    // Flag 1 pops inclusively: any entry with this name and everything above it
                    // are removed before a new entry is added.
                    supportFragmentManager.popBackStack("TelepedaggiFirmFeaFragment", 1);
                    // Replaces the mobContainer content, tagging the fragment with the same name
                    // used for its back-stack entry.
                    beginTransaction.replace(R.id.mobContainer, torledorFirmFragment, "TelepedaggiFirmFeaFragment");
                    beginTransaction.addToBackStack("TelepedaggiFirmFeaFragment");
                    beginTransaction.commit();
                } catch (Exception e) {
                    Timber.e(e);
                }
                // Set even when the transaction failed. Because commit runs asynchronously, the
                // listener is already in place when the fragment is attached.
                torledorFirmFragment.listener = this$0;
                return;
            }
        }
    }
}
