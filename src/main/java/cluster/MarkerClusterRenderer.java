package cluster;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.SparseArray;

import g6.c_2;

import i6.i_2;

import icons.ClusterIconFactory;
import icons.IconFactory;

import it.nornevel.move.widget.CustomDefaultClusterRenderer;

import java.util.Set;

/**
 * Cluster renderer that takes marker icons from the injected factories and reuses one cluster icon
 * per bucket.
 */
public final class MarkerClusterRenderer<T extends ia.b_2> extends CustomDefaultClusterRenderer<T> implements c_2.a_2 {
    public ia.a_2<T> currentCluster;
    // cluster icons cached per bucket
    public final SparseArray<i6.a_2> clusterIconCache;
    public final Context context;
    public ClusterIconFactory clusterIconProvider;
    public IconFactory<T> iconProvider;

    public c_2.a_2 mapListener;

    public MarkerClusterRenderer(Context context, ia.c_2<T> clusterManager, c_2 map, IconFactory<T> iconFactory, ClusterIconFactory clusterIconFactory) {
        super(context, map, clusterManager);
        Intrinsics.checkNotNullParameter(map, "map");
        this.context = context;
        this.iconProvider = iconFactory;
        this.clusterIconProvider = clusterIconFactory;
        this.clusterIconCache = new SparseArray<>();
    }

    @Override
    public void a() {
        // Forwards the map callback only when a listener has been set.
        c_2.a_2 listener = this.mapListener;
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public void onBeforeClusterItemRendered(T item, i_2 markerOptions) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(markerOptions, "markerOptions");
        super.onBeforeClusterItemRendered(item, markerOptions);
        IconFactory<T> iconFactory = this.iconProvider;
        if (iconFactory != null) {
            // A null factory or a null icon leaves the icon chosen by the superclass.
            i6.a_2 icon = iconFactory.makeicon(this.context, item);
            if (icon != null) {
                markerOptions.icon(icon);
            }
        }
    }

    @Override
    public void onBeforeClusterRendered(ia.a_2<T> cluster, i_2 markerOptions) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        Intrinsics.checkNotNullParameter(markerOptions, "markerOptions");
        super.onBeforeClusterRendered(cluster, markerOptions);
        // The icon is cached by bucket rather than by exact size, so every cluster in the same
        // bucket shares one bitmap and its text.
        int bucket = getBucket(cluster);
        // Records the most recently rendered cluster, not the one that was clicked.
        this.currentCluster = cluster;
        i6.a_2 icon = this.clusterIconCache.get(bucket);
        if (icon == null) {
            ClusterIconFactory clusterIconFactory = this.clusterIconProvider;
            Context context = this.context;
            i6.a_2 clusterIcon = clusterIconFactory.makeClusterIcon(context, getClusterText(bucket));
            // A null icon is not cached, so the factory is asked again next time. A null is still
            // passed on to icon(), which replaces the icon set by the superclass.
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
    public void onClustersChanged(Set<? extends ia.a_2<T>> clusters) {
        Intrinsics.checkNotNullParameter(clusters, "clusters");
        super.onClustersChanged(clusters);
    }

    @Override
    public boolean shouldRenderAsCluster(ia.a_2<T> cluster) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        // A single item is drawn as a plain marker; two or more are drawn as a cluster.
        return cluster.a() > 1;
    }
}
