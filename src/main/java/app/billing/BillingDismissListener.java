/*
 * Runs when the success modal shown after saving a billing address times out. If the activity's
 * current fragment is a BillingAddressFragment2, it reloads that fragment's address list. In every
 * case it then closes the add or edit fragment through closeAndRefresh, with both flags false.
 */
package app.billing;

import androidx.fragment.app.Fragment;
import it.nornevel.move.core.BaseActivity;
import transition.ModalGenericSuccessFragment;

public final class BillingDismissListener implements ModalGenericSuccessFragment.OnTimeoutListener {
    public final BillingAddressFragment fragment;

    public BillingDismissListener(BillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout() {
        BillingAddressFragment2 billingAddressFragment2;
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        Fragment currentFragment = ((BaseActivity) this.fragment.requireActivity()).getCurrentFragment();
        if (currentFragment instanceof BillingAddressFragment2) {
            billingAddressFragment2 = (BillingAddressFragment2) currentFragment;
        } else {
            billingAddressFragment2 = null;
        }
        if (billingAddressFragment2 != null) {
            billingAddressFragment2.reloadBillingAddressList();
        }
        this.fragment.closeAndRefresh(false, false);
    }
}
