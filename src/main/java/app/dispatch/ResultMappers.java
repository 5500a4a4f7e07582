package app.dispatch;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/** Last steps of the upload chains. */
public final class ResultMappers {
    /**
     * The agreement start's attachments (ParkingTaskHandler): the answer of the last upload, each
     * one chained after the one before, is the answer of the whole chain.
     */
    public static final Function<Boolean, Single<Boolean>> UPLOAD_RESULT = Single::just;

    private ResultMappers() {
    }
}
