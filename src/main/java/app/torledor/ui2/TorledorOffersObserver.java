/*
 * Reacts to observed values for the offer-modification fragment by updating its views and the
 * shared view models. Each instance handles one stream, chosen by kind. Kind 0 takes a chosen
 * pocket product: it stores the pocket in the PV process data, picks which offer panel to show,
 * fills the price text and device buttons, rebuilds the device list and enables or disables the
 * stepper button. Kind 1 takes a Boolean that can reveal the add-device warning or the
 * change-offer button. Any other kind stores the pocket, resets the process step to 0 and records
 * the pocket subtitle. The branches depend on navigationView, selectedService,
 * includeSelectedService and selectedDestination in the fragment's PV and offers view models.
 */
package app.torledor.ui2;

import lanrotor.TorledorOffersFragment;
import kotlin.text.StringsKt;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import app.binding.FragmentTelepedaggiPvModifyPrivateOffersBinding;
import extensions.ViewExtensions;
import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView;
import it.nornevel.move.core.torledor.model.ScontiModel;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorPlatesModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPocketProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import it.nornevel.move.widget.Card;
import format.AmountFormatter;
import app.core2.TextStyler;
import torledor.offers.TorledorOffersViewModel2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several observed streams; the cast applied to obj depends on kind. Kinds 0 and
 * default expect a TorledorProdottoPocketModel, and kind 1 expects a Boolean, so registering an
 * instance on a stream of another type throws ClassCastException.
 */
public final class TorledorOffersObserver implements Observer {
    // Selects which observed value this instance handles
    public final int kind;
    public final TorledorOffersFragment fragment;

