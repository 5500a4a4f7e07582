package torledor.init;

import android.content.Context;

import app.mapping.ApiServices;

import app.parking3.ResponseMapper;

import observers.CallbackObserver;

import places.PlacesConfig;

import reactive.ValueSource;

import app.dispatch.TorledorResponseMapper;

import schedulers.WorkSchedulers;

import subscribers.ObserverAttacher;

import uithread.UiSchedulers;

public final class TorledorInitializer {
    public static final TorledorInitializer INSTANCE = null;

    /**
     * Built when the class loads, so the places configuration must already be available by then.
     */
    public static final ApiServices apiServices = new ApiServices(PlacesConfig.Companion.getInstance().baseUrl, 4);

    /**
     * Neither flag is set by start, so calling start twice subscribes twice.
     */
    public static boolean initialized;

    public static boolean initializing;

    public static final void start(Context context) {
        // Fetch in the background and deliver the result on the main thread
        ValueSource valueSource = BackgroundFetcher.fetchText(context).subscribeOn(WorkSchedulers.backgroundScheduler).observeOn(UiSchedulers.mainThread());
        CallbackObserver callbackObserver = new CallbackObserver<>(TorledorResponseMapper.PUSH_REGISTER, ResponseMapper.errorLogger);
        // Subscribing here starts the fetch; the observer maps the result as a push registration
        // and logs errors.
        valueSource.subscribe(callbackObserver);
        try {
            // Any failure while attaching is rethrown unchanged to the caller.
            new ObserverAttacher<>().attach(callbackObserver);
        } catch (Throwable e) {
            throw e;
        }
    }
}
