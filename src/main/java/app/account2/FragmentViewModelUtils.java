/*
 * Returns the ViewModelStore of the activity hosting a fragment, so view models kept there are
 * shared by every fragment of that activity.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;


public final class FragmentViewModelUtils {

    public static ViewModelStore getActivityViewModelStore(@NonNull Fragment fragment, String str, String str2) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        ComponentActivity actvt = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(actvt, str);
        ViewModelStore viewModelStore = actvt.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, str2);
        return viewModelStore;
    }
}
