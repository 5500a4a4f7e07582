package common;

import java.util.Collections;

import io.reactivex.functions.Function;

/** LIST_MAPPER: one row as a list of its own; EMPTY_ON_ERROR: a failed load reads as no rows (ActiveServicesLoader). */
public final class CommonLambdas implements Function {
    public static final CommonLambdas LIST_MAPPER = new CommonLambdas(0);
    public static final CommonLambdas EMPTY_ON_ERROR = new CommonLambdas(1);

    public final int kind;

    public CommonLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return kind == 0 ? Collections.singletonList(value) : Collections.emptyList();
    }
}
