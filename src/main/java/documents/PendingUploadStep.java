package documents;

import app.model.ValueHolder;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * A chained upload step whose request is chosen before the chain runs (the agreement start's
 * optional third attachment, app.dispatch.ParkingTaskHandler): once the step before it answers,
 * the request the holder then holds runs.
 */
public final class PendingUploadStep implements Function<Object, SingleSource<?>> {
    public final ValueHolder upload;
    public final int kind;

    public PendingUploadStep(ValueHolder upload, int kind) {
        this.upload = upload;
        this.kind = kind;
    }

    @Override
    public SingleSource<?> apply(Object previous) {
        return (SingleSource<?>) upload.value;
    }
}
