/*
 * Observes one-shot events for the offer summary fragment, with the kind chosen at construction
 * selecting the reaction. Kind 0 refreshes the voucher field and the offer summary, and also
 * refreshes the activity's summary when the host is TorledorVenditaActivity. Any other kind shows
 * a voucher error dialog whose buttons only close it. In both cases nothing happens when
 * getContentIfNotHandled returns null, and the Boolean's value itself is never used.
 */
package app.bralevan;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialog;
import kotlin.jvm.internal.Intrinsics;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity;

public final class TorledorVenditaObserver implements Observer {

    public final int kind;
    /**
     * The summary fragment whose views and strings each branch uses.
     */
    public final TorledorSummaryFragment fragment;


    public TorledorVenditaObserver(TorledorSummaryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        TorledorSummaryFragment tlpdSummaryFragment;
        switch (kind) {
            case 0:

                tlpdSummaryFragment = fragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                TorledorSummaryFragment.Companion companion = TorledorSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(tlpdSummaryFragment, "this$0");
                // Only whether content is present matters; the Boolean's true or false value is
                // read into a variable and not used.
                Boolean bool = (Boolean) singleEvent.getContentIfNotHandled();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    // The voucher field is set up first, then the fragment summary, and the
                    // activity summary last.
                    tlpdSummaryFragment.setupVoucherField();
                    tlpdSummaryFragment.populateOfferSummary();
                    FragmentActivity requireActivity = tlpdSummaryFragment.requireActivity();
                    // The activity-level summary is updated only when the fragment is hosted by
                    // TorledorVenditaActivity; any other host just skips that step.
                    if (!(requireActivity instanceof TorledorVenditaActivity)) {
                        requireActivity = null;
                    }
                    TorledorVenditaActivity torledorVenditaActivity = (TorledorVenditaActivity) requireActivity;
                    if (torledorVenditaActivity != null) {
                        torledorVenditaActivity.updateOfferSummary();
                    }
                }
                return;
            default:
                tlpdSummaryFragment = fragment;
                SingleEvent singleEvent1 = (SingleEvent) obj;
                TorledorSummaryFragment.Companion companion1 = TorledorSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(tlpdSummaryFragment, "this$0");
                Boolean bool1 = (Boolean) singleEvent1.getContentIfNotHandled();
                if (bool1 != null) {
                    boolean booleanValue = bool1.booleanValue();
                    GenericErrorDialog.Companion companion2 = GenericErrorDialog.Companion;
                    String string = tlpdSummaryFragment.getString(R.string.tlpd_error_voucher_title);
                    String string1 = tlpdSummaryFragment.getString(R.string.tlpd_error_voucher_descritpion);
                    String string2 = tlpdSummaryFragment.getString(R.string.tlpd_error_voucher_riprova);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(\n                R.string.tlpd_error_voucher_riprova)");
                    // Kotlin's default-argument helper: mask 112 sets bits 16, 32 and 64, so the
                    // last three parameters, passed here as null, take their declared defaults;
                    // the first argument is an empty string.
                    GenericErrorDialog newInstance = GenericErrorDialog.Companion.newInstance$default(companion2, "", string, string1, string2, null, null, null, 112);
                    // With DismissDialogListener, both dialog buttons just close the dialog and
                    // start nothing else.
                    newInstance.listener = new DismissDialogListener();
                    // Shown on the activity's fragment manager under GenericErrorDialog.TAG, not
                    // on the fragment's child manager.
                    newInstance.show(tlpdSummaryFragment.requireActivity().getSupportFragmentManager(), GenericErrorDialog.TAG);
                }
                return;
        }
    }
}
