/*
 * Handles the two buttons of the deactivation dialog. The primary button sends a withdrawal for
 * devices whose service is active. It builds a ConvenzioneStartTypeModel from the fragment's
 * contract and device list, starts the request, moves the returned case to its next stage, then
 * runs the profile step, all off the main thread. The outcome lands in a MutableLiveData observed
 * by ScreenUpdateObserver, which is also handed the dialog, while the secondary button only
 * dismisses it.
 */
package app.torledor.ui;

import app.dialogs.GenericErrorDialog;
import app.torledor.state.ProfileRequestMapper;
import app.torledor.state.TorledorDocumentsViewModel;
import app.parking3.LiveDataCallback;
import app.parking3.TorledorCallback;
import app.dialog.ScreenUpdateObserver;
import errors.ErrorConsumer;
import app.resource.ResourceManager;
import it.nornevel.move.core.torledorPostVendita.model.ConventionServiceRequestType;
import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdConvenzioneType;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdEnteType;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus;
import torledor.postvendita.TorledorParkingsPVApi;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.DialogFragment;

public final class ConfirmDialogListener implements GenericErrorDialog.Listener {
    public ConfirmDialogListener(SerravalleConvenzioneFragment fragment) {
        this.fragment = fragment;
    }

	/**
	 * Supplies the contract, profile, device list and view models for the request.
	 */
	public final SerravalleConvenzioneFragment fragment;

	@Override
	public void onPrimaryClick(int viewId , DialogFragment dialog) {
		Intrinsics.checkNotNullParameter(dialog, "dialog");
		ConvenzioneStartTypeModel model = new ConvenzioneStartTypeModel(null, null, null, null, null, null);
        model.setIdConvenzione(new TlpdConvenzioneType().getSerravalle());
        model.setIdContratto(this.fragment.getObnoviaViewModel().activeContract);
        model.setIdEnte(new TlpdEnteType().getSerravalle());

        // Only devices with an active service are withdrawn
        ArrayList<String> items = new ArrayList<>();
        for (TlpdObnoviaModel c : this.fragment.obnovia) {
            TlpdServiceModel service = c.getService();
            // Only ATTIVO counts, the reverse of the join filter, which takes NON_ATTIVO and
            // DISATTIVATO; a device with no service gives null and is skipped.
            if ((service == null ? null : service.getState()) == TlpdServiceStatus.ATTIVO) {
                TelepedaggiPVDeviceModel ids = c.getDevice();
                String obuCode = ids == null ? null : ids.getDeviceCode();
                if (obuCode != null) {
                    items.add(obuCode);
                }
            }
        }

        model.setIdObu(items);
        items = new ArrayList<>();
        // The same filter runs again for first plates; because the lists are filled separately, a
        // device with a code but no plate leaves them with different lengths.
        for (TlpdObnoviaModel c : this.fragment.obnovia) {
            TlpdServiceModel state = c.getService();
            if ((state == null ? null : state.getState()) == TlpdServiceStatus.ATTIVO) {
                TelepedaggiPVDeviceModel meta = c.getDevice();
                String plate = meta == null ? null : meta.getPlateOne();
                if (plate != null) {
                    items.add(plate);
                }
            }
        }

        model.setPlates(items);
        // The adhesion id stays null for this request.
        model.setIdAdesione(null);

        TelepedaggiProfileModel profileInfo = fragment.getObnoviaViewModel().profile;
        if (profileInfo != null) {
            TorledorDocumentsViewModel viewModel = fragment.getSerravalleViewModel();
            // The request type is used both to start the case and to update its stage.
            String tipo = new ConventionServiceRequestType().getRecesso();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(tipo, "tipoRichiesta");

            MutableLiveData liveData = new MutableLiveData<>();
            ResourceManager.DefaultImpls.showLoading(fragment, false, 1, null);

            CompositeDisposable disposable = viewModel.documentCache;
            Single response = TorledorParkingsPVApi.startConvenzione(tipo, model);
            // The withdrawal's case (from the start answer) moves on to its next stage.
            io.reactivex.functions.Function<Object, Completable> callback = start -> TorledorParkingsPVApi.updateConvenzioneStart(
                    Objects.toString(((com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartResponse) start).getCaseID(), ""), tipo, "pyChangeStage", model);
            Objects.requireNonNull(response);
            // The case id from the start answer becomes an empty string when it is null, through
            // Objects.toString.
            Completable stage = response.flatMapCompletable(callback);

            Single aSingle = Single.just(Boolean.TRUE);
            // Emits TRUE only after the stage update completes, so a failure in either call skips
            // the profile step and goes to onError.
            Single chain = aSingle.delaySubscription(stage);
            ProfileRequestMapper profileMapper = new ProfileRequestMapper(profileInfo, 0);
            // The profile step takes argument 0 here, where the join passes 1; the calls run on io
            // and results arrive on the main thread.
            Single result = chain.flatMap(profileMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            LiveDataCallback onSuccess = new LiveDataCallback(fragment, liveData, 14);
            ErrorConsumer onError = new ErrorConsumer(fragment, 15);
            Disposable observer = result.subscribe(onSuccess, onError);
            // Kept in the documents view model's composite, so disposing that composite cancels
            // the chain.
            disposable.add(observer);
            // Bound to the view lifecycle, so a result that arrives after the view is destroyed is
            // not delivered.
            liveData.observe(fragment.getViewLifecycleOwner(), new ScreenUpdateObserver(dialog, fragment));
        }
	}

	@Override
	public void onSecondaryClick(int viewId , DialogFragment dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
	}
}
