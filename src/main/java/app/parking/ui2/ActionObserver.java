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

import accounts.AccountRepository;
import app.analytics.AnalyticsTracker;
import combiners.ZipFunctions;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import databinding.PaymentMethodBinding;
import app.binding.TextAreaCardBinding;
import errorhandling.ApplicationErrorFunction;
import app.resource.ResourceManager;
import mappers.ChainFunctions;
import mappers.ChainMappers;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import app.nav.event.SelectBillingAddressNavEventData;
import app.dialog.NavigableFragment;
import paymentdata.DebitPaymentFunction;
import paymentdata.PaymentRepository;
import paymentdata.PaymentResultFunction;
import paymentdata.StopPaymentFunction;
import paymentrequests.StopPaymentRequestFunction;
import viewmodels.PaymentResultCallback;
import app.parking3.PaymentViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One LiveData observer shared by several streams of ParkingStructurePaymentFragment; kind picks
 * which stream this instance handles, so the kind passed to the constructor must match the type
 * the observed LiveData emits, or the casts below fail.
 */
public final class ActionObserver implements Observer {
    public final int kind;
    public final ParkingStructurePaymentFragment fragment;

    @Override
    public final void onChanged(Object it) {
        // Cases 2 to 5 read their payload through getContentIfNotHandled, so each event is acted
        // on once even if the observer is re-attached and the LiveData replays its last value.
        int kind = this.kind;
        Long noParkingId = null;
        switch (kind) {
            // Emits a Long amount; it is stored on both the host and the detail fragment so the
            // two stay in step, and the header text is rebuilt after the amount is set so it
            // reflects the new value.
            case 0:
                {
                    ParkingStructurePaymentFragment fragment = this.fragment;
                    long longValue = (Long) it;
                    fragment.amountDelegate.setValue(fragment, ParkingStructurePaymentFragment.properties[0], longValue);
                    PaymentMethodFragment detailFragment = fragment.getDetailFragment();
                    detailFragment.amountDelegate.setValue(detailFragment, PaymentMethodFragment.properties[1], longValue);
                    ((PaymentMethodBinding) detailFragment.getBinding()).amountText.setText(detailFragment.getHeaderText());
                    return;
                }
            // Shows the chosen billing address: its name as the label and the composed address as
            // the value.
            case 1:
                {
                    BaseFragment fragment = this.fragment;
                    BillingAddress address = (BillingAddress) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    ((TextAreaCardBinding) fragment.getBinding()).billingAddressArea.setLabel(address.getName());
                    ((TextAreaCardBinding) fragment.getBinding()).billingAddressArea.setValue(address.getAddressComposed());
                    return;
                }
            // Payload is a pair of xpay nonce and nonce request id; once consumed, the same pair
            // never starts a second payment.
            case 2:
                {
                    ParkingStructurePaymentFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Objects.requireNonNull(fragment);
                    Pair nonces = (Pair) event.getContentIfNotHandled();
                    if (nonces != null) {
                        String xpayNonce = (String) nonces.getFirst();
                        String nonceRequestId = (String) nonces.getSecond();
                        ParkingStructurePaymentFragment.Companion.PaymentService service = fragment.service;
                        // service is a late-initialised property; reading it before it is set
                        // throws instead of falling through to a payment branch.
                        if (service == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("service");
                            throw null;
                        }
                        int ordinal = service.ordinal();
                        String empty = "";
                        // Ordinals 0 and 1 pay for the active stop, ordinal 2 runs a debit
                        // payment, and any other ordinal does nothing.
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal == 2) {
                                PaymentViewModel viewModel = fragment.getPaymentViewModel();
                                String alias = fragment.getDetailFragment().getSelectedCardAlias();
                                // A missing card alias is sent as an empty string instead of null.
                                String cardAlias = alias != null ? alias : empty;
                                Objects.requireNonNull(viewModel);
                                Intrinsics.checkNotNullParameter(xpayNonce, "xpayNonce");
                                Intrinsics.checkNotNullParameter(nonceRequestId, "nonceRequestId");
                                ResourceManager.DefaultImpls.showLoading$default(fragment, false, 1, null);
                                CompositeDisposable disposables = viewModel.disposables;
                                PaymentRepository repository = PaymentRepository.INSTANCE;
                                // Payment source and account are fetched and zipped before the
                                // debit request is built from their combined result.
                                Single sourceSingle = PaymentRepository.component.source.O().onErrorResumeNext(ChainFunctions.sourceFunction).map(ChainMappers.sourceMapper).singleOrError();
                                ChainFunctions firstMapper = ChainFunctions.zipFirstMapper;
                                io.reactivex.Single firstSource = sourceSingle.flatMap(firstMapper);
                                AccountRepository accounts = AccountRepository.INSTANCE;
                                Single accountSingle = AccountRepository.fetch();
                                ChainMappers secondMapper = ChainMappers.zipSecondMapper;
                                Single zipped = Single.zip(firstSource, accountSingle, firstSource.flatMap(secondMapper), ZipFunctions.zipper);
                                DebitPaymentFunction debitFunction = new DebitPaymentFunction(cardAlias, xpayNonce, nonceRequestId, 0);
                                // Network work runs on the background scheduler and results come
                                // back on the main thread so the callbacks can touch views.
                                Single request = zipped.flatMap(debitFunction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                // Codes 3 and 4 select the debit success and error handling in
                                // PaymentResultCallback; the stop branch below uses 1 and 2.
                                PaymentResultCallback onSuccess = new PaymentResultCallback(fragment, viewModel, 3);
                                PaymentResultCallback onError = new PaymentResultCallback(fragment, viewModel, 4);
                                Disposable observer = request.subscribe(onSuccess, onError);
                                // Adding the observer to the view model's disposables lets the
                                // request be cancelled when the view model is cleared.
                                disposables.add(observer);
                            }
                        } else {
                            PaymentViewModel viewModel = fragment.getPaymentViewModel();
                            ActiveStopItem stop = fragment.stop;
                            // This branch requires a stop to be set; a null stop throws here
                            // before any loading is shown.
                            Intrinsics.checkNotNull(stop);
                            String alias = fragment.getDetailFragment().getSelectedCardAlias();
                            String cardAlias = alias != null ? alias : empty;
                            Objects.requireNonNull(viewModel);
                            Intrinsics.checkNotNullParameter(xpayNonce, "xpayNonce");
                            Intrinsics.checkNotNullParameter(nonceRequestId, "nonceRequestId");
                            fragment.showLoading(true);
                            CompositeDisposable disposables = viewModel.disposables;
                            Application application = viewModel.application;
                            PaymentRepository repository = PaymentRepository.INSTANCE;
                            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                            AccountRepository accounts = AccountRepository.INSTANCE;
                            Single requestSingle = AccountRepository.fetch().map(new StopPaymentRequestFunction(stop, cardAlias, nonceRequestId, xpayNonce));
                            StopPaymentFunction stopPayment = new StopPaymentFunction(stop, 0);
                            // Errors from the stop payment are mapped through
                            // ApplicationErrorFunction before reaching the result function.
                            Single paymentSingle = requestSingle.flatMap(stopPayment).doOnSuccess(new ApplicationErrorFunction(application, 3));
                            PaymentResultFunction resultFunction = new PaymentResultFunction(viewModel);
                            Single request = paymentSingle.flatMap(resultFunction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            PaymentResultCallback onSuccess = new PaymentResultCallback(fragment, viewModel, 1);
                            PaymentResultCallback onError = new PaymentResultCallback(fragment, viewModel, 2);
                            Disposable observer = request.subscribe(onSuccess, onError);
                            disposables.add(observer);
                        }
                    }
                    return;
                }
            // On payment completion the back stack is cleared to its root first, then the
            // completion navigation is emitted; without an activity only the navigation is sent.
            case 3:
                {
                    ParkingStructurePaymentFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Objects.requireNonNull(fragment);
                    if ((Unit) event.getContentIfNotHandled() != null) {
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
            // A Paid status navigates to the parking-paid screen.
            case 4:
                {
                    NavigableFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Objects.requireNonNull(fragment);
                    if ((UserParkingStatus.Paid) event.getContentIfNotHandled() != null) {
                        fragment.dispatchNavEvent(NavigationEvent.ParkingPaid.INSTANCE);
                    }
                    return;
                }
            // Error case: the view is tracked on every emission, even when the error was already
            // consumed.
            case 5:
                {
                    ParkingStructurePaymentFragment fragment = this.fragment;
                    SingleEvent event = (SingleEvent) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(event, "it");
                    ActiveStopItem stop = fragment.stop;
                    // With no stop this yields the text "null" as parking_id, since String.valueOf
                    // receives a null Long.
                    String parkingId = String.valueOf(stop != null ? Long.valueOf(stop.getParkingId()) : noParkingId);
                    Throwable error = (Throwable) event.getContentIfNotHandled();
                    if (error != null) {
                        fragment.onError(error);
                    }
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("parking_id", parkingId);
                    PaymentTrackingInfo trackingInfo = new PaymentTrackingInfo();
                    // The tracker is created lazily on first use.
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
            // Any other kind takes a billing address list; null becomes an empty list before
            // navigating to address selection.
            default:
                {
                    NavigableFragment fragment = this.fragment;
                    List list = (List) it;
                    ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dispatchNavEvent(new NavigationEvent.ParkingActivitySelectBillingAddress(new SelectBillingAddressNavEventData(list == null ? EmptyList.INSTANCE : list)));
                    return;
                }
        }
    }

    public ActionObserver(ParkingStructurePaymentFragment parkingStructurePaymentFragment, int i) {
        this.kind = i;
        this.fragment = parkingStructurePaymentFragment;
    }
}
