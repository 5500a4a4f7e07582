package icons;

import android.content.Context;

import maps.MapIcon;

/**
 * Builds the map icon shown for a cluster, identified here by a string.
 */
public interface ClusterIconFactory {
    MapIcon makeClusterIcon(Context context, String cluster);
}
