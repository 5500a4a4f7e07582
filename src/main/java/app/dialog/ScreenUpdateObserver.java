/*
 * Implements a single LiveData Observer that updates one of many screens, choosing the work by a
 * kind number fixed at construction. Each constructor stores that kind plus two context objects,
 * owner and data, whose concrete types depend on the constructor that built the instance.
 * onChanged switches on kind, casts owner, data and the emitted value back to those types, and
 * either runs the branch inline or hands off to one of five private helpers. Instances share no
 * state with one another. Branches change the given fragments' view bindings and view models and a
 * few static holders such as AnalyticsTracker.instance, UserRepository and PaymentConditions.
 */
package app.dialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountProvider;

import torledor.postvendita.ui.DeviceListAdapter;
import torledor.postvendita.ui.DocumentListAdapter;
import adapters.InfoClickListener;

import app.torledor.ui2.TelepedaggiPvProfileFragment;
import aftersales.ArchiveDocumentsFragment;
import app.torledor.ui2.DocumentsFragment;
import app.torledor.ui2.TelepedaggiClaimFragment;
import torledor.postvendita.ui.TelepedaggiPVSegnalationFileAdapter;
import app.torledor.ui2.TelepedaggiInvoicesFragment;
import app.torledor.ui2.ModifyBusinessOffersFragment;
import app.torledor.ui2.ServiceClickListener;

import app.analytics.AnalyticsTracker;

import app.core2.BaseFragment;
import app.core2.SingleEvent;

import app.binding.DeviceBinding;
import app.binding.TelepedaggipvYourDocumentsBinding;
import app.binding.FragmentInvoicesBinding;
import app.binding.FragmentModifyBusinessOffersBinding;
import app.binding.FragmentTorledorFirmaContrattoBinding;
import app.binding.ViewRefuelingPumpsBinding;

import app.callbacks.DispatchingCallback;


import com.EldaZa.us.core.analytics.model.USAnalyticsModule;
import com.EldaZa.us.core.login.internal.model.UserAccount;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import provider.AccountProviderClient;

import app.torledor.ui2.LanroTorMonitoringFragment;
import payment.SharedClickListener;

import app.dialogs.GenericErrorDialog;

import format.AmountFormatter;


import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.common.user.model.Registry;
import it.nornevel.move.core.home.HomeStateFragment;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesCityItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.privacy.PrivacyEntryPoint;
import it.nornevel.move.core.refueling.RefuelingActivity;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.refueling.model.RefuelingOperationModel;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;
import it.nornevel.move.core.torledor.model.ScontiModel;
import it.nornevel.move.core.torledor.model.ShippingAddressType;
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;
import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;
import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorDeviceData;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorOffersData;
import it.nornevel.move.core.torledor.model.TorledorPlatesModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledor.model.TorledorSummaryData;
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModelStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPocketProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenceAgencyModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextField;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.mapping.AccessErrorMapper;
import app.payment.cache.PaymentMethodsRepository;


import app.resource.ResourceManager;

import app.user.UserRepository;

import app.map.CommonMap;

import com.google.android.gms.maps.model.VisibleRegion;

import app.mapping2.AddressNormalizer;

import app.nav.event.NavigationEvent;
import app.nav.event.NavEventBundleKt;
import app.nav.event.ParkingDetailNavEventData2;
import app.nav.event.PrivacyTermsNavEventData;

import app.click.ClickHandler;

import app.parking.ui2.ParkingEndedFragment;
import app.parking.ui2.StrisceBluMapFragment;
import app.parking.ui2.ParkingAccessFragment;

import app.parking3.ParkingResultObserver;
import app.parking3.ParkingAccessViewModel;

import functions.PairCombiner;

import parkingflow.ParkingResultMapper;

import app.refueling2.NoOpPumpHandler;
import app.refueling2.RefuelingPumpAdapter;
import app.refueling2.PumpChosenHandler;
import app.refueling2.RefuelingDetailFragment;
import app.refueling2.AnalyticsRifornimenti11;
import app.refueling2.RefuelingPaymentFragment;

import ui.PreferencesHelper;

import app.refueling3.ApplicationViewModel;



import app.torledor.ui.SerravalleConvenzioneFragment;

import app.parking2.DismissAndBackListener;
import app.parking2.ServiceListFragment;

import app.parking.SessionManager;
import app.mapping.ResponseMapper;
import app.mapping.ResponseMapper2;

import payment.PaymentConditions;


import app.bralevan.TextChangeWatcher;
import app.bralevan.TorledorDevicesFragment;
import app.bralevan.TorledorFirmaFragment;

import app.validation.EmailValidator;
import app.core2.PhoneValidator;

import extensions.ViewExtensions;

import torledor.offers.TelepedaggiAfterSalesViewModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * The Observer is raw, so every emission arrives as Object and each branch casts it. Each instance
 * must observe LiveData of the element type its branch expects, or the cast throws
 * ClassCastException. The same applies to owner and data, which are declared as Object and cast
 * back inside the matching branch.
 */
public final class ScreenUpdateObserver implements Observer {
    /**
     * Branch selector, set once by the constructor. The constructors use 0 to 19. Value 18 has no
     * case label and is handled by the switch's default branch.
     */
    public final int kind;
    /**
     * First context object, stored untyped. Most constructors pass the fragment or activity whose
     * views are updated. Kind 7 passes a pump view binding, kind 11 a list that consent models are
     * appended to, and kind 0 a user account that may be null.
     */
    public final Object owner;
    /**
     * Second context object, also stored untyped. Examples: the RecyclerView for the document,
     * invoice and claim lists, the summary data for kind 10, the fragment for kinds 7, 11 and 12,
     * and the text token used by kind 3.
     */
    public final Object data;

