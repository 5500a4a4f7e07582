/*
 * Base for unmodifiable random-access lists. Subclasses supply size() and get(i), and the
 * searching, equality, hashing, copying, slicing and iteration here are all built from those two
 * calls. Empty results reuse RegularImmutableList.EMPTY and the shared EMPTY_ITERATOR instead of
 * allocating. Sublists wrap this list in a SubList with a start index and length, and iterators
 * are RadioCheckedListener instances positioned by index.
 */
package app.barcode;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An unmodifiable random-access {@link List}; all mutators throw
 * {@link UnsupportedOperationException}.
 *
 * @param <E> The element type of the list.
 */
public abstract class ImmutableList<E> extends ClaimsObserver<E>
    implements List<E>, RandomAccess {
  /**
   * A shared iterator over the empty list at position 0, which listIterator returns for any empty
   * list.
   */
  public static final DatePickerDialogFragment<Object> EMPTY_ITERATOR =
      new RadioCheckedListener<>(RegularImmutableList.EMPTY, 0);

  /**
   * Returns a list over the first {@code size} elements of the array, or the shared empty list
   * when {@code size} is 0.
   */
  public static <E> ImmutableList<E> create(Object[] dependencies, int size) {
    // An array passed with size 0 is ignored and the shared empty instance is returned.
    if (size == 0) {
      return (ImmutableList<E>) RegularImmutableList.EMPTY;
    } else {
      return new RegularImmutableList<>(dependencies, size);
    }
  }

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException always
   */
  @Deprecated
  @Override
  public final void add(int index, E element) {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException always
   */
  @Deprecated
  @Override
  public final boolean addAll(int index, Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(@NullableDecl Object object) {
    return indexOf(object) >= 0;
  }

  @Override
  public final boolean equals(@NullableDecl Object object) {
    // Identity matches at once; null and any non-List object are unequal, because instanceof is
    // false for both.
    if (object == this) {
      return true;
    } else if (!(object instanceof List)) {
      return false;
    }
    List<?> that = (List<?>) object;
    int size = size();
    // Different sizes end the check early. With equal sizes, a random-access list is compared by
    // index, e.g. two lists of size 3 compare get(0) through get(2).
    if (size != that.size()) {
      return false;
    } else if (that instanceof RandomAccess) {
      // Compare by index for random-access lists, by iterators otherwise.
      for (int i = 0; i < size; i++) {
        if (!ParkingFragment.equal(get(i), that.get(i))) {
          return false;
        }
      }
      return true;
    } else {
      Iterator<?> it1 = iterator();
      Iterator<?> it2 = that.iterator();
      // Walks both iterators in step; if the other list runs out first or any pair fails
      // ParkingFragment.equal, the lists are unequal.
      while (it1.hasNext()) {
        if (!it2.hasNext() || !ParkingFragment.equal(it1.next(), it2.next())) {
          return false;
        }
      }
      return !it2.hasNext();
    }
  }

  /** Returns an {@link DialogHostFragment} positioned at the beginning of this list. */
  @Override
  public final DialogHostFragment<E> listIteratorAtStart() {
    return listIterator(0);
  }

  @Override
  public final int hashCode() {
    // Uses the List.hashCode formula, so equal lists hash alike: for [a, b] the result is 31 * (31
    // * 1 + a.hashCode()) + b.hashCode().
    int hashCode = 1;
    int n = size();
    for (int i = 0; i < n; i++) {
      hashCode = 31 * hashCode + get(i).hashCode();
    }
    return hashCode;
  }

  @Override
  public final int indexOf(@NullableDecl Object object) {
    // A null query returns -1 without scanning, so contains(null) is false.
    if (object == null) {
      return -1;
    }
    int size = size();
    for (int i = 0; i < size; i++) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final int lastIndexOf(@NullableDecl Object object) {
    if (object == null) {
      return -1;
    }
    // Scans from the end, so the highest matching index is found first.
    for (int i = size() - 1; i >= 0; i--) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    // Writes from dst[offset] onward and returns the index just past the copy: 3 elements at
    // offset 2 fill dst[2..4] and return 5. dst needs offset + size slots, or an
    // ArrayIndexOutOfBoundsException is thrown.
    int size = size();
    for (int i = 0; i < size; i++) {
      dst[offset + i] = get(i);
    }
    return offset + size;
  }

  // Overrides to specify covariant return types

  @Override
  public ImmutableList<E> subList(int fromIndex, int toIndex) {
    MenuFragment.checkRange(fromIndex, toIndex, size());
    // On a 5-element list, subList(1, 3) gives length 2 and a SubList starting at 1, subList(2, 2)
    // gives the shared empty list, and subList(0, 5) returns this list itself.
    int length = toIndex - fromIndex;
    if (length == size()) {
      return this;
    }
    switch (length) {
      case 0:
        return (ImmutableList<E>) RegularImmutableList.EMPTY;
      default:
        return new SubList(this, fromIndex, length);
    }
  }

  @Override
  public final DatePickerDialogFragment listIterator(int index) {
    int size = size();
    // index may equal size, which places the iterator after the last element; only values outside
    // 0..size throw.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(MenuFragment.positionIndexMessage(index, size, "index"));
    }
    if (isEmpty()) {
      return EMPTY_ITERATOR;
    }
    return new RadioCheckedListener<>(this, index);
  }

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException always
   */
  @Deprecated
  @Override
  public final E remove(int index) {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException always
   */
  @Deprecated
  @Override
  public final E set(int index, E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Iterator<E> iterator() {
    // iterator() and listIterator() both delegate to position 0, so they share the bounds check
    // and the empty-list shortcut.
    return listIterator(0);
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

}
