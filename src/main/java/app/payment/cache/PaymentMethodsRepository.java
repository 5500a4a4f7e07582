package app.payment.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.network2.PlacesConfig;
import app.mapping2.AddressNormalizer;
import app.repository.BookingParkingRepository;
import app.parking3.ResponseMapper;
import io.reactivex.Completable;

import com.EldaZa.us.mobility.network.model.StartPaymentRequest;

import it.nornevel.move.core.common.user.model.PaymentMethods;

import java.util.List;
import java.util.Objects;

import ui.ContentCache;
import io.reactivex.Single;

/**
 * Process-wide cache of payment methods plus the payment calls that change them.
 */
public final class PaymentMethodsRepository extends ContentCache<List<? extends PaymentMethods>> {
    /**
     * Set by PaymentAction and reset by clear, so a cleared cache starts without a pending
     * refresh.
     */
    public static boolean needsRefresh;
    public static final PaymentMethodsRepository INSTANCE = new PaymentMethodsRepository();
    public static final BookingParkingRepository api = new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);

    @Override
    public void clear() {
        // super.clear runs before the flag is reset.
        super.clear();
        needsRefresh = false;
    }

    public final Completable syncData() {
        // A refresh flagged by PaymentAction clears the cache first, so the next fetch asks again.
        return Completable.fromAction(() -> {
            if (needsRefresh) {
                clear();
            }
        });
    }

    public final Single<List<PaymentMethods>> fetchContent2() {
        // Reference to fetchContent, invoked by the cache when it needs fresh data
        final class FetchContentReference extends FunctionReferenceImpl implements Function0 {
            @Override
            public Object invoke() {
                Objects.requireNonNull((PaymentMethodsRepository) receiver);
                // cache() keeps the mapped response, so many subscribers share one request.
                // The service gives an Observable and the cache reads a Single: its first answer.
                return PaymentMethodsRepository.api.api.getPaymentMethods(false).onErrorResumeNext(AddressNormalizer.PAYMENT_METHOD_NOT_FOUND_HANDLER).cache().map(ResponseMapper.paymentMethodsMapper).firstOrError();
            }

            public FetchContentReference(PaymentMethodsRepository repository) {
                super(0, repository, PaymentMethodsRepository.class, "fetchContent", "fetchContent()Lio/reactivex/Single;", 0);
            }
        }
        // Passing the reference lets the cache decide between stored data and a new fetch.
        return ContentCache.getCached$default(this, new FetchContentReference(this), null, 2, null);
    }

    public static Completable fetchBulletin(String noticeCode) {
        BookingParkingRepository repository = PaymentMethodsRepository.api;
        Objects.requireNonNull(repository);
        // doFinally invalidates the cache on success, error or dispose, since the update (the card
        // made the favourite) changes the methods.
        return repository.api.updatePaymentMethod(noticeCode).doFinally(ClearCacheAction.INSTANCE);
    }

    /**
     * noticeCode goes in as the bulletin code; the request is sent as built, with no check on the
     * fields.
     */
    public final Completable startPayment(String noticeCode, String authority, String authorityAdvise, String vehicleType, String plate) {
        BookingParkingRepository repository = PaymentMethodsRepository.api;
        Objects.requireNonNull(repository);
        StartPaymentRequest request = new StartPaymentRequest();
        request.setAuthority(authority);
        request.setBulletinCode(noticeCode);
        request.setAuthorityAdvise(authorityAdvise);
        request.setTipoVeicolo(vehicleType);
        request.setTarga(plate);
        return repository.api.startPayment(request);
    }
}
