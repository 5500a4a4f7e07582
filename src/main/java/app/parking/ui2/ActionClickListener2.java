/*
 * Routes clicks from StrisceBluMapFragment to one of three actions, picked by the integer fixed at
 * construction, so one class serves several buttons. Each action either asks the fragment to show
 * operator info or gives it a NavigationEvent to navigate with.
 */
package app.parking.ui2;

import kotlin.collections.CollectionsKt;
import android.view.View;

import app.nav.event.BluZoneListEventData;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.auth.AuthEvent;
import flow.OriginFlow;
import extensions.ViewExtensions;
import it.nornevel.move.core.parking.model.BluLinesItem;
import kotlin.collections.EmptyList;

import java.util.List;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Picks the action: 0 and 1 are handled explicitly, and every other value goes to the
     * missing-mandatory-data navigation.
     */
    public final int label2;
    public final StrisceBluMapFragment instance;

    public ActionClickListener2 (StrisceBluMapFragment instance, int listener) {
        label2 = listener;
        this.instance = instance;
    }

    @Override
    public final void onClick(View view) {
        switch (label2) {
            // The zone operator's modal (the fragment shows it: no navigator handles StrisceBluEvent).
            case 0:
                this.instance.showOperatorInfo();
                break;
            case 1:
                List<BluLinesItem> list = this.instance.getMapViewModel().nearestAreas.getValue();
                // Copies the current nearest areas. When the LiveData holds null, the event gets
                // Kotlin's empty list instead, so the zone list data is never built with null.
                List zones = list == null ? null : CollectionsKt.toList(list);

                this.instance.navigate(new NavigationEvent.BluZoneList(
                        new BluZoneListEventData(
                                zones == null ? EmptyList.INSTANCE : zones
                        )
                ));
                break;
            default:
                // This branch starts the missing-data flow with the flag set to false and the auth
                // events as payload.
                final List<AuthEvent> v = ViewExtensions.getAuthEvents();

                instance.navigate(new NavigationEvent.MissingMandatoryData(
                        new MissingMandatoryDataFlowNavEventData(OriginFlow.STRISCE_BLU, false,
                                v)
                ));
        }
    }
}
