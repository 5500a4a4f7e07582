/*
 * Shared state for a group of connections keyed by string: the last reported state per key, the
 * connection objects, a set of active keys, and whether only one connection may stay active.
 */
package app.connection;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConnectionRegistry {
    public Map<String, Integer> states = Collections.synchronizedMap(new HashMap<>());
    public Map<String, Connection> connections = Collections.synchronizedMap(new HashMap<>());
    public Set<String> activeKeys = Collections.synchronizedSet(new HashSet<>());
    public volatile boolean singleConnectionMode = false;
    /**
     * ConnectionStateListener takes this monitor before it locks the maps, so its enforcement
     * passes run one at a time.
     */
    public final Object lock = new Object();
}
