/*
 * Shared combiner that puts its two inputs, in order, into a kotlin Pair without checking their
 * types.
 */
package app.tuples;


import kotlin.Pair;
import reactive.Combiner;

/**
 * Combina due valori in un [Pair2].
 */
public final class PairCreator<T1, T2, R> implements Combiner {
    public static final PairCreator instance = new PairCreator<>();

    @Override
    public Object combine(Object t1, Object t2) {
        return new Pair<>(t1, t2);
    }
}
