/*
 * Contract for building a map marker bitmap from a cluster string.
 */
package icons;

import android.content.Context;

import com.google.android.gms.maps.model.BitmapDescriptor;

public interface ClusterIconFactory {
    BitmapDescriptor makeClusterIcon(Context context, String cluster);
}
