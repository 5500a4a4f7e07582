/*
 * Carries out the tap actions of TelepedaggiSupportFragment's request form: calling the shown
 * number, getting camera or gallery attachments, submitting the report, opening the movement tools
 * dialog, clearing the chosen casello and opening a date calendar. The branches read the form
 * through the fragment's DetailFormBinding2 and its resource and support view models. They report
 * back through fragment fields, dialogs that have the fragment or a callback as listener, or
 * LiveData observed on the view lifecycle. The submit branch builds one
 * TelepedaggiPVSegnalationRequestModel in which later blocks may overwrite earlier ones, then
 * sends it through LanroTorContractApi as an Rx Single.
 */
package app.torledor.ui2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener;

import app.binding.DetailFormBinding2;
import app.core2.CallPermissionListener;
import app.core2.SingleEvent;
import app.dialog.NavigableFragment;
import app.resource.DateUtils;
import app.resource.ResourceManager;
import di.providers.ProviderHolders;
import extensions.ViewExtensions;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportObjectModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportTypelModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.widget.Autocomplete;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextField;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.network.NetworkException;
import torledor.offers.ResultConsumer;
import torledor.offers.SupportViewModel;
import torledor.postvendita.LanroTorContractApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.reactivex.disposables.Disposable;

/**
 * One click listener shared by several views of TelepedaggiSupportFragment; the int passed at
 * construction picks which action onClick runs, so each view must be wired with the right type
 * value.
 */
public final class TelepedaggiClickListener2 implements View.OnClickListener {

    public final int type;
    public final TelepedaggiSupportFragment fragment;

