/*
 * An array-backed, random-access list that can be frozen through the inherited isMutable flag.
 * EMPTY is one shared frozen instance. Every mutator first calls ensureMutable, then checks the
 * index, and bumps modCount only after the change succeeds.
 */
package protobuf.core;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A list backed by an array, with the ability to make it immutable.
 */
public final class GrowableList<E> extends AbstractProtoList<E> implements RandomAccess {
  public final static GrowableList<Object> EMPTY = new GrowableList<Object>(new Object[0], 0);

  public E[] elements;
  public int size;

  static {
    // EMPTY is frozen as soon as the class loads, so any mutator called on it fails in
    // ensureMutable.
    EMPTY.isMutable = false;
  }

  /**
   * The array is kept as given, not copied. Only the first s slots count as elements, so s must
   * not exceed l.length.
   */
  public GrowableList(E[] l, int s) {
    elements = l;
    size = s;
  }

  @Override
  public GrowableList<E> mutableCopyWithCapacity(int capacity) {
    // A capacity below size would cut off elements. The result owns a fresh array of exactly
    // capacity slots.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    E[] newElements = Arrays.copyOf(elements, capacity);
    return new GrowableList<E>(newElements, size);
  }

  @Override
  public boolean add(E element) {
    ensureMutable();
    if (size == elements.length) {
      // Grows by about 1.5x, plus one so that an empty array can still grow. For example, size 0
      // gives length 1 and size 4 gives 4*3/2+1 = 7.
      int length = size * 3 / 2 + 1;
      elements = Arrays.copyOf(elements, length);
    }

    elements[size++] = element;
    modCount++;
    return true;
  }

  public final void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }
  }

  @Override
  public E get(int index) {
    ensureIndexInRange(index);
    return elements[index];
  }
    
  public final String makeOutOfBoundsMessage(int index) {
      return "Index:" + index + ", Size:" + size;
  }

  @Override
  public E remove(int index) {
    ensureMutable();
    ensureIndexInRange(index);
    E value = elements[index];
    if (index < size - 1) {
      System.arraycopy(elements, index + 1, elements, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public E set(int index, E element) {
    ensureMutable();
    ensureIndexInRange(index);
    E toReturn = elements[index];
    elements[index] = element;
    modCount++;
    return toReturn;
  }

  @Override
  public int size() {
    return size;
  }
  
  @Override
  public void add(int index, E element) {
    ensureMutable();

    // index == size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }

    if (size < elements.length) {
      // Shift everything over to make room
      System.arraycopy(elements, index, elements, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = size * 3 / 2 + 1;
      // When the array is full, the tail is copied once into the new array, one slot higher,
      // instead of growing first and shifting after.
      E[] newArray = ((E[]) new Object[length]);

      // Copy the first part directly
      System.arraycopy(elements, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(elements, index, newArray, index + 1, size - index);
      elements = newArray;
    }

    elements[index] = element;
    size++;
    modCount++;
  }
}
