/*
 * Routes clicks on the second assistance fragment by a fixed action code. Code 0 opens the
 * assistance service screen with Origin.FROM_MENU as its origin. Any other code navigates to the
 * secondary menu. Both branches go through the fragment's navigate method.
 */
package app.assistance;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.nav.event.NavigationEvent;
import app.nav.event.AssistanceNavEventData;
import app.origin.Origin;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final AssistanceFragment2 fragment;

    public MenuClickListener(final AssistanceFragment2 fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                AssistanceFragment2 assistanceFragment = fragment;
                AssistanceFragment2.Companion companion = AssistanceFragment2.companion;
                Intrinsics.checkNotNullParameter(assistanceFragment, "this$0");
                // The origin is a constant here rather than read from the fragment, so no fragment
                // field has to be set before the click.
                NavigationEvent.ServizioAssistenzaFragment event = new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null));
                assistanceFragment.navigate(event);
                return;
            }
            default: {
                AssistanceFragment2 assistanceFragment = fragment;
                AssistanceFragment2.Companion companion = AssistanceFragment2.companion;
                Intrinsics.checkNotNullParameter(assistanceFragment, "this$0");
                // The secondary menu event is a shared instance with no data attached.
                assistanceFragment.navigate(NavigationEvent.MenuSecondaryEvent.INSTANCE);
            }
        }
    }
}
