/*
 * Tells whether a status string equals a string resource resolved through the view's context; a
 * null status never matches.
 */
package torledor.postvendita.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StatusMatcher {
    public static boolean matchesStatus(View view, int statusResId, String currentStatus) {
        return Intrinsics.areEqual(currentStatus, view.getContext().getString(statusResId));
    }
}
