/*
 * Handles taps on the convention screen's controls, one instance per control, with the int
 * actionType choosing the branch in onClick. The branches do one of five things: show or hide the
 * activation-request layout, clear the documents view model, send a join request for devices not
 * yet in service, open the withdrawal confirmation dialog, or start the camera or gallery picker.
 * The join branch follows a pattern that ConfirmDialogListener repeats. It builds a
 * ConvenzioneStartTypeModel from the fragment's contract and device list, chains the API calls off
 * the main thread, and delivers the outcome through a MutableLiveData observed on the fragment's
 * view lifecycle. All state lives in the fragment and its view models, and the listener holds only
 * the fragment and the action code.
 */
package app.torledor.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.binding.SerravalleConvenzioneBinding;
import app.dialog.NavigableFragment;
import app.dialogs.GenericErrorDialog;
import errors.ErrorConsumer;
import app.mapping.AdesioneResultMapper;
import app.model.ValueHolder;
import app.observers.DispatchingObserver;
import app.parking3.LiveDataCallback;
import app.resource.ResourceManager;
import app.torledor.state.ConvenzioneStageMapper;
import app.torledor.state.ProfileRequestMapper;
import app.torledor.state.TorledorDocumentsViewModel;
import extensions.ViewExtensions;
import com.karumi.dexter.Dexter;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdConvenzioneType;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdEnteType;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus;
import torledor.postvendita.TorledorParkingsPVApi;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Screen whose binding, view models and device list every branch reads; it is held for the
	 * listener's lifetime.
	 */
	public final SerravalleConvenzioneFragment fragment;
	/**
	 * Fixed at construction: 0 to 4 pick a branch in onClick, and any other value, including a
	 * negative one, falls to the gallery picker.
	 */
	public final int actionType;

	public ActionClickListener(SerravalleConvenzioneFragment fragment, int actionType) {
		this.actionType = actionType;
		this.fragment   = fragment;
	}

	/**
	 * Runs the branch for actionType and ignores the tapped view, so the same class serves every
	 * control.
	 */
	@Override final public void onClick(View v) {
		 switch (actionType) {
			 case 0: showActivationLayout(); break;
			 case 1: clearAllDocuments(); break;
			 case 2: performJoin(); break;
			 case 3: displayConfirmationDialog(); break;
			 case 4: showPermissionRequest(); break;
			 default: openPermissionRedirect(); break;
		 }
	}

	/**
	 * Makes the activation-request layout visible; clearAllDocuments hides it again.
	 */
	private void showActivationLayout() {
		SerravalleConvenzioneFragment.Companion companion;
		SerravalleConvenzioneFragment owner;
		companion = SerravalleConvenzioneFragment.Companion;
		NestedScrollView nestedScrollView;
		owner = fragment;
		nestedScrollView = (NestedScrollView) ((SerravalleConvenzioneBinding) owner.getBinding()).richiediAttivazioneLayout.getRoot();
		Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.richiediAttivazioneLayout.root");
		ViewExtensions.show(nestedScrollView);
	}

	/**
	 * Removes each document held by the documents view model with one removeDocument call per
	 * item, then hides the activation-request layout opened by showActivationLayout.
	 */
	private void clearAllDocuments() {
		SerravalleConvenzioneFragment.Companion companion = SerravalleConvenzioneFragment.Companion;
		Iterator<TlpdObnoviaDocumentModel> items = fragment.getSerravalleViewModel().documents.iterator();

		 while (items.hasNext()) {
			 final Object obj = items.next();
			 TlpdObnoviaDocumentModel doc = (TlpdObnoviaDocumentModel) obj;
			 fragment.getSerravalleViewModel().removeDocument(doc);
		 }

		NestedScrollView nestedScrollView = (NestedScrollView) ((SerravalleConvenzioneBinding) fragment.getBinding()).richiediAttivazioneLayout.getRoot();
		Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.richiediAttivazioneLayout.root");
		ViewExtensions.hide(nestedScrollView);
	}

	private void performJoin() {
		register();
	}

	/**
	 * Sends the join request. It builds the payload and starts the request chain only when the
	 * obnovia view model has a profile, so with no profile nothing is sent and no loading state
	 * appears.
	 */
	private void register() {
		 SerravalleConvenzioneFragment.Companion companion;
		 ArrayList<String> docIds;
		 MutableLiveData liveData;
		 ConvenzioneStartTypeModel payload;

		 companion = SerravalleConvenzioneFragment.Companion;
		 // All six fields start null; the convention, contract and operator ids are set next, and
		 // device codes and plates after the filtering loops.
		 payload = new ConvenzioneStartTypeModel(null, null, null, null, null, null);
		 payload.setIdConvenzione(new TlpdConvenzioneType().getSerravalle());
		 payload.setIdContratto(fragment.getObnoviaViewModel().activeContract);
	     payload.setIdEnte(new TlpdEnteType().getSerravalle());

		  // Only devices whose service is not active or has been deactivated are joined
		  Iterator<TlpdObnoviaModel> devices = fragment.obnovia.iterator();
		  docIds = new ArrayList<String>();

		  while (devices.hasNext()) {
			  TlpdObnoviaModel key = devices.next();
			  TlpdServiceModel sv;
			  sv = key.getService();
			  // A missing service gives a null state, which matches neither status, so such a
			  // device is skipped.
			  if ((sv == null ? null : sv.getState()) != TlpdServiceStatus.NON_ATTIVO) {
				  sv = key.getService();
				  if ((sv == null ? null : sv.getState()) != TlpdServiceStatus.DISATTIVATO) {
					  continue;
				  }
			  }
			  TelepedaggiPVDeviceModel m;
			  m = key.getDevice();
			  // A device with no device record or no code is left out, so this list can be shorter
			  // than the device list.
			  String id = m == null ? null : m.getDeviceCode();
			  if (id != null) {
				  docIds.add(id);
			  }
		  }
		payload.setIdObu(docIds);
		// A second pass with the same filter collects each device's first plate. The two lists are
		// filled separately, so they need not line up: devices A (NON_ATTIVO, code and plate), B
		// (DISATTIVATO, code only) and C (ATTIVO) give codes [A, B] and plates [A].
		docIds = new ArrayList<String>();
		Iterator<TlpdObnoviaModel> scanner = fragment.obnovia.iterator();
		while (scanner.hasNext()) {
			TlpdObnoviaModel item = scanner.next();
			final TlpdServiceModel value = item.getService();
			TlpdServiceStatus state = (value == null) ? null : value.getState();
			if (state != TlpdServiceStatus.NON_ATTIVO) {
				 TlpdServiceModel service;
				 service = item.getService();
				 state = service == null ? null : service.getState() ;
			     if (state != TlpdServiceStatus.DISATTIVATO) {
				     continue;
				 }
			}
			final TelepedaggiPVDeviceModel deviceCode = item.getDevice();
            final String s5 = deviceCode != null ? deviceCode.getPlateOne() : null;
            if ((s5 != null)) {	docIds.add(s5); }
		}
		payload.setPlates(docIds);
		 TelepedaggiProfileModel profileModel = fragment.getObnoviaViewModel().profile;
		 if (profileModel != null) {
			 TorledorDocumentsViewModel viewModel;
			 viewModel = fragment.getSerravalleViewModel();
			 Objects.requireNonNull(viewModel);
			 liveData = new MutableLiveData<>();
			 // Shows the fragment's loading state before the request starts.
			 ResourceManager.DefaultImpls.showLoading(fragment, false, 1, null);
			 // Starts as an empty string and is passed to both mappers below, so a value one
			 // stores there is visible to the other.
			 ValueHolder<String> info = new ValueHolder<String>();
			 info.value = new String();
			 CompositeDisposable cache = viewModel.documentCache;
			 Single singleResponse = TorledorParkingsPVApi.startConvenzione("adesione", payload);
			 AdesioneResultMapper handler = new AdesioneResultMapper(payload, viewModel, info, "adesione");
			 Objects.requireNonNull(singleResponse);
			 // The start response goes through AdesioneResultMapper, and its result then feeds
			 // ConvenzioneStageMapper, which yields a Completable.
			 Single normalizingTask = singleResponse.flatMap(handler);
			 ConvenzioneStageMapper mapper = new ConvenzioneStageMapper(info, "adesione", payload, 0);
			 Completable parkingModel = normalizingTask.flatMapCompletable(mapper);
			 Single booleanSingle = Single.just(Boolean.TRUE);
			 // Emits TRUE only after the stage Completable completes; if any earlier step fails,
			 // the error goes to ErrorConsumer and the profile step never runs.
			 Single response = booleanSingle.delaySubscription(parkingModel);
			 ProfileRequestMapper updatesHandler = new ProfileRequestMapper(profileModel, 1);
			 // The profile step runs last, after both convention steps have succeeded.
			 Single e2Response = response.flatMap(updatesHandler);
			 // The network work runs on the io scheduler and results arrive on the main thread,
			 // where LiveData and views may be touched.
			 Single e2SingleResponse = e2Response.subscribeOn(Schedulers.io());
			 e2SingleResponse = e2SingleResponse.observeOn(AndroidSchedulers.mainThread());
			 LiveDataCallback e2Updates = new LiveDataCallback(fragment, liveData, 15);
			 ErrorConsumer e2Exception = new ErrorConsumer(fragment, 16);
			 Disposable e2CallbackObserver = e2SingleResponse.subscribe(e2Updates, e2Exception);
			 // Added to the documents view model's composite, so disposing that composite cancels
			 // the chain while it is in flight.
			 cache.add(e2CallbackObserver);
			 DispatchingObserver observer = new DispatchingObserver(fragment);
			 // Observing after subscribing still delivers the result, because LiveData passes its
			 // latest value to a newly active observer; binding to the view lifecycle stops
			 // delivery once the view is destroyed.
			 liveData.observe(fragment.getViewLifecycleOwner(), observer);
		 }
	}

	/**
	 * Logs an analytics tap, then shows a confirm/cancel dialog whose buttons
	 * ConfirmDialogListener handles: confirm sends the withdrawal and cancel dismisses.
	 */
	private void displayConfirmationDialog() {
            final SerravalleConvenzioneFragment.Companion companion = SerravalleConvenzioneFragment.Companion;
            final Context context = fragment.requireContext();
            if (context != null) {
				// The tracker singleton is created lazily on first use and reused afterwards.
				if (AnalyticsTracker.instance == null) {
					AnalyticsTracker.instance = new AnalyticsTracker();
				}
				final AnalyticsTracker instance = AnalyticsTracker.instance;
				Intrinsics.checkNotNull(instance);
				AnalyticsTracker.trackEventDefault(
					instance,
					context, "disattivazione convenzione", "tap", "modifica convenzione", "button", "click|modifica convenzione", "mainpage", "dettaglioconvenzione_1", "pos2",  null,  512);
            }
            String titleMsg = fragment.getString(R.string.tlpd_serravalle_disactivation_title);
            Intrinsics.checkNotNullExpressionValue(titleMsg, "getString(R.string.tlpd_serravalle_disactivation_title)");
            String descMsg = fragment.getString(R.string.tlpd_serravalle_disactivation_description);
            Intrinsics.checkNotNullExpressionValue(descMsg, "getString(R.string.tlpd_serravalle_disactivation_description)");
            GenericErrorDialog.Companion companion2 = GenericErrorDialog.Companion;
            String confirmText = fragment.getString(R.string.conferma);
            Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.conferma)");

            // Empty first text, deactivation title and description, then the confirm and cancel
            // labels.
            GenericErrorDialog dialog = GenericErrorDialog.Companion.newInstance(companion2, "", titleMsg, descMsg, confirmText, fragment.getString(R.string.annulla), null, Boolean.FALSE, 32);
            dialog.listener = new ConfirmDialogListener(fragment);
            dialog.show(fragment.requireActivity().getSupportFragmentManager(),
				GenericErrorDialog.TAG);
	}

	/**
	 * Asks for camera access, and below API 29 for external-storage writing too.
	 * PermissionResultListener opens the camera picker only if every requested permission is
	 * granted.
	 */
	private void showPermissionRequest() {
		SerravalleConvenzioneFragment.Companion companion;
		companion = SerravalleConvenzioneFragment.Companion;
		FragmentActivity host;
		host = fragment.getActivity();
		PermissionResultListener permissionListener = new PermissionResultListener(fragment);
		if (Build.VERSION.SDK_INT >= 29) {
			Dexter.withContext(host).withPermissions(new String[]{"android.permission.CAMERA"})
				.withListener(permissionListener).check();
		} else {
			 Dexter.withContext(host).withPermissions(new String[]{
				 "android.permission.CAMERA"
				 , "android.permission.WRITE_EXTERNAL_STORAGE"}).
			withListener(permissionListener).check();
		}
	}

	/**
	 * Opens the fragment's gallery picker directly, with the same arguments the camera branch uses
	 * after its permission check.
	 */
	private void openPermissionRedirect() {
		SerravalleConvenzioneFragment.Companion companion;
		SerravalleConvenzioneFragment owner;
		companion = SerravalleConvenzioneFragment.Companion;
		owner = fragment;
		owner.launchGalleryPicker(1, "Telepedaggi", true);
	}

}
