package mappers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Steps that turn an answer into what a view model keeps. WIDGET_LIST_MAPPER: the widgets as a list of the
 * view model's own (TorledorViewModel keeps it as widgetModels beside its LiveData), not the repository's cache.
 * REFUELING_FLAT_MAPPER: the refuelling rows as the next answer of the live list's chain (ActiveServicesLoader).
 */
public final class ResultLambdas implements Function {
    public static final ResultLambdas WIDGET_LIST_MAPPER = new ResultLambdas(0);
    public static final ResultLambdas REFUELING_FLAT_MAPPER = new ResultLambdas(1);

    public final int kind;

    public ResultLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 1) {
            return Single.just(value);
        }
        return new ArrayList<>((List) value);
    }
}
