/*
 * Produces a Single of text from ResultMapper.INSTANCE_21 and subscribes it on a shared
 * single-thread executor, so subscriptions from several callers run one after another on that one
 * thread. The context argument is not used.
 */
package torledor.init;

import android.content.Context;

import io.reactivex.internal.schedulers.ExecutorScheduler;


import app.dispatch.ResultMapper;



import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class BackgroundFetcher {
    public static final BackgroundFetcher INSTANCE = null;

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Produces the text on the dedicated single-thread executor. */
    public static final Single<String> fetchText(Context context) {
        Single source = Single.create(ResultMapper.INSTANCE_21);
        Scheduler defaultScheduler = Schedulers.io();
        return source.subscribeOn(new ExecutorScheduler(executor, false));
    }
}
