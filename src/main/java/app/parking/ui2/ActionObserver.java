/*
 * Reacts to the structure parking payment screen's LiveData values, and the constructor's kind
 * picks one branch of onChanged for the whole life of the instance. Plain values update the shown
 * amount or the billing address card, or open the billing address picker. Values wrapped in
 * SingleEvent act only when getContentIfNotHandled returns content. Kind 2 turns an authorized
 * nonce pair into either a stop payment or a waiting-debit payment; each runs on the io scheduler
 * and is handed back on the main thread to PaymentResultConsumer, with its subscription kept in
 * the view model's CompositeDisposable. Kinds 3 and 4 then navigate away after a paid debt or a
 * paid stop, and kind 5 shows an error and tracks the view.
 */
package app.parking.ui2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.UserParkingStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import app.binding.SelectPaymentMethodBinding;
import app.binding.TextAreaCardBinding;
import app.dispatch.ParkingApiProvider;
import app.dispatch.ParkingDebitRequestMapper;
import app.dispatch.ParkingPaymentMapper;
import app.dispatch.ParkingStatusRepository;
import app.mapping.ResultMapper;
import app.parking.ParkingChain;
import app.resource.SequenceHolder;
import app.user.UserRepository;
import com.EldaZa.us.mobility.network.model.BookingParkingPaymentDetailMethodRequest;
import com.EldaZa.us.mobility.network.model.BookingParkingPaymentDetailRequest;
import com.EldaZa.us.mobility.network.model.BookingParkingPaymentRequest;
import com.EldaZa.us.mobility.network.model.PaymentMethodType;
import it.nornevel.move.core.parking.model.Debit;
import it.nornevel.move.core.parking.model.DebitStatus;
import java.util.concurrent.TimeUnit;
import kotlin.Triple;
import io.reactivex.Observable;
import optional.Option;
import optional.Some;
import outcomes.OutcomeUtils;
import app.resource.ResourceManager;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingExitCompletedNavEventData;
import app.nav.event.SelectBillingAddressNavEventData;
import app.dialog.NavigableFragment;
import app.parking3.PaymentResultConsumer;
import app.parking3.PaymentViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ActionObserver implements Observer {
    /**
     * Branch selector for onChanged: 0 takes an amount (Long), 1 a BillingAddress, 2 a nonce pair
     * event, 3 a debt-paid event, 4 a Paid status event and 5 an error event; any other value
     * expects a list of billing addresses.
     */
    public final int kind;
    /**
     * The screen that every branch reads or updates, fixed at construction.
     */
    public final ParkingStructurePaymentFragment fragment;

    /**
     * The payload's runtime type must match kind: a value of another type fails its cast with
     * ClassCastException before any work is done.
     */
    @Override
    public final void onChanged(Object it) {
        int kind = this.kind;
        // Stays null and is used by kind 5 when the fragment has no stop; String.valueOf then
        // turns it into the text "null", which becomes the tracked parking_id.
        Long noParkingId = null;
        switch (kind) {
            case 0:
                {
                    ParkingStructurePaymentFragment fragment = this.fragment;
                    // Unboxing here means a null amount throws NullPointerException.
                    long longValue = (Long) it;
                    fragment.setAmount(longValue);
                    // The amount is kept both on the screen and on its payment method detail
                    // fragment. That fragment's importValue label is then filled from
                    // getHeaderText, which is read after setAmount.
                    PaymentMethodFragment detailFragment = fragment.getDetailFragment();
                    detailFragment.setAmount(longValue);
                    ((SelectPaymentMethodBinding) detailFragment.getBinding()).importValue.setText(detailFragment.getHeaderText());
                    return;
                }
            case 1:
                {
                    BaseFragment fragment = this.fragment;
                    // The address name becomes the card label and its composed address the value.
                    BillingAddress address = (BillingAddress) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    ((TextAreaCardBinding) fragment.getBinding()).billingAddressArea.setLabel(address.getName());
                    ((TextAreaCardBinding) fragment.getBinding()).billingAddressArea.setValue(address.getAddressComposed());
                    return;
                }
            // Payload is a pair of nonce request id and xpay nonce (PaymentMethodFragment.paymentAuthorized); once consumed, the same pair
            // never starts a second payment.
            case 2:
                {
                    ParkingStructurePaymentFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Objects.requireNonNull(fragment);
                    // The first element is the nonce request id and the second the xpay nonce;
                    // when no content is returned, nothing is paid.
                    Pair nonces = (Pair) event.getContentIfNotHandled();
                    if (nonces != null) {
                        String xpayNonce = (String) nonces.getSecond();
                        String nonceRequestId = (String) nonces.getFirst();
                        ParkingStructurePaymentFragment.Companion.PaymentService service = fragment.service;
                        // service must be set before a nonce pair arrives; otherwise this throws
                        // UninitializedPropertyAccessException.
                        if (service == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("service");
                            throw null;
                        }
                        int ordinal = service.ordinal();
                        String empty = "";
                        // Ordinals 0 and 1 both take the stop payment below and ordinal 2 pays the
                        // waiting debit; any other ordinal does nothing with the nonces.
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal == 2) {
                                PaymentViewModel viewModel = fragment.getPaymentViewModel();
                                String alias = fragment.getDetailFragment().getSelectedCardAlias();
                                // With no selected card, the alias goes out as an empty string.
                                String cardAlias = alias != null ? alias : empty;
                                Objects.requireNonNull(viewModel);
                                Intrinsics.checkNotNullParameter(xpayNonce, "xpayNonce");
                                Intrinsics.checkNotNullParameter(nonceRequestId, "nonceRequestId");
                                ResourceManager.DefaultImpls.showLoading$default(fragment, false, 1, null);
                                CompositeDisposable disposables = viewModel.disposables;
                                // The waiting debit (the first of the list), the billing address and the booking the
                                // debit came from (as an outcome, failed when unknown) are fetched and zipped before
                                // the debit update (ParkingDebitRequestMapper kind 0) is built from their combined result.
                                Single firstSource = ParkingApiProvider.api.api.getDebits().map(ResultMapper.DEBIT_LIST).flatMapIterable(list -> (List<Debit>) list)
                                        .filter(debit -> ((Debit) debit).getDebitStatus() == DebitStatus.WAITING).firstOrError();
                                // If no debit is WAITING, firstOrError above fails with
                                // NoSuchElementException, and that error reaches the onError
                                // consumer below.
                                Single accountSingle = UserRepository.getBillingAddress();
                                // Singles are cold, so zip subscribes firstSource once on its own
                                // and once through this flatMap, requesting the debit list for
                                // each subscription.
                                Single bookingSingle = firstSource.flatMap(debit -> ((Observable) ResultMapper.PAY_DEBIT.apply(Option.fromNullable(debit))).firstOrError()
                                        .map(booking -> OutcomeUtils.outcomeOf(booking instanceof Some ? ((Some) booking).getValue() : null)));
                                // The Triple order (debit, billing address, booking outcome) is
                                // the shape ParkingDebitRequestMapper receives.
                                Single zipped = Single.zip(firstSource, accountSingle, bookingSingle, Triple::new);
                                ParkingDebitRequestMapper debitFunction = new ParkingDebitRequestMapper(cardAlias, xpayNonce, nonceRequestId, 0);
                                // valueOrThrow turns a failed outcome into an error of the Single,
                                // so that failure takes the onError path. The work runs on the io
                                // scheduler, and results are delivered on the Android main thread.
                                Single request = zipped.flatMap(triple -> ((Observable) debitFunction.apply(triple)).firstOrError().map(OutcomeUtils::valueOrThrow))
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                // Codes 3 and 4 select the debit success and error handling in
                                // PaymentResultConsumer; the stop branch below uses 1 and 2.
                                PaymentResultConsumer onSuccess = new PaymentResultConsumer(fragment, viewModel, 3);
                                PaymentResultConsumer onError = new PaymentResultConsumer(fragment, viewModel, 4);
                                Disposable observer = request.subscribe(onSuccess, onError);
                                // The subscription is held in the view model's
                                // CompositeDisposable, so it is disposed together with the other
                                // subscriptions there.
                                disposables.add(observer);
                            }
                        } else {
                            PaymentViewModel viewModel = fragment.getPaymentViewModel();
                            ActiveStopItem stop = fragment.stop;
                            // The stop branch needs a stop; a null one throws here, before loading
                            // is shown.
                            Intrinsics.checkNotNull(stop);
                            String alias = fragment.getDetailFragment().getSelectedCardAlias();
                            String cardAlias = alias != null ? alias : empty;
                            Objects.requireNonNull(viewModel);
                            Intrinsics.checkNotNullParameter(xpayNonce, "xpayNonce");
                            Intrinsics.checkNotNullParameter(nonceRequestId, "nonceRequestId");
                            fragment.showLoading(true);
                            CompositeDisposable disposables = viewModel.disposables;
                            Application application = viewModel.getApplication();
                            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                            // The billing address gives the stop's payment request, paid by ParkingPaymentMapper kind 0.
                            Single requestSingle = UserRepository.getBillingAddress().map(address -> stopPaymentRequest(stop, cardAlias, nonceRequestId, xpayNonce, (BillingAddress) address));
                            ParkingPaymentMapper stopPayment = new ParkingPaymentMapper(stop, 0);
                            // The payment is stored (ParkingChain kind 3: caches cleared, payment kept) before
                            // the user's parking status, now Paid, is read again.
                            Single paymentSingle = requestSingle.flatMap(request -> ((Observable) stopPayment.apply(request)).firstOrError()).doOnSuccess(new ParkingChain(application, 3));
                            // A status that is not Paid fails the cast inside map, and Rx delivers
                            // that failure as an error to onError.
                            Single request = paymentSingle.flatMap(payment -> ParkingStatusRepository.INSTANCE.getParkingStatus(application).map(status -> (UserParkingStatus.Paid) status))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            PaymentResultConsumer onSuccess = new PaymentResultConsumer(fragment, viewModel, 1);
                            PaymentResultConsumer onError = new PaymentResultConsumer(fragment, viewModel, 2);
                            Disposable observer = request.subscribe(onSuccess, onError);
                            disposables.add(observer);
                        }
                    }
                    return;
                }
            case 3:
                {
                    ParkingStructurePaymentFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Objects.requireNonNull(fragment);
                    if ((Unit) event.getContentIfNotHandled() != null) {
                        // A detached fragment has no activity: the back stack is then left as it
                        // is, but PaymentCompleted is still dispatched.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                NavEventBundleKt.popBackStackToRoot(supportFragmentManager);
                            }
                        }
                        fragment.dispatchNavEvent(new NavigationEvent.OperationSuccessDoNext(NavigationEvent.PaymentCompleted.INSTANCE));
                    }
                    return;
                }
            case 4:
                {
                    NavigableFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Objects.requireNonNull(fragment);
                    if ((UserParkingStatus.Paid) event.getContentIfNotHandled() != null) {
                        // The paid stop's exit details, as the home's live card opens a Paid status's.
                        UserParkingStatus.Paid paid = (UserParkingStatus.Paid) event.content;
                        // The paid page first leaves the back stack with the screens under it, as kind 3's paid debt does: back from the exit details can't pay again.
                        NavEventBundleKt.popBackStackToRoot(fragment.getParentFragmentManager());
                        // The exit, payment and parking of the Paid status fill the exit details
                        // page.
                        fragment.dispatchNavEvent(new NavigationEvent.ParkingActivityStrutturaActiveExitDetails(new ParkingExitCompletedNavEventData(paid.getExit(), paid.getPayment(), paid.getParking())));
                    }
                    return;
                }
            case 5:
                {
                    ParkingStructurePaymentFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(event, "it");
                    ActiveStopItem stop = fragment.stop;
                    String parkingId = String.valueOf(stop != null ? Long.valueOf(stop.getParkingId()) : noParkingId);
                    // The error is shown only when the event still holds one, but the view
                    // tracking below runs on every emission, handled or not.
                    Throwable error = (Throwable) event.getContentIfNotHandled();
                    if (error != null) {
                        fragment.onError(error);
                    }
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("parking_id", parkingId);
                    // Supplies the screen id that the tracker reports for this view.
                    PaymentTrackingInfo trackingInfo = new PaymentTrackingInfo();
                    // Creates the shared AnalyticsTracker on first use and reuses it afterwards.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    tracker.trackView(context, trackingInfo, properties);
                    return;
                }
            default:
                {
                    NavigableFragment fragment = this.fragment;
                    List list = (List) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null list opens the picker with an empty list instead.
                    fragment.dispatchNavEvent(new NavigationEvent.ParkingActivitySelectBillingAddress(new SelectBillingAddressNavEventData(list == null ? EmptyList.INSTANCE : list)));
                    return;
                }
        }
    }

    /**
     * The stop's payment request (the work of app.auth2.ParkingTaskCallback's kind 1, kept beside this caller): the
     * hours since the stop began, a started hour counted whole, its cost, plate, billing address and the card.
     */
    private static BookingParkingPaymentRequest stopPaymentRequest(ActiveStopItem stop, String paymentMethodToken, String nonceRequestId,
                                                                   String xpayNonce, BillingAddress billingAddress) {
        BookingParkingPaymentRequest request = new BookingParkingPaymentRequest();
        BookingParkingPaymentDetailRequest paymentDetailRequest = new BookingParkingPaymentDetailRequest();
        // Elapsed time is now, less SequenceHolder.sequence, less the stop's start time, all in
        // milliseconds.
        long elapsedMillis = (System.currentTimeMillis() - SequenceHolder.sequence) - stop.getStopParkingStartTimeMillis();
        // convert truncates, and then one is added. For example, 90 minutes gives 1 + 1 = 2 hours,
        // and exactly 2 hours (7,200,000 ms) gives 2 + 1 = 3, so reaching a whole hour boundary
        // also counts a new hour.
        paymentDetailRequest.setDurationHour(TimeUnit.HOURS.convert(elapsedMillis, TimeUnit.MILLISECONDS) + 1);
        paymentDetailRequest.setAmount(stop.getCost().getAmount());
        paymentDetailRequest.setLicense(stop.getVehiclePlate());
        paymentDetailRequest.setAddressId(billingAddress.getId());
        BookingParkingPaymentDetailMethodRequest methodRequest = new BookingParkingPaymentDetailMethodRequest();
        methodRequest.setPaymentMethodId(paymentMethodToken);
        // The selected card alias is sent as the payment method id, always with type CREDIT_CARD,
        // next to the nonce pair.
        methodRequest.setPaymentMethodType(PaymentMethodType.CREDIT_CARD);
        methodRequest.setNonceRequestId(nonceRequestId);
        methodRequest.setXpayNonce(xpayNonce);
        paymentDetailRequest.setPaymentMethod(methodRequest);
        request.setParking(paymentDetailRequest);
        return request;
    }

    public ActionObserver(ParkingStructurePaymentFragment parkingStructurePaymentFragment, int i) {
        this.kind = i;
        this.fragment = parkingStructurePaymentFragment;
    }
}
