package app.dispatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * The zipped answers of several requests as one list, in the order of their sources (PlatePriceMapper:
 * the prices of the parkings in view, for the calculator's pins).
 */
public final class ResultCombiner implements Function<Object[], List<Object>> {
    public static final ResultCombiner INSTANCE = new ResultCombiner();

    @Override
    public List<Object> apply(Object[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
