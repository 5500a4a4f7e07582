/*
 * One View.OnClickListener serves many screens, dialogs and list rows. Each constructor stores a
 * single target object and fixes a caseId for it. onClick switches on caseId, casts target back to
 * the type that constructor accepted and runs that screen's action. Both fields are final and set
 * only in the constructors, so the cast in each branch matches the stored object. The actions
 * include navigation events, dismissing dialogs, toggling row details, starting service activation
 * or contact update requests, and passing the click to a listener the target holds.
 */
package payment;

import android.app.Activity;
import app.billing.BillingAddressFragment;
import app.billing.BillingAddressFragment2;
import app.billing.PaymentCardsFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.EldaZa.us.mobility.network.model.tlpd.InfoService;
import com.EldaZa.us.mobility.network.model.tlpd.eDocumentiTipologiaResponse;
import com.karumi.dexter.Dexter;

import it.nornevel.move.R;
import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorOffersData;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity;
import it.nornevel.move.core.torledorPostVendita.model.AffiliatedParking;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPartnerModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import torledor.postvendita.ui.DeviceSummaryAdapter;
import torledor.postvendita.ui.MovementsAdapter;
import torledor.postvendita.ui.PartnerViewHolder;
import torledor.postvendita.ui.ReferentListAdapter;
import torledor.postvendita.ui.TelepedaggiDeviceAdapter;
import torledor.postvendita.ui.TelepedaggiPVStickyAdapter;

import torledor.offers.ResultConsumer;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import torledor.offers.TelepedaggiViewModelCallback;

import app.parking.areac.AreaCParkingServiceKoModalFragment;
import app.parking.areac.AreaCParkingServiceModalFragment;
import app.parking.areac.AreaCParkingsActiveServiceFragment;

import app.dialog.BaseDialogFragment;

import app.binding.CheckBoxFormBinding;
import app.binding.ContentScrollBinding;
import app.binding.DeviceBinding;
import app.binding.ScrollFormBinding3;

import torledor.postvendita.LanroTorContractApi;

import app.torledor.ui3.PlateDeviceAdapter;

import app.core2.IntentUtils;


import app.resource.ResourceManager;

import app.nav.event.AddCreditCardEventData;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.HomeNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;

import app.observers.DispatchingObserver;

import app.origin.Origin;

import app.parking2.ActiveParkingServiceFragment;
import app.parking2.AffiliatedParkingDetailsFragment;
import app.parking2.AffiliatedParkingServiceFragment;

import app.torledor.ui2.ChangeEmailFragment;
import app.torledor.ui2.ReportSentDialog;
import app.torledor.ui2.ScannerQrFragment;
import app.torledor.ui2.TorledorFeedbackOkFragment;
import app.torledor.ui2.TrackingDeviceFragment;

import app.refueling2.RefuelingAuthorizedFragment;
import app.refueling2.RefuelingDoneFragment;
import app.refueling2.RefuelingListFilterFragment;
import refueling.RegistrationFragment;

import app.bralevan.PermissionGrantedListener;
import app.bralevan.TorledorConfermaDatiFragment;
import app.bralevan.TorledorDevicesFragment;
import sale.TelepedaggioEventDialogFragment;
import sale.TelepedaggioHomeDialogFragment;
import app.bralevan.TorledorInfoFragment;
import app.bralevan.TorledorObserver;

import app.torledor.viewmodel.TorledorViewModel;

import app.devices.DeviceListViewModel;

import extensions.ViewExtensions;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// Click listener shared by several screens; caseId selects the action to run on the target.
public final class SharedClickListener implements View.OnClickListener {
    /**
     * The object the click acts on. Its runtime type is fixed by whichever constructor ran, and
     * onClick reads it back through a cast.
     */
    public final Object target;
    /**
     * Branch key for onClick, set only by the constructors to a value from 0 to 29. Value 29 has
     * no case label and is handled by the default branch.
     */
    public final int caseId;

    /**
     * Case 23: activates the parking service for the fragment's device when its checkbox is
     * ticked.
     */
    public SharedClickListener(ActiveParkingServiceFragment activeParkingServiceFragment) {
        this.caseId = 23;
        this.target = activeParkingServiceFragment;
    }

    /**
     * Case 18: activates the "AREA_C" service for the fragment's selected devices when its
     * checkbox is ticked.
     */
    public SharedClickListener(AreaCParkingsActiveServiceFragment areaCParkingsActiveServiceFragment) {
        this.caseId = 18;
        this.target = areaCParkingsActiveServiceFragment;
    }

