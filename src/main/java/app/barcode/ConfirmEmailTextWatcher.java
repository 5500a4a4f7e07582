/*
 * Presents the keys of a multimap's key-to-collection map as a set. Equality, hashing and
 * containsAll go to the map's own key set. Removals pass the number of dropped values to
 * Multimap.decreaseSize.
 */
package app.barcode;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

// Key set view of a multimap, backed by its map of value collections.
public final class ConfirmEmailTextWatcher extends MultimapKeySetBase
{
    public final Multimap multimap;

    public ConfirmEmailTextWatcher(final Multimap multimap, final Map multimapKeySetBase) {
        super(multimapKeySetBase);
        this.multimap = multimap;
    }

    @Override
    public final void clear() {
        // Clears one key at a time through the iterator, so each removal takes the iterator's path
        // instead of bypassing it with map.clear().
        final Iterator iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean containsAll(final Collection<?> collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(@NullableDecl final Object o) {
        return this == o || this.map.keySet().equals(o);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new MultimapItr(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(final Object o) {
        // Returns true only for a key that held at least one value; a key mapped to an empty
        // collection is removed but still gives false.
        final Collection collection = this.map.remove(o);
        if (collection != null) {
            final int size = collection.size();
            collection.clear();
            Multimap.decreaseSize(this.multimap, size);
            if (size > 0) {
                return true;
            }
        }
        return false;
    }
}
