/*
 * Wraps a fragment action as a one-argument Kotlin function that takes a View and returns Unit.
 * When invoked, it forwards a back press to the owning fragment's activity.
 */
package app.parking.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import androidx.activity.ComponentActivity;


public final class BackPressAction extends Lambda implements Function1 {
    public final ParkingAccessFragment owner;

    public BackPressAction(ParkingAccessFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        ParkingAccessFragment stateObserver = owner;
        ComponentActivity activity = stateObserver.getActivity();
        // The fragment may be detached, so getActivity() can be null; in that case the press is
        // dropped.
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