    /**
     * Case 19: closes the modal, then calls its continue listener.
     */
    public SharedClickListener(AreaCParkingServiceKoModalFragment areaCParkingServiceKoModalFragment) {
        this.caseId = 19;
        this.target = areaCParkingServiceKoModalFragment;
    }

    /**
     * Case 20: closes the modal, then calls its dismiss listener.
     */
    public SharedClickListener(AreaCParkingServiceModalFragment areaCParkingServiceModalFragment) {
        this.caseId = 20;
        this.target = areaCParkingServiceModalFragment;
    }

    /**
     * Case 0: opens the add billing address dialog.
     */
    public SharedClickListener(BillingAddressFragment2 billingAddressFragment) {
        this.caseId = 0;
        this.target = billingAddressFragment;
    }

    /**
     * Case 29, served by the default branch, which hands the click to ExpandableTextView's toggle
     * handler.
     */
    public SharedClickListener(ExpandableTextView expandableTextView) {
        this.caseId = 29;
        this.target = expandableTextView;
    }

    /**
     * Case 1: navigates to adding a credit card.
     */
    public SharedClickListener(PaymentCardsFragment paymentCardsFragment) {
        this.caseId = 1;
        this.target = paymentCardsFragment;
    }

    /**
     * Case 5: goes back through the host activity.
     */
    public SharedClickListener(RegistrationFragment registrationFragment) {
        this.caseId = 5;
        this.target = registrationFragment;
    }

    /**
     * Case 2: opens the assistance screen with the refueling origin.
     */
    public SharedClickListener(RefuelingAuthorizedFragment refuelingAuthorizedFragment) {
        this.caseId = 2;
        this.target = refuelingAuthorizedFragment;
    }

    /**
     * Case 3: finishes the host activity.
     */
    public SharedClickListener(RefuelingDoneFragment refuelingDoneFragment) {
        this.caseId = 3;
        this.target = refuelingDoneFragment;
    }

    /**
     * Case 4: dismisses the filter dialog.
     */
    public SharedClickListener(RefuelingListFilterFragment refuelingListFilterFragment) {
        this.caseId = 4;
        this.target = refuelingListFilterFragment;
    }

    /**
     * Case 21: closes the dialog and confirms through its listener.
     */
    public SharedClickListener(AffiliatedParkingServiceFragment affiliatedParkingServiceFragment) {
        this.caseId = 21;
        this.target = affiliatedParkingServiceFragment;
    }

    /**
     * Case 22: opens the affiliated parking website.
     */
    public SharedClickListener(AffiliatedParkingDetailsFragment affiliatedParkingDetailsFragment) {
        this.caseId = 22;
        this.target = affiliatedParkingDetailsFragment;
    }

    /**
     * Case 14: the target is a data model, not a view, so the URL is opened with the clicked
     * view's context.
     */
    public SharedClickListener(TelepedaggiPVPartnerModel telepedaggiPVPartnerModel) {
        this.caseId = 14;
        this.target = telepedaggiPVPartnerModel;
    }

    /**
     * Case 6: reveals the second plate row in this holder.
     */
    public SharedClickListener(PlateDeviceAdapter.DeviceViewHolder deviceViewHolder) {
        this.caseId = 6;
        this.target = deviceViewHolder;
    }

    /**
     * Case 7: starts MenuActivity carrying an assistance navigation bundle.
     */
    public SharedClickListener(TorledorConfermaDatiFragment torledorConfermaDatiFragment) {
        this.caseId = 7;
        this.target = torledorConfermaDatiFragment;
    }

    /**
     * Case 8: starts the precontract document download, or asks for storage permission on older
     * API levels.
     */
    public SharedClickListener(TorledorInfoFragment torledorInfoFragment) {
        this.caseId = 8;
        this.target = torledorInfoFragment;
    }

    /**
     * Case 11: sends the default navigation event and closes the dialog.
     */
    public SharedClickListener(TelepedaggioEventDialogFragment torledorEventDialogFragment) {
        this.caseId = 11;
        this.target = torledorEventDialogFragment;
    }

    /**
     * Case 9: starts home and closes the dialog.
     */
    public SharedClickListener(TelepedaggioHomeDialogFragment torledorHomeDialogFragment) {
        this.caseId = 9;
        this.target = torledorHomeDialogFragment;
    }

    /**
     * Case 10: drops the second identified device and trims the offer's services.
     */
    public SharedClickListener(TorledorDevicesFragment torledorDevicesFragment) {
        this.caseId = 10;
        this.target = torledorDevicesFragment;
    }

