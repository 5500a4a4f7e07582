package icons;

import android.content.Context;

import maps.MapIcon;

/**
 * Builds the map icon shown for a single object of type T.
 */
public interface IconFactory<T> {
    MapIcon makeicon(Context context, T object);
}
