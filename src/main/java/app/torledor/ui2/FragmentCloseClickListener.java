/*
 * Closes the movement-selection tools dialog from one of its buttons. The action number picks the
 * behaviour: 0 first hands the dialog's selected movement to its listener, if one is set, while
 * any other value closes without reporting anything. Both paths reset the adapter's static
 * selected position to -1 when the dialog has an adapter, then dismiss the dialog.
 */
package app.torledor.ui2;

import android.view.View;

import torledor.postvendita.ui.TelepedaggiPVMovimentAdapter;

public final class FragmentCloseClickListener implements View.OnClickListener {
    public final TelepedaggiToolsDialog fragment;
    public final int action;

    public FragmentCloseClickListener(TelepedaggiToolsDialog telepedaggiToolsDialog, int action) {
        this.action = action;
        this.fragment = telepedaggiToolsDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            TelepedaggiToolsDialog telepedaggiToolsDialog = this.fragment;
            int defaultIndex = TelepedaggiToolsDialog.DEFAULT_INDEX;
            if (telepedaggiToolsDialog.adapter != null) {
                // The selected position is a static field on the adapter class, so without this
                // reset it would carry over to the next dialog that uses the adapter.
                TelepedaggiPVMovimentAdapter.selectedPosition = -1;
            }
            telepedaggiToolsDialog.dismiss();
            return;
        }
        TelepedaggiToolsDialog telepedaggiToolsDialog2 = this.fragment;
        int defaultIndex2 = TelepedaggiToolsDialog.DEFAULT_INDEX;
        TelepedaggiToolsDialog.MovementSelectionListener movementSelectionListener = telepedaggiToolsDialog2.listener;
        if (movementSelectionListener != null) {
            // The listener gets the movement before the reset and the dismiss, so it runs while
            // the dialog is still showing.
            movementSelectionListener.onMovementSelected(telepedaggiToolsDialog2.selectedMovement);
        }
        if (telepedaggiToolsDialog2.adapter != null) {
            TelepedaggiPVMovimentAdapter.selectedPosition = -1;
        }
        telepedaggiToolsDialog2.dismiss();
    }
}
