package functions;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

/** Joins the answers of two zipped requests into one pair, first answer first. */
public final class PairCombiner implements BiFunction<Object, Object, Pair<Object, Object>> {
    public static final PairCombiner INSTANCE = new PairCombiner();

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
