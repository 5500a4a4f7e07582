/*
 * Value pairing an int icon with a LatLng position in two final fields. Equality, hashing and the
 * text form all use both fields, so two items with the same icon and equal positions are equal and
 * hash alike.
 */
package maps;

import kotlin.jvm.internal.Intrinsics;

import com.EldaZa.us.utility.utils.maps.model.LatLng;

public final class MapItem {
    public final int icon;
    public final LatLng position;

    public MapItem(int icon, LatLng position) {
        this.icon = icon;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MapItem)) {
            return false;
        } else {
            MapItem item = (MapItem)other;
            if (this.icon != item.icon) {
                return false;
            } else {
                return Intrinsics.areEqual(this.position, item.position);
            }
        }
    }

    @Override
    public int hashCode() {
        int iconHash = this.icon;
        // The hash is built as icon * 31 plus the position's hash; for example, icon 2 with a
        // position hash of 5 gives 67.
        return iconHash * 31 + this.position.hashCode();
    }

    @Override
    public String toString() {
        return "MapItem(icon=" + this.icon + ", position=" + this.position + ")";
    }
}
