/*
 * Handles clicks on the first payment step screen, where the action code picks what a click does.
 * Code 0 checks the camera permission through Dexter and passes the answer to a new
 * CameraPermissionListener. Code 1 dismisses the owner's tooltip, and any other code toggles it.
 * The toggle reads owner.tooltipShown, which OnTooltipShowListener and OnTooltipHideListener set,
 * so those listeners must be attached to the same tooltip for the toggle to pick the right branch.
 */
package app.observers;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;

import transition.Tooltip;

public final class CameraClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed at construction; every value other than 0 and 1
     * falls through to the toggle.
     */
    public final int action;
    public final PagoPAStep1Fragment owner;

    public CameraClickListener(PagoPAStep1Fragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Ask for the camera permission
                PagoPAStep1Fragment owner = this.owner;
                PagoPAStep1Fragment.Companion companion =
                        PagoPAStep1Fragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // requireActivity throws when the fragment is not attached, so a click after
                // detach fails before Dexter is ever called.
                FragmentActivity requireActivity = owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // A fresh listener is built on each click and holds the fragment, so that a grant
                // can navigate from it.
                CameraPermissionListener permissionListener =
                        new CameraPermissionListener(owner);
                // A granted permission is handled in CameraPermissionListener, which opens the
                // scanner.
                Dexter.withContext(requireActivity)
                        .withPermission("android.permission.CAMERA")
                        .withListener(permissionListener)
                        .check();
                return;
            }
            case 1: {
                // Dismiss the tooltip
                Tooltip tooltip = owner.tooltip;
                // When tooltip is still null, the helper throws
                // UninitializedPropertyAccessException naming the property, and the throw that
                // follows is not reached.
                if (tooltip == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tooltip");
                    throw null;
                }
                tooltip.tooltipView.dismiss();
                return;
            }
            default: {
                // Toggle the tooltip
                if (!owner.tooltipShown) {
                    Tooltip tooltip = owner.tooltip;
                    if (tooltip == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tooltip");
                        throw null;
                    }
                    tooltip.show();
                } else {
                    Tooltip tooltip = owner.tooltip;
                    if (tooltip == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tooltip");
                        throw null;
                    }
                    tooltip.tooltipView.dismiss();
                }
                return;
            }
        }
    }
}
