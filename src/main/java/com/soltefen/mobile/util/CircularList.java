package com.soltefen.mobile.util;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * An implementation of a circular list.<br>
 * Each element placed in a <code>CircularList</code> has an index assigned to it,
 * the index being in the range of 0 to <code>capacity - 1</code>.<br>
 * In order to achieve fast access to elements, the implementation does not do any compaction upon element removal, thus empty elements are marked by the value <code>emptyValue</code>.<br>
 * This implementation supports operations either on a specific index or on the head <code>cursor</code> which points to the next location within the array.
 * This implementation is suited for ring buffer usages.<br>
 *
 * @param <E> - Element type to be stored within the list.
 */
public class CircularList<E> implements List<E> {

    public final int capacity;
    public final E[] elements;
    public final E emptyValue;
    public int cursor;

    /**
     * Walks a snapshot of the backing array starting at head and wrapping modulo size, so the
     * element after the last write comes first.
     */
    public static class CircularListIterator<T> implements ListIterator<T> {
        public int position;
        public final int size;
        public final T[] items;
        public int head = 0;

        public CircularListIterator(int position, T[] items, int size, int head) {
            this.position = position;
            this.items = items;
            this.size = size;
            this.head = head;
        }

        @Override
        public void add(T t) {
            // here we add to position of head +1 and leave head pointing at same place.
            items[(head + (++position)) % size] = t;
        }

        @Override
        public boolean hasNext() {
            return position < size;
        }

        @Override
        public boolean hasPrevious() {
            return position > 0;
        }

        @Override
        public T next() {
            // we loop around the item array for size elements starting at head.
            return items[(head + (position++)) % size];
        }

        @Override
        public int nextIndex() {
            return position + 1;
        }

        @Override
        public T previous() {
            // Does not move position, so repeated calls keep returning the same element.
            return items[(head + (position - 1)) % size];
        }

        @Override
        public int previousIndex() {
            return position - 1;
        }

        @Override
        public void remove() {
            items[(head + position) % size] = null;
        }

        @Override
        public void set(T t) {
            items[(head + position) % size] = t;
        }
    }

    /**
     * @param capacity   The maximum size of the circular list.<br>
     * @param elementsType The class type of the elements that will be stored within the actual implemented list.<br>
     *                   Used to create the backing array of the list.
     */
    public CircularList(int capacity, Class<E> elementsType) {
        this(capacity, elementsType, null);
    }

    /**
     * @param capacity   The maximum size of the circular list.<br>
     * @param elementsType The class type of the elements that will be stored within the actual implemented list.<br>
     *                   Used to create the backing array of the list.
     * @param emptyValue - The marker value of an empty element, the value that will be set on cleared indexes (using @see {@link #remove remove()} operation.
     */
    public CircularList(int capacity, Class<E> elementsType, E emptyValue) {
        // A capacity of zero would make every index modulo capacity divide by zero.
        if (capacity <= 0) {
            throw new IllegalArgumentException("Expecting capacity larger then 0");
        }
        this.capacity = capacity;
        this.emptyValue = emptyValue;
        elements = (E[]) Array.newInstance(elementsType, capacity);
        // Fills every slot with emptyValue and resets the cursor.
        clear();
    }

    @Override
    public void add(int index, E element) {
        // Indexes wrap, so index capacity + 1 writes slot 1.
        elements[index % capacity] = element;
    }

    @Override
    public boolean add(E element) {
        // Overwrites the oldest slot once cursor passes capacity; with capacity 3, the fourth add
        // writes slot 0.
        elements[cursor++ % capacity] = element;
        return true;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        throw new UnsupportedOperationException("addAll(int index, Collection<? extends E> c)");
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        for (E e : c) {
            add(e);
        }
        return true;
    }

    @Override
    public void clear() {
        for (int i = 0; i < capacity; i++) {
            elements[i] = emptyValue;
        }
        cursor = 0;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) > -1;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        for (Object o : c) {
            if (indexOf(o) == -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public E get(int index) {
        return elements[index % capacity];
    }

    @Override
    public int indexOf(Object o) {
        for (int i = 0; i < capacity; i++) {
            // Calls equals on the argument, so a null argument throws NullPointerException.
            if (o.equals(elements[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        for (int i = capacity - 1; i >= 0; i--) {
            if (o.equals(elements[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        // The iterator works on a copy, so its add, set and remove never change this list.
        return new CircularListIterator<>(index, Arrays.copyOfRange(elements, 0, capacity), capacity, cursor);
    }

    @Override
    public E remove(int index) {
        E old = get(index);
        elements[index % capacity] = emptyValue;
        return old;
    }

    @Override
    public boolean remove(Object o) {
        int index = indexOf(o);
        if (index > -1) {
            // Removes only the first match, leaving later duplicates in place.
            elements[index] = emptyValue;
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean result = true;
        for (Object o : c) {
            if (!result || !remove(o)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean result = false;
        for (int i = 0; i < capacity; i++) {
            // The result reflects only the last slot checked, not whether any slot was cleared.
            result = !c.contains(elements[i]);
            if (result) {
                elements[i] = emptyValue;
            }
        }
        return result;
    }

    @Override
    public E set(int index, E element) {
        E old = get(index);
        add(index, element);
        return old;
    }

    @Override
    public int size() {
        int n = 0;
        for (E elem : elements) {
            // Compares by reference, so a slot counts as empty only when it holds the very
            // emptyValue object.
            if (elem != emptyValue) {
                n++;
            }
        }
        return n;
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return Arrays.asList(Arrays.copyOfRange(elements, fromIndex % capacity, toIndex % (capacity + 1)));
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        int i = 0;
        for (E elem : elements) {
            if (elem != emptyValue) {
                result[i++] = elem;
            }
        }
        return result;
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return Arrays.copyOf(a, a.length);
    }
}
