/*
 * Exposes the mobility payment terms as an Observable through one repository client that every
 * caller shares and that is built once, when the class loads.
 */
package payment;

import app.repository.BookingParkingRepository;

import it.nornevel.move.core.privacy.model.CondizioniMobilityPayment;

import app.network2.PlacesConfig;

import app.mapping.ResultMapper;

import app.dispatch.ResponseMapper;
import io.reactivex.Observable;


public final class PaymentConditions {
    public static final PaymentConditions INSTANCE = null;
    public static final BookingParkingRepository client;
    public static Integer cachedId;

    static {
        client = new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);
    }

    /** Forgets the cached conditions version (logout: ModeCallable kind 0). */
    public static final void reset() { cachedId = null; }

    public static final Observable<CondizioniMobilityPayment> getMobilityPaymentConditions() {
        // A failed request is replaced by the fallback source before mapping, so the mapper also
        // handles fallback results.
        return client.api.getTermsAndConditions().onErrorResumeNext(ResultMapper.TERMS_FALLBACK).map(ResponseMapper.TERMS_CONDITIONS_MAPPER);
    }
}
