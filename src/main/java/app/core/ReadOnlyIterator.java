package app.core;

import java.util.Iterator;

/**
 * An iterator that does not support {@link #remove()}.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
  /**
   * Final and deprecated, so no subclass can turn removal back on.
   */
  @Override
  @Deprecated
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
