package app.connection;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionStateListenerTest {

    private static Connection row(Activity activity, ConnectionRegistry registry, String id) {
        Connection row = new Connection(activity);
        registry.connections.put(id, row);
        row.setDragStateChangeListener(new ConnectionStateListener(registry, id, row));
        return row;
    }

    @Test
    public void openingASecondRowClosesTheFirstWhenOnlyOneMayStayOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectionRegistry registry = new ConnectionRegistry();
        registry.singleConnectionMode = true;
        Connection first = row(activity, registry, "a");
        Connection second = row(activity, registry, "b");

        first.open(false);
        second.open(false);

        assertEquals(Connection.STATE_CLOSE, first.getState());
        assertEquals(Connection.STATE_OPEN, second.getState());
        assertEquals(Integer.valueOf(0), registry.states.get("a"));
        assertEquals(Integer.valueOf(2), registry.states.get("b"));

        // Without the single-row mode both rows stay open.
        registry.singleConnectionMode = false;
        first.open(false);
        assertEquals(Connection.STATE_OPEN, second.getState());
        assertEquals(Integer.valueOf(2), registry.states.get("a"));
    }
}
