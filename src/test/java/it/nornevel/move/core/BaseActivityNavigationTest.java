package it.nornevel.move.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityNavigationTest {

    /** A screen activity whose navigator records the events it is handed. */
    public static class Host extends BaseActivity {
        final List<NavigationEvent> handled = new ArrayList<>();

        @Override
        public Disposable createEventListener() {
            return NavEventHub.eventStream.subscribe(handled::add);
        }
    }

    @Test
    public void eventsReachTheNavigatorOnlyWhileTheActivityIsResumed() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();

        host.postNavEvent(NavigationEvent.Back.INSTANCE);
        host.postNavEvent(NavigationEvent.GoHome.INSTANCE);
        controller.pause();
        // Posted while nobody listens: dropped, not queued for later.
        host.postNavEvent(NavigationEvent.Close.INSTANCE);
        controller.resume();
        host.postNavEvent(NavigationEvent.Close.INSTANCE);

        assertEquals(List.of(NavigationEvent.Back.INSTANCE, NavigationEvent.GoHome.INSTANCE,
                NavigationEvent.Close.INSTANCE), host.handled);
        controller.pause().stop().destroy();
    }
}
