/*
 * Zero-argument callback that resets the claims view model's state and then calls its dismiss
 * listener if one is set, returning Unit.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class DismissCallbackLambda extends Lambda implements Function0 {
    public final ClaimsViewModel viewModel;

    public DismissCallbackLambda(ClaimsViewModel claimsViewModel) {
        super(0);
        this.viewModel = claimsViewModel;
    }

    @Override
    public Object invoke() {
        // The reset comes first, so the dismiss listener runs against already-cleared state.
        this.viewModel.resetState();
        ClaimsViewModel.DismissListener dismissListener = this.viewModel.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        return Unit.INSTANCE;
    }
}
