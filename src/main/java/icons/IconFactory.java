/*
 * Contract for building a map marker bitmap from an object of type T.
 */
package icons;

import android.content.Context;

import com.google.android.gms.maps.model.BitmapDescriptor;

public interface IconFactory<T> {
    BitmapDescriptor makeicon(Context context, T object);
}
