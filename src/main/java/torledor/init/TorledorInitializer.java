/*
 * Starts a background fetch of text and hands the result to
 * TorledorResponseMapper.REGISTER_PUSH_TOKEN on the Android main thread, with failures going to
 * ResponseMapper.errorLogger. The resulting Disposable is passed to ObserverAttacher. apiServices
 * is created at class load from the PlacesConfig singleton's apiConfig.
 */
package torledor.init;

import android.content.Context;

import app.mapping.ApiServices;

import app.parking3.ResponseMapper;


import app.network2.PlacesConfig;


import app.dispatch.TorledorResponseMapper;


import subscribers.ObserverAttacher;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


public final class TorledorInitializer {
    public static final TorledorInitializer INSTANCE = null;

    public static final ApiServices apiServices = new ApiServices(PlacesConfig.Companion.getInstance().apiConfig, 4);

    public static boolean isLoaded;

    public static boolean isRunning;

    public static final void start(Context context) {
        // Fetch in the background and deliver the result on the main thread
        Single valueSource = BackgroundFetcher.fetchText(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable callbackObserver = valueSource.subscribe(TorledorResponseMapper.REGISTER_PUSH_TOKEN, ResponseMapper.errorLogger);
        try {
            new ObserverAttacher<>().attach(callbackObserver);
        } catch (Throwable e) {
            throw e;
        }
    }
}
