package com.soltefen.mobile.capture.touch;

import java.util.List;

/**
 * Contract for a queue in which produced events are stored.
 * Events can be drained in batches limited by a {@link BatchStrategy}.
 */
public interface EventQueue<Element extends BaseEvent> extends Iterable<Element> {
    /**
     * Contract for the event store: offers, polls and draining bounded by a BatchStrategy.
     */
    public Element poll2();

    public void drain(BatchStrategy<Element> strategy);

    public void drainTo(List<Element> batch, BatchStrategy<Element> strategy);

    public boolean offer2(Element element);

    public boolean offerAll(Iterable<Element> iterable);

    public boolean offerAll(List<Element> elements);

    public void drainAll(BatchStrategy<Element> strategy);

    public List<Element> drainBatches(BatchStrategy<Element> strategy);

    public boolean isBlocked();

    public int total();

    public boolean isEmpty();

    public int size();
}
