/*
 * Two chained RxJava steps that gate the start of a refueling for one station. Mode 0 takes the
 * logged-in flag, fails with UserNotLoggedException when it is false, and otherwise fetches
 * payment methods as a Boolean and hands it to a mode-1 copy of itself. Mode 1 fails with
 * UserWithNoPaymentMethodsException when there are none and otherwise runs ModeCallable and three
 * further flatMap steps ending in RefuelingFunction for the station's type id and refueling id.
 */
package app.refueling3;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import app.dispatch.RefuelingFunction;
import app.dispatch.ResponseMapper;
import app.dispatch.ResultMapper;
import app.parking.ModeCallable;
import app.payment.cache.PaymentMethodsRepository;
import app.refueling.RefuelingConstants;

import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.refueling.model.UserNotLoggedException;
import it.nornevel.move.core.refueling.model.UserWithNoPaymentMethodsException;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class RefuelingFlowMapper implements Function {
    /**
     * 0 handles the logged-in flag; any other value handles the payment-methods flag.
     */
    public final int mode;
    public final RefuelingViewModel owner;
    public final RefuelingModel refueling;

    public RefuelingFlowMapper(RefuelingViewModel refuelingViewModel, RefuelingModel refuelingModel, int mode) {
        this.mode = mode;
        owner = refuelingViewModel;
        refueling = refuelingModel;
    }

    @Override
    public final Object apply(Object obj) {
        RefuelingModel refuelingModel = this.refueling;
        switch (this.mode) {
            case 0:
                Boolean loggedIn = (Boolean) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(refuelingModel, "$refueling");
                Intrinsics.checkNotNullParameter(loggedIn, "it");
                if (loggedIn.booleanValue()) {
                    PaymentMethodsRepository paymentMethodsRepository = PaymentMethodsRepository.INSTANCE;
                    Single paymentCheck = paymentMethodsRepository.fetchContent2().map(ResultMapper.INSTANCE_6);
                    // A failed payment-method fetch is replaced by the value FALSE_ON_ERROR_MAPPER
                    // gives, so mode 1 receives a Boolean instead of the error.
                    paymentCheck = paymentCheck.onErrorReturn(ResponseMapper.FALSE_ON_ERROR_MAPPER);
                    return paymentCheck.flatMap(new RefuelingFlowMapper(this.owner, refuelingModel, 1));
                } else {
                    // Returned as an error Single rather than thrown, so subscribers can tell a
                    // missing login from missing payment methods by exception type.
                    return Single.error(new UserNotLoggedException());
                }
            default:
                Boolean hasPaymentMethods = (Boolean) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(refuelingModel, "$refueling");
                Intrinsics.checkNotNullParameter(hasPaymentMethods, "it");
                if (hasPaymentMethods.booleanValue()) {
                    RefuelingConstants refuelingConstants = RefuelingConstants.INSTANCE;
                    RefuelingViewModel refuelingViewModel = this.owner;
                    Application application = refuelingViewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    int idByFornitore = RefuelingModel.Companion.getIdByFornitore(refuelingModel.getType());
                    String refuelingId = refuelingModel.getRefuelingId();
                    // A null refuelingId is sent as an empty string.
                    if (refuelingId == null) {
                        refuelingId = "";
                    }
                    // fromCallable defers ModeCallable until subscription, so nothing runs while
                    // this Single is only being built.
                    return Single.fromCallable(new ModeCallable(application, 2)).flatMap(ResultMapper.INSTANCE_9).flatMap(ResponseMapper.STATE_OR_EMPTY_MAPPER).flatMap(new RefuelingFunction(idByFornitore, refuelingId));
                } else {
                    return Single.error(new UserWithNoPaymentMethodsException());
                }
        }
    }
}
