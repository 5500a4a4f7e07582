/*
 * Draws clustered map markers: single items get an icon from an item icon factory, and clusters
 * get an icon from a cluster icon factory, cached by size bucket so that each bucket's icon is
 * built once and then reused. Any group of two or more items is drawn as a cluster. Camera-idle
 * events are passed on to an optional mapListener, and the last cluster drawn is kept in
 * currentCluster.
 */
package cluster;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.MarkerOptions;

import icons.ClusterIconFactory;
import icons.IconFactory;

import it.nornevel.move.widget.CustomDefaultClusterRenderer;

import java.util.Set;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public final class MarkerClusterRenderer<T extends ClusterItem> extends CustomDefaultClusterRenderer<T> implements GoogleMap.OnCameraIdleListener {
    /**
     * Overwritten on every cluster render, so it holds the most recently drawn cluster, not
     * necessarily one that is on screen or was clicked.
     */
    public Cluster<T> currentCluster;
    // cluster icons cached per bucket
    public final SparseArray<BitmapDescriptor> clusterIconCache;
    public final Context context;
    public ClusterIconFactory clusterIconProvider;
    public IconFactory<T> iconProvider;

    /**
     * Set from outside after construction; while it is null, camera-idle events are dropped.
     */
    public GoogleMap.OnCameraIdleListener mapListener;

    public MarkerClusterRenderer(Context context, ClusterManager<T> clusterManager, GoogleMap map, IconFactory<T> iconFactory, ClusterIconFactory clusterIconFactory) {
        super(context, map, clusterManager);
        Intrinsics.checkNotNullParameter(map, "map");
        this.context = context;
        this.iconProvider = iconFactory;
        this.clusterIconProvider = clusterIconFactory;
        this.clusterIconCache = new SparseArray<>();
    }

    @Override
    public void onCameraIdle() {
        GoogleMap.OnCameraIdleListener listener = this.mapListener;
        if (listener != null) {
            listener.onCameraIdle();
        }
    }

    /**
     * The superclass fills in the options first, so an icon set here replaces whatever default it
     * chose; with no factory or a null icon, that default stays.
     */
    @Override
    public void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(markerOptions, "markerOptions");
        super.onBeforeClusterItemRendered(item, markerOptions);
        IconFactory<T> iconFactory = this.iconProvider;
        if (iconFactory != null) {
            // Built anew on every item render; item icons are not cached, unlike cluster icons.
            BitmapDescriptor icon = iconFactory.makeicon(this.context, item);
            if (icon != null) {
                markerOptions.icon(icon);
            }
        }
    }

    @Override
    public void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        Intrinsics.checkNotNullParameter(markerOptions, "markerOptions");
        super.onBeforeClusterRendered(cluster, markerOptions);
        // Clusters whose sizes fall into the same bucket share one cached icon and one label from
        // getClusterText.
        int bucket = getBucket(cluster);
        this.currentCluster = cluster;
        BitmapDescriptor icon = this.clusterIconCache.get(bucket);
        if (icon == null) {
            ClusterIconFactory clusterIconFactory = this.clusterIconProvider;
            Context context = this.context;
            BitmapDescriptor clusterIcon = clusterIconFactory.makeClusterIcon(context, getClusterText(bucket));
            // A null icon is not cached, so the factory is asked again the next time a cluster of
            // this bucket is drawn.
            if (clusterIcon != null) {
                this.clusterIconCache.put(bucket, clusterIcon);
                icon = clusterIcon;
            } else {
                icon = null;
            }
        }
        markerOptions.icon(icon);
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Intrinsics.checkNotNullParameter(clusters, "clusters");
        super.onClustersChanged(clusters);
    }

    @Override
    public boolean shouldRenderAsCluster(Cluster<T> cluster) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        // Worked example: a cluster of 2 items returns true and gets one cluster marker; a cluster
        // of 1 returns false and shows its item marker instead.
        return cluster.getSize() > 1;
    }
}
