/*
 * Listens for keys in the voucher search field. On an Enter key-down it passes the typed text to
 * the view model's validateIban and observes the returned LiveData for the view's lifecycle with a
 * no-op observer. It then reports the key as handled, while every other key or action returns
 * false and is left to default handling.
 */
package app.bralevan;

import android.view.KeyEvent;
import android.view.View;

import app.billing.NoOpObserver;
import app.torledor.viewmodel.TorledorViewModel;
import app.binding.TextFieldFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VoucherKeyListener implements View.OnKeyListener {
    public final TorledorVoucherSearchFragment fragment;

    public VoucherKeyListener(TorledorVoucherSearchFragment torledorVoucherSearchFragment) {
        this.fragment = torledorVoucherSearchFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        TorledorVoucherSearchFragment tlpdVoucherSearchFragment = this.fragment;
        TorledorVoucherSearchFragment.Companion companion = TorledorVoucherSearchFragment.Companion;
        Intrinsics.checkNotNullParameter(tlpdVoucherSearchFragment, "this$0");
        boolean z = false;
        // Validate the typed value when Enter is pressed
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
            TorledorViewModel vm = tlpdVoucherSearchFragment.getViewModel();
            TextFieldFormBinding voucherFormBinding = (TextFieldFormBinding) tlpdVoucherSearchFragment.getBinding();
            String strVoucher = String.valueOf(voucherFormBinding.addressField.getText());
            // The no-op observer only keeps the LiveData active while the view lifecycle is
            // started, so its work runs; any result is not handled here.
            vm.validateIban(strVoucher).observe(tlpdVoucherSearchFragment.getViewLifecycleOwner(), NoOpObserver.INSTANCE);
            z = true;
        }
        // Returning true consumes only the Enter key-down; the matching key-up returns false.
        return z;
    }
}