    /**
     * The fragment is held for the observer's lifetime and is read again on every emission rather
     * than captured per call.
     */
    public TorledorOffersObserver(TorledorOffersFragment modifyOffersFragment, int i) {
        this.kind = i;
        this.fragment = modifyOffersFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TelepedaggiPVOffersProcessModel offerta;
        TelepedaggiPVUserDataModel userData;
        switch (this.kind) {
            case 0:
                TorledorOffersFragment modifyOffersFragment = this.fragment;
                TorledorProdottoPocketModel it3 = (TorledorProdottoPocketModel) obj;
                TorledorOffersFragment.Companion companion = TorledorOffersFragment.Companion;
                // The new pocket is written into the offer process data before any view decision.
                // Later steps in this branch read it back from there, for example when comparing
                // pocket ids for the stepper button.
                TelepedaggiPVDataProcessModel dataDetail6 = modifyOffersFragment.getPvViewModel().dataProcessModel.getDataDetail();
                TelepedaggiPVOffersDataProcessModel datiOfferta = dataDetail6 == null ? null : dataDetail6.getDatiOfferta();
                TelepedaggiPVOffersProcessModel offerta3 = datiOfferta == null ? null : datiOfferta.getOfferta();
                if (offerta3 != null) {
                    offerta3.setPocket(LanroTorModelMappersKt.mapPocketModelToPocketPvModel(it3));
                }
                NavigationModifyOffersView navigationView = modifyOffersFragment.getPvViewModel().navigationView;
                // A null navigationView maps to -1 and falls to the default branch, which shows
                // the plain pocket offer. Cases 1 to 4 are positions in the fragment's switch map
                // for NavigationModifyOffersView, not ordinals.
                switch (navigationView != null ? TorledorOffersFragment.NavigationViewSwitchMap.$SwitchMap$it$nornevel$move$core$torledor$model$NavigationModifyOffersView[navigationView.ordinal()] : -1) {
                    case 1:
                        modifyOffersFragment.trackScreen();
                        ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).tlpdChangeOffersAddPrivateDeviceCardView.setVisibility(0);
                        ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).tlpdChangeOffersPreviewCard.setVisibility(8);
                        ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).tlpdChangeOffersYourDeviceContainer.setVisibility(8);
                        ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).tlpdChangeOffersNewOffersContainer.getRoot().setVisibility(8);
                        // The add-device card is first made visible while the other panels are
                        // hidden (8 is View.GONE). After observeOffers runs, selectedService is
                        // checked again: when it is null, the card is hidden and the add-device
                        // warning is shown for the current navigationView.
                        modifyOffersFragment.observeOffers();
                        if (modifyOffersFragment.getOffersViewModel().selectedService != null) {
                            ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).tlpdChangeOffersAddPrivateDeviceCardView.setVisibility(0);
                        } else {
                            ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).tlpdChangeOffersAddPrivateDeviceCardView.setVisibility(8);
                            modifyOffersFragment.showAddDeviceWarning(modifyOffersFragment.getPvViewModel().navigationView);
                        }
                        break;
                    case 2:
                        // If the offer is unchanged, the pocket offer is shown directly. Otherwise
                        // the new pocket id is compared with the pocketId of the profile's
                        // selected offer. For example, current "A" and new "B" leads to the
                        // summary, while "A" and "A" leads back to the pocket offer. Two null ids
                        // count as equal.
                        if (!modifyOffersFragment.getPvViewModel().isOfferChanged) {
                            modifyOffersFragment.showPocketOffer(it3);
                            break;
                        } else {
                            TelepedaggiProfileModel telepedaggiProfileModel = modifyOffersFragment.getPvViewModel().profile;
                            String pocketId = null;
                            TelepedaggiPVActualOffersProcessModel offertaAttuale = (telepedaggiProfileModel == null ? null : telepedaggiProfileModel.getOfferSelected());
                            if (offertaAttuale != null) {
                                pocketId = offertaAttuale.getPocketId();
                            }
                            if (!Intrinsics.areEqual(pocketId, it3.getId())) {
                                modifyOffersFragment.showOfferSummary(it3);
                                break;
                            } else {
                                modifyOffersFragment.showPocketOffer(it3);
                                break;
                            }
                        }
                    case 3:
                        modifyOffersFragment.showOfferSummary(it3);
                        break;
                    case 4:
                        // A non-null selectedDestination sends this case to the summary instead of
                        // the pocket offer.
                        if (modifyOffersFragment.getPvViewModel().selectedDestination != null) {
                            modifyOffersFragment.showOfferSummary(it3);
                            break;
                        } else {
                            modifyOffersFragment.showPocketOffer(it3);
                            break;
                        }
                    default:
                        modifyOffersFragment.showPocketOffer(it3);
                        break;
                }
                // Throws NullPointerException if the PV view model is null; nothing else is done
                // with it here.
                Objects.requireNonNull(modifyOffersFragment.getPvViewModel());
                TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel = modifyOffersFragment.getOffersViewModel().selectedService;
                if (torledorServiziAggiuntiviModel != null) {
                    List<ScontiModel> sconti = torledorServiziAggiuntiviModel.getScontiModel();
                    // With no discounts, the text is price, " € ", then period, and a null part
                    // becomes empty. For example, price "5" and period "mese" give "5 € mese".
                    // Only this branch leaves the price note visible.
                    if (sconti == null || sconti.isEmpty()) {
                        TextView textView = ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).priceText;
                        StringBuilder sb = new StringBuilder();
                        String price = torledorServiziAggiuntiviModel.getPrice();
                        sb.append((Object) (price == null ? "" : price));
                        sb.append(" € ");
                        String pricePeriod = torledorServiziAggiuntiviModel.getPricePeriod();
                        sb.append((Object) (pricePeriod == null ? "" : pricePeriod));
                        textView.setText(sb.toString());
                        ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).priceNoteView.setVisibility(0);
                    } else {
                        String price2 = torledorServiziAggiuntiviModel.getPrice();
                        String price3 = price2 == null ? "" : price2;
                        List<ScontiModel> scontiModel = torledorServiziAggiuntiviModel.getScontiModel();
                        int percentualeSconto;
                        ScontiModel firstSconto;
                        Integer percentuale;
                        // The first discount's percentage is used, and the rest of the list is
                        // ignored. If that first entry or its percentage is null, 0 is passed.
                        if (scontiModel != null && (firstSconto = CollectionsKt.firstOrNull(scontiModel)) != null
                                && (percentuale = firstSconto.getPercentualeSconto()) != null) {
                            percentualeSconto = percentuale;
                        } else {
                            percentualeSconto = 0;
                        }
                        String discount = AmountFormatter.applyDiscount(price3, percentualeSconto).toString();
                        // The formatted result is compared as text with "0.00", so the free label
                        // appears only on that exact string. Otherwise dots become commas: "4.50"
                        // with period "mese" gives "4,50 € mese".
                        if (Intrinsics.areEqual(discount, "0.00")) {
                            TextView textView2 = ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).priceText;
                            Spanned freeText = HtmlCompat.fromHtml(modifyOffersFragment.getString(R.string.tlpd_gratis), 0, null, null);
                            Context requireContext = modifyOffersFragment.requireContext();
                            textView2.setText(TextStyler.applyBoldTypeface(freeText, requireContext, 0, 2));
                        } else {
                            String formattedDiscount = StringsKt.replace(discount, ".", ",", false);
                            TextView textView3 = ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).priceText;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(formattedDiscount);
                            sb2.append(" € ");
                            String pricePeriod2 = torledorServiziAggiuntiviModel.getPricePeriod();
                            if (pricePeriod2 == null) {
                                pricePeriod2 = "";
                            }
                            sb2.append(pricePeriod2);
                            textView3.setText(sb2.toString());
                        }
                        ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).priceNoteView.setVisibility(8);
                    }
                }
                ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).addDeviceButton.setOnClickListener(new PocketOfferClickListener(modifyOffersFragment, 3));
                ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment.getBinding()).deviceAddedButton.setOnClickListener(new PocketOfferClickListener(modifyOffersFragment, 4));
                List<TorledorServiziAggiuntiviModel> additionalSeriviceList = it3.getAdditionalSeriviceList();
                // First non-automatic "DISP" service, only while the selected service is included
                TorledorServiziAggiuntiviModel additionalVoucher = null;
                if (additionalSeriviceList != null) {
                    Iterator<TorledorServiziAggiuntiviModel> it4 = additionalSeriviceList.iterator();
                    while (it4.hasNext()) {
                        TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel2 = it4.next();
                        String tipology2 = torledorServiziAggiuntiviModel2.getTipology();
                        // Because includeSelectedService is checked inside the loop and does not
                        // change while it runs, a false value leaves additionalVoucher null for
                        // the whole list. The add-device button then stays shown.
                        if (tipology2 != null && StringsKt.contains(tipology2, "DISP", false)
                                && !Intrinsics.areEqual(torledorServiziAggiuntiviModel2.getAutomatico(), Boolean.TRUE)
                                && modifyOffersFragment.getOffersViewModel().includeSelectedService) {
                            additionalVoucher = torledorServiziAggiuntiviModel2;
                            break;
                        }
                    }
                }
                // Exactly one of the two device buttons is visible after this step:
                // deviceAddedButton when a matching service was found, addDeviceButton otherwise.
                if (additionalVoucher != null) {
                    TorledorOffersFragment modifyOffersFragment2 = this.fragment;
                    ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment2.getBinding()).addDeviceButton.setVisibility(8);
                    ((FragmentTelepedaggiPvModifyPrivateOffersBinding) modifyOffersFragment2.getBinding()).deviceAddedButton.setVisibility(0);
                } else {
                    ((FragmentTelepedaggiPvModifyPrivateOffersBinding) this.fragment.getBinding()).deviceAddedButton.setVisibility(8);
                    ((FragmentTelepedaggiPvModifyPrivateOffersBinding) this.fragment.getBinding()).addDeviceButton.setVisibility(0);
                }
                // This hides the card again after the navigation branches above may have shown it,
                // so a missing selectedService always ends with the card hidden.
                if (this.fragment.getOffersViewModel().selectedService == null) {
                    View card = ((FragmentTelepedaggiPvModifyPrivateOffersBinding) this.fragment.getBinding()).tlpdChangeOffersAddPrivateDeviceCardView;
                    ViewExtensions.hide(card);
                }
                // requireActivity is cast directly, so this observer only works inside
                // LanroTorActivity. The fragment becomes the stepper callback before the
                // offer display is refreshed.
                LanroTorActivity lanroTorActivity = (LanroTorActivity) this.fragment.requireActivity();
                lanroTorActivity.getExpandableStepperLine().setCallback(this.fragment);
                lanroTorActivity.updateOfferDisplay();
                // Builds identify-device entries from the profile's devices. Each entry gets the
                // device name as alias, the device code as id, the idCM, and a plates list. Plate
                // one is always added, even if null. Plate two is added only when non-empty: a
                // device with plateTwo "" gets one plate. A missing profile or device list leaves
                // the list empty.
                ArrayList<TorledorIdentifyDeviceModel> arrayList2 = new ArrayList<>();
                TelepedaggiProfileModel telepedaggiProfileModel2 = this.fragment.getPvViewModel().profile;
                if (telepedaggiProfileModel2 != null) {
                    Iterable<TelepedaggiPVDeviceModel> deviceList = telepedaggiProfileModel2.getDeviceList();
                    if (deviceList != null) {
                        // Ceased devices are left out
                        ArrayList<TelepedaggiPVDeviceModel> activeDevices = new ArrayList<>();
                        for (TelepedaggiPVDeviceModel device : deviceList) {
                            if (device.getState() != TelepedaggiDeviceStatus.CESSATO) {
                                activeDevices.add(device);
                            }
                        }
                        for (TelepedaggiPVDeviceModel it2 : activeDevices) {
                            TorledorIdentifyDeviceModel torledorIdentifyDeviceModel = new TorledorIdentifyDeviceModel(null, null, null, null, false, null);
                            torledorIdentifyDeviceModel.setAliasDispositivo(it2.getNameDevice());
                            torledorIdentifyDeviceModel.setId(it2.getDeviceCode());
                            torledorIdentifyDeviceModel.setIdCM(it2.getIdCM());
                            ArrayList<TorledorPlatesModel> arrayList3 = new ArrayList<>();
                            arrayList3.add(new TorledorPlatesModel(it2.getAliasTarga1(), it2.getPlateOne()));
                            String plateTwo = it2.getPlateTwo();
                            if (plateTwo != null && plateTwo.length() > 0) {
                                arrayList3.add(new TorledorPlatesModel(it2.getAliasTarga2(), it2.getPlateTwo()));
                            }
                            torledorIdentifyDeviceModel.setPlatesList(arrayList3);
                            arrayList2.add(torledorIdentifyDeviceModel);
                        }
                    }
                }
                // The device data in the process model is replaced by a new holder on every
                // emission, even when the list is empty. Earlier device data there is not kept.
                TelepedaggiPVDataProcessModel dataDetail7 = this.fragment.getPvViewModel().dataProcessModel.getDataDetail();
                if (dataDetail7 != null) {
                    TelepedaggiPVDeviceDataProcessModel telepedaggiPVDeviceDataProcessModel = new TelepedaggiPVDeviceDataProcessModel(null, null, null, null, null);
                    telepedaggiPVDeviceDataProcessModel.setIndentifyDeviceList(arrayList2);
                    dataDetail7.setDatiDispositivi(telepedaggiPVDeviceDataProcessModel);
                }
                TelepedaggiPVDataProcessModel dataDetail8 = this.fragment.getPvViewModel().dataProcessModel.getDataDetail();
                TelepedaggiPVOffersDataProcessModel datiOfferta2 = dataDetail8 == null ? null : dataDetail8.getDatiOfferta();
                // The reference agency becomes null when the profile or its user data is missing.
                if (datiOfferta2 != null) {
                    TelepedaggiProfileModel telepedaggiProfileModel3 = this.fragment.getPvViewModel().profile;
                    datiOfferta2.setAgenziaDiRiferimento((telepedaggiProfileModel3 == null || (userData = telepedaggiProfileModel3.getUserData()) == null) ? null : userData.getReferenceAgency());
                }
                // The PV view model takes a copy of the offers view model's flag. The copy is made
                // here, after the voucher search has used the flag.
                this.fragment.getPvViewModel().includeSelectedService = this.fragment.getOffersViewModel().includeSelectedService;
                TelepedaggiPVDataProcessModel dataDetail9 = this.fragment.getPvViewModel().dataProcessModel.getDataDetail();
                // The process data is read again instead of reusing earlier locals. This way the
                // pocket set at the start of this branch is what gets compared.
                TelepedaggiPVPocketProcessModel pocket2 = (dataDetail9 == null || (datiOfferta = dataDetail9.getDatiOfferta()) == null || (offerta = datiOfferta.getOfferta()) == null) ? null : offerta.getPocket();
                TelepedaggiPVDataProcessModel dataDetail10 = this.fragment.getPvViewModel().dataProcessModel.getDataDetail();
                // datiOfferta2 is reassigned here. It now points at the offer data for the current
                // offer, which may differ from the agency update above.
                TelepedaggiPVActualOffersProcessModel offertaAttuale2 = (dataDetail10 == null || (datiOfferta2 = dataDetail10.getDatiOfferta()) == null) ? null : datiOfferta2.getOffertaAttuale();
                String pendingStep = this.fragment.getPvViewModel().selectedDestination;
                // Set to 1 when selectedDestination is non-empty; null or "" gives 0.
                int hasPendingStep = (pendingStep == null || pendingStep.length() == 0) ? 0 : 1;
                ExpandableStepperLine expandableStepperLine = ((LanroTorActivity) this.fragment.requireActivity()).getExpandableStepperLine();
                // The stepper button is enabled when the new pocket id differs from the current
                // offer's pocketId, or when the selected service is included. For example, "A" vs
                // "A" with the flag false disables it, and so do two null ids.
                if (!Intrinsics.areEqual(pocket2 == null ? null : pocket2.getId(), offertaAttuale2 == null ? null : offertaAttuale2.getPocketId()) || this.fragment.getOffersViewModel().includeSelectedService) {
                    // In the add-voucher view, the button depends on whether a destination is
                    // pending. navigationView is then cleared, so the next emission takes the
                    // default branch of the navigation switch.
                    if (this.fragment.getPvViewModel().navigationView == NavigationModifyOffersView.VIEW_ADD_VOUCHER) {
                        if (hasPendingStep != 0) {
                            expandableStepperLine.setButtonEnabled(true);
                        } else {
                            expandableStepperLine.setButtonEnabled(false);
                        }
                        this.fragment.getPvViewModel().navigationView = null;
                    } else {
                        expandableStepperLine.setButtonEnabled(true);
                    }
                } else {
                    expandableStepperLine.setButtonEnabled(false);
                }
                return;
            case 1:
                TorledorOffersFragment modifyOffersFragment3 = this.fragment;
                // Only an exact TRUE acts; false or null leaves the views untouched.
                Boolean addButtonVisibility = (Boolean) obj;
                TorledorOffersFragment.Companion companion3 = TorledorOffersFragment.Companion;
                if (Intrinsics.areEqual(addButtonVisibility, Boolean.TRUE)) {
                    // In the add-device view, a TRUE shows the add-device warning; in any other
                    // view it shows the change-offer button.
                    if (modifyOffersFragment3.getPvViewModel().navigationView == NavigationModifyOffersView.VIEW_ADD_DEVICE) {
                        modifyOffersFragment3.showAddDeviceWarning(NavigationModifyOffersView.VIEW_ADD_DEVICE);
                        return;
                    } else {
                        modifyOffersFragment3.showChangeOfferButton();
                        return;
                    }
                }
                return;
            default:
                TorledorOffersFragment modifyOffersFragment4 = this.fragment;
                TorledorProdottoPocketModel it5 = (TorledorProdottoPocketModel) obj;
                TorledorOffersFragment.Companion companion4 = TorledorOffersFragment.Companion;
                // Like kind 0, this writes the pocket into the offer process data, but it changes
                // no views.
                TelepedaggiPVDataProcessModel dataDetail11 = modifyOffersFragment4.getPvViewModel().dataProcessModel.getDataDetail();
                TelepedaggiPVOffersDataProcessModel datiOfferta3 = dataDetail11 == null ? null : dataDetail11.getDatiOfferta();
                TelepedaggiPVOffersProcessModel offerta4 = datiOfferta3 != null ? datiOfferta3.getOfferta() : null;
                if (offerta4 != null) {
                    offerta4.setPocket(LanroTorModelMappersKt.mapPocketModelToPocketPvModel(it5));
                }
                // Selecting a pocket sets the process back to step 0.
                modifyOffersFragment4.getPvViewModel().dataProcessModel.setCurrentStep(0);
                TorledorOffersViewModel2 offersViewModel = modifyOffersFragment4.getOffersViewModel();
                // A null subtitle is stored as an empty keyword. requireNonNull throws if the
                // offers view model is null before the field is written.
                String subTitle = it5.getSubTitle();
                String subtitleKeyword = subTitle != null ? subTitle : "";
                Objects.requireNonNull(offersViewModel);
                offersViewModel.subtitleKeyword = subtitleKeyword;
                return;
        }
    }
}
