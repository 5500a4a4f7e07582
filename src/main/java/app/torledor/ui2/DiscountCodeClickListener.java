/*
 * Click listener whose behaviour is fixed by the mode passed at construction. Mode 0 copies the
 * contract's discount code to the clipboard, shows the close button in place of the action button,
 * and posts a FragmentRunnable for the fragment to run three seconds later. Any other mode
 * navigates to the partner page and carries the code with it. A null code becomes an empty string
 * in both branches.
 */
package app.torledor.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;

import app.binding.ScreenBinding;
import app.dialog.NavigableFragment;
import app.nav.event.NavigationEvent;
import app.tasks.FragmentRunnable;
import extensions.ViewExtensions;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.widget.Button;
import androidx.core.content.ContextCompat;

public final class DiscountCodeClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the copy branch; every other value, negative ones included, selects
     * navigation.
     */
    public final int mode;
    public final LanroTorMonitoringFragment fragment;
    public final TelepedaggiContractDetailModel contract;

    public DiscountCodeClickListener(LanroTorMonitoringFragment fragment, TelepedaggiContractDetailModel contractDetailModel, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.contract = contractDetailModel;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String codeDiscount = "";
        switch (mode) {
            case 0:
                LanroTorMonitoringFragment fragment = this.fragment;
                TelepedaggiContractDetailModel contract = this.contract;
                ClipboardManager clipboardManager = ContextCompat.getSystemService(fragment.requireContext(), ClipboardManager.class);
                String discount = contract.getCodeDiscount();
                ClipData newPlainText = ClipData.newPlainText("Copiato", discount != null ? discount : codeDiscount);
                clipboardManager.setPrimaryClip(newPlainText);
                Button button = ((ScreenBinding) fragment.getBinding()).closeButton;
                ViewExtensions.show(button);
                Button button2 = ((ScreenBinding) fragment.getBinding()).actionButton;
                ViewExtensions.hide(button2);
                // new Handler() binds to the calling thread's looper, which is the main thread
                // here because onClick runs there. The runnable fires 3000 ms later, after the
                // close button is already visible.
                new Handler().postDelayed(new FragmentRunnable(fragment), 3000L);
                return;
            default:
                // Assigned to NavigableFragment, so LanroTorMonitoringFragment must be one for
                // navigate to be available.
                NavigableFragment fragment2 = this.fragment;
                TelepedaggiContractDetailModel contract2 = this.contract;
                String discount2 = contract2.getCodeDiscount();
                fragment2.navigate(new NavigationEvent.TlpdPartnerPage(discount2 != null ? discount2 : codeDiscount));
                return;
        }
    }
}