    public TelepedaggiClickListener2(TelepedaggiSupportFragment torledorSupportFragment, int i) {
        this.type = i;
        this.fragment = torledorSupportFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        String str = null;
        TelepedaggiSupportFragment torledorSupportFragment = this.fragment;
        // Types 0 to 5 each have their own branch, and any other value, negatives included, falls
        // through to default.
        switch (i) {
            // Asks for CALL_PHONE through Dexter. On denial, the composite listener shows a dialog
            // with the permission_call_denied_dialog_title title and an empty message, and it also
            // hands the outcome to CallPermissionListener, which holds the activity and the
            // number.
            case 0:
                TelepedaggiSupportFragment.Companion companion = TelepedaggiSupportFragment.Companion;
                Intrinsics.checkNotNullParameter(torledorSupportFragment, "this$0");
                Activity requireActivity = torledorSupportFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The number is whatever titleText shows at tap time, taken as plain text with no
                // validation here.
                String obj = ((DetailFormBinding2) torledorSupportFragment.getBinding()).titleText.getText().toString();
                Intrinsics.checkNotNullParameter(obj, "number");
                CallPermissionListener callPermissionListener = new CallPermissionListener(requireActivity, obj);
                String string = requireActivity.getString(R.string.permission_call_denied_dialog_title);
                CompositePermissionListener compositePermissionListener = new CompositePermissionListener(DialogOnDeniedPermissionListener.Builder.withContext(requireActivity).withTitle(string).withMessage("").withButtonText(R.string.ok).build(), callPermissionListener);
                Dexter.withContext(requireActivity).withPermission("android.permission.CALL_PHONE").withListener(compositePermissionListener).check();
                return;
            // Camera permission is checked before PermissionsCheckedListener continues. Below API
            // 29 the storage-write permission is requested in the same check; from API 29 on, only
            // the camera is asked for.
            case 1:
                TelepedaggiSupportFragment.Companion companion2 = TelepedaggiSupportFragment.Companion;
                Intrinsics.checkNotNullParameter(torledorSupportFragment, "this$0");
                FragmentActivity activity = torledorSupportFragment.getActivity();
                PermissionsCheckedListener permissionsCheckedListener = new PermissionsCheckedListener(torledorSupportFragment);
                if (Build.VERSION.SDK_INT >= 29) {
                    Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(permissionsCheckedListener).check();
                    return;
                } else {
                    Dexter.withContext(activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(permissionsCheckedListener).check();
                    return;
                }
            case 2:
                TelepedaggiSupportFragment.Companion companion3 = TelepedaggiSupportFragment.Companion;
                Intrinsics.checkNotNullParameter(torledorSupportFragment, "this$0");
                // The first argument is one more than the number of attachments already held in
                // files, so 2 files give 3. The picker also receives the fixed label Telepedaggi
                // and true.
                torledorSupportFragment.launchGalleryPicker(torledorSupportFragment.getResourceViewModel().files.size() + 1, "Telepedaggi", true);
                return;
            case 3:
                TelepedaggiSupportFragment.Companion companion4 = TelepedaggiSupportFragment.Companion;
                Intrinsics.checkNotNullParameter(torledorSupportFragment, "this$0");
                // The request starts with every field null. Each block below sets fields only when
                // its condition holds, so any field it skips is sent as null.
                TelepedaggiPVSegnalationRequestModel telepedaggiPVSegnalationRequestModel = new TelepedaggiPVSegnalationRequestModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                // Fields are copied by binding name, and the names do not match the request
                // fields: extraArea fills cognome, addressArea fills email, lastNameArea fills
                // nome and noteArea fills numContratto. Keep this mapping when changing the
                // layout.
                telepedaggiPVSegnalationRequestModel.setCellulare(((DetailFormBinding2) torledorSupportFragment.getBinding()).phoneArea.getValue());
                telepedaggiPVSegnalationRequestModel.setCognome(((DetailFormBinding2) torledorSupportFragment.getBinding()).extraArea.getValue());
                telepedaggiPVSegnalationRequestModel.setEmail(((DetailFormBinding2) torledorSupportFragment.getBinding()).addressArea.getValue());
                telepedaggiPVSegnalationRequestModel.setNome(((DetailFormBinding2) torledorSupportFragment.getBinding()).lastNameArea.getValue());
                telepedaggiPVSegnalationRequestModel.setNumContratto(((DetailFormBinding2) torledorSupportFragment.getBinding()).noteArea.getValue());
                telepedaggiPVSegnalationRequestModel.getNumeroRichiesta();
                TextField editTextLayout = ((DetailFormBinding2) torledorSupportFragment.getBinding()).inputField;
                KProperty[] kPropertyArr = TelepedaggiSupportFragment.propertyDelegates;
                // osservazioni is set only for non-empty text, so an empty field leaves it null
                // instead of an empty string.
                if (editTextLayout.getValue(null, kPropertyArr[3]).getText().length() > 0) {
                    telepedaggiPVSegnalationRequestModel.setOsservazioni(editTextLayout.getValue(null, kPropertyArr[3]).getText().toString());
                }
                // Walks three spinners down the parameter tree: the request type, then its detail,
                // then the detail's object. Each spinner's first entry is a placeholder, so the
                // position minus one indexes the list. getOrNull turns position 0 (index -1), or a
                // position past the end, into null; this stops the walk and leaves the deeper
                // fields null. For example, extraSpinner at 2 and typeSpinner at 1 select
                // tipoRichiesta[1] and its dettaglioRichiesta[0].
                List<TelepedaggiPVSupportTypelModel> tipoRichiesta = torledorSupportFragment.getResourceViewModel().parameters.getTipoRichiesta();
                if (tipoRichiesta != null) {
                    TelepedaggiPVSupportTypelModel telepedaggiPVSupportTypelModel = (TelepedaggiPVSupportTypelModel) CollectionsKt.getOrNull(tipoRichiesta, ((DetailFormBinding2) torledorSupportFragment.getBinding()).extraSpinner.getSelectedItemPosition() - 1);
                    if (telepedaggiPVSupportTypelModel != null) {
                        telepedaggiPVSegnalationRequestModel.setIdTipologiaRichiesta(telepedaggiPVSupportTypelModel.getIdRichiesta());
                        telepedaggiPVSegnalationRequestModel.setTipologiaRichiesta(telepedaggiPVSupportTypelModel.getNomeRichiesta());
                        List<TelepedaggiPVSupportDetailModel> dettaglioRichiesta = telepedaggiPVSupportTypelModel.getDettaglioRichiesta();
                        if (dettaglioRichiesta != null) {
                            TelepedaggiPVSupportDetailModel telepedaggiPVSupportDetailModel = (TelepedaggiPVSupportDetailModel) CollectionsKt.getOrNull(dettaglioRichiesta, ((DetailFormBinding2) torledorSupportFragment.getBinding()).typeSpinner.getSelectedItemPosition() - 1);
                            if (telepedaggiPVSupportDetailModel != null) {
                                telepedaggiPVSegnalationRequestModel.setDettaglioRichiesta(telepedaggiPVSupportDetailModel.getNomeDettaglio());
                                telepedaggiPVSegnalationRequestModel.setIdDettaglioRichiesta(telepedaggiPVSupportDetailModel.getIdDettaglio());
                                ArrayList<TelepedaggiPVSupportObjectModel> oggettoRichiesta = telepedaggiPVSupportDetailModel.getOggettoRichiesta();
                                if (oggettoRichiesta != null) {
                                    TelepedaggiPVSupportObjectModel telepedaggiPVSupportObjectModel = (TelepedaggiPVSupportObjectModel) CollectionsKt.getOrNull(oggettoRichiesta, ((DetailFormBinding2) torledorSupportFragment.getBinding()).provinceSpinner.getSelectedItemPosition() - 1);
                                    if (telepedaggiPVSupportObjectModel != null) {
                                        telepedaggiPVSegnalationRequestModel.setOggettoRichiesta(telepedaggiPVSupportObjectModel.getNomeOggetto());
                                        telepedaggiPVSegnalationRequestModel.setIdOggettoRichiesta(telepedaggiPVSupportObjectModel.getIdOggetto());
                                    }
                                }
                            }
                        }
                    }
                }
                // Business accounts send partitaIva from emailArea, with tipologiaPosizioneIva
                // from selectedCode. Other accounts send only codiceFiscale, taken from cityArea.
                if (torledorSupportFragment.getSupportViewModel().isBusinessAccount) {
                    telepedaggiPVSegnalationRequestModel.setPartitaIva(((DetailFormBinding2) torledorSupportFragment.getBinding()).emailArea.getValue());
                    telepedaggiPVSegnalationRequestModel.setTipologiaPosizioneIva(torledorSupportFragment.getResourceViewModel().selectedCode);
                } else {
                    telepedaggiPVSegnalationRequestModel.setCodiceFiscale(((DetailFormBinding2) torledorSupportFragment.getBinding()).cityArea.getValue());
                }
                // targa is read from the plate spinner's selected item, so that spinner must have
                // a selection whenever plateRequired is set. The movement list holds
                // selectedMoviment, or is empty when none is chosen.
                if (torledorSupportFragment.plateRequired) {
                    telepedaggiPVSegnalationRequestModel.setTarga(((Spinner) ((DetailFormBinding2) torledorSupportFragment.getBinding()).nestedBinding.plateSpinner).getSelectedItem().toString());
                    ArrayList<TelepedaggiPVMovimentModel> arrayList = new ArrayList<>();
                    TelepedaggiPVMovimentModel telepedaggiPVMovimentModel = torledorSupportFragment.selectedMoviment;
                    if (telepedaggiPVMovimentModel != null) {
                        arrayList.add(telepedaggiPVMovimentModel);
                    }
                    telepedaggiPVSegnalationRequestModel.setMovementList(arrayList);
                }
                // Like the lists above, the spinner's own devices (selectableDevices, after its one
                // placeholder) are indexed with the position minus one.
                if (((DetailFormBinding2) torledorSupportFragment.getBinding()).stateSpinner.getSelectedItemPosition() > 0) {
                    List<TelepedaggiPVDeviceModel> deviceList = torledorSupportFragment.getSelectableDevices();
                    if (deviceList != null) {
                        TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = (TelepedaggiPVDeviceModel) CollectionsKt.getOrNull(deviceList, ((DetailFormBinding2) torledorSupportFragment.getBinding()).stateSpinner.getSelectedItemPosition() - 1);
                        if (telepedaggiPVDeviceModel != null) {
                            str = telepedaggiPVDeviceModel.getDeviceCode();
                        }
                    }
                    // dispositivo is set even when no device code was found, in which case it is
                    // null. When the spinner is at position 0, dispositivo is not touched.
                    telepedaggiPVSegnalationRequestModel.setDispositivo(str);
                }
                // Keeps the support devices whose isSelected is exactly TRUE (null counts as not
                // selected) and that carry a device, in list order. A null supportDevices sends
                // dispositiviDaRestituire as null, while no match sends an empty list.
                if (torledorSupportFragment.hasSelectedDevice()) {
                    List list = torledorSupportFragment.supportDevices;
                    ArrayList<TelepedaggiPVDeviceModel> arrayList3 = null;
                    if (list != null) {
                        Iterable<TelepedaggiPVSupportDeviceModel> iterable = list;
                        ArrayList<TelepedaggiPVSupportDeviceModel> arrayList2 = new ArrayList<>();
                        for (TelepedaggiPVSupportDeviceModel telepedaggiPVSupportDeviceModel2 : iterable) {
                            if (Intrinsics.areEqual(telepedaggiPVSupportDeviceModel2.isSelected(), Boolean.TRUE) && telepedaggiPVSupportDeviceModel2.getDevice() != null) {
                                arrayList2.add(telepedaggiPVSupportDeviceModel2);
                            }
                        }
                        Iterable<TelepedaggiPVSupportDeviceModel> iterable2 = arrayList2;
                        // The capacity equals the filtered count, because collectionSizeOrDefault
                        // uses a collection's size and falls back to 10 only for other iterables.
                        arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        for (TelepedaggiPVSupportDeviceModel telepedaggiPVSupportDeviceModel3 : iterable2) {
                            TelepedaggiPVDeviceModel device = telepedaggiPVSupportDeviceModel3.getDevice();
                            // The filter above already dropped null devices, so this check holds
                            // for every element.
                            Intrinsics.checkNotNull(device);
                            arrayList3.add(device);
                        }
                    }
                    telepedaggiPVSegnalationRequestModel.setDispositiviDaRestituire(arrayList3);
                }
                // This block runs after the plate and device blocks, so a valid pedaggio replaces
                // the movement list, targa and dispositivo they set with values taken from
                // selectedMoviment. A null plate or device becomes an empty string, while a null
                // casello sends caselloDiEntrata as null.
                if (torledorSupportFragment.isPedaggioValid()) {
                    TelepedaggiPVCaselloModel telepedaggiPVCaselloModel = torledorSupportFragment.selectedCasello;
                    telepedaggiPVSegnalationRequestModel.setCaselloDiEntrata(telepedaggiPVCaselloModel == null ? null : telepedaggiPVCaselloModel.getDescrizione());
                    ArrayList<TelepedaggiPVMovimentModel> arrayList4 = new ArrayList<>();
                    TelepedaggiPVMovimentModel telepedaggiPVMovimentModel2 = torledorSupportFragment.selectedMoviment;
                    if (telepedaggiPVMovimentModel2 != null) {
                        arrayList4.add(telepedaggiPVMovimentModel2);
                    }
                    telepedaggiPVSegnalationRequestModel.setMovementList(arrayList4);
                    TelepedaggiPVMovimentModel telepedaggiPVMovimentModel3 = torledorSupportFragment.selectedMoviment;
                    String targa = telepedaggiPVMovimentModel3 == null ? null : telepedaggiPVMovimentModel3.getPlate();
                    if (targa == null) {
                        targa = "";
                    }
                    telepedaggiPVSegnalationRequestModel.setTarga(targa);
                    TelepedaggiPVMovimentModel telepedaggiPVMovimentModel4 = torledorSupportFragment.selectedMoviment;
                    String dispositivo = telepedaggiPVMovimentModel4 == null ? null : telepedaggiPVMovimentModel4.getDevice();
                    telepedaggiPVSegnalationRequestModel.setDispositivo(dispositivo != null ? dispositivo : "");
                }
                // Errors go to the support view model's invoiceLiveData, while the files and the
                // disposables belong to the resource view model. Loading is shown before the
                // request is sent.
                SupportViewModel resourceViewModel = torledorSupportFragment.getResourceViewModel();
                MutableLiveData<SingleEvent<NetworkException>> errorLiveData = torledorSupportFragment.getSupportViewModel().invoiceLiveData;
                Objects.requireNonNull(resourceViewModel);
                Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
                ResourceManager.Companion.showLoading(torledorSupportFragment, false, 1, null);
                MutableLiveData resultLiveData = new MutableLiveData();
                telepedaggiPVSegnalationRequestModel.setAllegati(resourceViewModel.files);
                CompositeDisposable compositeDisposable = resourceViewModel.disposables;
                LanroTorContractApi lanroTorContractApi = LanroTorContractApi.INSTANCE;
                // subscribeOn runs the request on the scheduler from ProviderHolders.d2Provider,
                // and observeOn delivers both outcomes on the Android main thread.
                Single request = LanroTorContractApi.submitSegnalation(telepedaggiPVSegnalationRequestModel).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread());
                ResultConsumer resultConsumer = new ResultConsumer(torledorSupportFragment, resultLiveData, 10);
                // Success and failure get separate ResultConsumer instances, type 10 holding
                // resultLiveData and type 11 holding errorLiveData. The observer below is tied
                // only to the LiveData given to the success consumer.
                ResultConsumer resultConsumer2 = new ResultConsumer(torledorSupportFragment, errorLiveData, 11);
                Disposable callbackObserver = request.subscribe(resultConsumer, resultConsumer2);
                // Because the subscription is added to the CompositeDisposable, disposing that
                // container also cancels this request.
                compositeDisposable.add(callbackObserver);
                // resultLiveData is created anew on each tap, so only this observer sees its
                // response. The observer stops receiving once the fragment's view lifecycle is
                // destroyed.
                resultLiveData.observe(torledorSupportFragment.getViewLifecycleOwner(), new TelepedaggiSupportObserver(torledorSupportFragment, 4));
                return;
            // Opens TelepedaggiToolsDialog with the entered date, the chosen device label if there
            // is one, a casello-mancante flag and a typology. The dialog reports back to the
            // fragment.
            case 4:
                TelepedaggiSupportFragment.Companion companion5 = TelepedaggiSupportFragment.Companion;
                Intrinsics.checkNotNullParameter(torledorSupportFragment, "this$0");
                // KEY_DEVICE is sent only when stateSpinner is past its placeholder. It carries
                // the spinner's displayed text, not a device code as in the submit branch.
                String valueOf = ((DetailFormBinding2) torledorSupportFragment.getBinding()).stateSpinner.getSelectedItemPosition() > 0 ? ((DetailFormBinding2) torledorSupportFragment.getBinding()).stateSpinner.getSelectedItem().toString() : null;
                // String.valueOf turns a null text into "null" before formatDate sees it.
                String j = DateUtils.formatDate(String.valueOf(((TextField) ((DetailFormBinding2) torledorSupportFragment.getBinding()).nestedBinding.dateInput).getText()));
                j = DateUtils.toServerDate(j); // the day's movements are asked for as the server writes dates
                String pedaggi_typology = torledorSupportFragment.hasSpecialDetail() ? TorledorSupportConstantsKt.getPARCHEGGI_TIPOLOGY() : TorledorSupportConstantsKt.getPEDAGGI_TIPOLOGY();
                TelepedaggiPVSupportDetailModel telepedaggiPVSupportDetailModel4 = torledorSupportFragment.getResourceViewModel().supportDetail;
                // The flag is true only when the current support detail's id equals "048". No
                // detail, or a null id, gives false.
                boolean a = Intrinsics.areEqual(telepedaggiPVSupportDetailModel4 != null ? telepedaggiPVSupportDetailModel4.getIdDettaglio() : null, "048");
                Intrinsics.checkNotNullParameter(pedaggi_typology, "typology");
                TelepedaggiToolsDialog telepedaggiToolsDialog = new TelepedaggiToolsDialog();
                Bundle bundle = new Bundle();
                // KEY_DATE is always put, even when the date field was empty.
                bundle.putString("KEY_DATE", j);
                if (valueOf != null) {
                    bundle.putString("KEY_DEVICE", valueOf);
                }
                bundle.putBoolean("KEY_CASELLO_MANCANTE", a);
                bundle.putString("TYPOLOGY", pedaggi_typology);
                telepedaggiToolsDialog.setArguments(bundle);
                // Because the dialog is not cancelable, back or an outside tap does not close it.
                // Results reach the fragment through the listener field.
                telepedaggiToolsDialog.setCancelable(false);
                telepedaggiToolsDialog.listener = torledorSupportFragment;
                // Both dialogs in this class are shown on the activity's fragment manager, not the
                // fragment's child manager, under fixed tags.
                telepedaggiToolsDialog.show(torledorSupportFragment.requireActivity().getSupportFragmentManager(), "SelectVehicleDialog");
                return;
            // Clears the chosen casello in both the view and the state. The selected card is
            // hidden and its text emptied, the search field is shown again with no text, and the
            // footer note is hidden.
            case 5:
                TelepedaggiSupportFragment.Companion companion6 = TelepedaggiSupportFragment.Companion;
                Intrinsics.checkNotNullParameter(torledorSupportFragment, "this$0");
                Card card = (Card) ((DetailFormBinding2) torledorSupportFragment.getBinding()).nestedBinding.selectedCaselloLayout;
                Intrinsics.checkNotNullExpressionValue(card, "binding.telepedaggiSupportPedaggioLayout.torledorCaselloSelectedLayout");
                ViewExtensions.hide(card);
                ((TextView) ((DetailFormBinding2) torledorSupportFragment.getBinding()).nestedBinding.selectedCaselloText).setText("");
                Autocomplete autocomplete = (Autocomplete) ((DetailFormBinding2) torledorSupportFragment.getBinding()).nestedBinding.searchCasello;
                Intrinsics.checkNotNullExpressionValue(autocomplete, "binding.telepedaggiSupportPedaggioLayout.telepedaggiSupportSearchCasello");
                ViewExtensions.show(autocomplete);
                ((Autocomplete) ((DetailFormBinding2) torledorSupportFragment.getBinding()).nestedBinding.searchCasello).setText("");
                TextView textView = ((DetailFormBinding2) torledorSupportFragment.getBinding()).footerText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.telepedaggipvSupportNoteDescription");
                ViewExtensions.hide(textView);
                // selectedCasello is cleared before updateSubmitButton, so the button is evaluated
                // against the empty choice.
                torledorSupportFragment.selectedCasello = null;
                torledorSupportFragment.updateSubmitButton();
                return;
            // Opens TelepedaggiPvCalendarDialog for a single date, since RANGE_SELECTION_KEY is
            // false. The picked date comes back through a PedaggioSelectionCallback bound to the
            // fragment.
            default:
                TelepedaggiSupportFragment.Companion companion7 = TelepedaggiSupportFragment.Companion;
                Intrinsics.checkNotNullParameter(torledorSupportFragment, "this$0");
                TelepedaggiPvCalendarDialog telepedaggiPvCalendarDialog = new TelepedaggiPvCalendarDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("RANGE_SELECTION_KEY", false);
                telepedaggiPvCalendarDialog.setArguments(bundle2);
                telepedaggiPvCalendarDialog.listener = new PedaggioSelectionCallback(torledorSupportFragment);
                telepedaggiPvCalendarDialog.show(torledorSupportFragment.requireActivity().getSupportFragmentManager(), "TelepedaggiPVCalendarDialogFragment");
                return;
        }
    }
}
