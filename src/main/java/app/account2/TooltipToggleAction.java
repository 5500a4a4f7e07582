/*
 * Click action that toggles the password info tooltip: it shows the tooltip when isTooltipShown is
 * false and dismisses it otherwise. TooltipShowListener and TooltipHideListener keep that flag up
 * to date, so the toggle works only if those listeners are attached to the tooltip.
 */
package app.account2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import transition.Tooltip;

public final class TooltipToggleAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final ChangePasswordFragment fragment;

    public TooltipToggleAction(ChangePasswordFragment changePasswordFragment) {
        // Arity 1, matching the single View argument of invoke.
        super(1);
        this.fragment = changePasswordFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        ChangePasswordFragment changePasswordFragment;
        Intrinsics.checkNotNullParameter(view, "it");
        changePasswordFragment = this.fragment;
        // tooltipInfo must be initialised in both branches; otherwise the lateinit check throws.
        if (!changePasswordFragment.isTooltipShown()) {
            Tooltip tooltip = changePasswordFragment.tooltipInfo;
            if (tooltip != null) {
                tooltip.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tooltipInfo");
                throw null;
            }
        } else {
            Tooltip tooltip2 = changePasswordFragment.tooltipInfo;
            if (tooltip2 != null) {
                tooltip2.tooltipView.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tooltipInfo");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
