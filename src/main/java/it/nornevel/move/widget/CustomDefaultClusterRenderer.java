package it.nornevel.move.widget;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * The maps library's cluster renderer, keeping its click listeners so that a marker click
 * (ClusterClickHandler) reaches the cluster or the item behind the marker.
 */
public class CustomDefaultClusterRenderer<T extends ClusterItem> extends DefaultClusterRenderer<T> {
    private ClusterManager.OnClusterClickListener<T> clusterClickListener;
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;

    public CustomDefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        super.setOnClusterClickListener(listener);
        clusterClickListener = listener;
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        super.setOnClusterItemClickListener(listener);
        itemClickListener = listener;
    }

    /** True when a listener took the click of the cluster behind the marker. */
    public static <T extends ClusterItem> boolean onClusterClick(CustomDefaultClusterRenderer<T> renderer, Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        return renderer.clusterClickListener != null && cluster != null
                && renderer.clusterClickListener.onClusterClick(cluster);
    }

    /** True when a listener took the click of the item behind the marker. */
    public static <T extends ClusterItem> boolean onClusterItemClick(CustomDefaultClusterRenderer<T> renderer, Marker marker) {
        T item = renderer.getClusterItem(marker);
        return renderer.itemClickListener != null && item != null
                && renderer.itemClickListener.onClusterItemClick(item);
    }
}
