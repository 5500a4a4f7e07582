package app;

import app.nav.event.NavEventHub;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps, in one process, what a test leaves: the activities it left resumed, whose navigators stay
 * subscribed to NavEventHub's static relays and would take the next tests' events, and the Rx schedulers it put in
 * place. Each test starts (in the test's class loader) with neither.
 */
public class EachTestStartsClean implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Class.forName(EachTestStartsClean.class.getName(), true, Thread.currentThread().getContextClassLoader())
                    .getMethod("dropLeftovers").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static void dropLeftovers() throws ReflectiveOperationException {
        Field subscribers = PublishSubject.class.getDeclaredField("subscribers");
        Field empty = PublishSubject.class.getDeclaredField("EMPTY");
        subscribers.setAccessible(true);
        empty.setAccessible(true);
        for (PublishSubject<?> relay : new PublishSubject<?>[] {NavEventHub.events, NavEventHub.stepEvents}) {
            ((AtomicReference<Object>) subscribers.get(relay)).set(empty.get(null));
        }
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxJavaPlugins.setNewThreadSchedulerHandler(null);
        RxJavaPlugins.setSingleSchedulerHandler(null);
        RxAndroidPlugins.reset();
    }
}