    /**
     * Case 16: a null listener is accepted and the click is then ignored.
     */
    public SharedClickListener(TelepedaggiPVStickyAdapter.StickyActionListener stickyActionListener) {
        this.caseId = 16;
        this.target = stickyActionListener;
    }

    /**
     * Case 25: returns to the profile entry on the back stack.
     */
    public SharedClickListener(TorledorFeedbackOkFragment torledorFeedbackOkFragment) {
        this.caseId = 25;
        this.target = torledorFeedbackOkFragment;
    }

    /**
     * Case 12: forwards to the adapter's add action.
     */
    public SharedClickListener(TelepedaggiDeviceAdapter.DeviceActionListener deviceActionListener) {
        this.caseId = 12;
        this.target = deviceActionListener;
    }

    /**
     * Case 17: a null listener is accepted and the click is then ignored.
     */
    public SharedClickListener(DeviceSummaryAdapter.DeviceEditListener deviceEditListener) {
        this.caseId = 17;
        this.target = deviceEditListener;
    }

    /**
     * Case 13: toggles the movement detail card.
     */
    public SharedClickListener(MovementsAdapter.MovementViewHolder movementViewHolder) {
        this.caseId = 13;
        this.target = movementViewHolder;
    }

    /**
     * Case 15: toggles the referent detail card.
     */
    public SharedClickListener(ReferentListAdapter.ReferentViewHolder referentViewHolder) {
        this.caseId = 15;
        this.target = referentViewHolder;
    }

    /**
     * Case 28: notifies the dismiss callback, then closes the dialog.
     */
    public SharedClickListener(ReportSentDialog reportSentDialog) {
        this.caseId = 28;
        this.target = reportSentDialog;
    }

    /**
     * Case 27: closes the dialog.
     */
    public SharedClickListener(TrackingDeviceFragment trackingDeviceFragment) {
        this.caseId = 27;
        this.target = trackingDeviceFragment;
    }

    /**
     * Case 24: sends the edited contact data to the contract API.
     */
    public SharedClickListener(ChangeEmailFragment changeEmailFragment) {
        this.caseId = 24;
        this.target = changeEmailFragment;
    }

