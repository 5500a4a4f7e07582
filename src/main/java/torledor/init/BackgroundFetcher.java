package torledor.init;

import android.content.Context;

import executors.ExecutorBackedScheduler;

import reactive.TaskScheduler;
import reactive.ValueSource;

import app.dispatch.ResultMapper;

import schedulers.WorkSchedulers;

import sources.BitmapCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundFetcher {
    public static final BackgroundFetcher INSTANCE = null;

    /**
     * One thread, so fetches run in submission order and never overlap.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Produces the text on the dedicated single-thread executor. */
    public static final ValueSource<String> fetchText(Context context) {
        ValueSource source = new BitmapCallback<>(ResultMapper.INSTANCE);
        // Read but never used; the executor-backed scheduler below replaces it.
        TaskScheduler defaultScheduler = WorkSchedulers.defaultScheduler;
        // Pins the work to the single-thread executor, so the later subscribeOn in start does not
        // move it.
        return source.subscribeOn(new ExecutorBackedScheduler(executor, false));
    }
}
