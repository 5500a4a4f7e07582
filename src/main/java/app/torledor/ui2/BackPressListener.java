/*
 * A Kotlin one-argument callback that, when invoked with a dialog fragment, forwards a back press
 * to the activity hosting the support fragment. The dialog is only null-checked, and nothing
 * happens if the fragment has no activity.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;





public final class BackPressListener extends Lambda<Unit> implements Function1<DialogFragment, Unit> {
    public final TelepedaggiSupportFragment fragment;

    public BackPressListener(TelepedaggiSupportFragment telepedaggiSupportFragment) {
        super(1);
        this.fragment = telepedaggiSupportFragment;
    }

    @Override
    public Unit invoke(DialogFragment obj) {
        Intrinsics.checkNotNullParameter((DialogFragment) obj, "it");
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
