package mappers;

import app.mapping.MultiPurposeFunction;

import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import timber.log.Timber;

/**
 * Steps applied to a request's answer or failure. DETAIL_ERROR_HANDLER (TorledorViewModel.loadContractDetails):
 * a contract whose detail fails is logged and left out (false: nothing added), so the details that did arrive
 * are still published. PUSH_RESULT_MAPPER (ActiveServicesLoader): the user's notifications as live rows
 * (MultiPurposeFunction.NOTIFICATIONS_MAPPER), none when the answer holds no list.
 */
public final class ResponseLambdas implements Function {
    public static final ResponseLambdas DETAIL_ERROR_HANDLER = new ResponseLambdas(0);
    public static final ResponseLambdas PUSH_RESULT_MAPPER = new ResponseLambdas(1);

    public final int kind;

    public ResponseLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 1) {
            Object rows = MultiPurposeFunction.NOTIFICATIONS_MAPPER.apply(value);
            return rows != null ? rows : Collections.emptyList();
        }
        Timber.e((Throwable) value);
        return Single.just(Boolean.FALSE);
    }
}
