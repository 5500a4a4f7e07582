/*
 * Loads payment methods as a one-shot event LiveData and holds a random session id made once per
 * model instance. loadPaymentMethods first runs the repository's sync Completable and subscribes
 * to the content fetch only after the sync completes.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.core2.SingleEvent;
import app.payment.cache.PaymentMethodsRepository;
import app.resource.ResourceManager;

import extensions.ViewExtensions;

import it.nornevel.move.core.common.user.model.PaymentMethods;

import java.util.List;
import java.util.UUID;


import io.reactivex.Completable;

import io.reactivex.Single;

public final class PaymentMethodsViewModel extends AndroidViewModel {
    /**
     * A new random UUID string for each instance, set in the constructor and never null
     * afterwards.
     */
    public String sessionId;

    public PaymentMethodsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        String object = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(object, "randomUUID().toString()");
        this.sessionId = object;
    }

    public final LiveData<SingleEvent<List<PaymentMethods>>> loadPaymentMethods(ResourceManager resourceManager) {
        PaymentMethodsRepository paymentMethodsRepository = PaymentMethodsRepository.INSTANCE;
        Completable claimRequestSingle = paymentMethodsRepository.syncData();
        Single content = paymentMethodsRepository.fetchContent2();
        // delaySubscription starts the fetch only after the sync completes. If the sync fails, the
        // Single fails with that error and the fetch never runs.
        return ViewExtensions.toEventLiveData(content.delaySubscription(claimRequestSingle), resourceManager);
    }
}
