package it.nornevel.move.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
import it.nornevel.move.R;
import navigation.Navigator;
import org.robolectric.shadows.ShadowLooper;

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

    @Test
    public void backToTheRootLeavesOnlyTheFirstScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.mobContainer);
        host.setContentView(container);
        FragmentManager screens = host.getSupportFragmentManager();
        for (String tag : List.of("first", "second", "third")) {
            Navigator.INSTANCE.showFragment(screens, new Fragment(), tag, true);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, screens.getBackStackEntryCount());
        assertFalse(host.isAtRootScreen());

        host.navigateToRoot();
        ShadowLooper.idleMainLooper();
        assertEquals("first", host.getCurrentFragment().getTag());
        assertTrue(host.isAtRootScreen());
    }
}
