package app.parking2;


import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

/**
 * A listener for a dialog that, on confirmation, dismisses the dialog and navigates back to the previous screen.
 */
public final class DismissAndBackListener implements GenericErrorDialog.Listener {

    /**
     * The `ServiceListFragment` that owns this listener.
     */
    public final ServiceListFragment fragment;

    /**
     * Constructs a new `DismissAndBackListener`.
     *
     * @param fragment The `ServiceListFragment` that owns this listener.
     */
    public DismissAndBackListener(ServiceListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles the primary confirm button click for the dialog.
     *
     * <p>Dismisses the dialog and calls `onBackPressed()` on the activity associated with the `ServiceListFragment` if available.</p>
     *
     * @param buttonId The ID of the primary button clicked.
     * @param dialog The `DialogFragment` that generated the click event.
     */
    @Override
    public void onPrimaryClick(int buttonId, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // getActivity returns null once the fragment is detached. In that case the dialog step
        // runs but nothing navigates back.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Handles the secondary confirm button click for the dialog.
     *
     * <p>Simply dismisses the dialog in this case.</p>
     *
     * @param buttonId The ID of the secondary button clicked.
     * @param dialog The `DialogFragment` that generated the click event.
     */

    @Override
    public void onSecondaryClick(int buttonId, DialogFragment dialog) {
        // The secondary button never navigates back, unlike the primary one.
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialog.dismiss();
    }

}
