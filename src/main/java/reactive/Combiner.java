package reactive;

import io.reactivex.functions.BiFunction;

/**
 * Joins two values into one; handed to Rx zip as its BiFunction, whose apply forwards to combine.
 */
public interface Combiner extends BiFunction<Object, Object, Object> {
    Object combine(Object t1, Object t2);

    @Override
    default Object apply(Object t1, Object t2) {
        return combine(t1, t2);
    }
}
