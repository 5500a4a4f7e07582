package render;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

/**
 * Draws a cluster manager's pins again once they have all been added.
 */
public final class ClusterRenderer {
    public final ClusterManager<ClusterItem> manager;

    public ClusterRenderer(ClusterManager<ClusterItem> manager) {
        this.manager = manager;
    }

    public void render() {
        manager.cluster();
    }
}
