package functions;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

/** A combiner of several answers as the zip over an array of sources calls it. */
public final class FunctionAdapters {
    private FunctionAdapters() {
    }

    /** The five answers, in the sources' order, handed to a five-argument combiner. */
    public static final class FiveArgsAdapter<T1, T2, T3, T4, T5, R> implements Function<Object[], R> {
        public final Function5<T1, T2, T3, T4, T5, R> combiner;

        public FiveArgsAdapter(Function5<T1, T2, T3, T4, T5, R> combiner) {
            this.combiner = combiner;
        }

        @Override
        @SuppressWarnings("unchecked")
        public R apply(Object[] answers) throws Exception {
            return combiner.apply((T1) answers[0], (T2) answers[1], (T3) answers[2], (T4) answers[3], (T5) answers[4]);
        }
    }
}
