/*
 * Keeps events in one FIFO deque per event name and hands them out in batches whose length a
 * BatchStrategy limits. Offers append to the tail of the named deque, while events that do not fit
 * a batch are pushed back onto the head of their own deques in their original order, so they go
 * out first next time. Reads and sizes cover only the keyed deques, and selectQueue falls back to
 * the unkeyed events deque when every keyed one is empty. The map is concurrent, and deque
 * creation takes the map's lock.
 */
package com.soltefen.mobile.capture.touch;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TypeMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

@TypeMarker
public class KeyedEventQueue<Element extends BaseEvent> implements EventQueue<Element> {
    public static final Logger LOG = LogFactory.getLogger(KeyedEventQueue.class);

    /**
     * Walks several iterators one after another, pruning exhausted ones from the front so hasNext
     * answers for the whole chain.
     */
    public static class ChainedIterator<T> implements Iterator<T>{
        public final Deque<Iterator<T>> iterators;

        public ChainedIterator(Collection<Iterator<T>> source) {
            iterators = new LinkedBlockingDeque<Iterator<T>>(source);
        }

        @Override
        public boolean hasNext() {
            // skip exhausted iterators
            while (!iterators.isEmpty() && !iterators.peekFirst().hasNext()) {
                iterators.removeFirst();
            }
            return !iterators.isEmpty();
        }

        @Override
        public T next() {
            final T element = iterators.peekFirst().next();
            // Dropping the iterator once it runs out keeps the head of the deque pointing at one
            // with elements left.
            if(! iterators.peekFirst().hasNext()) {
                iterators.removeFirst();
            }

            return element;
        }
    }

    public final BlockingDeque<Element> events;
    public final Map<String, BlockingDeque<Element>> queuesByKey;

    public KeyedEventQueue() {
        super();
        this.events = new LinkedBlockingDeque<Element>();
        this.queuesByKey = new ConcurrentHashMap<String, BlockingDeque<Element>>(16, 0.75F, 4);
    }

    private List<Element> copyRange(List<Element> list, int from, int to) {
        final ArrayList<Element> result = new ArrayList<Element>();
        for (int i = from; i < to; i++) result.add(list.get(i));
        return result;
    }

    /**
     * Moves everything from src into dest, then asks the strategy how many leading elements of
     * dest fit and pushes the rest back. dest may already hold events from earlier queues, and the
     * count covers those too. Example: 5 events with 3 fitting leave the first 3 in dest and
     * return the last 2 to the head of their deques.
     */
    private void drainQueue(BlockingQueue<Element> src, List<Element> dest, BatchStrategy<Element> sizable) {
        if (null == dest || null == sizable) {
            // meaningless to provide a null list to store results
            return;
        }
        src.drainTo(dest);
        if (dest.isEmpty()) {
            // nothing to page
            return;
        }
        final int fittingSize = sizable.countFitting(dest);
        // With nothing fitting, the first element is discarded for good and the rest of dest,
        // including anything gathered earlier, is restored, leaving dest empty.
        if (0 == fittingSize) {
            // the first event alone breaks the policy
            final BaseEvent overrun = dest.remove(0);
            LOG.log('w', "Dropping event %s as the event alone breaks size policy", overrun);
            // since we cannot handle adding all this batch, re-add all events and bail out
            restoreAll(dest);
            dest.clear();
            return;
        }

        if (fittingSize < dest.size()) {
            // events breaks the size policy
            // first remove all events that will be pushed back
            final List<Element> pushback = copyRange(dest, fittingSize, dest.size());
            LOG.log('w', "sending only %d events out of %s in current batch as total events size breaks size policy", fittingSize, dest.size());
            dest.removeAll(pushback);
            // then add to head
            restoreAll(pushback);
        }
    }

