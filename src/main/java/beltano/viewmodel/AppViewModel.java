package beltano.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.auth.viewmodel.DeferredLoader;
import app.core2.SingleEvent;
import app.dispatch.ResultMapper;
import app.resource.ResourceManager;
import datatransport.store.MultiOperationFunction;
import extensions.ViewExtensions;
import io.reactivex.Single;
import it.nornevel.move.core.payments.model.PayTipperParams;

/**
 * Holds no state. The constructor only checks its argument.
 */
public final class AppViewModel extends AndroidViewModel {

    public AppViewModel(final Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    /**
     * The PayTipper page's address, secret and merchant id, read from the remote configuration
     * ("mov", loaded again when it lacks a key), as one event; the screen shows the call's progress.
     */
    public final LiveData<SingleEvent<PayTipperParams>> getPayTipperConfig(ResourceManager rm) {
        Single<PayTipperParams> params = Single.zip(configValue("PAYTIPPER_URL"), configValue("PAYTIPPER_SECRET"),
                configValue("PAYTIPPER_ID"), ResultMapper.INSTANCE_0);
        return ViewExtensions.toEventLiveData(params, rm);
    }

    private static Single<String> configValue(String key) {
        return Single.defer(new DeferredLoader(key, 1)).map(new MultiOperationFunction(key, 2));
    }
}