    /**
     * Case 26: reports the scanned device, then goes back.
     */
    public SharedClickListener(ScannerQrFragment scannerQrFragment) {
        this.caseId = 26;
        this.target = scannerQrFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch works only from this.target, except case 14 and the default branch, which
        // also use the clicked view.
        switch (this.caseId) {
            case 0:
                BillingAddressFragment2 billingAddressFragment = (BillingAddressFragment2) this.target;
                int defaultPosition = BillingAddressFragment2.DEFAULT_POSITION;
                // Throws if target is null; only cases 16 and 17 check for null themselves and
                // ignore the click instead.
                Intrinsics.checkNotNullParameter(billingAddressFragment, "this$0");
                // requireActivity throws if the fragment is detached, so the dialog is always
                // shown in the fragment manager of the activity that hosts it.
                FragmentManager supportFragmentManager = billingAddressFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                BillingAddressFragment.Companion companion = BillingAddressFragment.Companion;
                Objects.requireNonNull(companion);
                Bundle bundle = Bundle.EMPTY;
                Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
                // The dialog is built from an empty Bundle and registered under the tag
                // AddBillingAddressFragment, which can be used to find it later in that manager.
                companion.createFromBundle(bundle).show(supportFragmentManager, "AddBillingAddressFragment");
                return;
            case 1:
                PaymentCardsFragment paymentCardsFragment = (PaymentCardsFragment) this.target;
                int initialState = PaymentCardsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(paymentCardsFragment, "this$0");
                // Navigation goes through the fragment's navigate method with an event object, not
                // through a direct fragment transaction.
                paymentCardsFragment.navigate(new NavigationEvent.PaymentManagementAddCreditCard(new AddCreditCardEventData(true)));
                return;
            case 2:
                RefuelingAuthorizedFragment refuelingAuthorizedFragment = (RefuelingAuthorizedFragment) this.target;
                RefuelingAuthorizedFragment.Companion refuelingAuthorizedCompanion = RefuelingAuthorizedFragment.Companion;
                Intrinsics.checkNotNullParameter(refuelingAuthorizedFragment, "this$0");
                // The assistance event carries Origin.FROM_REFUELING and null as its second value.
                refuelingAuthorizedFragment.navigate(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_REFUELING, null)));
                return;
            case 3:
                RefuelingDoneFragment refuelingDoneFragment = (RefuelingDoneFragment) this.target;
                RefuelingDoneFragment.Companion refuelingDoneCompanion = RefuelingDoneFragment.Companion;
                Intrinsics.checkNotNullParameter(refuelingDoneFragment, "this$0");
                // getActivity returns null once the fragment is detached; in that case the click
                // does nothing.
                Activity doneActivity = refuelingDoneFragment.getActivity();
                if (doneActivity != null) {
                    doneActivity.finish();
                    return;
                }
                return;
            case 4:
                RefuelingListFilterFragment refuelingListFilterFragment = (RefuelingListFilterFragment) this.target;
                int filterDefaultValue = RefuelingListFilterFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(refuelingListFilterFragment, "this$0");
                // Closes the filter dialog without applying anything in this branch.
                refuelingListFilterFragment.dismissInternal(false, false);
                return;
            case 5:
                RegistrationFragment registrationFragment = (RegistrationFragment) this.target;
                RegistrationFragment.Companion registrationCompanion = RegistrationFragment.INSTANCE;
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                // With no attached activity the click is ignored; otherwise the activity handles
                // it like a back press.
                ComponentActivity registrationActivity = registrationFragment.getActivity();
                if (registrationActivity != null) {
                    registrationActivity.onBackPressed();
                    return;
                }
                return;
            case 6:
                PlateDeviceAdapter.DeviceViewHolder plateDeviceHolder = (PlateDeviceAdapter.DeviceViewHolder) this.target;
                Intrinsics.checkNotNullParameter(plateDeviceHolder, "this$0");
                // Hides the add-plate layout and shows the second-plate layout. Repeating the
                // click leaves the same state.
                ViewExtensions.hide(plateDeviceHolder.binding.telepedaggiDeviceAddPlateLayout);
                ViewExtensions.show(plateDeviceHolder.binding.telepedaggiDeviceSecondPlateLayout);
                return;
            case 7:
                Fragment confermaDatiFragment = (TorledorConfermaDatiFragment) this.target;
                TorledorConfermaDatiFragment.Companion confermaDatiCompanion = TorledorConfermaDatiFragment.Companion;
                Intrinsics.checkNotNullParameter(confermaDatiFragment, "this$0");
                Activity hostActivity = confermaDatiFragment.requireActivity();
                FragmentActivity fragmentActivity = confermaDatiFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                // Builds a bundle that forwards the action NAV_ACTION_SERVIZIO_ASSISTENZA with
                // Origin.FROM_MENU for the activity that is about to start.
                Bundle assistanceBundle = NavEventBundleKt.createForwardBundle(fragmentActivity, "NAV_ACTION_SERVIZIO_ASSISTENZA", new AssistanceNavEventData(Origin.FROM_MENU, null));
                if (hostActivity != null) {
                    // Any forward bundle already on the current activity is nested under
                    // BUNDLE_FORWARD_KEY first. The assistance bundle's entries are then merged
                    // into the top-level extras, so for a key found in both, the assistance value
                    // wins.
                    Intent intent = new Intent(hostActivity, MenuActivity.class);
                    Bundle forwardBundle = NavEventBundleKt.getForwardBundle(hostActivity);
                    if (forwardBundle != null) {
                        intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                    }
                    intent.putExtras(assistanceBundle);
                    hostActivity.startActivity(intent);
                    return;
                }
                return;
            case 8:
                TorledorInfoFragment infoFragment = (TorledorInfoFragment) this.target;
                TorledorInfoFragment.Companion infoCompanion = TorledorInfoFragment.Companion;
                Intrinsics.checkNotNullParameter(infoFragment, "this$0");
                // On API level 29 and higher the download is requested directly. Below that,
                // WRITE_EXTERNAL_STORAGE is checked first.
                if (Build.VERSION.SDK_INT >= 29) {
                    // Downloads the precontract document by the fragment's document id; the
                    // result is observed with the view lifecycle so updates stop when the view is
                    // destroyed.
                    TorledorViewModel.downloadDocument$default(infoFragment.getViewModel(), infoFragment, eDocumentiTipologiaResponse.PRECONTRACT.getKey(), infoFragment.documentId, null, 8, null).observe(infoFragment.getViewLifecycleOwner(), new TorledorObserver(infoFragment, 1));
                    return;
                }
                FragmentActivity permissionActivity = infoFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(permissionActivity, "requireActivity()");
                PermissionGrantedListener permissionGrantedListener = new PermissionGrantedListener(infoFragment);
                // On older API levels the click starts no download here; Dexter reports the
                // permission result to PermissionGrantedListener, which decides what follows.
                Dexter.withContext(permissionActivity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(permissionGrantedListener).check();
                return;
            case 9:
                TelepedaggioHomeDialogFragment homeDialogFragment = (TelepedaggioHomeDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(homeDialogFragment, "this$0");
                // The home activity start is sent as a navigation event, and only then is the
                // dialog closed.
                homeDialogFragment.sendNavigationEvent(new NavigationEvent.HomeActivityStart(new HomeNavEventData(null, 1)));
                homeDialogFragment.dismissInternal(false, false);
                return;
            case 10:
                TorledorDevicesFragment devicesFragment = (TorledorDevicesFragment) this.target;
                TorledorDevicesFragment.Companion devicesCompanion = TorledorDevicesFragment.Companion;
                Intrinsics.checkNotNullParameter(devicesFragment, "this$0");
                TorledorViewModel viewModel = devicesFragment.getViewModel();
                // getOrNull yields the second identified device, or null when fewer than two
                // exist. Removal and service trimming run only when index 1 is valid; with a
                // single device the list stays as it is.
                TorledorIdentifyDeviceModel torledorIdentifyDeviceModel = (TorledorIdentifyDeviceModel) CollectionsKt.getOrNull(viewModel.identifiedDevices, 1);
                if (torledorIdentifyDeviceModel != null) {
                    viewModel.identifiedDevices.remove(1);
                    // Collects the selected offer's additional services whose getAutomatico equals
                    // Boolean.TRUE; entries that are false or null are dropped. Example: [A true,
                    // B false, C null] becomes [A].
                    ArrayList<TorledorServiziAggiuntiviModel> automaticServices = new ArrayList<>();
                    TorledorDetailData detailData = viewModel.process.getDetailData();
                    // A null detailData, offersData, selectedOffer or service list leaves
                    // automaticServices empty.
                    if (detailData != null) {
                        TorledorOffersData offersData = detailData.getOffersData();
                        if (offersData != null) {
                            TorledorProdottoPocketModel selectedOffer = offersData.getSelectedOffer();
                            if (selectedOffer != null) {
                                List<TorledorServiziAggiuntiviModel> additionalSeriviceList = selectedOffer.getAdditionalSeriviceList();
                                if (additionalSeriviceList != null) {
                                    ArrayList filteredServices = new ArrayList();
                                    for (Object obj : additionalSeriviceList) {
                                        if (Intrinsics.areEqual(((TorledorServiziAggiuntiviModel) obj).getAutomatico(), Boolean.TRUE)) {
                                            filteredServices.add(obj);
                                        }
                                    }
                                    Iterator iterator = filteredServices.iterator();
                                    while (iterator.hasNext()) {
                                        automaticServices.add((TorledorServiziAggiuntiviModel) iterator.next());
                                    }
                                }
                            }
                        }
                    }
                    TorledorDetailData currentDetailData = viewModel.process.getDetailData();
                    TorledorOffersData currentOffersData;
                    // The selected offer is looked up again. If it exists it receives the filtered
                    // list, which is empty when its service list was missing.
                    TorledorProdottoPocketModel currentSelectedOffer = (currentDetailData == null || (currentOffersData = currentDetailData.getOffersData()) == null) ? null : currentOffersData.getSelectedOffer();
                    if (currentSelectedOffer != null) {
                        currentSelectedOffer.setAdditionalSeriviceList(automaticServices);
                    }
                }
                // The adapter refresh below runs whether or not a device was removed.
                PlateDeviceAdapter plateDeviceAdapter = devicesFragment.deviceAdapter;
                if (plateDeviceAdapter != null) {
                    // The adapter takes the view model's list reference itself, and
                    // notifyDataSetChanged redraws every row.
                    plateDeviceAdapter.devices = devicesFragment.getViewModel().identifiedDevices;
                    plateDeviceAdapter.notifyDataSetChanged();
                    // Shows the second-device separator and container and hides its delete button.
                    // The activity cast below requires the fragment to be hosted by
                    // TorledorVenditaActivity, which then recomputes its offer summary.
                    ViewExtensions.show(((DeviceBinding) devicesFragment.getBinding()).secondDeviceSeparator);
                    ViewExtensions.show(((DeviceBinding) devicesFragment.getBinding()).secondDeviceContainer);
                    ViewExtensions.hide(((DeviceBinding) devicesFragment.getBinding()).deleteSecondDevice);
                    ((TorledorVenditaActivity) devicesFragment.requireActivity()).updateOfferSummary();
                    return;
                }
                // A null deviceAdapter is reported as an uninitialized property and throws. By
                // that point the device removal above has already happened.
                Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                throw null;
            case 11:
                TelepedaggioEventDialogFragment eventDialogFragment = (TelepedaggioEventDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(eventDialogFragment, "this$0");
                // Sends the default navigation event before closing the dialog.
                eventDialogFragment.sendNavigationEvent(NavigationEvent.DefaultEvent.INSTANCE);
                eventDialogFragment.dismissInternal(false, false);
                return;
            case 12:
                TelepedaggiDeviceAdapter.DeviceActionListener deviceActionListener = (TelepedaggiDeviceAdapter.DeviceActionListener) this.target;
                Intrinsics.checkNotNullParameter(deviceActionListener, "$listener");
                // The adapter's listener decides what adding does.
                deviceActionListener.onAddClick();
                return;
            case 13:
                MovementsAdapter.MovementViewHolder movementHolder = (MovementsAdapter.MovementViewHolder) this.target;
                int movementDefaultId = MovementsAdapter.MovementViewHolder.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(movementHolder, "this$0");
                // Visibility 8 is View.GONE. A gone detail card is shown with the up chevron. Any
                // other visibility collapses it and sets the down chevron, so each click flips the
                // state.
                if (movementHolder.binding.telepedaggipvMovimentiItemDetailLayout.getVisibility() == 8) {
                    ((ImageView) movementHolder.binding.telepedaggipvMovimentiItemChevron).setImageResource(R.drawable.ic_assets_icon_s_chevron_top);
                    Card card = movementHolder.binding.telepedaggipvMovimentiItemDetailLayout;
                    Intrinsics.checkNotNullExpressionValue(card, "binding.telepedaggipvMovimentiItemDetailLayout");
                    ViewExtensions.show(card);
                    return;
                }
                Card card2 = movementHolder.binding.telepedaggipvMovimentiItemDetailLayout;
                Intrinsics.checkNotNullExpressionValue(card2, "binding.telepedaggipvMovimentiItemDetailLayout");
                ViewExtensions.hide(card2);
                ((ImageView) movementHolder.binding.telepedaggipvMovimentiItemChevron).setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom);
                return;
            case 14:
                TelepedaggiPVPartnerModel item = (TelepedaggiPVPartnerModel) this.target;
                int partnerDefaultValue = PartnerViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(item, "$item");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // Opens the partner model's URL through IntentUtils.
                IntentUtils.openUrl(context, item.getUrl());
                return;
            case 15:
                ReferentListAdapter.ReferentViewHolder referentHolder = (ReferentListAdapter.ReferentViewHolder) this.target;
                int referentDefaultValue = ReferentListAdapter.ReferentViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(referentHolder, "this$0");
                // Same toggle as case 13: a gone card opens with the up chevron, and otherwise it
                // closes with the down chevron.
                if (referentHolder.binding.itemFigureContrattualiBottom.getVisibility() == 8) {
                    Card card3 = referentHolder.binding.itemFigureContrattualiBottom;
                    Intrinsics.checkNotNullExpressionValue(card3, "binding.itemFigureContrattualiBottom");
                    ViewExtensions.show(card3);
                    referentHolder.binding.itemFigureContrattualiChevron.setImageResource(R.drawable.ic_assets_icon_s_chevron_top);
                    return;
                }
                Card card4 = referentHolder.binding.itemFigureContrattualiBottom;
                Intrinsics.checkNotNullExpressionValue(card4, "binding.itemFigureContrattualiBottom");
                ViewExtensions.hide(card4);
                referentHolder.binding.itemFigureContrattualiChevron.setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom);
                return;
            case 16:
                TelepedaggiPVStickyAdapter.StickyActionListener stickyActionListener = (TelepedaggiPVStickyAdapter.StickyActionListener) this.target;
                int stickyViewType = TelepedaggiPVStickyAdapter.StickyViewHolder.viewType;
                // Unlike the Intrinsics-checked branches, a null listener here causes no exception
                // and simply does nothing.
                if (stickyActionListener != null) {
                    stickyActionListener.onAction();
                    return;
                }
                return;
            case 17:
                DeviceSummaryAdapter.DeviceEditListener deviceEditListener = (DeviceSummaryAdapter.DeviceEditListener) this.target;
                int deviceSummaryDefaultValue = DeviceSummaryAdapter.DeviceViewHolder.defaultValue;
                if (deviceEditListener != null) {
                    deviceEditListener.onEditClick();
                    return;
                }
                return;
            case 18:
                AreaCParkingsActiveServiceFragment areaCFragment = (AreaCParkingsActiveServiceFragment) this.target;
                Intrinsics.checkNotNullParameter(areaCFragment, "this$0");
                String areaCContractId;
                // Activation needs both a ticked checkbox and a non-null contractId, otherwise
                // nothing happens. It sends the fragment's selectedDevices with a single
                // InfoService("ABILITA", "AREA_C").
                if (((ContentScrollBinding) areaCFragment.getBinding()).checkBox.isChecked() && (areaCContractId = areaCFragment.contractId) != null) {
                    ((DeviceListViewModel) areaCFragment.mainViewModel.getValue()).activateServices(areaCFragment, areaCContractId, areaCFragment.selectedDevices, CollectionsKt.listOf(new InfoService[]{new InfoService("ABILITA", "AREA_C")}));
                    return;
                }
                return;
            case 19:
                AreaCParkingServiceKoModalFragment koModalFragment = (AreaCParkingServiceKoModalFragment) this.target;
                int koModalDefaultMode = AreaCParkingServiceKoModalFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(koModalFragment, "this$0");
                // The dialog is dismissed before continueListener is called; without a listener it
                // only closes.
                koModalFragment.dismissInternal(false, false);
                AreaCParkingServiceKoModalFragment.ContinueListener continueListener = koModalFragment.continueListener;
                if (continueListener != null) {
                    continueListener.onContinue();
                    return;
                }
                return;
            case 20:
                AreaCParkingServiceModalFragment modalFragment = (AreaCParkingServiceModalFragment) this.target;
                Intrinsics.checkNotNullParameter(modalFragment, "this$0");
                // Same order as case 19: dismiss first, then the optional dismissListener.
                modalFragment.dismissInternal(false, false);
                AreaCParkingServiceModalFragment.DismissListener dismissListener = modalFragment.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    return;
                }
                return;
            case 21:
                AffiliatedParkingServiceFragment parkingServiceFragment = (AffiliatedParkingServiceFragment) this.target;
                AffiliatedParkingServiceFragment.Companion parkingServiceCompanion = AffiliatedParkingServiceFragment.Companion;
                Intrinsics.checkNotNullParameter(parkingServiceFragment, "this$0");
                // Dismisses before onConfirm, so the listener runs after the dialog has been asked
                // to close.
                parkingServiceFragment.dismissInternal(false, false);
                AffiliatedParkingServiceFragment.Listener parkingListener = parkingServiceFragment.listener;
                if (parkingListener != null) {
                    parkingListener.onConfirm();
                    return;
                }
                return;
            case 22:
                AffiliatedParkingDetailsFragment parkingDetailsFragment = (AffiliatedParkingDetailsFragment) this.target;
                int parkingDetailsDefaultMode = AffiliatedParkingDetailsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(parkingDetailsFragment, "this$0");
                // requireContext throws if the fragment is detached. A null affiliatedParking
                // throws as an uninitialized property instead of opening a URL.
                Context requireContext = parkingDetailsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                AffiliatedParking affiliatedParking = parkingDetailsFragment.affiliatedParking;
                if (affiliatedParking != null) {
                    IntentUtils.openUrl(requireContext, affiliatedParking.getWebsite());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("affiliatedParking");
                    throw null;
                }
            case 23:
                ActiveParkingServiceFragment activeParkingFragment = (ActiveParkingServiceFragment) this.target;
                boolean adsShown = ActiveParkingServiceFragment.adsShown;
                Intrinsics.checkNotNullParameter(activeParkingFragment, "this$0");
                TelepedaggiPVDeviceModel telepedaggiPVDeviceModel;
                // Same guard as case 18, but with one device: a one-element device list and a
                // single InfoService("ABILITA", "PARKINGS").
                if (((CheckBoxFormBinding) activeParkingFragment.getBinding()).checkBox.isChecked() && (telepedaggiPVDeviceModel = activeParkingFragment.device) != null) {
                    ArrayList<TelepedaggiPVDeviceModel> devices = new ArrayList<>();
                    devices.add(telepedaggiPVDeviceModel);
                    ArrayList<InfoService> services = new ArrayList<>();
                    services.add(new InfoService("ABILITA", "PARKINGS"));
                    DeviceListViewModel deviceListViewModel = (DeviceListViewModel) activeParkingFragment.contractViewModel.getValue();
                    LanroTorContractApi parkingContractApi = LanroTorContractApi.INSTANCE;
                    // The contract id comes from the static field on LanroTorContractApi,
                    // not from this fragment.
                    deviceListViewModel.activateServices(activeParkingFragment, LanroTorContractApi.contractId, devices, services);
                    return;
                }
                return;
            case 24:
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.target;
                ChangeEmailFragment.Companion changeEmailCompanion = ChangeEmailFragment.Companion;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                TelepedaggiPVReferenteModel referente;
                // Both models take the text of secondField as their first value. For a business
                // account the model also carries referente.getCodiceFiscale(), or null when there
                // is no referent.
                TelepedaggiPVContattiModel telepedaggiPVContattiModel = changeEmailFragment.getSharedViewModel().isBusinessAccount ? new TelepedaggiPVContattiModel(String.valueOf(((ScrollFormBinding3) changeEmailFragment.getBinding()).secondField.getText()), null, null, null, null, null, (referente = changeEmailFragment.getSharedViewModel().referente) == null ? null : referente.getCodiceFiscale(), null) : new TelepedaggiPVContattiModel(String.valueOf(((ScrollFormBinding3) changeEmailFragment.getBinding()).secondField.getText()), null, null, null, null, null, null, null);
                TelepedaggiAfterSalesViewModel sharedViewModel = changeEmailFragment.getSharedViewModel();
                // Throws if the shared view model is null, before the loading indicator is shown.
                Objects.requireNonNull(sharedViewModel);
                ResourceManager.DefaultImpls.showLoading(changeEmailFragment, false, 1, null);
                MutableLiveData contactResult = new MutableLiveData<>();
                CompositeDisposable compositeDisposable = sharedViewModel.compositeDisposable;
                LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                // updateContacts runs on the io scheduler and delivers on the main thread. Success
                // goes to a ResultConsumer that holds contactResult, and errors go to
                // TelepedaggiViewModelCallback.
                Single contactRequest = LanroTorContractApi.updateContacts(telepedaggiPVContattiModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ResultConsumer resultConsumer = new ResultConsumer(changeEmailFragment, contactResult, 15);
                TelepedaggiViewModelCallback telepedaggiViewModelCallback = new TelepedaggiViewModelCallback(changeEmailFragment, sharedViewModel, 11);
                Disposable contactObserver = contactRequest.subscribe(resultConsumer, telepedaggiViewModelCallback);
                // The subscription is kept in the view model's CompositeDisposable, so disposing
                // that container cancels a request still in flight.
                compositeDisposable.add(contactObserver);
                // A new LiveData is made on every click, so each click starts its own request and
                // its own view-lifecycle observer.
                contactResult.observe(changeEmailFragment.getViewLifecycleOwner(), new DispatchingObserver(changeEmailFragment));
                return;
            case 25:
                TorledorFeedbackOkFragment feedbackOkFragment = (TorledorFeedbackOkFragment) this.target;
                Intrinsics.checkNotNullParameter(feedbackOkFragment, "this$0");
                // Pops the back stack to the entry tagged LanroTorProfileFragment, then closes
                // this dialog.
                feedbackOkFragment.popBackStackByTag("LanroTorProfileFragment", false);
                feedbackOkFragment.dismissInternal(false, false);
                return;
            case 26:
                ScannerQrFragment scannerQrFragment = (ScannerQrFragment) this.target;
                int initialFlag = ScannerQrFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(scannerQrFragment, "this$0");
                ScannerQrFragment.ScannerListener scannerListener = scannerQrFragment.listener;
                if (scannerListener != null) {
                    // The listener, if set, receives deviceModel before the activity handles back,
                    // so the selection is delivered before the screen is left.
                    scannerListener.onDeviceSelected(scannerQrFragment.deviceModel);
                }
                ComponentActivity scannerActivity = scannerQrFragment.getActivity();
                if (scannerActivity != null) {
                    scannerActivity.onBackPressed();
                    return;
                }
                return;
            case 27:
                TrackingDeviceFragment trackingDeviceFragment = (TrackingDeviceFragment) this.target;
                TrackingDeviceFragment.Companion trackingCompanion = TrackingDeviceFragment.Companion;
                Intrinsics.checkNotNullParameter(trackingDeviceFragment, "this$0");
                // Closes the tracking dialog; nothing else runs on this click.
                trackingDeviceFragment.dismissInternal(false, false);
                return;
            case 28:
                ReportSentDialog reportSentDialog = (ReportSentDialog) this.target;
                int defaultIndex = ReportSentDialog.defaultIndex;
                Intrinsics.checkNotNullParameter(reportSentDialog, "this$0");
                Function1 onDismissListener = reportSentDialog.onDismissListener;
                if (onDismissListener != null) {
                    // The callback is invoked with this dialog before the dismissal; with no
                    // callback only the dismissal happens.
                    onDismissListener.invoke(reportSentDialog);
                }
                reportSentDialog.dismissInternal(false, false);
                return;
            default:
                // Any caseId without a label reaches this branch, which the constructors set only
                // for ExpandableTextView (29). The clicked view is passed along with the target.
                ExpandableTextView.onToggleClick((ExpandableTextView) this.target, view);
                return;
        }
    }
}
