/*
 * Carries out one of two exits from an AssistanceFragment's activity when run, chosen by kind.
 * ConfirmationDialogListener posts it with runOnUiThread.
 */
package app.assistance;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import androidx.activity.ComponentActivity;

public final class FragmentActionRunnable implements Runnable {
    // 0 finishes the hosting activity, any other value goes back
    public final int kind;
    public final AssistanceFragment fragment;

    public FragmentActionRunnable(final AssistanceFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // The runnable can run after the fragment has detached, so a missing activity is
                // skipped without error.
                if (activity == null) {
                    return;
                }
                activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                // Hands control to the activity's own back handling instead of finishing the
                // activity outright.
                activity.onBackPressed();
                return;
            }
        }
    }
}