    /**
     * Walks the list backwards and puts each element at the head of its name's deque, so a list
     * [a, b] ends up as a, b ahead of older entries.
     */
    private boolean restoreAll(final List<Element> list) {
        final ListIterator<Element> iterator = list.listIterator(list.size());
        boolean result = true;
        while (iterator.hasPrevious()) {
            final Element element = iterator.previous();
            result = result && dequeFor(element.getName()).offerFirst(element);
        }

        return result;
    }

    /**
     * The check and the put are separate steps, so two threads can each create a deque for the
     * same name and one would be lost; the map's lock keeps them together.
     */
    private Deque<Element> dequeFor(String name) {
        synchronized (queuesByKey) {
            if (! queuesByKey.containsKey(name)) {
                queuesByKey.put(name, new LinkedBlockingDeque<Element>());
            }
            return queuesByKey.get(name);
        }
    }

    /**
     * Returns the first non-empty keyed deque in the map's iteration order, which need not be
     * insertion order.
     */
    private BlockingQueue<Element> selectQueue() {
        for (BlockingQueue<Element> element : queuesByKey.values()) {
            if(! element.isEmpty()) {
                return element;
            }
        }
        return this.events;
    }

    @Override
    public Element poll2() {
        // Returns null when every keyed deque is empty.
        if(! isEmpty()) {
            final BlockingQueue<Element> element = selectQueue();
            return element.poll();
        } else {
            return null;
        }
    }

    @Override
    public void drain(BatchStrategy<Element> batchEnabler) {
        drainBatches(batchEnabler);
    }

    @Override
    public void drainTo(List<Element> elements, BatchStrategy<Element> sizable) {
        final boolean empty = isEmpty();
        if (! empty) {
            // Only one deque is drained per call: the one selectQueue picks.
            drainQueue(selectQueue(), elements, sizable);
        }
    }

    @Override
    public boolean offer2(Element element) {
        // dequeFor creates the deque the first time a name appears.
        final Deque<Element> deque = dequeFor(element.getName());
        return deque.offer(element);
    }

    @Override
    public boolean offerAll(Iterable<Element> iterable) {
        boolean result = true;
        if (null == iterable) {
            return false;
        }

        for (BaseEvent element : iterable) {
            result = result && offer2((Element) element);
        }

        return result;
    }

    /**
     * Unlike the Iterable overload, this puts the elements at the heads of their deques in list
     * order, and an argument typed as List binds to this overload.
     */
    @Override
    public boolean offerAll(List<Element> elements) {
        if (null == elements) {
            return false;
        }
        return restoreAll(elements);
    }

    @Override
    public void drainAll(BatchStrategy<Element> evaluator) {
        final List<Element> elements = new ArrayList<Element>();
        // The drained events go into a local list that is not returned, so they simply leave the
        // queue.
        drainTo(elements, evaluator);
    }

    @Override
    public List<Element> drainBatches(BatchStrategy<Element> evaluator) {
        // Sharing one list across the deques makes each strategy check include the events taken
        // from the deques before it.
        final List<Element> elements = new ArrayList<Element>(size());

        for (BlockingQueue<Element> element : queuesByKey.values()) {
            drainQueue(element, elements, evaluator);
        }

        return elements;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public int total() {
        int result = 0;
        for (BlockingDeque<Element> collection : queuesByKey.values()) {
            for (BaseEvent element : collection) {
                // Sums the events' own getSize values across the keyed deques.
                result += element.getSize();
            }
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        return (0 == size());
    }

    @Override
    public Iterator<Element> iterator() {
        final Collection<Iterator<Element>> iterators = new ArrayList<Iterator<Element>>();
        for (BlockingDeque<Element> element : queuesByKey.values()) {
            iterators.add(element.iterator());
        }
        return new ChainedIterator<Element>(iterators);
    }

    @Override
    public int size() {
        // Counts only the keyed deques; isEmpty and poll2 depend on this count.
        int result = 0;
        for (Queue<Element> element : queuesByKey.values()) {
            result += element.size();
        }
        return result;
    }
}
