/*
 * Bounded ring buffer for one producer thread and one consumer thread, held in the atomic array
 * itself: a null slot is free and a non-null slot is filled. add writes a slot and then advances
 * producerIndex, while take reads the slot at consumerIndex, advances it and nulls the slot.
 */
package util.queue;

import io.reactivex.internal.util.Pow2;

import app.store.Source;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Single-producer single-consumer array queue; the producer looks ahead
 * to avoid checking every slot before writing.
 */
public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements Source<E> {
    public static final Integer MAX_LOOKAHEAD_STEP =
            Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    /**
     * The distance add probes ahead; every add below producerLookAhead skips the fullness check.
     */
    public final int lookAheadStep;
    /**
     * Capacity is rounded up to a power of two, so 100 becomes 128 and mask 127 maps an index to
     * its slot by bitwise and.
     */
    public final int mask;
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    /**
     * Written and read only by the producer in add, so it needs no atomic.
     */
    public long producerLookAhead;

    public SpscArrayQueue(final int capacity) {
        super(Pow2.roundToPowerOfTwo(capacity));
        mask = length() - 1;
        // Based on the requested capacity, not the rounded length: 100 gives 25, capped by the
        // system property (4096 by default), and a capacity under 4 gives 0.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public void clear() {
        // Loops until take finds nothing and the two indices are equal.
        while (take() != null || !isEmpty())
            ;
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public E take() {
        long currentConsumerIndex = consumerIndex.get();   // LoadLoad
        int offset = (int)currentConsumerIndex & mask;
        E e = get(offset);
        if (null == e) {
            return null;
        }
        // The index advances first, then the slot is nulled, and the producer treats a null slot
        // as free.
        consumerIndex.lazySet(currentConsumerIndex + 1);   // StoreStore
        lazySet(offset, null); // StoreStore
        return e;
    }

    @Override
    public boolean add(final E e) {
        int mask = this.mask;
        long currentProducerIndex;

        Objects.requireNonNull(e, "Null is not a valid element");

        currentProducerIndex = producerIndex.get();
        int offset = (int)currentProducerIndex & mask;
        // With step 25, add at index 0 probes slot 25; if it is empty, adds at indices 1 to 24
        // skip all checks.
        if (currentProducerIndex >= producerLookAhead) {
            long lookAheadElementOffset = currentProducerIndex + lookAheadStep;
            if (null == get((int)lookAheadElementOffset & mask)) { // LoadLoad
                producerLookAhead = lookAheadElementOffset;
            } else {
                // When the probed slot is filled, only the slot being written is checked, and
                // false means the queue is full.
                if (null != get(offset)) { // LoadLoad
                    return false;
                }
            }
        }
        // The element is stored before the index advances, and take tests the slot itself for
        // null.
        lazySet(offset, e); // StoreStore
        producerIndex.lazySet(currentProducerIndex + 1);
        return true;
    }
}
