/*
 * Records each connection's state changes in a shared ConnectionRegistry; in single-connection
 * mode, it closes every other connection once more than one reports an active state.
 */
package app.connection;

import java.util.Map;

public class ConnectionStateListener implements Connection.ConnectionListener {
    public final String key;
    public final Connection connection;
    public final ConnectionRegistry registry;

    public ConnectionStateListener(ConnectionRegistry registry, String key, Connection connection) {
        this.registry = registry;
        this.key = key;
        this.connection = connection;
    }

    public void onStateChanged(int newState) {
        // The new state is stored before counting, so this connection's own change is included in
        // the check.
        registry.states.put(this.key, newState);

        if (registry.singleConnectionMode) {
            // as soon as more than one connection is active, the other ones should disconnect.
            synchronized (registry.lock) {
                // Iterating the views of a synchronized map requires holding the map's own
                // monitor, hence this nested block.
                synchronized (registry.states) {
                int activeCount = 0;
                for (Integer state : registry.states.values()) {
                    int intValue = state;
                    // Only states 2 and 3 count as active. Example: with states a=2, b=3 and c=0,
                    // a change on key a gives a count of 2, so b and c are set to 0 and every
                    // other connection is closed.
                    if (intValue != 2 && intValue != 3) {
                        continue;
                    }
                    activeCount++;
                }
                if (activeCount > 1) {
                    for (Map.Entry<String, Integer> entry : registry.states.entrySet()) {
                        if (!entry.getKey().equals(key)) {
                            entry.setValue(0);
                        }
                    }
                    synchronized (registry.connections) {
                    for (Connection other : registry.connections.values()) {
                        // The comparison is by reference, so only this listener's own connection
                        // stays open.
                        if (other != connection) {
                            other.close(true);
                        }
                    }
                    }
                }
                }
            }
        }
    }
}
