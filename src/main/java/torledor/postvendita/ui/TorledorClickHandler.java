/*
 * Routes clicks from several adapters and fragments through one View.OnClickListener. Each
 * constructor stores an integer kind plus two untyped references, target and argument, and onClick
 * switches on kind, casts both references back to the types that constructor took, and runs the
 * matching action. The actions range from forwarding an item to a listener, to pushing a fragment
 * onto the activity back stack, to building a claim request from form widgets and view models and
 * submitting it on a background scheduler. Instances hold no mutable state: each handler is fixed
 * at construction and only reads the objects it was given.
 */
package torledor.postvendita.ui;

import kotlin.collections.CollectionsKt;
import app.torledor.ui.ActiveObnoviaFragment;

import app.parking.ui3.ParkingAdapter;
import app.parking.ui3.ServicesAdapter;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import torledor.postvendita.LanroTorContractApi;

import com.karumi.dexter.Dexter;

import app.dialog.ScreenUpdateObserver;

import app.obnovia.ConvenzioneDocumentAdapter;
import app.obnovia.ConvenzioneLogoAdapter;
import app.obnovia.ObnoviaGroupAdapter;

import app.binding.ClaimsReplaceDeviceBinding;

import app.dispatch.EventDispatcher;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportObjectModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportTypelModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.widget.TextField;

import java.util.ArrayList;
import java.util.List;

import app.torledor.vm.LiveDataSetter;

import timber.log.Timber;

import app.model.ValueHolder;

import app.nav.event.ClaimReportNavEventData;
import app.nav.event.NavigationEvent;

import app.parking3.LiveDataCallback;

import app.resource.ResourceManager;

import app.torledor.ui2.AddDocumentFragment;
import app.torledor.ui2.ClaimsFragment;
import app.torledor.ui2.ClaimsObserver;
import app.torledor.ui2.DeviceFoundClaimFragment;
import app.torledor.ui2.DownloadPermissionListener;
import app.torledor.ui2.InvoiceDataLoader;
import app.torledor.ui2.TelepedaggiClaimFragment;
import app.torledor.ui2.TelepedaggiPvProfileFragment;
import app.torledor.ui2.LanroTorMonitoringFragment;

import torledor.offers.TelepedaggiAfterSalesViewModel;
import torledor.offers.SegnalationFilesViewModel;
import torledor.offers.SupportParameterProfile;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

/**
 * Shared click listener for several torledor screens; {@code kind} selects which handler runs.
 */
