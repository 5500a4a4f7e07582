/*
 * Computes, each time it is invoked, whether a button on the contract status screen should be
 * enabled. It reads both flags from the fragment's view model at call time rather than caching
 * them.
 */
package app.torledor.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * True when either of the two view model flags is set.
 */
public final class ButtonEnabledCheck extends Lambda implements Function0 {
    public final ContractStatusFragment fragment;

    @Override
    public Object invoke() {
        boolean z;
        ContractStatusFragment fragment = this.fragment;
        Boolean orDefault = fragment.getViewModel().flagOne.getValue();
        // A null flag counts as false. So flagOne null with flagTwo true gives true, flagOne true
        // gives true whatever flagTwo holds, and both null gives false.
        if ((orDefault == null ? true : !orDefault.booleanValue())) {
            Boolean orDefault2 = this.fragment.getViewModel().flagTwo.getValue();
            if ((orDefault2 == null ? false : orDefault2.booleanValue())) {
                z = true;
                return Boolean.valueOf(z);
            }
        } else {
            z = true;
            return Boolean.valueOf(z);
        }
        z = false;
        return Boolean.valueOf(z);
    }

    public ButtonEnabledCheck(ContractStatusFragment contractStatusFragment) {
        super(0);
        this.fragment = contractStatusFragment;
    }
}
