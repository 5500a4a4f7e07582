/*
 * Click listener shared by buttons of TorledorFirmaFragment, with the action picked by an int kind
 * fixed at construction. The activation path maps the fragment's mandate model to a request and
 * sends it with a fresh random UUID and the fixed value "APP". The call runs on the IO scheduler
 * and is delivered on the main thread. Success goes to a TorledorDataObserver and failure to a
 * LiveDataCallback that posts into the fragment view model's saveResultLiveData. The subscription
 * lives in the privacy view model's CompositeDisposable. The other path downloads a document and
 * hands it to TorledorMandatoObserver.
 */
package app.bralevan;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaRequest;
import com.EldaZa.us.mobility.network.model.tlpd.eDocumentiTipologiaResponse;

import it.nornevel.move.core.torledor.model.TelepedaggiMandatoModel;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;

import java.util.Objects;
import java.util.UUID;

import app.core2.SingleEvent;
import app.mobility.api.TorledorApi;
import app.network.NetworkException;
import app.repository.WidgetRepository;
import app.parking3.LiveDataCallback;
import app.resource.ResourceManager;
import app.torledor.TorledorRepository;
import app.torledor.viewmodel.TorledorDataObserver;
import app.torledor.viewmodel.TorledorMandatoViewModel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Only 0 is treated specially; 1, 2 or any other value all take the default branch.
     */
    public final int kind;

    public final TorledorFirmaFragment fragment;

    public ButtonClickListener(TorledorFirmaFragment torledorFirmaFragment, int i2) {
        this.kind = i2;
        this.fragment = torledorFirmaFragment;
    }

    // kind 0 activates the mandate, any other kind opens the terms document
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TorledorFirmaFragment torledorFirmaFragment = this.fragment;
                TorledorFirmaFragment.Companion companion = TorledorFirmaFragment.COMPANION;
                Intrinsics.checkNotNullParameter(torledorFirmaFragment, "this$0");
                TorledorMandatoViewModel privacyViewModel = torledorFirmaFragment.getPrivacyViewModel();
                TelepedaggiMandatoModel telepedaggiMandatoModel = torledorFirmaFragment.mandato;
                MutableLiveData<SingleEvent<NetworkException>> errorLiveData = torledorFirmaFragment.getViewModel().saveResultLiveData;
                Objects.requireNonNull(privacyViewModel);
                Intrinsics.checkNotNullParameter(telepedaggiMandatoModel, "mandato");
                Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
                // The loading state is shown before the request is even built.
                ResourceManager.Companion.showLoading$default(torledorFirmaFragment, false, 1, null);
                CompositeDisposable compositeDisposable = privacyViewModel.disposables;
                TorledorRepository torledorRepository = TorledorRepository.INSTANCE;
                WidgetRepository torledorApi = TorledorRepository.api;
                MandatoAttivaRequest mandatoAttivaRequest = TorledorModelMapperKt.mapMandatoAttivaModelToMandatoAttivaRequest(telepedaggiMandatoModel);
                Objects.requireNonNull(torledorApi);
                Intrinsics.checkNotNullParameter(mandatoAttivaRequest, "request");
                TorledorApi torledorApi2 = torledorApi.api;
                // A new UUID is made on every click, so two taps send two requests with different
                // ids.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                // Subscribing on the IO scheduler keeps the network call off the main thread, and
                // observing on the main thread lets both callbacks touch views.
                Single single = torledorApi2.activateMandate(mandatoAttivaRequest, uuid, "APP").map(TorledorModelMapperKt.mapMandatoAttivaResponseToMandatoAttivaResponseModel()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                TorledorDataObserver dataObserver = new TorledorDataObserver(privacyViewModel, torledorFirmaFragment, 0);
                // Errors are routed to the fragment view model's saveResultLiveData, not to a
                // field of the privacy view model.
                LiveDataCallback liveDataCallback = new LiveDataCallback(torledorFirmaFragment, errorLiveData, 8);
                Disposable callbackObserver = single.subscribe(dataObserver, liveDataCallback);
                // Holding the disposable in the view model's composite lets the view model cancel
                // a request still in flight.
                compositeDisposable.add(callbackObserver);
                // Each click registers a new observer instance on the same LiveData, and all of
                // them stay attached until the view lifecycle ends.
                privacyViewModel.mandatoResponseLiveData.observe(torledorFirmaFragment.getViewLifecycleOwner(), new TorledorMandatoObserver(torledorFirmaFragment, 1));
                return;
            default:
                TorledorFirmaFragment torledorFirmaFragment2 = this.fragment;
                TorledorFirmaFragment.Companion companion3 = TorledorFirmaFragment.COMPANION;
                Intrinsics.checkNotNullParameter(torledorFirmaFragment2, "this$0");
                // The terms document is loaded with fixed key and name values, and the result is
                // handled by TorledorMandatoObserver kind 4.
                torledorFirmaFragment2.getViewModel().downloadDocument(torledorFirmaFragment2, eDocumentiTipologiaResponse.NORME.getKey(), "NormeECondizioni", "DOCUMENTO_NORME").observe(torledorFirmaFragment2.getViewLifecycleOwner(), new TorledorMandatoObserver(torledorFirmaFragment2, 4));
                return;
        }
    }
}