public final class TorledorClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick, from 0 to 11. Kind 0 has no case label and is handled by the
     * default branch, so any value outside 1..11 is treated as a claim click.
     */
    public final int kind;

    /**
     * Untyped so one class can serve every screen. The real type depends on kind, and onClick
     * casts it back unchecked, so a mismatch between constructor and kind surfaces only as a
     * ClassCastException at click time.
     */
    public final Object target;
    /**
     * Second reference paired with target. For kinds 5 and 11 the model sits in target and the
     * listener or fragment sits here, the reverse of most other kinds.
     */
    public final Object argument;

    /**
     * Kind 0: the claim passed here supplies the ticket number and state that the default branch
     * forwards in a navigation event.
     */
    public TorledorClickHandler(ClaimsAdapter.OnClaimClickListener onClaimClickListener, TelepedaggiPVReportingModel claim) {
        this.kind = 0;
        this.target = onClaimClickListener;
        this.argument = claim;
    }

    /**
     * Kind 1: the listener may be null, in which case the click is ignored.
     */
    public TorledorClickHandler(ObnoviaGroupAdapter.OnConvenzioneClickListener onConvenzioneClickListener, TlpdObnoviaModel convenzione) {
        this.kind = 1;
        this.target = onConvenzioneClickListener;
        this.argument = convenzione;
    }

    /**
     * Kind 2: the adapter's own listener receives the agreement when the logo is tapped.
     */
    public TorledorClickHandler(ConvenzioneLogoAdapter convenzioneLogoAdapter, TlpdObnoviaModel convenzione) {
        this.kind = 2;
        this.target = convenzioneLogoAdapter;
        this.argument = convenzione;
    }

    /**
     * Kind 3: the document is handed to the adapter's remove listener, if one is set.
     */
    public TorledorClickHandler(ConvenzioneDocumentAdapter convenzioneDocumentAdapter, TlpdObnoviaDocumentModel document) {
        this.kind = 3;
        this.target = convenzioneDocumentAdapter;
        this.argument = document;
    }

    /**
     * Kind 4: the holder is kept rather than a position, so the position is read fresh at click
     * time.
     */
    public TorledorClickHandler(ParkingAdapter.ParkingViewHolder itemViewHolder, ParkingAdapter itemAdapter) {
        this.kind = 4;
        this.target = itemViewHolder;
        this.argument = itemAdapter;
    }

    /**
     * Kind 5: whether the service is active decides between the toggle and the plain service
     * callback.
     */
    public TorledorClickHandler(TlpdServiceModel tlpdServiceModel, ServicesAdapter.ServiceClickListener onServiceClickListener) {
        this.kind = 5;
        this.target = tlpdServiceModel;
        this.argument = onServiceClickListener;
    }

    /**
     * Kind 6: the claim's attachment count is forwarded to the add-document screen.
     */
    public TorledorClickHandler(DeviceFoundClaimFragment deviceFoundClaimFragment, TelepedaggiPVSegnalationRequestModel claim) {
        this.kind = 6;
        this.target = deviceFoundClaimFragment;
        this.argument = claim;
    }

    /**
     * Kind 7: the profile supplies the user or business contact data copied into the new claim
     * request.
     */
    public TorledorClickHandler(TelepedaggiClaimFragment telepedaggiClaimFragment, SupportParameterProfile supportParameterProfile) {
        this.kind = 7;
        this.target = telepedaggiClaimFragment;
        this.argument = supportParameterProfile;
    }

    /**
     * Kind 8: only the first device of this list is used on click.
     */
    public TorledorClickHandler(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment, List<TelepedaggiPVDeviceModel> list) {
        this.kind = 8;
        this.target = telepedaggiPvProfileFragment;
        this.argument = list;
    }

    /**
     * Kind 9: the profile's contract document gives the type, id and title for the download.
     */
    public TorledorClickHandler(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment, TelepedaggiProfileModel telepedaggiProfileModel) {
        this.kind = 9;
        this.target = telepedaggiPvProfileFragment;
        this.argument = telepedaggiProfileModel;
    }

    /**
     * Kind 10: the holder's value must be an ArrayList, because onClick casts it to one before
     * bundling it.
     */
    public TorledorClickHandler(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment, ValueHolder listActive) {
        this.kind = 10;
        this.target = telepedaggiPvProfileFragment;
        this.argument = listActive;
    }

    /**
     * Kind 11: the invoice is only loaded if it carries a document id.
     */
    public TorledorClickHandler(TelepedaggiPVInvoceModel telepedaggiPVInvoceModel, LanroTorMonitoringFragment lanroTorMonitoringFragment) {
        this.kind = 11;
        this.target = telepedaggiPVInvoceModel;
        this.argument = lanroTorMonitoringFragment;
    }


    @Override
    public final void onClick(View view) {
        // Reads kind on every click and does not cache the casts, so each click re-derives its
        // typed references from target and argument.
        switch (this.kind) {
            case 11:
                TelepedaggiPVInvoceModel bill = (TelepedaggiPVInvoceModel) this.target;
                LanroTorMonitoringFragment monitoringFragment = (LanroTorMonitoringFragment) this.argument;
                LanroTorMonitoringFragment.Companion monitoringCompanion = LanroTorMonitoringFragment.Companion;
                String idDocument = bill.getIdDocument();
                // An invoice without a document id has nothing to load, so the click does nothing.
                if (idDocument != null) {
                    monitoringFragment.loadInvoice(new InvoiceDataLoader(monitoringFragment, idDocument, bill));
                }
                return;
            case 10:
                TelepedaggiPvProfileFragment profileFragment = (TelepedaggiPvProfileFragment) this.target;
                ValueHolder listActive = (ValueHolder) this.argument;
                TelepedaggiPvProfileFragment.Companion factory = TelepedaggiPvProfileFragment.Companion;
                // Uses the activity's fragment manager, not the child manager, so the new screen
                // replaces content in the activity-wide mobContainer.
                FragmentManager fragmentManager = profileFragment.requireActivity().getSupportFragmentManager();
                ArrayList list = (ArrayList) listActive.value;
                ActiveObnoviaFragment fragment = new ActiveObnoviaFragment();
                Bundle arguments = new Bundle();
                // The active agreements list is handed over under OBNOVIA_LIST_KEY, and
                // ActiveObnoviaFragment reads it back under that same key.
                arguments.putParcelableArrayList("OBNOVIA_LIST_KEY", list);
                fragment.setArguments(arguments);
                try {
                    // The transaction is opened before the pop, then the replace and back stack
                    // entry are committed afterwards.
                    FragmentTransaction trans = fragmentManager.beginTransaction();
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. Any earlier entry with
                    // this name is popped together with everything above it, so repeated taps
                    // leave a single copy of the screen on the back stack.
                    fragmentManager.popBackStackImmediate("TlpdObnoviaFragment", 1);
                    trans.replace(R.id.mobContainer, fragment, "TlpdObnoviaFragment");
                    trans.addToBackStack("TlpdObnoviaFragment");
                    trans.commit();
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
            case 9:
                TelepedaggiPvProfileFragment documentProfileFragment = (TelepedaggiPvProfileFragment) this.target;
                TelepedaggiProfileModel profile = (TelepedaggiProfileModel) this.argument;
                TelepedaggiPvProfileFragment.Companion documentFactory = TelepedaggiPvProfileFragment.Companion;
                // From API 29 the document is fetched through the view model and no storage
                // permission is requested. Older releases first ask for WRITE_EXTERNAL_STORAGE
                // through Dexter and hand the fragment and profile to the permission listener.
                if (Build.VERSION.SDK_INT >= 29) {
                    TelepedaggiAfterSalesViewModel profileViewModel = documentProfileFragment.getProfileViewModel();
                    TelepedaggiContractDocumentModel tipologyDocument = profile.getContractDocument();
                    // Each of the three values reads the contract document separately and falls
                    // back to an empty string. With no contract document the call becomes
                    // downloadDocument(fragment, "", "", "").
                    String tipology = tipologyDocument == null ? null : tipologyDocument.getTipology();
                    if (tipology == null) {
                        tipology = "";
                    }
                    TelepedaggiContractDocumentModel documentIdDocument = profile.getContractDocument();
                    String documentId = documentIdDocument == null ? null : documentIdDocument.getDocumentId();
                    if (documentId == null) {
                        documentId = "";
                    }
                    TelepedaggiContractDocumentModel titleDocument = profile.getContractDocument();
                    String title = titleDocument == null ? null : titleDocument.getTitle();
                    // Observed with the view lifecycle owner, so the observer is dropped when the
                    // fragment's view is destroyed rather than when the fragment itself is.
                    profileViewModel.downloadDocument(documentProfileFragment, tipology, documentId, title != null ? title : "").observe(documentProfileFragment.getViewLifecycleOwner(), new ScreenUpdateObserver(documentProfileFragment, profile));
                } else {
                    FragmentActivity activity = documentProfileFragment.requireActivity();
                    Dexter.withContext(activity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new DownloadPermissionListener(documentProfileFragment, profile)).check();
                }
                return;
            case 8:
                TelepedaggiPvProfileFragment devicesProfileFragment = (TelepedaggiPvProfileFragment) this.target;
                List deviceToValidate = (List) this.argument;
                TelepedaggiPvProfileFragment.Companion devicesFactory = TelepedaggiPvProfileFragment.Companion;
                // getOrNull returns null for an empty list, so monitoring is opened with a null
                // device instead of failing. Only the device at index 0 is ever passed.
                devicesProfileFragment.openDeviceMonitoring((TelepedaggiPVDeviceModel) CollectionsKt.getOrNull(deviceToValidate, 0), null);
                return;
            case 7:
                TelepedaggiClaimFragment claimFragment = (TelepedaggiClaimFragment) this.target;
                SupportParameterProfile parameters = (SupportParameterProfile) this.argument;
                TelepedaggiClaimFragment.Companion claimCompanion = TelepedaggiClaimFragment.Companion;
                // default-arguments constructor: the mask leaves all 29 properties at their defaults
                TelepedaggiPVSegnalationRequestModel request = new TelepedaggiPVSegnalationRequestModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                request.setNumContratto(claimFragment.getClaimViewModel().activeContract);
                // Assumes both spinners have a selected item, since toString is called on it
                // directly.
                request.setDispositivo(((ClaimsReplaceDeviceBinding) claimFragment.getBinding()).deviceSpinner.getSelectedItem().toString());
                request.setTarga(((ClaimsReplaceDeviceBinding) claimFragment.getBinding()).plateSpinner.getSelectedItem().toString());
                request.setOrarioSegnalazione(String.valueOf(((TextField) ((ClaimsReplaceDeviceBinding) claimFragment.getBinding()).timeView).getText()));
                request.getDataSegnalazione();
                String str = "";
                // Business accounts send VAT number, email and mobile, each defaulting to "".
                // Private accounts send first name, surname, fiscal code, email and mobile; only
                // the fiscal code defaults to "", and the others stay null when the data is
                // missing.
                if (claimFragment.getClaimViewModel().isBusinessAccount) {
                    // Every field re-reads parameters.profile with a null check, so a profile
                    // without user or business data still yields a request, just with blank or
                    // null fields.
                    TelepedaggiPVUserBusinessDataModel businessData = parameters.profile != null ? parameters.profile.getUserBusinessData() : null;
                    String partitaIva = businessData != null ? businessData.getPartitaIva() : null;
                    request.setPartitaIva(partitaIva == null ? "" : partitaIva);
                    businessData = parameters.profile != null ? parameters.profile.getUserBusinessData() : null;
                    String businessEmail = businessData != null ? businessData.getEmail() : null;
                    request.setEmail(businessEmail == null ? "" : businessEmail);
                    businessData = parameters.profile != null ? parameters.profile.getUserBusinessData() : null;
                    String businessCellulare = businessData != null ? businessData.getCellulare() : null;
                    request.setCellulare(businessCellulare == null ? str : businessCellulare);
                } else {
                    TelepedaggiPVUserDataModel userData = parameters.profile != null ? parameters.profile.getUserData() : null;
                    request.setNome(userData == null ? null : userData.getNome());
                    userData = parameters.profile != null ? parameters.profile.getUserData() : null;
                    request.setCognome(userData == null ? null : userData.getCognome());
                    userData = parameters.profile != null ? parameters.profile.getUserData() : null;
                    String codiceFiscale = userData != null ? userData.getCodiceFiscale() : null;
                    request.setCodiceFiscale(codiceFiscale == null ? str : codiceFiscale);
                    userData = parameters.profile != null ? parameters.profile.getUserData() : null;
                    request.setEmail(userData == null ? null : userData.getEmail());
                    userData = parameters.profile != null ? parameters.profile.getUserData() : null;
                    request.setCellulare(userData == null ? null : userData.getCellulare());
                }
                // A device replacement takes type, detail and object from the first set of
                // resource view model selections. Any other claim uses the Second set, and only a
                // replacement gets a shipping address.
                if (claimFragment.isDeviceReplacement) {
                    TelepedaggiPVSupportTypelModel replacementType = claimFragment.getResourceViewModel().supportType;
                    request.setTipologiaRichiesta(replacementType == null ? null : replacementType.getNomeRichiesta());
                    replacementType = claimFragment.getResourceViewModel().supportType;
                    request.setIdTipologiaRichiesta(replacementType == null ? null : replacementType.getIdRichiesta());
                    TelepedaggiPVSupportDetailModel replacementDetail = claimFragment.getResourceViewModel().supportDetail;
                    request.setDettaglioRichiesta(replacementDetail == null ? null : replacementDetail.getNomeDettaglio());
                    replacementDetail = claimFragment.getResourceViewModel().supportDetail;
                    request.setIdDettaglioRichiesta(replacementDetail == null ? null : replacementDetail.getIdDettaglio());
                    TelepedaggiPVSupportObjectModel replacementObject = claimFragment.getResourceViewModel().supportObject;
                    request.setOggettoRichiesta(replacementObject == null ? null : replacementObject.getNomeOggetto());
                    replacementObject = claimFragment.getResourceViewModel().supportObject;
                    request.setIdOggettoRichiesta(replacementObject == null ? null : replacementObject.getIdOggetto());
                    boolean checked = ((RadioButton) ((ClaimsReplaceDeviceBinding) claimFragment.getBinding()).addressSection.sameAddressRadio).isChecked();
                    SupportParameterProfile selectedProfile = claimFragment.getResourceViewModel().selectedProfile;
                    TelepedaggiProfileModel selectedProfileModel;
                    List<TelepedaggiPVDeviceModel> deviceList;
                    int numberDevices;
                    // The device count comes from the resource view model's selected profile, not
                    // from the parameters passed in. Any null link in the chain counts as 0
                    // devices.
                    if (selectedProfile != null && (selectedProfileModel = selectedProfile.profile) != null && (deviceList = selectedProfileModel.getDeviceList()) != null) {
                        numberDevices = deviceList.size();
                    } else {
                        numberDevices = 0;
                    }
                    // A shipping address is attached when the profile has at most one device or
                    // the same-address radio is checked. For example, 3 devices with the radio
                    // unchecked give a null address, while 1 device always uses the fragment's
                    // address model.
                    if (numberDevices <= 1 || checked) {
                        request.setIndirizzoSpedizione(claimFragment.addressModel);
                        TelepedaggiPVAddressModel indirizzoSpedizione = request.getIndirizzoSpedizione();
                        if (indirizzoSpedizione != null) {
                            // The account holder typed in the address section is written onto the
                            // address the request now holds, after it is set and read back.
                            indirizzoSpedizione.setAccountHolder(String.valueOf(((TextField) ((ClaimsReplaceDeviceBinding) claimFragment.getBinding()).addressSection.accountHolderField).getText()));
                        }
                    } else {
                        request.setIndirizzoSpedizione((TelepedaggiPVAddressModel) null);
                    }
                } else {
                    TelepedaggiPVSupportTypelModel requestType = claimFragment.getResourceViewModel().supportTypeSecond;
                    request.setTipologiaRichiesta(requestType == null ? null : requestType.getNomeRichiesta());
                    requestType = claimFragment.getResourceViewModel().supportTypeSecond;
                    request.setIdTipologiaRichiesta(requestType == null ? null : requestType.getIdRichiesta());
                    TelepedaggiPVSupportDetailModel requestDetail = claimFragment.getResourceViewModel().supportDetailSecond;
                    request.setDettaglioRichiesta(requestDetail == null ? null : requestDetail.getNomeDettaglio());
                    requestDetail = claimFragment.getResourceViewModel().supportDetailSecond;
                    request.setIdDettaglioRichiesta(requestDetail == null ? null : requestDetail.getIdDettaglio());
                    TelepedaggiPVSupportObjectModel requestObject = claimFragment.getResourceViewModel().supportObjectSecond;
                    request.setOggettoRichiesta(requestObject == null ? null : requestObject.getNomeOggetto());
                    requestObject = claimFragment.getResourceViewModel().supportObjectSecond;
                    request.setIdOggettoRichiesta(requestObject == null ? null : requestObject.getIdOggetto());
                }
                SegnalationFilesViewModel resourceViewModel = claimFragment.getResourceViewModel();
                MutableLiveData error = claimFragment.getClaimViewModel().invoiceLiveData;
                ResourceManager.Companion.showLoading(claimFragment, false, 1, null);
                MutableLiveData liveData = new MutableLiveData();
                // Attachments are read from the resource view model at submit time, so files added
                // before this tap are included.
                request.setAllegati(resourceViewModel.files);
                CompositeDisposable compositeDisposable = resourceViewModel.disposables;
                LanroTorContractApi lanroTorContractApi = LanroTorContractApi.INSTANCE;
                // send on the io scheduler, deliver the result on the main thread
                Single segnalationRequest = LanroTorContractApi.submitSegnalation(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // Success writes into the local liveData created just above. Errors go through the
                // claim view model's invoiceLiveData instead, so the two outcomes reach the
                // fragment by different channels.
                LiveDataSetter onSuccess = new LiveDataSetter(liveData, 5);
                LiveDataCallback onError = new LiveDataCallback(claimFragment, error, 24);
                Disposable observer = segnalationRequest.subscribe(onSuccess, onError);
                // Adding the subscription to the resource view model's composite ties its
                // cancellation to that composite being disposed.
                compositeDisposable.add(observer);
                // Registering after subscribe is fine: the result arrives later on the main
                // thread, and LiveData also delivers the latest value to a newly active observer.
                liveData.observe(claimFragment.getViewLifecycleOwner(), new ClaimsObserver(claimFragment, 3));
                return;
            case 6:
                DeviceFoundClaimFragment deviceFoundFragment = (DeviceFoundClaimFragment) this.target;
                TelepedaggiPVSegnalationRequestModel foundClaim = (TelepedaggiPVSegnalationRequestModel) this.argument;
                DeviceFoundClaimFragment.Companion deviceFoundCompanion = DeviceFoundClaimFragment.Companion;
                Bundle fragmentArguments = deviceFoundFragment.getArguments();
                String ticketId;
                // Without fragment arguments or a KEY_ID string the add-document screen cannot be
                // opened, so the click is ignored.
                if (!(fragmentArguments == null || (ticketId = fragmentArguments.getString("KEY_ID")) == null)) {
                    FragmentManager addDocumentManager = deviceFoundFragment.requireActivity().getSupportFragmentManager();
                    Fragment addDocumentFragment = new AddDocumentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TICKET_ID", ticketId);
                    List<TelepedaggiPVSegnalationFileModel> allegati = foundClaim.getAllegati();
                    // Tells the next screen how many files the claim already has; a null
                    // attachment list counts as 0. For example, two existing attachments give
                    // DOC_SIZE_KEY 2.
                    bundle.putInt("DOC_SIZE_KEY", allegati != null ? allegati.size() : 0);
                    addDocumentFragment.setArguments(bundle);
                    try {
                        FragmentTransaction trans = addDocumentManager.beginTransaction();
                        // Same inclusive pop as the agreements screen, keyed by this screen's tag,
                        // so only one add-document entry stays on the back stack.
                        addDocumentManager.popBackStackImmediate("TelepedaggiPVClaimAddDocumentFragment", 1);
                        trans.replace(R.id.mobContainer, addDocumentFragment, "TelepedaggiPVClaimAddDocumentFragment");
                        trans.addToBackStack("TelepedaggiPVClaimAddDocumentFragment");
                        trans.commit();
                        return;
                    } catch (Exception e) {
                        Timber.e(e);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                TlpdServiceModel item = (TlpdServiceModel) this.target;
                ServicesAdapter.ServiceClickListener serviceListener = (ServicesAdapter.ServiceClickListener) this.argument;
                int serviceViewType = ServicesAdapter.ServiceViewHolder.viewType;
                // Boolean.TRUE.equals treats a null active flag as inactive. An active service
                // goes to onToggleClick and any other to onServiceClick, and a null listener makes
                // both paths a no-op.
                if (Boolean.TRUE.equals(item.getActive())) {
                    if (serviceListener != null) {
                        serviceListener.onToggleClick(item);
                        return;
                    }
                    return;
                } else if (serviceListener != null) {
                    serviceListener.onServiceClick(item);
                    return;
                } else {
                    return;
                }
            case 4:
                ParkingAdapter.ParkingViewHolder viewHolder = (ParkingAdapter.ParkingViewHolder) this.target;
                ParkingAdapter itemAdapter = (ParkingAdapter) this.argument;
                int itemViewType = ParkingAdapter.ParkingViewHolder.viewType;
                int position = viewHolder.getAdapterPosition();
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
                // unbound or its item removal is pending, and such clicks are dropped. Unlike
                // kinds 1, 3 and 5, the adapter listener is not null-checked.
                if (position != -1) {
                    itemAdapter.listener.onItemClick(position);
                    return;
                }
                return;
            case 3:
                ConvenzioneDocumentAdapter documentAdapter = (ConvenzioneDocumentAdapter) this.target;
                TlpdObnoviaDocumentModel document = (TlpdObnoviaDocumentModel) this.argument;
                int documentViewType = ConvenzioneDocumentAdapter.DocumentViewHolder.viewType;
                // The remove listener is optional, and without one the tap does nothing.
                ConvenzioneDocumentAdapter.OnDocumentRemoveListener onDocumentRemoveListener = documentAdapter.listener;
                if (onDocumentRemoveListener != null) {
                    onDocumentRemoveListener.onRemove(document);
                    return;
                }
                return;
            case 2:
                ConvenzioneLogoAdapter logoAdapter = (ConvenzioneLogoAdapter) this.target;
                TlpdObnoviaModel convenzione = (TlpdObnoviaModel) this.argument;
                int logoViewType = ConvenzioneLogoAdapter.LogoViewHolder.viewType;
                // The logo adapter's listener is called without a null check, so it must be set
                // before the handler is clicked.
                logoAdapter.listener.onLogoClick(convenzione);
                return;
            case 1:
                ObnoviaGroupAdapter.OnConvenzioneClickListener convenzioneListener = (ObnoviaGroupAdapter.OnConvenzioneClickListener) this.target;
                TlpdObnoviaModel convenzioneItem = (TlpdObnoviaModel) this.argument;
                int cardViewType = ObnoviaGroupAdapter.ActiveCardViewHolder.viewType;
                if (convenzioneListener != null) {
                    convenzioneListener.onConvenzioneClick(convenzioneItem);
                    return;
                }
                return;
            default:
                // Kind 0 lands here. The listener must be an EventDispatcher whose target is a
                // ClaimsFragment, because navigation is issued on that fragment rather than
                // through the listener interface.
                ClaimsAdapter.OnClaimClickListener claimListener = (ClaimsAdapter.OnClaimClickListener) this.target;
                TelepedaggiPVReportingModel claim = (TelepedaggiPVReportingModel) this.argument;
                String numTicket = claim.getNumTicket();
                // A missing ticket number or state becomes an empty string, so the detail event is
                // built even for incomplete claims.
                String ticketNumber = numTicket == null ? "" : numTicket;
                String state = claim.getState();
                if (state == null) {
                    state = "";
                }
                claim.getDispositivoRitrovato();
                ClaimsFragment claimsFragment = (ClaimsFragment) ((EventDispatcher) claimListener).target;
                ClaimsFragment.Companion claimsCompanion = ClaimsFragment.Companion;
                claimsFragment.navigate(new NavigationEvent.TlpdClaimDetail(new ClaimReportNavEventData(ticketNumber, state)));
                return;
        }
    }
}
