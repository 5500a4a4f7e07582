/*
 * Handles the two buttons of the terms-update screen, and the mode given at construction picks
 * which one. Mode 0 steps back through the activity. Any other mode records on the server that the
 * user accepted the host's terms version. That request runs on the IO scheduler and completes on
 * the main thread. It is then turned into LiveData, which a DispatchingObserver tied to the host's
 * view lifecycle receives.
 */
package app.privacy;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.observers.DispatchingObserver;

import com.EldaZa.us.mobility.network.model.UserTerminiCondizioniMobilityPaymentRequest;

import di.providers.ProviderHolders;

import extensions.ViewExtensions;

import java.util.Objects;


import app.repository.BookingParkingRepository;
import payment.PaymentConditions;


import privacy.PrivacyViewModel;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;



public final class AcceptTermsClickListener implements View.OnClickListener {
    /**
     * Mode 0 means going back; every other value means sending the acceptance.
     */
    public final int mode;
    public final PrivacyTermsUpdaterFragment host;

    public AcceptTermsClickListener(PrivacyTermsUpdaterFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Fragment host = this.host;
                PrivacyTermsUpdaterFragment.Companion companion = PrivacyTermsUpdaterFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Back handling is left to the activity, and no request is sent on this path.
                host.requireActivity().onBackPressed();
                return;
            }
            // sends the accepted terms version, then observes the result on the main thread
            default: {
                PrivacyTermsUpdaterFragment host = this.host;
                PrivacyTermsUpdaterFragment.Companion companion = PrivacyTermsUpdaterFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                PrivacyViewModel viewModel = (PrivacyViewModel) host.viewModel.getValue();
                // The version is read at tap time, so it is whatever the host holds when the
                // button is pressed.
                int version = host.getVersionAction();
                Objects.requireNonNull(viewModel);
                ProviderHolders providers = ProviderHolders.INSTANCE;
                UserTerminiCondizioniMobilityPaymentRequest request = new UserTerminiCondizioniMobilityPaymentRequest();
                request.setVersioneTerminiCondizioni(version);
                BookingParkingRepository apiClient = PaymentConditions.client;
                // If the shared client has not been set, this throws a NullPointerException before
                // any request is made.
                Objects.requireNonNull(apiClient);
                Completable call = apiClient.api.acceptTermsAndConditions(request).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // Observing with the view lifecycle owner drops the observer when the host's view
                // is destroyed. Each tap starts a fresh call and adds its own observer.
                ViewExtensions.toLiveData(call.observeOn(scheduler), host).observe(host.getViewLifecycleOwner(), new DispatchingObserver(host));
                return;
            }
        }
    }
}
