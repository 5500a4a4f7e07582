/*
 * Binds HomeStateFragment's background-location info dialog as a two-argument Kotlin function,
 * which HomeStateClickListener stores as PermissionLaunchers.rationaleHandler. invoke builds a
 * BackgroundLocationInfoDialog, ties the two callbacks to its buttons through InfoDialogListener,
 * and shows it through the host activity's fragment manager.
 */
package app.home;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dialogs.BackgroundLocationInfoDialog;

import it.nornevel.move.core.home.HomeStateFragment;

public final class BackgroundLocationInfoFunction extends FunctionReferenceImpl implements Function2 {
    public BackgroundLocationInfoFunction(HomeStateFragment fragment) {
        super(2, fragment, HomeStateFragment.class, "showBackgroundLocationInfoDialogCustom", "showBackgroundLocationInfoDialogCustom(Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments must be non-null Function0 values, or a ClassCastException or
        // NullPointerException is thrown before any dialog exists.
        Function0 function0 = (Function0) obj;
        Function0 function02 = (Function0) obj2;
        Intrinsics.checkNotNullParameter(function0, "p0");
        Intrinsics.checkNotNullParameter(function02, "p1");
        HomeStateFragment homeStateFragment = (HomeStateFragment) this.receiver;
        int defaultState = HomeStateFragment.DEFAULT_STATE;
        // A null bound fragment throws a NullPointerException here.
        if (homeStateFragment == null) {
            throw null;
        }
        BackgroundLocationInfoDialog dialog = new BackgroundLocationInfoDialog();
        dialog.setArguments(new Bundle());
        // The first argument becomes the positive button action and the second the negative one.
        InfoDialogListener infoDialogListener = new InfoDialogListener(function0, function02);
        Intrinsics.checkNotNullParameter(infoDialogListener, "listener");
        dialog.listener = infoDialogListener;
        FragmentManager fragmentManager = null;
        // getActivity is null once the fragment is detached, and checkNotNull then throws instead
        // of showing the dialog.
        FragmentActivity activity = homeStateFragment.getActivity();
        if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        Intrinsics.checkNotNull(fragmentManager);
        dialog.show(fragmentManager, "BackgroundLocationInfoDialogCarousel");
        return Unit.INSTANCE;
    }
}
