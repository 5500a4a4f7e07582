/*
 * Serves the Maps marker-click callback for a CustomDefaultClusterRenderer by routing each click
 * to one of its two static handlers, picked by kind, and returning that handler's result as the
 * consumed-click flag.
 */
package it.nornevel.move.widget;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Click listener that forwards to one of the renderer's click handlers,
 * chosen by {@code kind}.
 */
public final class ClusterClickHandler implements GoogleMap.OnMarkerClickListener {
    public final int kind;
    public final CustomDefaultClusterRenderer renderer;

    public ClusterClickHandler(CustomDefaultClusterRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final boolean onMarkerClick(Marker item) {
        // Kind 0 goes to the cluster handler; every other value, negatives included, goes to the
        // item handler.
        return switch (kind) {
            case 0 -> CustomDefaultClusterRenderer.onClusterClick(renderer, item);
            default -> CustomDefaultClusterRenderer.onClusterItemClick(renderer, item);
        };
    }
}
