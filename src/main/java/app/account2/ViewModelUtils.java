/*
 * Returns the host activity's default ViewModel factory for a fragment. The message argument
 * labels the null check, and requireActivity throws if the fragment is not attached.
 */
package app.account2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelUtils {
    public static ViewModelProvider.Factory getViewModelFactory(Fragment fragment, String message) {
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, message);
        return activity.getDefaultViewModelProviderFactory();
    }
}
