package it.nornevel.move.core.refueling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.RefuelingDoneBinding;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.nav.event.RefuelingOnGoingNavEventData;
import app.refueling2.RefuelingAuthorizedFragment;
import app.refueling2.RefuelingDoneFragment;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.core.home.model.LiveItemRefueling;
import it.nornevel.move.core.push.model.PushMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The refueling screen: a start without an action asks for the station map; the server's "refill finished" push shows the end screen. */
@RunWith(RobolectricTestRunner.class)
public class RefuelingActivityTest {

    private ActivityController<RefuelingActivity> controller;

    @After
    public void close() {
        // Paused, the screen stops taking pushes (its receiver would outlive the test otherwise).
        if (controller.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    /** As PushReceiverService hands a push to the screen in front. */
    private static void push(RefuelingActivity activity, String eventType) {
        String payload = "{\"notificationType\":\"ivpRifornimenti\",\"silente\":true,\"notificationContent\":"
                + "{\"eventType\":\"" + eventType + "\",\"orderId\":\"ORD-9\",\"refuelName\":\"Stazione Nord\"}}";
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("broadcast_push")
                .putExtra("key message", new PushMessage(null, null, payload, 0, null)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startedWithoutAnActionItAsksForTheStationMap() {
        List<NavigationEvent> events = new ArrayList<>();
        Disposable listening = NavEventHub.eventStream.subscribe(events::add);
        // Created only: the map itself (Places, Google Maps) is not shown under Robolectric.
        controller = Robolectric.buildActivity(RefuelingActivity.class).create();
        listening.dispose();
        assertTrue(events.contains(NavigationEvent.RefuelingMap.INSTANCE));
    }

    @Test
    public void aRefillFinishedPushEndsTheOnGoingRefuelingAndAnotherEventLeavesIt() {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_REFUELING_ON_GOING");
        forward.putParcelable("NAV_EVENT_DATA",
                new RefuelingOnGoingNavEventData(new LiveItemRefueling("D1", "R1", "tok", null, "7", "AUTHORIZED")));
        Intent intent = new Intent().putExtra("BUNDLE_FORWARD_KEY", forward);
        controller = Robolectric.buildActivity(RefuelingActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        RefuelingActivity activity = controller.get();
        assertTrue(activity.getCurrentFragment() instanceof RefuelingAuthorizedFragment);

        push(activity, "REFILL_STARTED");
        assertTrue(activity.getCurrentFragment() instanceof RefuelingAuthorizedFragment);

        push(activity, "REFILL_FINISHED");
        RefuelingDoneFragment done = (RefuelingDoneFragment) activity.getCurrentFragment();
        assertEquals("ORD-9", ((RefuelingDoneBinding) done.getBinding()).numberTextView.getText().toString());
    }
}
