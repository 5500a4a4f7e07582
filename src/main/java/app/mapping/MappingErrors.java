package app.mapping;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * An Rx error handler that a repository sets: it logs an error that no stream handled, under the
 * repository's tag, and lets the app go on.
 */
public final class MappingErrors implements Consumer<Throwable> {
    public static final MappingErrors contractErrorLogger = new MappingErrors("ContractService");

    public final String tag;

    public MappingErrors(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Throwable t) {
        Log.e(tag, "Unmanaged error", t);
    }
}
