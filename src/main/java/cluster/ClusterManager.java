package cluster;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.maps.android.clustering.ClusterItem;

import app.map.CommonMap;
import render.ClusterRenderer;

/**
 * The maps library's cluster manager on a CommonMap: the screens clear and add their pins here and
 * then ask the renderer to draw them (ClusterSetup builds it).
 */
public class ClusterManager {
    public final com.google.maps.android.clustering.ClusterManager<ClusterItem> manager;
    public final CommonMap map;
    /** Set by ClusterSetup.setup; null until then. */
    public ClusterRenderer renderer;

    public ClusterManager(Context context, CommonMap map) {
        this.map = map;
        this.manager = new com.google.maps.android.clustering.ClusterManager<>(context, map.map);
    }

    public void clearItems() {
        manager.clearItems();
    }

    /** Takes this manager's pins off the map (the car-park map does so when it stops). */
    public void cancel() {
        manager.clearItems();
        manager.cluster();
    }

    /** The marker's look comes from the renderer's icon factory, so the icon is not kept. */
    public void addItem(ClusterItem item, Bitmap icon) {
        manager.addItem(item);
    }
}
