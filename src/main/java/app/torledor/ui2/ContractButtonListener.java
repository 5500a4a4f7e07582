/*
 * One click listener class serving three buttons of the support landing fragment; the int given at
 * construction picks which navigation event a click posts. Id 0 posts the landing action, 1 opens
 * the assistance form with no movement or flow key, and any other value posts the support action.
 */
package app.torledor.ui2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.NavigableFragment;
import app.nav.event.NavigationEvent;

public final /* synthetic */ class ContractButtonListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TelepedaggiSupportLandingFragment f$0;

    public /* synthetic */ ContractButtonListener(TelepedaggiSupportLandingFragment telepedaggiSupportLandingFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = telepedaggiSupportLandingFragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The selector is fixed per instance, so each button needs its own listener object with
        // its own id; an unknown id falls through to the support action instead of failing.
        int i = this.$r8$classId;
        NavigableFragment navigableFragment = this.f$0;
        switch (i) {
            case 0:
                TelepedaggiSupportLandingFragment.Companion companion = TelepedaggiSupportLandingFragment.Companion;
                Intrinsics.checkNotNullParameter(navigableFragment, "this$0");
                navigableFragment.postNavEvent(NavigationEvent.TlpdLandingAction.INSTANCE);
                return;
            case 1:
                TelepedaggiSupportLandingFragment.Companion companion2 = TelepedaggiSupportLandingFragment.Companion;
                Intrinsics.checkNotNullParameter(navigableFragment, "this$0");
                navigableFragment.postNavEvent(new NavigationEvent.TlpdAssistanceForm(null, null, 3));
                return;
            default:
                TelepedaggiSupportLandingFragment.Companion companion3 = TelepedaggiSupportLandingFragment.Companion;
                Intrinsics.checkNotNullParameter(navigableFragment, "this$0");
                navigableFragment.postNavEvent(NavigationEvent.TlpdSupportAction.INSTANCE);
                return;
        }
    }
}
