package app.callback;

import com.google.maps.android.clustering.ClusterManager;

import source.Source;

/**
 * Empty callback and failure listener implementation holding its source.
 */
public final class CallbackAdapter implements ClusterManager.c_3, ClusterManager.e_2 {
    public final Source source;

    /**
     * flags is accepted but not used; only the source is kept.
     */
    public CallbackAdapter(Source source, int flags) {
        this.source = source;
    }
}
