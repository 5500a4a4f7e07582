package protobuf.core;

import com.google.protobuf.LazyFieldLite;
import com.google.protobuf.MessageLite;
import java.util.Iterator;
import java.util.Map;

/**
 * A message field whose value is resolved through {@link #getLite()}. Equality, hash code and
 * string form are those of the resolved message.
 */
public class LazyField extends LazyFieldLite {

  /**
   * Every getter and Object method here goes through this, so each call resolves the message.
   */
  public MessageLite getLite() {
    return getValue(null);
  }

  public LazyField() {}

  @Override
  public boolean equals(Object o) {
    // Compares the resolved message with o, not LazyField with LazyField. A LazyField can
    // therefore equal a plain message.
    return this.getLite().equals(o);
  }

  @Override
  public int hashCode() {
    return getLite().hashCode();
  }

  @Override
  public String toString() {
    return getLite().toString();
  }

  // Entries whose value is a LazyField are handed out wrapped in a LazyEntry, so the
  // field's message is only resolved when the entry's getValue() is called.
  public static class LazyEntry<K> implements Map.Entry<K, Object> {
    /**
     * The raw entry is kept so setValue can update the LazyField in place.
     */
    public Map.Entry<K, LazyField> entry;

    private LazyEntry(Map.Entry<K, LazyField> entry) {
      this.entry = entry;
    }

    @Override
    public K getKey() {
      return entry.getKey();
    }

    @Override
    public Object getValue() {
      LazyField entryValue = entry.getValue();
      // A null LazyField gives a null value rather than throwing.
      if (entryValue == null) {
        return null;
      }
      return entryValue.getLite();
    }

    @Override
    public Object setValue(Object value) {
      if (!(value instanceof MessageLite)) {
        throw new IllegalArgumentException(
            "LazyField now only used for MessageSet, "
                + "and the value of MessageSet must be an instance of MessageLite");
      }
      LazyField field = entry.getValue();
      MessageLite oldValue = field.value;
      // Clears the cached bytes so they are not used for the new value.
      field.setValue((MessageLite) value);
      return oldValue;
    }
  }

  public static class LazyIterator<K> implements Iterator<Map.Entry<K, Object>> {
    public Iterator<Map.Entry<K, Object>> iterator;

    public LazyIterator(Iterator<Map.Entry<K, Object>> iterator) {
      this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
      return iterator.hasNext();
    }

    @Override
    public Map.Entry<K, Object> next() {
      Map.Entry<K, Object> entry = iterator.next();
      // Only LazyField values are wrapped; all other entries are passed through unchanged.
      if (entry.getValue() instanceof LazyField) {
        return new LazyEntry<K>((Map.Entry) entry);
      }
      return entry;
    }

    @Override
    public void remove() {
      iterator.remove();
    }
  }
}
