package cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.algo.StaticCluster;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.map.CommonMap;

/** A cluster click moves the map's camera onto bounds that hold every item of the cluster. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClusterZoomHandlerTest {

    static final class Item implements ClusterItem {
        final LatLng position;

        Item(double lat, double lng) {
            position = new LatLng(lat, lng);
        }

        public LatLng getPosition() { return position; }
        public String getTitle() { return null; }
        public String getSnippet() { return null; }
        public Float getZIndex() { return null; }
    }

    /** The map SDK is a device service: its two delegates here record what the app asks of them. */
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type, List<Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(new Object[] {method.getName(), args});
            if (method.getName().equals("newLatLngBounds")) {
                return ObjectWrapper.wrap(args);
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return Boolean.FALSE;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            return null;
        });
    }

    @Test
    public void clusterClickZoomsOntoAllItems() {
        Context context = ApplicationProvider.getApplicationContext();
        List<Object[]> factoryCalls = new ArrayList<>();
        List<Object[]> mapCalls = new ArrayList<>();
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate.class, factoryCalls));
        GoogleMap map = new GoogleMap(recorder(IGoogleMapDelegate.class, mapCalls));

        StaticCluster<Item> cluster = new StaticCluster<>(new LatLng(45.45, 9.2));
        cluster.add(new Item(45.40, 9.10));
        cluster.add(new Item(45.50, 9.30));
        cluster.add(new Item(45.46, 9.05));

        ClusterZoomHandler<Item> handler = new ClusterZoomHandler<Item>(context, new CommonMap(map)) { };
        assertTrue(handler.onClusterClick(cluster));

        assertEquals(1, factoryCalls.size());
        Object[] args = (Object[]) factoryCalls.get(0)[1];
        LatLngBounds bounds = (LatLngBounds) args[0];
        assertEquals(45.40, bounds.southwest.latitude, 1e-9);
        assertEquals(9.05, bounds.southwest.longitude, 1e-9);
        assertEquals(45.50, bounds.northeast.latitude, 1e-9);
        assertEquals(9.30, bounds.northeast.longitude, 1e-9);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) (width * 0.1d), args[1]);

        Object[] move = null;
        for (Object[] call : mapCalls) {
            if (call[0].equals("moveCamera")) move = call;
        }
        assertSame(args, ObjectWrapper.unwrap((IObjectWrapper) ((Object[]) move[1])[0]));

        // With no map the click is still consumed, and nothing moves.
        assertTrue(new ClusterZoomHandler<Item>(context, null) { }.onClusterClick(cluster));
    }
}
