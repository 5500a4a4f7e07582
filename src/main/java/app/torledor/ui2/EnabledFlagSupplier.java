/*
 * Zero-argument function that returns the current loading value of the charge balance view model,
 * treating an unset value as false.
 */
package app.torledor.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnabledFlagSupplier extends Lambda implements Function0 {
    public final ChargedBalanceFragment fragment;

    public EnabledFlagSupplier(ChargedBalanceFragment chargedBalanceFragment) {
        super(0);
        this.fragment = chargedBalanceFragment;
    }

    @Override
    public final Object invoke() {
        Boolean bool = fragment.getChargeBalanceViewModel().loading.getValue();
        if (bool != null) {
            return bool.booleanValue();
        }
        // A LiveData that has never been set returns null, and that case maps to false here.
        return Boolean.FALSE;
    }
}
