/*
 * Builds and reads a nested forward bundle. The outer bundle holds, under BUNDLE_FORWARD_KEY, an
 * inner bundle with the action string under NAV_EVENT_ACTION and, when present, the event data
 * under NAV_EVENT_DATA. getForwardBundle reads the bundle stored under that key from the
 * activity's intent, and clearForwardBundle removes it. popBackStackToRoot is a separate helper
 * for a fragment manager.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentManager;
import text.StringUtils;
import bundles.BundleFactory;

public final class NavEventBundleKt {
    @NonNull
    public static final Bundle createForwardBundle(@NonNull Activity activity, @NonNull String startAction, @Nullable NavEventData data) {
        // The activity is only null-checked here, never read.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(startAction, "startAction");
        Bundle bundle = new Bundle();
        Bundle delegateBundle = BundleFactory.create("NAV_EVENT_ACTION", startAction);
        // Null data leaves NAV_EVENT_DATA absent, so readers of the inner bundle see only the
        // action.
        if (data != null) {
            delegateBundle.putParcelable("NAV_EVENT_DATA", data);
        }

        bundle.putBundle("BUNDLE_FORWARD_KEY", delegateBundle);
        return bundle;
    }

    /** The forward bundle of an action alone (the Kotlin callers' two-argument form). */
    public static Bundle createActionOnlyBundle(Activity activity, String startAction) {
        return createForwardBundle(activity, startAction, null);
    }

    // Forwards the action only; the given data is never attached.
    public static Bundle createActionOnlyBundle(Activity activity, String startAction, NavEventData data, int flags) {
        return createForwardBundle(activity, startAction, null);
    }

    public static Bundle createForwardBundleOrNull(Activity activity, String startAction, NavEventData data, int flags) {
        // The bit with value 2 in flags discards the data before building; e.g. flags 2 or 3 send
        // the action alone, while flags 0 or 1 attach the data when it is non-null. Other bits are
        // ignored.
        if ((flags & 2) != 0) {
            data = null;
        }
        Bundle bundle = new Bundle();
        Bundle delegateBundle = BundleFactory.create("NAV_EVENT_ACTION", startAction);
        if (data != null) {
            delegateBundle.putParcelable("NAV_EVENT_DATA", data);
        }

        bundle.putBundle("BUNDLE_FORWARD_KEY", delegateBundle);
        return bundle;
    }

    public static final void popBackStackToRoot(@NonNull FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            // Popping inclusively from the first entry's id removes every entry; the pop is
            // scheduled rather than done at once.
            int backStackId = fm.getBackStackEntryAt(0).getId();
            if (backStackId < 0) {
                // A negative id fails here with an IllegalArgumentException that carries the id.
                throw new IllegalArgumentException(StringUtils.concat("Bad id: ", backStackId));
            }
            fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Nullable
    public static final Bundle getForwardBundle(@NonNull Activity activity) {
        // Returns null when the intent has no extra under this key.
        return activity.getIntent().getBundleExtra("BUNDLE_FORWARD_KEY");
    }

    public static final void clearForwardBundle(@NonNull Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // getExtras() returns a copy, so the extra is removed from the intent itself.
            intent.removeExtra("BUNDLE_FORWARD_KEY");
        }
    }
}
