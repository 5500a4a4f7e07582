/*
 * Handles the success dialog's timeout by closing the dialog and then leaving the assistance
 * screen. The fragment's origin decides whether the activity is finished or the back action is
 * taken. That exit is posted to the UI thread as a FragmentActionRunnable, whose kind value
 * selects between the two.
 */
package app.assistance;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.origin.Origin;
import transition.ModalGenericSuccessFragment;

public final class ConfirmationDialogListener implements ModalGenericSuccessFragment.OnTimeoutListener {
    public final ModalGenericSuccessFragment dialog;
    public final AssistanceFragment fragment;

    public ConfirmationDialogListener(final ModalGenericSuccessFragment dialog, final AssistanceFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onTimeout() {
        dialog.close(false, false);
        Origin origin = fragment.mOrigin;
        Activity activity;
        // mOrigin must be set on the fragment before the timeout fires, or an
        // uninitialized-property exception is thrown and no exit happens.
        if (origin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrigin");
            throw null;
        }
        // Origins 1 to 3 close the activity, all others go back
        switch (origin.ordinal()) {
            case 1:
            case 2:
            case 3: {
                activity = fragment.getActivity();
                // A fragment that is no longer attached to an activity has nothing to leave, so
                // the timeout ends quietly.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new FragmentActionRunnable(fragment, 0));
                return;
            }
            default: {
                activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                // Kind 1 makes the runnable call onBackPressed on the activity.
                activity.runOnUiThread(new FragmentActionRunnable(fragment, 1));
            }
        }
    }
}
