package util.queue;

import app.store.Source;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/*
Unbounded linked queue: producers append nodes through getAndSet, a single consumer polls them.
 */
public final class LinkedQueue<T> implements Source<T> {
    /**
     * Tail of the chain; producers swap their new node in here with getAndSet.
     */
    public final AtomicReference<LinkedQueue.Node<T>> producerNode;
    /**
     * Head of the chain; it always points at an emptied node whose successor, if linked, holds the
     * next element.
     */
    public final AtomicReference<LinkedQueue.Node<T>> consumerNode;

    @Override
    public boolean add(T e) {
        LinkedQueue.Node<T> nextNode = new LinkedQueue.Node<>(Objects.requireNonNull(e, "Null is not a valid element"));
        // getAndSet gives each producer a unique predecessor, so concurrent adds never link onto
        // the same node.
        LinkedQueue.Node<T> prevProducerNode = producerNode.getAndSet(nextNode);

        // Between the swap above and this link the chain is briefly broken; take spins across that
        // gap rather than reporting empty.
        prevProducerNode.lazySet(nextNode);
        return true;
    }

    @Override
    public T take() {
        LinkedQueue.Node<T> currConsumerNode = consumerNode.get();
        LinkedQueue.Node<T> nextNode = currConsumerNode.get();

        if (nextNode != null) {
            T nextValue = nextNode.value;
            // The successor becomes the new head, so it must not keep the returned value
            nextNode.value = null;
            consumerNode.lazySet(nextNode);
            return nextValue;
        } else if (currConsumerNode != producerNode.get()) {
            // A producer has swapped the tail but not linked it yet
            do {
                nextNode = currConsumerNode.get();
            } while (nextNode == null);// Spin until the producer's link becomes visible.

            T nextValue = nextNode.value;

            // Same as before
            nextNode.value = null;

            consumerNode.lazySet(nextNode);
            return nextValue;
        }
        // the queue is empty
        return null;
    }

    @Override
    public void clear() {
        // Stops at the first null take or once head meets tail.
        while (take() != null && !isEmpty())
            ;
    }

    @Override
    public boolean isEmpty() {
        // The sentinel is shared by both ends initially, so a new queue reports empty.
        return consumerNode.get() == producerNode.get();
    }

    public LinkedQueue() {
        consumerNode = new AtomicReference<>();
        producerNode = new AtomicReference<>();
        LinkedQueue.Node<T> sentinel = new LinkedQueue.Node<>();

        consumerNode.lazySet(sentinel);
        producerNode.getAndSet(sentinel);
    }


    /**
     * Queue node holding one element and linking to its successor.
     *
     * @param <E> The element type.
     */
    public static final class Node<E> extends AtomicReference<LinkedQueue.Node<E>> {
        public E value;

        public Node() {
        }

        public Node(final E value) {
            this.value = value;
        }
    }
}
