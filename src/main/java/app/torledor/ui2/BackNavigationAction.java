/*
 * Function0 callback that hides the loading indicator on the fragment's host activity and then
 * triggers that activity's back navigation, returning Unit.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import it.nornevel.move.core.BaseActivity;
import kotlin.Unit;

public final /* synthetic */ class BackNavigationAction extends Lambda implements Function0 {
    public final /* synthetic */ TelepedaggiClaimFragment fragment;

    public /* synthetic */ BackNavigationAction(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        super(0);
        this.fragment = telepedaggiClaimFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((BaseActivity) this.fragment.requireActivity()).hideLoading();
        this.fragment.requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