    /**
     * Kind 10. Sets the four privacy checkboxes of the signing screen from the emitted consent
     * list, read by position 0 to 3. It then applies the summary's registry consents on top. Reads
     * like getOrNull(list, 3) return null when the list is shorter, so a short or empty list takes
     * the false paths instead of throwing.
     */
    private final void bindPrivacyConsents(Object value) {
        // The fragment's binding must already exist when this runs, because every view below is
        // reached through getBinding() and cast to the signing-contract binding.
        BaseFragment fragment = (TorledorFirmaFragment) this.owner;
        TorledorSummaryData summary = (TorledorSummaryData) data;
        List list = (List) value;
        TelepedaggiPVPrivacyModel firstConsent = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 0);
        // When consent 1 is TRUE, its box is hidden and checked. Otherwise boxes 2 and 3 are
        // unchecked and disabled, so they can't be granted while consent 1 is not.
        if (firstConsent == null ? false : Intrinsics.areEqual(firstConsent.getValore(), Boolean.TRUE)) {
            CheckBox checkbox1 = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox1;
            ViewExtensions.hide(checkbox1);
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox1.setChecked(true);
        } else {
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox2.setChecked(false);
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox2.setEnabled(false);
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox3.setChecked(false);
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox3.setEnabled(false);
        }
        // Consent 2 only acts when it is TRUE. When it is false or missing, box 2 keeps whatever
        // the first step gave it.
        TelepedaggiPVPrivacyModel secondConsent = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 1);
        if (secondConsent == null ? false : Intrinsics.areEqual(secondConsent.getValore(), Boolean.TRUE)) {
            CheckBox checkbox2 = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox2;
            ViewExtensions.hide(checkbox2);
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox2.setChecked(true);
        }
        TelepedaggiPVPrivacyModel thirdConsent = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 2);
        // When consent 3 is TRUE, box 3 is hidden and checked and box 4 is unlocked. Otherwise box
        // 4 is unchecked and its enabled state comes from the registry list instead.
        if (thirdConsent == null ? false : Intrinsics.areEqual(thirdConsent.getValore(), Boolean.TRUE)) {
            CheckBox checkbox3 = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox3;
            ViewExtensions.hide(checkbox3);
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox3.setChecked(true);
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4.setEnabled(true);
        } else {
            CheckBox checkbox4 = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4;
            List<TelepedaggiPVPrivacyModel> listaConsensiAnagrafica = summary.getListaConsensiAnagrafica();
            TelepedaggiPVPrivacyModel registryConsent;
            boolean enabled;
            // Box 4 is enabled only if the summary's registry list has a third entry whose value
            // equals TRUE. A null list, a list with fewer than three entries, or a null or false
            // value all give false.
            if (listaConsensiAnagrafica != null
                    && (registryConsent = CollectionsKt.getOrNull(listaConsensiAnagrafica, 2)) != null) {
                enabled = Intrinsics.areEqual(registryConsent.getValore(), Boolean.TRUE);
            } else {
                enabled = false;
            }
            checkbox4.setEnabled(enabled);
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4.setChecked(false);
        }
        TelepedaggiPVPrivacyModel fourthConsent = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 3);
        // Consent 4 mirrors consent 2. TRUE hides and checks box 4, and any other value leaves the
        // box as the consent-3 step set it.
        if (fourthConsent == null ? false : Intrinsics.areEqual(fourthConsent.getValore(), Boolean.TRUE)) {
            CheckBox checkbox4 = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4;
            ViewExtensions.hide(checkbox4);
            ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4.setChecked(true);
        }
        // Reads the four boxes as set so far. If all are checked, the "all consents" text is shown
        // and the checkbox container is hidden, otherwise the reverse. The registry values applied
        // further down can still change a box, and this visibility is not recomputed afterwards.
        if (((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox1.isChecked()
                && ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox2.isChecked()
                && ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox3.isChecked()
                && ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4.isChecked()) {
            TextView allConsentsText = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).telepedaggiPrivacyAllConsensTextview;
            ViewExtensions.show(allConsentsText);
            LinearLayout container = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).telepedaggiPrivacyContainerLayout;
            ViewExtensions.hide(container);
        } else {
            TextView allConsentsText = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).telepedaggiPrivacyAllConsensTextview;
            ViewExtensions.hide(allConsentsText);
            LinearLayout container = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).telepedaggiPrivacyContainerLayout;
            ViewExtensions.show(container);
        }
        // Each box's label is the matching entry's description. A missing entry or a null
        // description gives empty text, so the label never shows the word null.
        CheckBox checkbox1 = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox1;
        TelepedaggiPVPrivacyModel firstText = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 0);
        String fourthDescription = null;
        String firstDescription;
        if (firstText == null) {
            firstDescription = null;
        } else {
            firstDescription = firstText.getDescrizione();
        }
        String empty = "";
        checkbox1.setText(firstDescription == null ? "" : firstDescription);
        CheckBox checkbox2 = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox2;
        TelepedaggiPVPrivacyModel secondText = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 1);
        String secondDescription;
        if (secondText == null) {
            secondDescription = null;
        } else {
            secondDescription = secondText.getDescrizione();
        }
        checkbox2.setText(secondDescription == null ? "" : secondDescription);
        CheckBox checkbox3 = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox3;
        TelepedaggiPVPrivacyModel thirdText = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 2);
        String thirdDescription;
        if (thirdText == null) {
            thirdDescription = null;
        } else {
            thirdDescription = thirdText.getDescrizione();
        }
        checkbox3.setText(thirdDescription == null ? "" : thirdDescription);
        CheckBox checkbox4 = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4;
        TelepedaggiPVPrivacyModel fourthText = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 3);
        if (fourthText != null) {
            fourthDescription = fourthText.getDescrizione();
        }
        checkbox4.setText(fourthDescription != null ? fourthDescription : empty);
        // From here, the summary's registry consents override the checked state set above. Entry 0
        // sets box 1 and enables or disables boxes 2 and 3 to match. Each entry acts only when the
        // list, the entry and its value are all non-null. Example: list entry 0 TRUE hides box 1
        // and checks it, but registry entry 0 false then unchecks the hidden box and disables
        // boxes 2 and 3.
        List<TelepedaggiPVPrivacyModel> registryConsents = summary.getListaConsensiAnagrafica();
        if (registryConsents != null) {
            TelepedaggiPVPrivacyModel registryConsent = CollectionsKt.getOrNull(registryConsents, 0);
            if (registryConsent != null) {
                Boolean valore = registryConsent.getValore();
                if (valore != null) {
                    boolean booleanValue = valore;
                    ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox1.setChecked(booleanValue);
                    ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox2.setEnabled(booleanValue);
                    ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox3.setEnabled(booleanValue);
                }
            }
        }
        // Registry entry 1 only sets box 2's checked state. It doesn't touch any enabled flag.
        List<TelepedaggiPVPrivacyModel> secondRegistryConsents = summary.getListaConsensiAnagrafica();
        if (secondRegistryConsents != null) {
            TelepedaggiPVPrivacyModel registryConsent = CollectionsKt.getOrNull(secondRegistryConsents, 1);
            if (registryConsent != null) {
                Boolean valore = registryConsent.getValore();
                if (valore != null) {
                    boolean booleanValue = valore;
                    ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox2.setChecked(booleanValue);
                }
            }
        }
        // Registry entry 2 sets box 3's checked state and enables box 4 to the same value, which
        // repeats the consent-3 rule for registry data.
        List<TelepedaggiPVPrivacyModel> thirdRegistryConsents = summary.getListaConsensiAnagrafica();
        if (thirdRegistryConsents != null) {
            TelepedaggiPVPrivacyModel registryConsent = CollectionsKt.getOrNull(thirdRegistryConsents, 2);
            if (registryConsent != null) {
                Boolean valore = registryConsent.getValore();
                if (valore != null) {
                    boolean booleanValue = valore;
                    ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox3.setChecked(booleanValue);
                    ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4.setEnabled(booleanValue);
                }
            }
        }
        // Registry entry 3 sets box 4's checked state only. This is the last write to any box in
        // this method.
        List<TelepedaggiPVPrivacyModel> fourthRegistryConsents = summary.getListaConsensiAnagrafica();
        if (fourthRegistryConsents != null) {
            TelepedaggiPVPrivacyModel registryConsent = CollectionsKt.getOrNull(fourthRegistryConsents, 3);
            if (registryConsent != null) {
                Boolean valore = registryConsent.getValore();
                if (valore != null) {
                    boolean booleanValue = valore;
                    ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4.setChecked(booleanValue);
                }
            }
        }
    }

    /**
     * Kind 13. Given a one-shot event carrying a device list, looks for an OK device linked to the
     * fragment's selected device. If one is found, shows a dialog whose texts depend on the
     * service type.
     */
    private final void onServiceDevicesLoaded(Object value) {
        ServiceListFragment fragment = (ServiceListFragment) this.owner;
        TlpdServiceModel item = (TlpdServiceModel) data;
        SingleEvent event = (SingleEvent) value;
        // A null event content, whether the list was empty of data or already handled, skips the
        // whole body, so no dialog appears.
        Iterable devices = (List) event.getContentIfNotHandled();
        if (devices != null) {
            // Looks for an active device whose plate matches the selected device
            TLPDDeviceModel activeDevice = null;
            Iterator iterator = devices.iterator();
            while (iterator.hasNext()) {
                TLPDDeviceModel model = (TLPDDeviceModel) iterator.next();
                String vehicleNumberPlate = model.getVehicleNumberPlate();
                boolean plateMatches;
                if (vehicleNumberPlate != null) {
                    String plateOne = null;
                    TelepedaggiPVDeviceModel device = fragment.device;
                    if (device != null) {
                        plateOne = device.getPlateOne();
                    }
                    // A missing selected device or first plate becomes empty text. Every string
                    // contains the empty string, so in that case the first OK device with any
                    // non-null plate matches.
                    if (plateOne == null) {
                        plateOne = "";
                    }
                    // Case-sensitive substring test, not equality. Example: selected plate
                    // "AB123CD" matches a device plate " AB123CD" but not "ab123cd".
                    plateMatches = StringsKt.contains(vehicleNumberPlate, plateOne, false);
                } else {
                    plateMatches = false;
                }
                // Both the plate and the OK status must hold. The loop breaks on the first device
                // that passes, so list order decides among several matches.
                if (plateMatches && model.getStatus() == TLPDDeviceModelStatus.OK) {
                    activeDevice = model;
                    break;
                }
            }
            // Without a matching active device the method returns quietly, with no dialog and no
            // navigation.
            if (activeDevice == null) {
                return;
            }
            // Only "PARKINGS" and "AREA_C" replace these two strings with resources. Any other
            // service type keeps the strings created here as the dialog's title and description.
            String title = new String();
            String description = new String();
            String tipoServizio = item.getTipoServizio();
            if (Intrinsics.areEqual(tipoServizio, "PARKINGS")) {
                title = fragment.getString(R.string.parcheggi_convenzionati_disattiva_title);
                description = fragment.getString(R.string.parcheggi_convenzionati_disattivato_description);
            } else if (Intrinsics.areEqual(tipoServizio, "AREA_C")) {
                title = fragment.getString(R.string.parcheggi_convenzionati_disattiva_areaC_title);
                description = fragment.getString(R.string.areaC_disattivato_description);
            }
            String buttonText = fragment.getString(R.string.parcheggi_convenzionati_disattivato_button);
            GenericErrorDialog dialog = GenericErrorDialog.Companion.newInstance$default(
                    GenericErrorDialog.Companion, "", title, description, buttonText, null, null, Boolean.FALSE, 48);
            // The DismissAndBackListener is attached before show, so it is in place for the first
            // user action. The dialog is added through the activity's fragment manager under
            // GenericErrorDialog.TAG.
            dialog.setListener(new DismissAndBackListener(fragment));
            dialog.show(fragment.requireActivity().getSupportFragmentManager(), GenericErrorDialog.TAG);
            return;
        }
    }

    /**
     * Kind 16. Once the pocket matching the business offer is found, stores it and the actual
     * offer in the offers view model's process data. It then redraws the promiscuo card, the
     * stepper line, the device list and the add-devices section of the modify-offer screen.
     */
    private final void onPocketFound(Object value) {
        ModifyBusinessOffersFragment fragment = (ModifyBusinessOffersFragment) this.owner;
        TelepedaggiPVActualOffersProcessModel actualOffer = (TelepedaggiPVActualOffersProcessModel) data;
        TorledorProdottoPocketModel pocketFound = (TorledorProdottoPocketModel) value;
        // The offer drawn again ends the loading view that the promiscuo removal's confirm (ConfirmDialogListener3) shows.
        FragmentModifyBusinessOffersBinding shown = (FragmentModifyBusinessOffersBinding) fragment.getBinding();
        // Passes the platform constants 8 (View.GONE) and 0 (View.VISIBLE). Loading is hidden and
        // the content, actions and info sections are shown.
        shown.loadingLayout.setVisibility(8);
        shown.contentLayout.setVisibility(0);
        shown.actionsLayout.setVisibility(0);
        shown.infoLayout.setVisibility(0);
        // The mapped pocket is stored only when the detail, its offer data and its offer all
        // exist. If any of them is null, the found pocket is used for display below but not kept
        // in the process data.
        TelepedaggiPVDataProcessModel dataDetail = fragment.getOffersViewModel().dataProcessModel.getDataDetail();
        TelepedaggiPVReferenceAgencyModel agency = null;
        TelepedaggiPVOffersDataProcessModel datiOfferta;
        TelepedaggiPVOffersProcessModel offerta;
        if (dataDetail != null && (datiOfferta = dataDetail.getDatiOfferta()) != null) {
            offerta = datiOfferta.getOfferta();
        } else {
            offerta = null;
        }
        if (offerta != null) {
            offerta.setPocket(LanroTorModelMappersKt.mapPocketModelToPocketPvModel(pocketFound));
        }
        TelepedaggiPVDataProcessModel offerDetail = fragment.getOffersViewModel().dataProcessModel.getDataDetail();
        TelepedaggiPVOffersDataProcessModel offersData;
        if (offerDetail == null) {
            offersData = null;
        } else {
            offersData = offerDetail.getDatiOfferta();
        }
        // The actual offer passed to the constructor is written into the offer data. The stepper
        // comparison further down reads it back from there.
        if (offersData != null) {
            offersData.setOffertaAttuale(actualOffer);
        }
        boolean hasPromiscuoService = fragment.getModifyViewModel().selectedService != null;
        TextView promiscuoPrice = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoPrice;
        TorledorServiziAggiuntiviModel promiscuoService = fragment.getModifyViewModel().selectedService;
        String price;
        if (promiscuoService == null) {
            price = null;
        } else {
            price = promiscuoService.getPrice();
        }
        String empty = "";
        // AmountFormatter receives empty text for a null price. The label is formatted price + " €
        // /" + period, and a null period leaves nothing after the slash.
        String formattedPrice = AmountFormatter.format(price == null ? "" : price);
        TorledorServiziAggiuntiviModel periodService = fragment.getModifyViewModel().selectedService;
        String pricePeriod;
        if (periodService == null) {
            pricePeriod = null;
        } else {
            pricePeriod = periodService.getPricePeriod();
        }
        promiscuoPrice.setText(formattedPrice + " \u20ac /" + (pricePeriod == null ? "" : pricePeriod));
        // Picks the first additional service whose id contains "Promiscuo", case-sensitively. The
        // loop skips non-matching ids with continue and leaves promiscuo null when the list is
        // exhausted or is null.
        Iterable additionalServices = pocketFound.getAdditionalSeriviceList();
        TorledorServiziAggiuntiviModel promiscuo;
        if (additionalServices != null) {
            Iterator iterator = additionalServices.iterator();
            while (true) {
                Object candidate;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    String id = ((TorledorServiziAggiuntiviModel) candidate).getId();
                    if (!(id != null && StringsKt.contains(id, "Promiscuo", false))) {
                        continue;
                    }
                } else {
                    candidate = null;
                }
                promiscuo = (TorledorServiziAggiuntiviModel) candidate;
                break;
            }
        } else {
            promiscuo = null;
        }
        if (promiscuo != null) {
            // Promiscuo is in the pocket. If the offer was changed without selecting promiscuo,
            // the deactivate container and the pending label are shown. Otherwise the active label
            // and the deactivate container are shown. The activate button and the info label are
            // hidden in both cases.
            if (fragment.getOffersViewModel().isOfferChanged && !fragment.getModifyViewModel().promiscuoSelected) {
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActivateButton.setVisibility(8);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActiveLabel.setVisibility(8);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoDeactivateContainer.setVisibility(0);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoPendingLabel.setVisibility(0);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoInfoLabel.setVisibility(8);
            } else {
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActivateButton.setVisibility(8);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActiveLabel.setVisibility(0);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoDeactivateContainer.setVisibility(0);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoPendingLabel.setVisibility(8);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoInfoLabel.setVisibility(8);
            }
            Card promiscuoCard = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoCard;
            ViewExtensions.show(promiscuoCard);
        } else if (hasPromiscuoService) {
            if (fragment.getModifyViewModel().promiscuoSelected) {
                Card promiscuoCard = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoCard;
                ViewExtensions.show(promiscuoCard);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActivateButton.setVisibility(8);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActiveLabel.setVisibility(0);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoPendingLabel.setVisibility(0);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoDeactivateContainer.setVisibility(8);
                ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoInfoLabel.setVisibility(8);
            } else {
                // Neither sub-branch sets the pending label, so it keeps the visibility from an
                // earlier pass. A changed offer shows the active label with the deactivate
                // container. An unchanged offer shows only the activate button.
                if (fragment.getOffersViewModel().isOfferChanged) {
                    ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActivateButton.setVisibility(8);
                    ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActiveLabel.setVisibility(0);
                    ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoDeactivateContainer.setVisibility(0);
                    ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoPendingLabel.setVisibility(8);
                    ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoInfoLabel.setVisibility(8);
                } else {
                    ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActivateButton.setVisibility(0);
                    ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActiveLabel.setVisibility(8);
                    ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoDeactivateContainer.setVisibility(8);
                    ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoInfoLabel.setVisibility(8);
                }
                Card promiscuoCard = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoCard;
                ViewExtensions.show(promiscuoCard);
            }
        } else {
            // No promiscuo in the pocket and no selected service, so the card is hidden. The
            // buttons below still get their click listeners.
            Card promiscuoCard = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoCard;
            ViewExtensions.hide(promiscuoCard);
        }
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoDeactivateButton.setOnClickListener(new ServiceClickListener(fragment, 4));
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoRestoreButton.setOnClickListener(new ServiceClickListener(fragment, 5));
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoInfoButton.setOnClickListener(new ServiceClickListener(fragment, 6));
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).promiscuoActivateButton.setOnClickListener(new ServiceClickListener(fragment, 7));
        // The offers view model takes the devices-added flag from the modify view model, so both
        // agree before the stepper check below reads the modify side.
        fragment.getOffersViewModel().devicesAdded = fragment.getModifyViewModel().devicesAdded;
        TelepedaggiPVDataProcessModel pocketDetail = fragment.getOffersViewModel().dataProcessModel.getDataDetail();
        TelepedaggiPVOffersDataProcessModel pocketOffersData;
        TelepedaggiPVOffersProcessModel pocketOffer;
        TelepedaggiPVPocketProcessModel pocket;
        if (pocketDetail != null && (pocketOffersData = pocketDetail.getDatiOfferta()) != null
                && (pocketOffer = pocketOffersData.getOfferta()) != null) {
            pocket = pocketOffer.getPocket();
        } else {
            pocket = null;
        }
        TelepedaggiPVDataProcessModel actualDetail = fragment.getOffersViewModel().dataProcessModel.getDataDetail();
        TelepedaggiPVOffersDataProcessModel actualOffersData;
        TelepedaggiPVActualOffersProcessModel offertaAttuale;
        if (actualDetail != null && (actualOffersData = actualDetail.getDatiOfferta()) != null) {
            offertaAttuale = actualOffersData.getOffertaAttuale();
        } else {
            offertaAttuale = null;
        }
        ExpandableStepperLine stepperLine = ((LanroTorActivity) fragment.requireActivity()).getExpandableStepperLine();
        // The stepper's button is disabled only when the stored pocket's service list equals the
        // actual offer's services, and nothing was selected or added. areEqual treats two nulls as
        // equal, so a missing pocket and a missing actual offer also disable it. Selecting
        // promiscuo or adding devices enables it even when the lists match.
        if (Intrinsics.areEqual(pocket == null ? null : pocket.getAdditionalServiceList(),
                offertaAttuale == null ? null : offertaAttuale.getServiziAggiuntivi())
                && !fragment.getModifyViewModel().promiscuoSelected && !fragment.getModifyViewModel().devicesAdded) {
            stepperLine.setButtonEnabled(false);
        } else {
            stepperLine.setButtonEnabled(true);
        }
        ExpandableStepperLine callbackLine = ((LanroTorActivity) fragment.requireActivity()).getExpandableStepperLine();
        // The fragment becomes the stepper's callback before the activity redraws the offer. The
        // step circle is then hidden and expansion turned off.
        callbackLine.setCallback(fragment);
        ((LanroTorActivity) fragment.requireActivity()).updateOfferDisplay();
        callbackLine.setCircleLayoutVisibility(false);
        callbackLine.setExpansionEnabled(false);
        // Creates a new adapter on every emission and stores it in fragment.adapter. It is given
        // the fragment's own devices list by reference, not a copy.
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(null, 1);
        fragment.adapter = deviceListAdapter;
        List<TelepedaggiPVDeviceModel> devices = fragment.devices;
        deviceListAdapter.devices = devices;
        deviceListAdapter.notifyDataSetChanged();
        RecyclerView devicesRecycler = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).devicesRecycler;
        DeviceListAdapter adapter = fragment.adapter;
        devicesRecycler.setAdapter(adapter);
        // selectedDevices is the selected quantity of the pocket's first device service. That is
        // the first service whose tipology contains "DISP" and whose automatico flag is not TRUE.
        // A missing list, no match or a null quantity gives 0.
        Iterable pocketServices = pocketFound.getAdditionalSeriviceList();
        int selectedDevices;
        if (pocketServices != null) {
            Iterator iterator = pocketServices.iterator();
            Object candidate;
            TorledorServiziAggiuntiviModel service;
            String tipology;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                service = (TorledorServiziAggiuntiviModel) candidate;
                tipology = service.getTipology();
            } while (!(tipology != null && StringsKt.contains(tipology, "DISP", false)
                    && !Intrinsics.areEqual(service.getAutomatico(), Boolean.TRUE)));
            TorledorServiziAggiuntiviModel deviceService = (TorledorServiziAggiuntiviModel) candidate;
            if (deviceService != null) {
                Integer quantitaSelezionata = deviceService.getQuantitaSelezionata();
                if (quantitaSelezionata != null) {
                    selectedDevices = quantitaSelezionata;
                } else {
                    selectedDevices = 0;
                }
            } else {
                selectedDevices = 0;
            }
        } else {
            selectedDevices = 0;
        }
        // currentDevices applies the same device-service rule to the profile's selected offer. Any
        // null link in profile → offer → services → quantity gives 0.
        TelepedaggiProfileModel profile = fragment.getOffersViewModel().profile;
        int currentDevices;
        if (profile != null) {
            TelepedaggiPVActualOffersProcessModel offerSelected = profile.getOfferSelected();
            if (offerSelected != null) {
                Iterable serviziAggiuntivi = offerSelected.getServiziAggiuntivi();
                if (serviziAggiuntivi != null) {
                    Iterator iterator = serviziAggiuntivi.iterator();
                    Object candidate;
                    TorledorServiziAggiuntiviModel service;
                    String tipology;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        service = (TorledorServiziAggiuntiviModel) candidate;
                        tipology = service.getTipology();
                    } while (!(tipology != null && StringsKt.contains(tipology, "DISP", false)
                            && !Intrinsics.areEqual(service.getAutomatico(), Boolean.TRUE)));
                    TorledorServiziAggiuntiviModel deviceService = (TorledorServiziAggiuntiviModel) candidate;
                    Integer quantitaSelezionata;
                    if (deviceService != null && (quantitaSelezionata = deviceService.getQuantitaSelezionata()) != null) {
                        currentDevices = quantitaSelezionata;
                    } else {
                        currentDevices = 0;
                    }
                } else {
                    currentDevices = 0;
                }
            } else {
                currentDevices = 0;
            }
        } else {
            currentDevices = 0;
        }
        // Without added devices, quantity is the difference between the two counts. Example:
        // pocket quantity 3 and current 1 give 2. With devices already added, the modify view
        // model's selectedIndex is used instead.
        if (!fragment.getModifyViewModel().devicesAdded) {
            fragment.quantity = selectedDevices - currentDevices;
        } else {
            fragment.quantity = fragment.getModifyViewModel().selectedIndex;
        }
        TorledorServiziAggiuntiviModel maxService = fragment.getModifyViewModel().pendingService;
        Integer numMassimo;
        int maxDevices;
        if (maxService != null && (numMassimo = maxService.getNumMassimo()) != null) {
            maxDevices = numMassimo;
        } else {
            // The device cap comes from the pending service's numMassimo, or 4 when that service
            // or its value is null.
            maxDevices = 4;
        }
        // maxQuantity is the cap minus the current devices. Example: cap 4 with 1 current device
        // gives 3, and the section stays visible. Only a result of exactly 0 hides it, so a
        // negative result still shows the section.
        if ((fragment.maxQuantity = maxDevices - currentDevices) == 0) {
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).addDevicesSection.setVisibility(8);
        } else {
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).addDevicesSection.setVisibility(0);
        }
        TextView addDevicesText = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).addDevicesText;
        String addDevicesTemplate = fragment.getString(R.string.torledor_post_vendita_modifica_offerta_business_aggiungi_dispositivi);
        // The "%number" placeholder becomes maxQuantity as decimal text, for example "3".
        addDevicesText.setText(StringsKt.replace(addDevicesTemplate, "%number", String.valueOf(fragment.maxQuantity), false));
        TorledorServiziAggiuntiviModel costService = fragment.getModifyViewModel().pendingService;
        String devicePrice;
        if (costService == null) {
            devicePrice = null;
        } else {
            devicePrice = costService.getPrice();
        }
        // The pending service's price, or empty text when it is missing, is formatted and replaces
        // the "%s" placeholder in the cost string.
        String formattedDevicePrice = AmountFormatter.format(devicePrice != null ? devicePrice : empty);
        String costTemplate = fragment.getString(R.string.torledor_post_vendita_modifica_offerta_business_aggiungi_dispositivi_costo);
        String costText = StringsKt.replace(costTemplate, "%s", formattedDevicePrice, false);
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).addDevicesCostText.setText(costText);
        TextView devicesNumberText = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).devicesNumberText;
        String numberTemplate = fragment.getString(R.string.torledor_post_vendita_modifica_offerta_business_numero_dispositivi);
        // "%s" becomes the next device number and "%number" the cap. Example: 1 current device and
        // maxQuantity 3 give "2" and "3".
        devicesNumberText.setText(StringsKt.replace(StringsKt.replace(numberTemplate, "%s", String.valueOf(currentDevices + 1), false), "%number", String.valueOf(fragment.maxQuantity), false));
        TextView addedDescription = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).devicesAddedDescription;
        String addedTemplate = fragment.getString(R.string.torledor_post_vendita_modifica_offerta_bus_description_added);
        // Written before the zero check below, so with quantity 0 this description shows 0 while
        // the counter shows 1. The devicesAdded branch rewrites it afterwards with the updated
        // quantity.
        addedDescription.setText(StringsKt.replace(addedTemplate, "%s", String.valueOf(fragment.quantity), false));
        // A quantity of 0 becomes 1 before the counter is shown. The decrease button is enabled
        // only above 1, and increase only below the fixed 4, not below maxQuantity.
        if (fragment.quantity == 0) {
            fragment.quantity = 1;
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).devicesCountText.setText(String.valueOf(fragment.quantity));
        } else {
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).devicesCountText.setText(String.valueOf(fragment.quantity));
        }
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).decreaseButton.setOnClickListener(new ServiceClickListener(fragment, 0));
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).increaseButton.setOnClickListener(new ServiceClickListener(fragment, 1));
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).decreaseButton.setEnabled(fragment.quantity > 1);
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).increaseButton.setEnabled(fragment.quantity < 4);
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).addDevicesButton.setOnClickListener(new ServiceClickListener(fragment, 2));
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).editDevicesButton.setOnClickListener(new ServiceClickListener(fragment, 3));
        ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).devicesInfoButton.setOnClickListener(InfoClickListener.INSTANCE);
        // With devices added, the add form is swapped for the "added" container and the
        // description is rewritten with the current quantity. Both branches then invalidate the
        // section and request a new layout so the size change takes effect.
        if (fragment.getModifyViewModel().devicesAdded) {
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).deviceAddDeviceContainer.setVisibility(8);
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).tldpModOffersDeviceAddedContainer.setVisibility(0);
            TextView addedDescriptionText = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).devicesAddedDescription;
            String addedDescriptionTemplate = fragment.getString(R.string.torledor_post_vendita_modifica_offerta_bus_description_added);
            addedDescriptionText.setText(StringsKt.replace(addedDescriptionTemplate, "%s", String.valueOf(fragment.quantity), false));
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).addDevicesSection.invalidate();
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).addDevicesSection.requestLayout();
        } else {
            LinearLayout deviceAddDeviceContainer = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).deviceAddDeviceContainer;
            ViewExtensions.show(deviceAddDeviceContainer);
            View deviceAddedContainer = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).tldpModOffersDeviceAddedContainer;
            ViewExtensions.hide(deviceAddedContainer);
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).addDevicesSection.invalidate();
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).addDevicesSection.requestLayout();
        }
        // The remove-device container is shown only when the fragment holds more than one device.
        if (fragment.devices.size() > 1) {
            View removeDeviceContainer = ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).eliminareDispositivoContainer;
            ViewExtensions.show(removeDeviceContainer);
        } else {
            ((FragmentModifyBusinessOffersBinding) fragment.getBinding()).eliminareDispositivoContainer.setVisibility(8);
        }
        // Rebuilds the device identification list from the profile. Only devices whose state is
        // not CESSATO are included, with name, code and idCM copied over. A null profile or device
        // list leaves the list empty.
        ArrayList<TorledorIdentifyDeviceModel> identifyDevices = new ArrayList<>();
        TelepedaggiProfileModel deviceProfile = fragment.getOffersViewModel().profile;
        if (deviceProfile != null) {
            Iterable deviceList = deviceProfile.getDeviceList();
            if (deviceList != null) {
                ArrayList activeDevices = new ArrayList<>();
                for (Object device : deviceList) {
                    if (((TelepedaggiPVDeviceModel) device).getState() != TelepedaggiDeviceStatus.CESSATO) {
                        activeDevices.add(device);
                    }
                }
                for (TelepedaggiPVDeviceModel device : (ArrayList<TelepedaggiPVDeviceModel>) activeDevices) {
                    TorledorIdentifyDeviceModel identifyDevice = new TorledorIdentifyDeviceModel(null, null, null, null,
                            false, null);
                    identifyDevice.setAliasDispositivo(device.getNameDevice());
                    identifyDevice.setId(device.getDeviceCode());
                    identifyDevice.setIdCM(device.getIdCM());
                    ArrayList<TorledorPlatesModel> plates = new ArrayList<>();
                    // The first plate is always added, even when null. A second plate is added
                    // only when it is non-null and non-empty, so each device has one or two plate
                    // entries.
                    plates.add(new TorledorPlatesModel(device.getAliasTarga1(), device.getPlateOne()));
                    String plateTwo = device.getPlateTwo();
                    if (plateTwo != null && plateTwo.length() > 0) {
                        plates.add(new TorledorPlatesModel(device.getAliasTarga2(), device.getPlateTwo()));
                    }
                    identifyDevice.setPlatesList(plates);
                    identifyDevices.add(identifyDevice);
                }
            }
        }
        // A new device data object holding just this list replaces any previous datiDispositivi.
        // Nothing is stored when the detail is null.
        TelepedaggiPVDataProcessModel deviceDetail = fragment.getOffersViewModel().dataProcessModel.getDataDetail();
        if (deviceDetail != null) {
            TelepedaggiPVDeviceDataProcessModel deviceData = new TelepedaggiPVDeviceDataProcessModel(null, null, null, null,
                    null);
            deviceData.setIndentifyDeviceList(identifyDevices);
            deviceDetail.setDatiDispositivi(deviceData);
        }
        TelepedaggiPVDataProcessModel agencyDetail = fragment.getOffersViewModel().dataProcessModel.getDataDetail();
        TelepedaggiPVOffersDataProcessModel agencyOffersData;
        if (agencyDetail == null) {
            agencyOffersData = null;
        } else {
            agencyOffersData = agencyDetail.getDatiOfferta();
        }
        if (agencyOffersData != null) {
            TelepedaggiProfileModel agencyProfile = fragment.getOffersViewModel().profile;
            if (agencyProfile != null) {
                TelepedaggiPVUserBusinessDataModel userBusinessData = agencyProfile.getUserBusinessData();
                if (userBusinessData != null) {
                    agency = userBusinessData.getAgenziaDiRiferimento();
                }
            }
            // The agency is written whenever offer data exists. A null profile or missing business
            // data stores null and overwrites any earlier agency.
            agencyOffersData.setAgenziaDiRiferimento(agency);
        }
    }

    /**
     * Kind 17. Puts the emitted invoice list into a new adapter, which is also kept in
     * fragment.adapter. An empty list shows the empty view and hides the header, and a non-empty
     * list does the opposite.
     */
    private final void showInvoices(Object value) {
        TelepedaggiInvoicesFragment fragment = (TelepedaggiInvoicesFragment) this.owner;
        RecyclerView recyclerView = (RecyclerView) data;
        ArrayList list = (ArrayList) value;
        recyclerView.setAdapter(fragment.adapter = new DocumentListAdapter(list, fragment));
        if (list.isEmpty()) {
            ((FragmentInvoicesBinding) fragment.getBinding()).emptyView.setVisibility(0);
            ((FragmentInvoicesBinding) fragment.getBinding()).listHeader.setVisibility(8);
        } else {
            ((FragmentInvoicesBinding) fragment.getBinding()).emptyView.setVisibility(8);
            ((FragmentInvoicesBinding) fragment.getBinding()).listHeader.setVisibility(0);
        }
    }

    /**
     * Kind 18, reached through the default branch. Logs a download analytics event for the
     * profile's contract document, then opens the document carried by the event if it has not been
     * handled yet.
     */
    private final void onDocumentDownloaded(Object value) {
        Fragment fragment = (TelepedaggiPvProfileFragment) this.owner;
        TelepedaggiProfileModel profile = (TelepedaggiProfileModel) data;
        SingleEvent event = (SingleEvent) value;
        Context context = fragment.requireContext();
        TelepedaggiContractDocumentModel contractDocument = profile.getContractDocument();
        // Id and title default to empty text when the contract document or the field is null, so
        // the analytics map never holds null.
        String id = "";
        String title;
        if (contractDocument == null || (title = contractDocument.getTitle()) == null) {
            title = "";
        }
        TelepedaggiContractDocumentModel idDocument = profile.getContractDocument();
        if (idDocument != null) {
            String documentId = idDocument.getDocumentId();
            if (documentId != null) {
                id = documentId;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("document_id", id);
        map.put("document_type", title);
        if (context != null) {
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = new AnalyticsTracker();
            }
            AnalyticsTracker analytics = AnalyticsTracker.instance;
            // The event is logged on every emission, before the content check below. It is
            // therefore sent even when the event's document was already handled.
            analytics.trackEvent(context, "download documenti", "tap", "download", "", "button|download", "mainpage", "telepedaggi_26",
                    "pos1", map);
        }
        MediaDocument document = (MediaDocument) event.getContentIfNotHandled();
        // A null content, meaning none or already handled, skips opening. Otherwise the document
        // is opened with the fragment's activity.
        if (document != null) {
            FragmentActivity activity = fragment.requireActivity();
            ViewExtensions.openDocument(document, activity);
        }
    }

    /**
     * Dispatches on kind. Case order has no effect because each case returns. Kinds 10, 13, 16 and
     * 17 go to the helpers, and any kind without a label, which is only 18 from the shown
     * constructors, goes to onDocumentDownloaded.
     */
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // Value used by kind 1 when the user info has no validated-phone flag, so a null flag
        // counts as not verified.
        boolean defaultVerified = false;
        String empty = "";
        switch (kind) {
            case 0:
                {
                    // Kind 0. When no account is held and the emitted flag is TRUE, the mob user
                    // is fetched and the result is observed on the activity. A null flag, FALSE,
                    // or an existing account does nothing.
                    UserAccount account = (UserAccount) this.owner;
                    BaseActivity activity = (BaseActivity) data;
                    Boolean loaded = (Boolean) value;
                    if (account == null && Intrinsics.areEqual(loaded, Boolean.TRUE)) {
                        UserRepository repository = UserRepository.INSTANCE;
                        Application application = activity.getApplication();
                        // The activity is the LifecycleOwner, so the observer stops getting
                        // updates once the activity is destroyed.
                        ViewExtensions.toLiveData(repository.fetchMobUser(application), null).observe(activity, new ActivityLiveDataObserver(activity, 1));
                    }
                    return;
                }
            case 1:
                {
                    // Kind 1. After a user is emitted, and only while logged in, pushes the
                    // display name to each account provider URI. It then records the phone flag
                    // and either navigates to the wait screen or runs the login-success callback.
                    NavigableFragment fragment = (NavigableFragment) this.owner;
                    MobInfoUtenteModel userInfo = (MobInfoUtenteModel) data;
                    MobUser user = (MobUser) value;
                    if (UserRepository.mobUser.isLogged()) {
                        LoginViewModel viewModel = fragment.getLoginViewModel();
                        AccountProvider client = (AccountProvider) AccountProvider.Companion.getInstance(viewModel.application);
                        String fullName;
                        if (user != null) {
                            Registry registry = user.getRegistry();
                            if (registry != null) {
                                // Registry type "p", compared ignoring case, uses name plus
                                // surname with each word capitalized. Any other type uses the
                                // company name. A null user or registry leaves the name null at
                                // this point.
                                if (StringsKt.equals("p", registry.getType(), true)) {
                                    fullName = PhoneValidator.INSTANCE.capitalizeWords(user.getName() + " " + user.getSurname());
                                } else {
                                    fullName = registry.getRagioneSociale();
                                }
                            } else {
                                fullName = null;
                            }
                        } else {
                            fullName = null;
                        }
                        // Fallback order when the name is still null: the user's first name, then
                        // empty text. A null name is never written to the provider.
                        if (fullName == null) {
                            if (user == null) {
                                fullName = null;
                            } else {
                                fullName = user.getName();
                            }
                            if (fullName == null) {
                                fullName = "";
                            }
                        }
                        AccountProviderClient writer = client.connection;
                        List<Uri> uris = AccountProvider.uris;
                        try {
                            // One insert per provider URI, each into that URI's "access_account"
                            // path, with the change-full-name type and the name as content values.
                            for (Uri uri : uris) {
                                try {
                                    ContentValues values = new ContentValues();
                                    values.put("c_type", "c_change_full_name_usr");
                                    values.put("c_full_name", fullName);
                                    ContentResolver contentResolver = writer.context.getContentResolver();
                                    Uri accountUri = uri.buildUpon().appendPath("access_account").build();
                                    contentResolver.insert(accountUri, values);
                                } catch (Exception e) {
                                    Log.d("UNI_PROVIDER", Intrinsics.stringPlus("uri: ", e.getMessage()));
                                }
                            }
                        } catch (Exception e) {
                            Log.d("UNI_PROVIDER", Intrinsics.stringPlus("updateUsernameAccountSingle: ", e.getMessage()));
                        }
                        // Everything below needs a user. A null emission updates the providers
                        // with empty text and then stops without navigating.
                        if (user != null) {
                            Boolean esisteTelefonoValidato = userInfo.getEsisteTelefonoValidato();
                            user.setExistsVerifiedPhoneNumber(esisteTelefonoValidato != null
                                    ? esisteTelefonoValidato.booleanValue() : defaultVerified);
                            String livelloServizio = userInfo.getLivelloServizio();
                            String serviceLevel = livelloServizio == null ? "" : livelloServizio;
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            AnalyticsTracker analytics = AnalyticsTracker.instance;
                            // The shared tracker is marked login-pending before any navigation, so
                            // the screen reached next sees the flag set.
                            analytics.loginPending = true;
                            // Service level "wait_pg", ignoring case, leads to the wait screen.
                            // Any other value, including a missing one mapped to empty text, runs
                            // the login-success callback if one is set.
                            if (StringsKt.equals(serviceLevel, "wait_pg", true)) {
                                fragment.navigate(NavigationEvent.WaitPg.INSTANCE);
                            } else {
                                Function0<Unit> onUserLoaded = fragment.getLoginSuccessCallback();
                                if (onUserLoaded != null) {
                                    onUserLoaded.invoke();
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2. Settles the fragment's privacy state from a cached id or from the
                    // event's pair. If navigation is armed, it then goes to the privacy terms or
                    // straight into the activity chosen by the entry point.
                    HomeStateFragment fragment = (HomeStateFragment) this.owner;
                    PrivacyEntryPoint origin = (PrivacyEntryPoint) data;
                    SingleEvent event = (SingleEvent) value;
                    // A cached id takes priority. It marks privacy as not required and becomes the
                    // privacy version, and the event is not consumed in that case.
                    Number pendingCode = PaymentConditions.cachedId;
                    if (pendingCode == null) {
                        // Without a cached id, the pair supplies the required flag (first) and the
                        // version (second). An already-handled event leaves both fields as they
                        // were.
                        Pair pair = (Pair) event.getContentIfNotHandled();
                        if (pair != null) {
                            fragment.privacyRequired = (Boolean) pair.getFirst();
                            fragment.privacyVersion = ((Number) pair.getSecond()).intValue();
                        }
                    } else {
                        fragment.privacyRequired = false;
                        fragment.privacyVersion = pendingCode.intValue();
                    }
                    // shouldNavigate is cleared on every path below. Only one emission per arming
                    // can navigate.
                    if (fragment.shouldNavigate) {
                        if (fragment.privacyRequired) {
                            fragment.shouldNavigate = false;
                            int privacyVersion = fragment.privacyVersion;
                            PrivacyTermsNavEventData navData = new PrivacyTermsNavEventData(privacyVersion, origin);
                            fragment.navigate(new NavigationEvent.PrivacyTerms(navData));
                        } else {
                            fragment.shouldNavigate = false;
                            // Ordinal 1 starts the refueling activity and ordinal 2 the parking
                            // activity. Any other entry point only clears the flag and stays on
                            // this screen.
                            int ordinal = origin.ordinal();
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    Activity activity = fragment.requireActivity();
                                    FragmentActivity fragmentActivity = fragment.requireActivity();
                                    // The parking intent gets both the forward bundle, when the
                                    // activity has one, and the action-only bundle built from the
                                    // activity.
                                    Bundle bundle = NavEventBundleKt.createActionOnlyBundle(fragmentActivity, "NAV_ACTION_PARKING", null, 2);
                                    if (activity != null) {
                                        Intent intent = new Intent(activity, ParkingActivity.class);
                                        Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                                        if (forwardBundle != null) {
                                            intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                                        }
                                        intent.putExtras(bundle);
                                        activity.startActivity(intent);
                                    }
                                }
                            } else {
                                Activity activity = fragment.requireActivity();
                                if (activity != null) {
                                    Intent intent = new Intent(activity, RefuelingActivity.class);
                                    Bundle bundle = NavEventBundleKt.getForwardBundle(activity);
                                    if (bundle != null) {
                                        intent.putExtra("BUNDLE_FORWARD_KEY", bundle);
                                    }
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Kind 3. When the one-shot event grants access, resolves the user id, fetches
                    // payment data, and runs the parking request off the main thread. A denial
                    // calls onAccessDenied. A null event or already-handled content does nothing.
                    ParkingAccessFragment fragment = (ParkingAccessFragment) this.owner;
                    String token = (String) data;
                    SingleEvent event = (SingleEvent) value;
                    if (event != null) {
                        Boolean granted = (Boolean) event.getContentIfNotHandled();
                        if (granted != null) {
                            if (granted) {
                                ParkingAccessViewModel viewModel = fragment.getViewModel();
                                Context context = fragment.requireContext();
                                Parking parking = fragment.parking;
                                String vehiclePlate = fragment.vehiclePlate;
                                // The loading view is shown before the chain is built. Hiding it
                                // is left to the result and error consumers subscribed below.
                                ResourceManager.DefaultImpls.showLoading$default(fragment, false, 1, null);
                                CompositeDisposable disposables = viewModel.disposables;
                                Observable idSource;
                                // A stored id other than "-1" is parsed directly and must be
                                // decimal digits. Otherwise the id is fetched from the billing API
                                // on the io scheduler, errors go to the given resume handler, and
                                // MAPPER_17 runs on each item before ID_QUISQUE maps it.
                                if (UserRepository.mobUser.getIdQuisque() != null && !Intrinsics.areEqual(UserRepository.mobUser.getIdQuisque(), "-1")) {
                                    String idQuisque = UserRepository.mobUser.getIdQuisque();
                                    idSource = Observable.just(idQuisque == null ? null
                                            : Integer.valueOf(Integer.parseInt(idQuisque)));
                                } else {
                                    Observable fetchedUser = UserRepository.billingApi.api.getUserIdQuisque().onErrorResumeNext(AddressNormalizer.USER_ID_QUISQUE_ERROR_HANDLER).subscribeOn(Schedulers.io());
                                    ResponseMapper2 storeId = ResponseMapper2.MAPPER_17;
                                    Consumer<Object> onError = Functions.emptyConsumer();
                                    Action onComplete = Functions.EMPTY_ACTION;
                                    idSource = fetchedUser.doOnNext(storeId).map(ResponseMapper.ID_QUISQUE);
                                }
                                // firstOrError takes the first id and turns an empty source into
                                // an error. AccessErrorMapper then handles errors from the id
                                // step.
                                Single idSingle = idSource.firstOrError();
                                AccessErrorMapper wrapId = AccessErrorMapper.INSTANCE;
                                // zip waits for both the id and the payment data before pairing
                                // them, and an error in either ends the chain in the second
                                // consumer. The disposable joins the view model's container, so
                                // disposing that container cancels a pending request.
                                disposables.add(Single.zip(idSingle.onErrorResumeNext(wrapId), PaymentMethodsRepository.INSTANCE.fetchContent2().flatMap(ResponseMapper2.MAPPER_9), PairCombiner.INSTANCE)
                                        .flatMap(new DispatchingCallback(parking, vehiclePlate, token)).flatMap(new ParkingResultMapper(parking, context)).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ParkingResultObserver(viewModel, fragment, 0), new DispatchingCallback(viewModel, token, fragment)));
                            } else {
                                fragment.onAccessDenied();
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Kind 4. Tracks the parking-ended page with four parameters taken from the
                    // active parking and the emitted city. A missing name or city becomes empty
                    // text.
                    ParkingEndedFragment fragment = (ParkingEndedFragment) this.owner;
                    BluLinesActiveParkingItem activeParking = (BluLinesActiveParkingItem) data;
                    BluLinesCityItem item = (BluLinesCityItem) value;
                    String bluLinesParkingName = activeParking.getBluLinesParkingName();
                    String parkingId = bluLinesParkingName == null ? "" : bluLinesParkingName;
                    String cityName = item.getCityName();
                    String parkingLocation = cityName == null ? "" : cityName;
                    boolean extended = activeParking.isExtended();
                    // Amount and extended flag are sent as String.valueOf text, for example "true"
                    // for an extended parking.
                    String parkingAmount = String.valueOf(activeParking.getAmount());
                    USAnalyticsModule module = new USAnalyticsModule();
                    module.addValue("parking_id", parkingId);
                    module.addValue("parking_location", parkingLocation);
                    module.addValue("parking_extended", String.valueOf(extended));
                    module.addValue("parking_amount", parkingAmount);
                    // The shared tracker is created on first use if no code has set it yet. The
                    // same check appears before each tracker call in this class.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analytics = AnalyticsTracker.instance;
                    Context context = fragment.requireContext();
                    analytics.trackPage(context, fragment, module.getParams());
                    return;
                }
            case 5:
                {
                    // Kind 5. Navigates to the parking detail of the given blue-lines item,
                    // passing the map's visible center, the city's request flag and the city code.
                    StrisceBluMapFragment fragment = (StrisceBluMapFragment) this.owner;
                    BluLinesItem bluLinesItem = (BluLinesItem) data;
                    BluLinesCityItem item = (BluLinesCityItem) value;
                    CommonMap mapHolder = fragment.getCommonMap2();
                    LatLng center;
                    if (mapHolder != null) {
                        // The center is taken from the visible region's bounds. A missing map
                        // holder, region, bounds or center leaves it null, and the navigation
                        // still proceeds with null.
                        VisibleRegion visibleRegion = mapHolder.map.getProjection().getVisibleRegion();
                        LatLngBounds latLngBounds;
                        LatLng boundsCenter;
                        com.EldaZa.us.utility.utils.maps.model.LatLng mapCenter;
                        if (visibleRegion != null && (latLngBounds = visibleRegion.latLngBounds) != null
                                && (boundsCenter = latLngBounds.getCenter()) != null) {
                            double latitude = boundsCenter.latitude;
                            double longitude = boundsCenter.longitude;
                            mapCenter = new com.EldaZa.us.utility.utils.maps.model.LatLng(latitude, longitude);
                        } else {
                            mapCenter = null;
                        }
                        if (mapCenter != null) {
                            center = mapCenter.toGoogleLatLong();
                        } else {
                            center = null;
                        }
                    } else {
                        center = null;
                    }
                    boolean requestTalloncino = item.getRequestTalloncino();
                    String cityCode = item.getCityCode();
                    // A null city code is sent as empty text, while the center is allowed to stay
                    // null.
                    String code = cityCode == null ? "" : cityCode;
                    ParkingDetailNavEventData2 navData = new ParkingDetailNavEventData2(bluLinesItem, center, requestTalloncino, code);
                    fragment.navigate(new NavigationEvent.ParkingActivitySendAction("NAV_ACTION_PARKING_DETAIL", navData));
                    return;
                }
            case 6:
                {
                    LanroTorMonitoringFragment fragment = (LanroTorMonitoringFragment) this.owner;
                    String numContratto = (String) data;
                    // Kind 6. Any emission opens the contract whose number was given to the
                    // constructor, and the emitted value is ignored.
                    LanroTorMonitoringFragment.openContract(fragment, numContratto);
                    return;
                }
            case 7:
                {
                    // Kind 7. Fills the pump list from the emitted pumps. The click handler and
                    // the one-time analytics depend on whether any pump is available.
                    ViewRefuelingPumpsBinding viewBinding = (ViewRefuelingPumpsBinding) this.owner;
                    RefuelingDetailFragment fragment = (RefuelingDetailFragment) data;
                    List list = (List) value;
                    RefuelingPumpModel availablePump;
                    if (list != null) {
                        // Finds the first pump whose status is AVAILABLE. Other statuses are
                        // skipped with continue, and the loop ends with null when the list runs
                        // out.
                        Iterator iterator = list.iterator();
                        while (true) {
                            Object candidate;
                            if (iterator.hasNext()) {
                                candidate = iterator.next();
                                if (((RefuelingPumpModel) candidate).getStatus() != RefuelingPumpModel.Status.AVAILABLE) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }
                            availablePump = (RefuelingPumpModel) candidate;
                            break;
                        }
                    } else {
                        availablePump = null;
                    }
                    // Pumps become clickable only if at least one is AVAILABLE. Otherwise the list
                    // is shown with a listener that ignores clicks. A null list is shown as an
                    // empty list in that branch.
                    if (availablePump != null) {
                        RecyclerView pumpList = (RecyclerView) viewBinding.pumpRecyclerView;
                        // The adapter gets a copy of the list, so later changes to the emitted
                        // list don't reach it.
                        ArrayList pumps = new ArrayList<>(list);
                        PumpChosenHandler listener = new PumpChosenHandler(fragment);
                        pumpList.setAdapter(new RefuelingPumpAdapter(pumps, listener));
                    } else {
                        RecyclerView pumpList = (RecyclerView) viewBinding.pumpRecyclerView;
                        ArrayList pumps = list == null ? new ArrayList<>() : new ArrayList<>(list);
                        NoOpPumpHandler listener = NoOpPumpHandler.INSTANCE;
                        pumpList.setAdapter(new RefuelingPumpAdapter(pumps, listener));
                        // screenTracked makes the analytics run once per fragment, on the first
                        // emission with no available pump.
                        if (!fragment.screenTracked) {
                            fragment.screenTracked = true;
                            Bundle arguments = fragment.getArguments();
                            RefuelingModel refueling;
                            if (arguments == null) {
                                refueling = null;
                            } else {
                                refueling = (RefuelingModel) arguments.getParcelable("ARG_REFUELING");
                            }
                            Bundle sourceArguments = fragment.getArguments();
                            String source;
                            if (sourceArguments == null) {
                                source = null;
                            } else {
                                source = sourceArguments.getString("SOURCE_NAME");
                            }
                            String sourceName;
                            // The source argument is mapped to the analytics name: "map" gives
                            // "mappa", "list" gives "elenco distributori", and anything else,
                            // including missing arguments, gives empty text.
                            if (Intrinsics.areEqual(source, "map")) {
                                sourceName = "mappa";
                            } else if (Intrinsics.areEqual(source, "list")) {
                                sourceName = "elenco distributori";
                            } else {
                                sourceName = "";
                            }
                            String refuelingId;
                            if (refueling == null || (refuelingId = refueling.getRefuelingId()) == null) {
                                refuelingId = "";
                            }
                            USAnalyticsModule module = new USAnalyticsModule();
                            module.addValue("source_type", "distributori");
                            module.addValue("source_name", sourceName);
                            module.addValue("petrolstation_id", refuelingId);
                            AnalyticsRifornimenti11 screen = new AnalyticsRifornimenti11();
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            AnalyticsTracker analytics = AnalyticsTracker.instance;
                            Context context = fragment.requireContext();
                            analytics.trackPage(context, screen, module.getParams());
                            // The page view and the target view are both reported for the same
                            // screen object. The second lazy check repeats the first and finds the
                            // instance already set.
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            AnalyticsTracker screenAnalytics = AnalyticsTracker.instance;
                            screenAnalytics.trackTargetView(screen, fragment.getActivity());
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Kind 8. The refueling operation is saved as in progress in preferences
                    // before the success view is shown. Any emission triggers this, and the value
                    // is not read.
                    RefuelingPaymentFragment fragment = (RefuelingPaymentFragment) this.owner;
                    RefuelingOperationModel refueling = (RefuelingOperationModel) data;
                    AndroidViewModel viewModel = (ApplicationViewModel) fragment.getApplicationViewModel();
                    PreferencesHelper store = PreferencesHelper.INSTANCE;
                    Application application = viewModel.getApplication();
                    store.setRefuelingInProgress(application, refueling);
                    fragment.showPaymentSuccess(null);
                    return;
                }
            case 9:
                {
                    // Kind 9. Shows the price of the second device from the selected offer's
                    // pocket, chooses which second-device views to show, restores saved shipping
                    // and holder data, and sets which address fields can be edited.
                    TorledorDevicesFragment fragment = (TorledorDevicesFragment) this.owner;
                    List devices = (ArrayList) data;
                    TorledorProdottoModel product = (TorledorProdottoModel) value;
                    TextField accountHolderField = ((DeviceBinding) fragment.getBinding()).insertNomeCognomeTextField;
                    Iterable pocketList = product.getTorledorProdottoPocketList();
                    Unit offerResult;
                    if (pocketList != null) {
                        // Finds the pocket whose id equals the selected offer's id. The selected
                        // id is read again on every iteration. A missing selection gives null,
                        // which matches a pocket whose id is also null.
                        Iterator iterator = pocketList.iterator();
                        Object candidate;
                        String id;
                        String selectedId;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                            id = ((TorledorProdottoPocketModel) candidate).getId();
                            TorledorDetailData detailData = fragment.getViewModel().process.getDetailData();
                            TorledorOffersData offersData;
                            TorledorProdottoPocketModel selectedOffer;
                            if (detailData != null && (offersData = detailData.getOffersData()) != null
                                    && (selectedOffer = offersData.getSelectedOffer()) != null) {
                                selectedId = selectedOffer.getId();
                            } else {
                                selectedId = null;
                            }
                        } while (!Intrinsics.areEqual(id, selectedId));
                        TorledorProdottoPocketModel selectedPocket = (TorledorProdottoPocketModel) candidate;
                        if (selectedPocket != null) {
                            Iterable additionalServices = selectedPocket.getAdditionalSeriviceList();
                            Unit serviceResult;
                            if (additionalServices != null) {
                                Iterator serviceIterator = additionalServices.iterator();
                                Object serviceCandidate;
                                TorledorServiziAggiuntiviModel service;
                                String tipology;
                                // The device service is the pocket's first service whose tipology
                                // contains "DISP" and whose automatico flag is not TRUE, the same
                                // rule the modify-offer screen uses.
                                do {
                                    if (!serviceIterator.hasNext()) {
                                        serviceCandidate = null;
                                        break;
                                    }
                                    serviceCandidate = serviceIterator.next();
                                    service = (TorledorServiziAggiuntiviModel) serviceCandidate;
                                    tipology = service.getTipology();
                                } while (!(tipology != null && StringsKt.contains(tipology, "DISP", false)
                                        && !Intrinsics.areEqual(service.getAutomatico(), Boolean.TRUE)));
                                TorledorServiziAggiuntiviModel deviceService = (TorledorServiziAggiuntiviModel) serviceCandidate;
                                if (deviceService != null) {
                                    TextView offerPriceText = ((DeviceBinding) fragment.getBinding()).secondDeviceOfferPriceStep5;
                                    String price = deviceService.getPrice();
                                    if (price == null) {
                                        price = "";
                                    }
                                    String offerPrice;
                                    // An empty or missing price shows the placeholder " - - /mese"
                                    // and skips the discount arithmetic.
                                    if (price.length() == 0) {
                                        offerPrice = " - - /mese";
                                    } else {
                                        List<ScontiModel> scontiModel = deviceService.getScontiModel();
                                        ScontiModel firstDiscount;
                                        Integer percentualeSconto;
                                        if (scontiModel != null && (firstDiscount = CollectionsKt.getOrNull(scontiModel, 0)) != null) {
                                            percentualeSconto = firstDiscount.getPercentualeSconto();
                                        } else {
                                            percentualeSconto = null;
                                        }
                                        // The price must parse as a decimal once its comma becomes
                                        // a dot. Example: "9,99" with 15% gives 1.4985, rounded to
                                        // 1.50, then 9.99 - 1.50 rounded HALF_EVEN gives 8.49,
                                        // shown as "8,49€/" + period. A missing discount counts as
                                        // 0%.
                                        double parseDouble = Double.parseDouble(StringsKt.replace(price, ",", ".", false));
                                        int percentage = percentualeSconto == null ? 0 : percentualeSconto.intValue();
                                        BigDecimal discount = new BigDecimal(parseDouble * percentage / 100)
                                                .setScale(2, RoundingMode.HALF_EVEN);
                                        double discountedValue = Double.parseDouble(StringsKt.replace(price, ",", ".", false))
                                                - discount.doubleValue();
                                        BigDecimal priceDiscount = new BigDecimal(discountedValue).setScale(2, RoundingMode.HALF_EVEN);
                                        // A discounted price that rounds to zero, such as a 100%
                                        // discount, is shown as "GRATIS" instead of an amount.
                                        if (priceDiscount.doubleValue() == 0.0) {
                                            offerPrice = "GRATIS";
                                        } else {
                                            String discountText = priceDiscount.toString();
                                            String localizedDiscount = StringsKt.replace(discountText, ".", ",", false);
                                            String pricePeriod = deviceService.getPricePeriod();
                                            offerPrice = localizedDiscount + "\u20ac/" + (pricePeriod == null ? "" : pricePeriod);
                                        }
                                    }
                                    offerPriceText.setText(offerPrice);
                                    TextView offerPeriodText = ((DeviceBinding) fragment.getBinding()).secondDeviceOfferPeriodStep5;
                                    List<ScontiModel> scontiModel = deviceService.getScontiModel();
                                    ScontiModel firstDiscount;
                                    Integer periodo;
                                    if (scontiModel != null && (firstDiscount = CollectionsKt.getOrNull(scontiModel, 0)) != null) {
                                        periodo = firstDiscount.getPeriodo();
                                    } else {
                                        periodo = null;
                                    }
                                    // The period is concatenated as it is, so a missing first
                                    // discount prints "null" inside the text. The whole offer row
                                    // is hidden further down when the discount list is null or
                                    // empty.
                                    offerPeriodText.setText("primi " + periodo + " mesi");
                                    // The standard price is shown as received, without parsing or
                                    // rounding, so "9,99" stays "9,99€/" + period.
                                    TextView standardPriceText = ((DeviceBinding) fragment.getBinding()).secondDeviceStandardPriceStep5;
                                    String standardPrice = deviceService.getPrice();
                                    String standardPriceValue = standardPrice == null ? "" : standardPrice;
                                    String pricePeriod = deviceService.getPricePeriod();
                                    standardPriceText.setText(standardPriceValue + "\u20ac/" + (pricePeriod == null ? "" : pricePeriod));
                                    TextView standardPeriodText = ((DeviceBinding) fragment.getBinding()).secondDeviceStandardPeriodStep5;
                                    standardPeriodText.setText("mesi successivi");
                                    List<ScontiModel> discounts = deviceService.getScontiModel();
                                    // A null or empty discount list hides the offer rows.
                                    if (discounts == null || discounts.isEmpty()) {
                                        TextView offerPriceView = ((DeviceBinding) fragment.getBinding()).secondDeviceOfferPriceStep5;
                                        ViewExtensions.hide(offerPriceView);
                                        TextView offerPeriodView = ((DeviceBinding) fragment.getBinding()).secondDeviceOfferPeriodStep5;
                                        ViewExtensions.hide(offerPeriodView);
                                        TextView standardPeriodView = ((DeviceBinding) fragment.getBinding()).secondDeviceStandardPeriodStep5;
                                        ViewExtensions.hide(standardPeriodView);
                                    } else {
                                        TextView offerPriceView = ((DeviceBinding) fragment.getBinding()).secondDeviceOfferPriceStep5;
                                        ViewExtensions.show(offerPriceView);
                                        TextView offerPeriodView = ((DeviceBinding) fragment.getBinding()).secondDeviceOfferPeriodStep5;
                                        ViewExtensions.show(offerPeriodView);
                                        TextView standardPeriodView = ((DeviceBinding) fragment.getBinding()).secondDeviceStandardPeriodStep5;
                                        ViewExtensions.show(standardPeriodView);
                                    }
                                    ((DeviceBinding) fragment.getBinding()).secondDeviceInfoButton.setOnClickListener(new ClickHandler(fragment, deviceService));
                                    // The first plate of the first device, or null when the
                                    // device, its plate list or its first plate is missing.
                                    TorledorIdentifyDeviceModel firstDevice = (TorledorIdentifyDeviceModel) CollectionsKt.getOrNull(devices,
                                            0);
                                    ArrayList<TorledorPlatesModel> platesList;
                                    TorledorPlatesModel firstPlate;
                                    String numberVehicle;
                                    if (firstDevice != null && (platesList = firstDevice.getPlatesList()) != null
                                            && (firstPlate = CollectionsKt.getOrNull(platesList, 0)) != null) {
                                        numberVehicle = firstPlate.getNumberVehicle();
                                    } else {
                                        numberVehicle = null;
                                    }
                                    // More than one device hides the separator and the
                                    // second-device card and shows the delete button. A single
                                    // device with a non-blank first plate shows the card without
                                    // the delete button. Any other case hides all three.
                                    if (devices.size() > 1) {
                                        View separator = ((DeviceBinding) fragment.getBinding()).secondDeviceSeparator;
                                        ViewExtensions.hide(separator);
                                        Card container = ((DeviceBinding) fragment.getBinding()).secondDeviceContainer;
                                        ViewExtensions.hide(container);
                                        TextView deleteButton = ((DeviceBinding) fragment.getBinding()).deleteSecondDevice;
                                        ViewExtensions.show(deleteButton);
                                    } else if (numberVehicle != null && !StringsKt.isBlank(numberVehicle)) {
                                        View separator = ((DeviceBinding) fragment.getBinding()).secondDeviceSeparator;
                                        ViewExtensions.show(separator);
                                        Card container = ((DeviceBinding) fragment.getBinding()).secondDeviceContainer;
                                        ViewExtensions.show(container);
                                        TextView deleteButton = ((DeviceBinding) fragment.getBinding()).deleteSecondDevice;
                                        ViewExtensions.hide(deleteButton);
                                    } else {
                                        View separator = ((DeviceBinding) fragment.getBinding()).secondDeviceSeparator;
                                        ViewExtensions.hide(separator);
                                        Card container = ((DeviceBinding) fragment.getBinding()).secondDeviceContainer;
                                        ViewExtensions.hide(container);
                                        TextView deleteButton = ((DeviceBinding) fragment.getBinding()).deleteSecondDevice;
                                        ViewExtensions.hide(deleteButton);
                                    }
                                    ((DeviceBinding) fragment.getBinding()).deleteSecondDevice.setOnClickListener(new SharedClickListener(fragment));
                                    serviceResult = Unit.INSTANCE;
                                } else {
                                    serviceResult = null;
                                }
                            } else {
                                serviceResult = null;
                            }
                            // No device service in the pocket hides the separator and the card,
                            // just as a missing pocket does below.
                            if (serviceResult == null) {
                                View separator = ((DeviceBinding) fragment.getBinding()).secondDeviceSeparator;
                                ViewExtensions.hide(separator);
                                Card container = ((DeviceBinding) fragment.getBinding()).secondDeviceContainer;
                                ViewExtensions.hide(container);
                            }
                            offerResult = Unit.INSTANCE;
                        } else {
                            offerResult = null;
                        }
                    } else {
                        offerResult = null;
                    }
                    // Reached when the product has no pocket list or no pocket matches the
                    // selection. Either case hides the second-device card.
                    if (offerResult == null) {
                        View separator = ((DeviceBinding) fragment.getBinding()).secondDeviceSeparator;
                        ViewExtensions.hide(separator);
                        Card container = ((DeviceBinding) fragment.getBinding()).secondDeviceContainer;
                        ViewExtensions.hide(container);
                    }
                    TorledorDetailData detailData = fragment.getViewModel().process.getDetailData();
                    // With no saved device data, the holder field starts with the capitalized
                    // holder name. The restoring steps and the length limits below are skipped.
                    if ((detailData == null ? null : detailData.getDeviceData()) == null) {
                        accountHolderField.getValue(null, null).setText(PhoneValidator.INSTANCE.capitalizeWords(fragment.titolare()));
                    } else {
                        TorledorDetailData savedDetailData = fragment.getViewModel().process.getDetailData();
                        if (savedDetailData != null) {
                            TorledorDeviceData deviceData = savedDetailData.getDeviceData();
                            if (deviceData != null) {
                                // The saved address type and the "presso" text are restored. Null
                                // values become empty text.
                                fragment.addressType = deviceData.getAddressSelectedType();
                                TextField pressoField = ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.pressoTextField;
                                TelepedaggiUserAddress shippingAddress = deviceData.getShippingAddress();
                                String presso;
                                if (shippingAddress == null) {
                                    presso = null;
                                } else {
                                    presso = shippingAddress.getPresso();
                                }
                                pressoField.setText(presso == null ? "" : presso);
                                TelepedaggiUserAddress holderAddress = deviceData.getShippingAddress();
                                String accountHolder;
                                if (holderAddress == null) {
                                    accountHolder = null;
                                } else {
                                    accountHolder = holderAddress.getAccountHolder();
                                }
                                // A missing or empty saved holder falls back to the holder name,
                                // here not capitalized. Otherwise the saved holder is restored.
                                if (accountHolder == null || accountHolder.length() == 0) {
                                    accountHolderField.getValue(null, null).setText(fragment.titolare());
                                } else {
                                    EditText text = accountHolderField.getValue(null, null);
                                    TelepedaggiUserAddress savedAddress = deviceData.getShippingAddress();
                                    String savedHolder;
                                    if (savedAddress == null) {
                                        savedHolder = null;
                                    } else {
                                        savedHolder = savedAddress.getAccountHolder();
                                    }
                                    text.setText(savedHolder == null ? "" : savedHolder);
                                }
                                String addressSelectedType = deviceData.getAddressSelectedType();
                                // Only an address type starting with the CUSTOM prefix refills the
                                // custom address fields. The continue button is refreshed even
                                // when the saved address is null.
                                if (addressSelectedType != null && StringsKt.startsWith(addressSelectedType, new ShippingAddressType().getCUSTOM(), false)) {
                                    TelepedaggiUserAddress customAddress = deviceData.getShippingAddress();
                                    if (customAddress != null) {
                                        TextField addressField = ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.viaPiazzaTextField;
                                        String address = customAddress.getAddress();
                                        addressField.setText(address == null ? "" : address);
                                        TextField civicField = ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.civicoTextField;
                                        String civic = customAddress.getCivic();
                                        civicField.setText(civic == null ? "" : civic);
                                        TextField capField = ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.capTextField;
                                        String cap = customAddress.getCap();
                                        capField.setText(cap == null ? "" : cap);
                                        TextField internalStairCaseField = ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.internoScalaTextField;
                                        String internalStairCase = customAddress.getInternalStairCase();
                                        internalStairCaseField.setText(internalStairCase == null ? "" : internalStairCase);
                                        deviceData.setShippingAddress(customAddress);
                                    }
                                    fragment.updateContinueButton();
                                }
                            }
                        }
                        // Sets length limits of 80 for the holder and 40 for "presso". They are
                        // applied only when saved device data exists.
                        EmailValidator.setMaxLength(accountHolderField.getValue(null, null), 80);
                        EmailValidator.setMaxLength(((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.pressoTextField.getValue(null, null), 40);
                    }
                    // The watcher is added after the texts above are set, so restoring them
                    // doesn't trigger it. Each emission adds another watcher. Street, municipality
                    // and province stay disabled, while civic number, postal code and
                    // interior/stair stay editable.
                    accountHolderField.getValue(null, null).addTextChangedListener(new TextChangeWatcher(fragment));
                    ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.viaPiazzaTextField.setEnabled(false);
                    ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.civicoTextField.setEnabled(true);
                    ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.capTextField.setEnabled(true);
                    ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.comuneTextField.setEnabled(false);
                    ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.provinciaTextField.setEnabled(false);
                    ((DeviceBinding) fragment.getBinding()).altroIndirizzoCard.internoScalaTextField.setEnabled(true);
                    return;
                }
            case 10:
                // Kind 10 is handled by bindPrivacyConsents, which uses owner as the signing
                // fragment and data as the summary.
                bindPrivacyConsents(value);
                return;
            case 11:
                {
                    // Kind 11. Appends four consent models built from the emitted list and the
                    // current checkbox states to the list held as owner. Nothing is cleared, so
                    // the list grows by four on every emission.
                    ArrayList consents = (ArrayList) this.owner;
                    BaseFragment fragment = (TorledorFirmaFragment) data;
                    List list = (List) value;
                    TelepedaggiPVPrivacyModel firstText = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 0);
                    String firstDescription;
                    if (firstText == null) {
                        firstDescription = null;
                    } else {
                        firstDescription = firstText.getDescrizione();
                    }
                    String firstLabel = firstDescription == null ? "" : firstDescription;
                    TelepedaggiPVPrivacyModel firstIdModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 0);
                    Integer firstId = firstIdModel == null ? null : firstIdModel.getIdConsenso();
                    TelepedaggiPVPrivacyModel firstOrderModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 0);
                    Integer firstOrder = firstOrderModel == null ? null : firstOrderModel.getOrdinamento();
                    Boolean firstChecked = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox1.isChecked();
                    // Each model takes its label, id and order from the entry at the same index,
                    // and its value from the on-screen box. A missing entry gives an empty label
                    // and null id and order.
                    consents.add(new TelepedaggiPVPrivacyModel(firstLabel, firstId, firstOrder, firstChecked));
                    TelepedaggiPVPrivacyModel secondText = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 1);
                    String secondDescription;
                    if (secondText == null) {
                        secondDescription = null;
                    } else {
                        secondDescription = secondText.getDescrizione();
                    }
                    String secondLabel = secondDescription == null ? "" : secondDescription;
                    TelepedaggiPVPrivacyModel secondIdModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 1);
                    Integer secondId = secondIdModel == null ? null : secondIdModel.getIdConsenso();
                    TelepedaggiPVPrivacyModel secondOrderModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 1);
                    Integer secondOrder = secondOrderModel == null ? null : secondOrderModel.getOrdinamento();
                    Boolean secondChecked = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox2.isChecked();
                    consents.add(new TelepedaggiPVPrivacyModel(secondLabel, secondId, secondOrder, secondChecked));
                    TelepedaggiPVPrivacyModel thirdText = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 2);
                    String thirdDescription;
                    if (thirdText == null) {
                        thirdDescription = null;
                    } else {
                        thirdDescription = thirdText.getDescrizione();
                    }
                    String thirdLabel = thirdDescription == null ? "" : thirdDescription;
                    TelepedaggiPVPrivacyModel thirdIdModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 2);
                    Integer thirdId = thirdIdModel == null ? null : thirdIdModel.getIdConsenso();
                    TelepedaggiPVPrivacyModel thirdOrderModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 2);
                    Integer thirdOrder = thirdOrderModel == null ? null : thirdOrderModel.getOrdinamento();
                    Boolean thirdChecked = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox3.isChecked();
                    consents.add(new TelepedaggiPVPrivacyModel(thirdLabel, thirdId, thirdOrder, thirdChecked));
                    TelepedaggiPVPrivacyModel fourthText = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 3);
                    String fourthDescription;
                    if (fourthText == null) {
                        fourthDescription = null;
                    } else {
                        fourthDescription = fourthText.getDescrizione();
                    }
                    String fourthLabel = fourthDescription != null ? fourthDescription : empty;
                    TelepedaggiPVPrivacyModel fourthIdModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 3);
                    Integer fourthId = fourthIdModel == null ? null : fourthIdModel.getIdConsenso();
                    TelepedaggiPVPrivacyModel fourthOrderModel = (TelepedaggiPVPrivacyModel) CollectionsKt.getOrNull(list, 3);
                    Integer fourthOrder = fourthOrderModel == null ? null : fourthOrderModel.getOrdinamento();
                    Boolean fourthChecked = ((FragmentTorledorFirmaContrattoBinding) fragment.getBinding()).consensoPrivacyCheckbox4.isChecked();
                    // The fourth model uses box 4. It is added even when the list has fewer than
                    // four entries.
                    consents.add(new TelepedaggiPVPrivacyModel(fourthLabel, fourthId, fourthOrder, fourthChecked));
                    return;
                }
            case 12:
                {
                    // Kind 12. The dialog is dismissed first, then the view model builds from the
                    // emitted list, and then the activity's back action runs if the fragment is
                    // still attached.
                    DialogFragment dialog = (DialogFragment) this.owner;
                    SerravalleConvenzioneFragment fragment = (SerravalleConvenzioneFragment) data;
                    List list = (List) value;
                    dialog.dismiss();
                    TelepedaggiAfterSalesViewModel viewModel = fragment.getObnoviaViewModel();
                    viewModel.buildObnovia(list);
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            case 13:
                onServiceDevicesLoaded(value);
                return;
            case 14:
                {
                    // Kind 14. Shows the documents in a new adapter that is not stored on the
                    // fragment. The header is hidden only for an empty list, and no empty view is
                    // toggled here.
                    DocumentsFragment fragment = (DocumentsFragment) this.owner;
                    RecyclerView recyclerView = (RecyclerView) data;
                    ArrayList list = (ArrayList) value;
                    recyclerView.setAdapter(new DocumentListAdapter(list, fragment));
                    if (list.isEmpty()) {
                        ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).listHeader.setVisibility(8);
                    } else {
                        ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).listHeader.setVisibility(0);
                    }
                    return;
                }
            case 19:
                {
                    // A claim's attachments: the list is shown in a new adapter, kept as the
                    // fragment's file adapter.
                    TelepedaggiClaimFragment fragment = (TelepedaggiClaimFragment) this.owner;
                    // The adapter gets a copy of the emitted list. The fragment keeps the same
                    // adapter that the RecyclerView shows.
                    TelepedaggiPVSegnalationFileAdapter adapter =
                            new TelepedaggiPVSegnalationFileAdapter(new ArrayList<>((ArrayList) value), fragment);
                    fragment.setFileAdapter(adapter);
                    ((RecyclerView) data).setAdapter(adapter);
                    return;
                }
            case 15:
                {
                    // Kind 15. Like kind 14, but the new adapter is also kept in fragment.adapter.
                    ArchiveDocumentsFragment fragment = (ArchiveDocumentsFragment) this.owner;
                    RecyclerView recyclerView = (RecyclerView) data;
                    ArrayList list = (ArrayList) value;
                    recyclerView.setAdapter(fragment.adapter = new DocumentListAdapter(list, fragment));
                    if (list.isEmpty()) {
                        ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).listHeader.setVisibility(8);
                    } else {
                        ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).listHeader.setVisibility(0);
                    }
                    return;
                }
            case 16:
                // Kind 16 is handled by onPocketFound, with the fragment as owner and the actual
                // offer as data.
                onPocketFound(value);
                return;
            case 17:
                // Kind 17 is handled by showInvoices, with the fragment as owner and the
                // RecyclerView as data.
                showInvoices(value);
                return;
            default:
                // Reached by kind 18, which no case label covers. Any other unlisted kind would
                // also get here and fail on the casts in onDocumentDownloaded.
                onDocumentDownloaded(value);
                return;
        }
    }

    /**
     * Kind 12: closes the dialog and updates the convention fragment's view model from a list.
     */
    public ScreenUpdateObserver(DialogFragment owner, SerravalleConvenzioneFragment data) {
        kind = 12;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 0: the account may be null, and only then, with a TRUE emission, is the mob user
     * fetched.
     */
    public ScreenUpdateObserver(UserAccount owner, BaseActivity data) {
        kind = 0;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 6: opens the contract with this number on each emission.
     */
    public ScreenUpdateObserver(LanroTorMonitoringFragment owner, String data) {
        kind = 6;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 13: the service model decides the dialog texts when an active device is found.
     */
    public ScreenUpdateObserver(ServiceListFragment owner, TlpdServiceModel data) {
        kind = 13;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 2: the entry point decides where to go once privacy is settled.
     */
    public ScreenUpdateObserver(HomeStateFragment owner, PrivacyEntryPoint data) {
        kind = 2;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 11: the list receives the consent models built on each emission.
     */
    public ScreenUpdateObserver(ArrayList owner, TorledorFirmaFragment data) {
        kind = 11;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 16: the actual offer is stored into the process data when the pocket arrives.
     */
    public ScreenUpdateObserver(ModifyBusinessOffersFragment owner, TelepedaggiPVActualOffersProcessModel data) {
        kind = 16;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 14: the RecyclerView receives the documents adapter.
     */
    public ScreenUpdateObserver(DocumentsFragment owner, RecyclerView data) {
        kind = 14;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 17: the RecyclerView receives the invoices adapter.
     */
    public ScreenUpdateObserver(TelepedaggiInvoicesFragment owner, RecyclerView data) {
        kind = 17;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 19: the RecyclerView receives the claim-files adapter.
     */
    public ScreenUpdateObserver(TelepedaggiClaimFragment owner, RecyclerView data) {
        kind = 19;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 15: the RecyclerView receives the archive documents adapter.
     */
    public ScreenUpdateObserver(ArchiveDocumentsFragment owner, RecyclerView data) {
        kind = 15;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 18: the profile supplies the contract document's id and title for analytics.
     */
    public ScreenUpdateObserver(TelepedaggiPvProfileFragment owner, TelepedaggiProfileModel data) {
        kind = 18;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 7: the binding holds the pump list, and the fragment handles pump choice and analytics.
     */
    public ScreenUpdateObserver(ViewRefuelingPumpsBinding owner, RefuelingDetailFragment data) {
        kind = 7;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 8: the operation is saved as the refueling in progress.
     */
    public ScreenUpdateObserver(RefuelingPaymentFragment owner, RefuelingOperationModel data) {
        kind = 8;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 3: the token is passed to both the parking request and its error handler.
     */
    public ScreenUpdateObserver(ParkingAccessFragment owner, String data) {
        kind = 3;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 4: the active parking supplies most of the analytics values.
     */
    public ScreenUpdateObserver(ParkingEndedFragment owner, BluLinesActiveParkingItem data) {
        kind = 4;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 5: the item is forwarded to the parking detail navigation.
     */
    public ScreenUpdateObserver(StrisceBluMapFragment owner, BluLinesItem data) {
        kind = 5;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 10: the summary supplies the registry consents that override the list.
     */
    public ScreenUpdateObserver(TorledorFirmaFragment owner, TorledorSummaryData data) {
        kind = 10;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 9: the list holds identification models for the devices entered so far.
     */
    public ScreenUpdateObserver(TorledorDevicesFragment owner, ArrayList data) {
        kind = 9;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 1: the user info supplies the validated-phone flag and the service level.
     */
    public ScreenUpdateObserver(NavigableFragment owner, MobInfoUtenteModel data) {
        kind = 1;
        this.owner = owner;
        this.data = data;
    }
}
