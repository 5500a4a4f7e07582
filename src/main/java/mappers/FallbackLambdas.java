package mappers;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Steps that stand in for a missing answer, so the stream carries a usable value. WIDGET_RESPONSE_MAPPER:
 * the torledor widgets as the repository hands them, no list read as an empty one (TorledorViewModel.loadWidget).
 * STATUS_FALLBACK: no active blue-lines parking, or its request failed: no row (ActiveServicesLoader).
 */
public final class FallbackLambdas implements Function {
    public static final FallbackLambdas WIDGET_RESPONSE_MAPPER = new FallbackLambdas(0);
    public static final FallbackLambdas STATUS_FALLBACK = new FallbackLambdas(1);

    public final int kind;

    public FallbackLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 1) {
            return Collections.emptyList();
        }
        List widgets = (List) value;
        return widgets != null ? widgets : Collections.emptyList();
    }
}
