package app.parking.ui2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.location3.LocationClientHolder;
import ui.LocationHolder;

/** The blue-lines map asks for the last location when it opens; a failing location service is the screen's location error. */
@RunWith(RobolectricTestRunner.class)
public class StrisceBluMapFragmentTest {

    private FusedLocationProviderClient original;
    private ActivityController<FragmentActivity> controller;

    private static Field clientField() throws Exception {
        Field f = LocationClientHolder.class.getDeclaredField("client");
        f.setAccessible(true);
        return f;
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (original != null) clientField().set(LocationHolder.fusedClient, original);
    }

    @Test
    public void aLocationErrorReachesTheMapsErrorLiveData() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the location service is the device's: here it refuses the last-location request, and answers nothing else
        SecurityException refused = new SecurityException("location service refused");
        original = LocationHolder.fusedClient.client;
        clientField().set(LocationHolder.fusedClient, Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) throw refused;
                    return null;
                }));

        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        StrisceBluMapFragment fragment = new StrisceBluMapFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (fragment.getMapViewModel().errorLocation.getValue() == null) {
            assertTrue("the location error reached nobody", System.nanoTime() < deadline);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertSame(refused, fragment.getMapViewModel().errorLocation.getValue());
    }
}
