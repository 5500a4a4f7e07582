/*
 * Reacts to LiveData values for the claim screen and writes them into the fragment's binding and
 * fields; the int given to the constructor picks one of five handlers in onChanged. Kind 0 adds an
 * uploaded size to the fragment's running total, and kind 2 only rechecks the submit button. Kind
 * 1 fills the form from a one-shot support-profile event: identity fields, the replacement-device
 * address, the info tooltip, three spinners and the submit handler. Kind 3 logs a popup with
 * funnel data, hides loading and opens the sent dialog, and any other kind copies a normalized
 * address into the replacement-device fields. The handlers share state only through the fragment,
 * such as totalFileSize, addressModel, shippingAddressType, launcher and isUploading.
 */
package app.torledor.ui2;

import app.resource.ResourceManager;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import androidx.core.content.ContextCompat;
import app.core2.SingleEvent;
import extensions.ViewExtensions;
import torledor.postvendita.ui.TorledorClickHandler;
import timber.log.Timber;
import torledor.offers.SupportParameterProfile;
import transition.Tooltip;

import it.nornevel.move.R;
import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.torledor.model.ShippingAddressType;
import it.nornevel.move.core.torledor.model.TorledorPolizzaModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportObjectModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.widget.SpinnerAdapter;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * One class serves several observers; each instance is bound to one fragment and one kind, both
 * final, for its whole lifetime.
 */
public final class ClaimsObserver implements Observer {

    // Selects which observed value this instance handles
    public final int kind;

    public final TelepedaggiClaimFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Fallback for the stato field in the default branch, so a null stato from the normalized
        // address shows as empty text.
        String stato = "";
        switch (this.kind) {
            case 0: {
                TelepedaggiClaimFragment fragment = this.fragment;
                // The value is cast without a type check, so this kind must observe Long values; a
                // null value fails the not-null check just below.
                Long size = (Long) value;
                TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                long previousSize = fragment.totalFileSize;
                Intrinsics.checkNotNullExpressionValue(size, "it");
                // Sizes add up across emissions: with 1500 already counted and 500 arriving,
                // totalFileSize becomes 2000.
                fragment.totalFileSize = size.longValue() + previousSize;
                // The list is redrawn and the submit button rechecked only when the file adapter
                // exists; a null adapter reaches the uninitialized-property error below after the
                // total has already been raised.
                RecyclerView.Adapter adapter = fragment.getFileAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    fragment.updateSubmitButton();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("docAdapter");
                throw null;
            }
            case 1: {
                TelepedaggiClaimFragment fragment = this.fragment;
                SingleEvent singleEvent = (SingleEvent) value;
                TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getContentIfNotHandled gives the support profile or null; with a null event or
                // null content nothing in this branch runs.
                if (singleEvent != null) {
                    SupportParameterProfile supportProfile = (SupportParameterProfile) singleEvent.getContentIfNotHandled();
                    if (supportProfile != null) {
                        TelepedaggiProfileModel telepedaggiProfileModel = supportProfile.profile;
                        // Identity fields are filled only when the profile is present, but the
                        // field enabling, submit handler, tooltip, tracking and spinners below run
                        // for any non-null support profile.
                        if (telepedaggiProfileModel != null) {
                            // isBusinessAccount on the claim view model picks which of the two
                            // field groups is shown; the other group is hidden, so only one is
                            // visible at a time.
                            if (fragment.getClaimViewModel().isBusinessAccount) {
                                LinearLayout linearLayout = fragment.getBinding().telepedaggiPVClaimBusinessFieldLayout;
                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.telepedaggiPVClaimBusinessFieldLayout");
                                ViewExtensions.show(linearLayout);
                                LinearLayout linearLayout2 = fragment.getBinding().telepedaggiPVClaimPrivateFieldLayout;
                                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.telepedaggiPVClaimPrivateFieldLayout");
                                ViewExtensions.hide(linearLayout2);
                                TextArea textArea = fragment.getBinding().denominazioneTextValue;
                                TelepedaggiPVUserBusinessDataModel userBusinessData = telepedaggiProfileModel.getUserBusinessData();
                                // Each business value falls back to "" when the business data or
                                // the value itself is null, so setValue never receives null.
                                String denominazione = userBusinessData == null ? null : userBusinessData.getDenominazione();
                                if (denominazione == null) {
                                    denominazione = "";
                                }
                                textArea.setValue(denominazione);
                                TextArea textArea2 = fragment.getBinding().partitaIvaTextValue;
                                TelepedaggiPVUserBusinessDataModel userBusinessData2 = telepedaggiProfileModel.getUserBusinessData();
                                String partitaIva = userBusinessData2 == null ? null : userBusinessData2.getPartitaIva();
                                if (partitaIva == null) {
                                    partitaIva = "";
                                }
                                textArea2.setValue(partitaIva);
                                TelepedaggiPVUserBusinessDataModel userBusinessData3 = telepedaggiProfileModel.getUserBusinessData();
                                // Builds the registered-office text as "address civic, city":
                                // address "Via A", civic "1" and city "B" give "Via A 1, B";
                                // missing parts become "", so an address with all three null gives
                                // " , ".
                                String str = "";
                                TelepedaggiPVAddressModel indirizzoSedeLegale;
                                if (userBusinessData3 != null
                                        && (indirizzoSedeLegale = userBusinessData3.getIndirizzoSedeLegale()) != null) {
                                    String address = indirizzoSedeLegale.getAddress();
                                    if (address == null) {
                                        address = "";
                                    }
                                    String civic = indirizzoSedeLegale.getCivic();
                                    if (civic == null) {
                                        civic = "";
                                    }
                                    String city = indirizzoSedeLegale.getCity();
                                    str = address + ' ' + civic + ", " + (city != null ? city : "");
                                }
                                TelepedaggiPVUserBusinessDataModel userBusinessData4 = telepedaggiProfileModel.getUserBusinessData();
                                if (userBusinessData4 != null) {
                                    TelepedaggiPVAddressModel indirizzoSedeLegale2 = userBusinessData4.getIndirizzoSedeLegale();
                                    if (indirizzoSedeLegale2 != null) {
                                        // Only an existing registered-office address becomes the
                                        // shipping address, with the RESIDENZA type; otherwise
                                        // both fragment fields keep whatever they held before.
                                        fragment.shippingAddressType = new ShippingAddressType().getRESIDENZA();
                                        fragment.addressModel = indirizzoSedeLegale2;
                                    }
                                }
                                // The same text fills both the plain label and the radio button's
                                // format string.
                                fragment.getBinding().sedeLegaleTextValue.setValue(str);
                                ((RadioButton) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.addressRadio)
                                        .setText(fragment.getString(R.string.torledor_post_vendita_garanzie_sinistri_replacedevice_sede_legale, str));
                                TextArea emailField = fragment.getBinding().telepedaggiClaimEmailTextValue;
                                Intrinsics.checkNotNullExpressionValue(emailField, "binding.telepedaggiClaimEmailTextValue");
                                // A listener built on this profile is attached to the email field
                                // before the stored email is written into it.
                                ViewExtensions.onTextChanged(emailField, new BusinessEmailTextListener(telepedaggiProfileModel));
                                TextArea textArea3 = fragment.getBinding().telepedaggiClaimEmailTextValue;
                                TelepedaggiPVUserBusinessDataModel userBusinessData5 = telepedaggiProfileModel.getUserBusinessData();
                                String email = userBusinessData5 == null ? null : userBusinessData5.getEmail();
                                if (email == null) {
                                    email = "";
                                }
                                textArea3.setValue(email);
                                TextArea textArea4 = fragment.getBinding().cellulareTextValue;
                                TelepedaggiPVUserBusinessDataModel userBusinessData6 = telepedaggiProfileModel.getUserBusinessData();
                                String cellulare = userBusinessData6 == null ? null : userBusinessData6.getCellulare();
                                if (cellulare == null) {
                                    cellulare = "";
                                }
                                textArea4.setValue(cellulare);
                                // The recipient name defaults to the company name.
                                TextField textField = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.recipientNameField;
                                TelepedaggiPVUserBusinessDataModel userBusinessData7 = telepedaggiProfileModel.getUserBusinessData();
                                String denominazione2 = userBusinessData7 == null ? null : userBusinessData7.getDenominazione();
                                if (denominazione2 == null) {
                                    denominazione2 = "";
                                }
                                textField.setText(denominazione2);
                            } else {
                                // Private accounts show the personal field group and fill tax
                                // code, email, phone, name and surname, each falling back to ""
                                // when missing.
                                LinearLayout linearLayout3 = fragment.getBinding().telepedaggiPVClaimBusinessFieldLayout;
                                Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.telepedaggiPVClaimBusinessFieldLayout");
                                ViewExtensions.hide(linearLayout3);
                                LinearLayout linearLayout4 = fragment.getBinding().telepedaggiPVClaimPrivateFieldLayout;
                                Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.telepedaggiPVClaimPrivateFieldLayout");
                                ViewExtensions.show(linearLayout4);
                                TextArea textArea5 = fragment.getBinding().codiceFiscaleTextValue;
                                TelepedaggiPVUserDataModel userData = telepedaggiProfileModel.getUserData();
                                String codiceFiscale = userData == null ? null : userData.getCodiceFiscale();
                                if (codiceFiscale == null) {
                                    codiceFiscale = "";
                                }
                                textArea5.setValue(codiceFiscale);
                                TextArea emailField2 = fragment.getBinding().telepedaggiClaimEmailTextValue;
                                Intrinsics.checkNotNullExpressionValue(emailField2, "binding.telepedaggiClaimEmailTextValue");
                                ViewExtensions.onTextChanged(emailField2, new PrivateEmailTextListener(telepedaggiProfileModel));
                                TextArea textArea6 = fragment.getBinding().telepedaggiClaimEmailTextValue;
                                TelepedaggiPVUserDataModel userData2 = telepedaggiProfileModel.getUserData();
                                String email2 = userData2 == null ? null : userData2.getEmail();
                                if (email2 == null) {
                                    email2 = "";
                                }
                                textArea6.setValue(email2);
                                TextArea textArea7 = fragment.getBinding().cellulareTextValue;
                                TelepedaggiPVUserDataModel userData3 = telepedaggiProfileModel.getUserData();
                                String cellulare2 = userData3 == null ? null : userData3.getCellulare();
                                if (cellulare2 == null) {
                                    cellulare2 = "";
                                }
                                textArea7.setValue(cellulare2);
                                TextArea textArea8 = fragment.getBinding().nomeTextValue;
                                TelepedaggiPVUserDataModel userData4 = telepedaggiProfileModel.getUserData();
                                String nome = userData4 == null ? null : userData4.getNome();
                                if (nome == null) {
                                    nome = "";
                                }
                                textArea8.setValue(nome);
                                TextArea textArea9 = fragment.getBinding().cognomeTextValue;
                                TelepedaggiPVUserDataModel userData5 = telepedaggiProfileModel.getUserData();
                                String cognome = userData5 == null ? null : userData5.getCognome();
                                if (cognome == null) {
                                    cognome = "";
                                }
                                textArea9.setValue(cognome);
                                TelepedaggiPVUserDataModel userData6 = telepedaggiProfileModel.getUserData();
                                // Like the business branch this starts empty, so a missing
                                // residence address is passed to the format string as "".
                                String str2 = "";
                                TelepedaggiPVAddressModel residenceAddress;
                                if (userData6 != null && (residenceAddress = userData6.getResidenceAddress()) != null) {
                                    String address2 = residenceAddress.getAddress();
                                    if (address2 == null) {
                                        address2 = "";
                                    }
                                    String civic2 = residenceAddress.getCivic();
                                    if (civic2 == null) {
                                        civic2 = "";
                                    }
                                    String city2 = residenceAddress.getCity();
                                    str2 = address2 + ' ' + civic2 + ", " + (city2 != null ? city2 : "");
                                }
                                TelepedaggiPVUserDataModel userData7 = telepedaggiProfileModel.getUserData();
                                if (userData7 != null) {
                                    TelepedaggiPVAddressModel residenceAddress2 = userData7.getResidenceAddress();
                                    if (residenceAddress2 != null) {
                                        // Here the residence becomes the shipping address, also
                                        // with the RESIDENZA type, and again only when it exists.
                                        fragment.addressModel = residenceAddress2;
                                        fragment.shippingAddressType = new ShippingAddressType().getRESIDENZA();
                                    }
                                }
                                ((RadioButton) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.addressRadio)
                                        .setText(fragment.getString(R.string.torledor_post_vendita_garanzie_sinistri_replacedevice_residenza, str2));
                                TextField textField2 = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.recipientNameField;
                                TelepedaggiPVUserDataModel userData8 = telepedaggiProfileModel.getUserData();
                                String nome2 = userData8 == null ? null : userData8.getNome();
                                if (nome2 == null) {
                                    nome2 = "";
                                }
                                TelepedaggiPVUserDataModel userData9 = telepedaggiProfileModel.getUserData();
                                String cognome2 = userData9 == null ? null : userData9.getCognome();
                                // Recipient defaults to "nome cognome": nome "A" with a null
                                // surname gives "A " with a trailing space.
                                textField2.setText(nome2 + ' ' + (cognome2 != null ? cognome2 : ""));
                            }
                        }
                        // Via, stato, provincia and comune are locked while civico, cap and
                        // interno stay editable; the default-case handler writes the address
                        // values into these fields.
                        fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.viaField.setEnabled(false);
                        ((TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.civicoField).setEnabled(true);
                        ((TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.statoField).setEnabled(false);
                        fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.capField.setEnabled(true);
                        ((TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.provinciaField).setEnabled(false);
                        ((TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.comuneField).setEnabled(false);
                        ((TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.internoField).setEnabled(true);
                        // The submit handler receives this support profile, so a later event
                        // installs a new handler holding the newer profile.
                        fragment.getBinding().submitButton.setOnClickListener(new TorledorClickHandler(fragment, supportProfile));
                        // Builds the replacement-device info tooltip from a layout inflated with
                        // no parent; its title and body come from string resources.
                        View inflate = LayoutInflater.from(fragment.getContext())
                                .inflate(R.layout.layout_view_tooltip, null, false);
                        View rootView = inflate.getRootView();
                        ((TextView) rootView.findViewById(R.id.tooltip_title))
                                .setText(fragment.getString(R.string.torledor_post_vendita_garanzie_sinistri_replace_device_info_title));
                        ((TextView) rootView.findViewById(R.id.tooltip_body))
                                .setText(fragment.getString(R.string.torledor_post_vendita_garanzie_sinistri_replace_device_info_description));
                        ImageView closeButton = (AppCompatImageView) inflate.getRootView().findViewById(R.id.btn_close);
                        ConstraintLayout constraintLayout = (ConstraintLayout) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.torledorReplaceDeviceInfo;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.torledorReplaceDeviceInfo");
                        // Anchored on the info view and styled with bottom position, no arrow, the
                        // dimen_44 corner and the primary color, then stored in fragment.launcher.
                        Tooltip tooltip = new Tooltip(new Tooltip.TooltipAnchorProvider(fragment), constraintLayout, null);
                        tooltip.autoHide(false, 0L);
                        Tooltip.Position tooltipPosition = Tooltip.Position.BOTTOM;
                        tooltip.tooltipView.setPosition(tooltipPosition);
                        tooltip.tooltipView.setCustomView(inflate);
                        tooltip.tooltipView.setArrowHeight(0);
                        int corner = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_44);
                        tooltip.tooltipView.setCorner(corner);
                        int color = ContextCompat.getColor(fragment.requireContext(), R.color.primary);
                        tooltip.tooltipView.setColor(color);
                        EnableFlagListener displayListener = new EnableFlagListener(fragment);
                        tooltip.tooltipView.setListenerDisplay(displayListener);
                        DismissClickListener hideListener = new DismissClickListener(fragment);
                        tooltip.tooltipView.setListenerHide(hideListener);
                        fragment.launcher = tooltip;
                        // The close button and the info view share TelepedaggiActionClickListener,
                        // told apart by the codes 4 and 5.
                        closeButton.setOnClickListener(new TelepedaggiActionClickListener(fragment, 4));
                        ((ConstraintLayout) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.torledorReplaceDeviceInfo)
                                .setOnClickListener(new TelepedaggiActionClickListener(fragment, 5));
                        // The screen view is tracked only once per fragment
                        if (!fragment.isUploading) {
                            fragment.isUploading = true;
                            // The tracker is created on first use and the same instance is reused
                            // afterwards.
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            AnalyticsTracker tracker = AnalyticsTracker.instance;
                            Intrinsics.checkNotNull(tracker);
                            Context requireContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            // Screen tracking carries the account parameters from the claim view
                            // model.
                            tracker.trackScreen(requireContext, fragment, fragment.getClaimViewModel().getAnalyticsAccountParams());
                        }
                        TelepedaggiProfileModel telepedaggiProfileModel2 = supportProfile.profile;
                        Iterable policyTitles;
                        TelepedaggiPVActualOffersProcessModel offerSelected;
                        Iterable policyList;
                        if (telepedaggiProfileModel2 != null && (offerSelected = telepedaggiProfileModel2.getOfferSelected()) != null
                                && (policyList = offerSelected.getPolicyList()) != null) {
                            // Capacity is the policy count when the list is a Collection, else 10;
                            // null titles become "" so every policy keeps its place in the
                            // spinner.
                            ArrayList<String> titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(policyList, 10));
                            policyTitles = titles;
                            for (TorledorPolizzaModel model : (Iterable<TorledorPolizzaModel>) policyList) {
                                String title = model.getTitle();
                                if (title == null) {
                                    title = "";
                                }
                                titles.add(title);
                            }
                        } else {
                            policyTitles = null;
                        }
                        // A missing profile, offer or policy list all end as an empty list.
                        if (policyTitles == null) {
                            policyTitles = EmptyList.INSTANCE;
                        }
                        TelepedaggiPVSupportObjectModel telepedaggiPVSupportObjectModel = fragment.getResourceViewModel().supportObject;
                        String nomeOggetto = telepedaggiPVSupportObjectModel == null ? null : telepedaggiPVSupportObjectModel.getNomeOggetto();
                        // Policy spinner items are the support object's name, or "", followed by
                        // the policy titles: name "X" with policies "P1" and "P2" gives ["X",
                        // "P1", "P2"], and with no policies only ["X"].
                        List plus = CollectionsKt.plus(CollectionsKt.listOf(nomeOggetto != null ? nomeOggetto : ""), policyTitles);
                        fragment.getBinding().policySpinner.setAdapter(new SpinnerAdapter(plus));
                        fragment.getBinding().policySpinner.setOnItemSelectedListener(new DeviceReplacementItemSelectedListener(fragment));
                        // Device and dependent spinners both start with the placeholder
                        // "Seleziona" at position 0; the dependent list keeps only that item here.
                        List asMutableList = CollectionsKt.mutableListOf(new String[]{"Seleziona"});
                        List asMutableList2 = CollectionsKt.mutableListOf(new String[]{"Seleziona"});
                        TelepedaggiProfileModel telepedaggiProfileModel3 = supportProfile.profile;
                        Collection deviceCodes;
                        Iterable deviceList;
                        if (telepedaggiProfileModel3 != null && (deviceList = telepedaggiProfileModel3.getDeviceList()) != null) {
                            ArrayList<TelepedaggiPVDeviceModel> arrayList = new ArrayList<>();
                            for (Object next : deviceList) {
                                // Only devices in state ATTIVATO are offered: with three devices
                                // of which two are ATTIVATO the device spinner holds ["Seleziona",
                                // code1, code2], a null code showing as "".
                                if (((TelepedaggiPVDeviceModel) next).getState() == TelepedaggiDeviceStatus.ATTIVATO) {
                                    arrayList.add((TelepedaggiPVDeviceModel) next);
                                }
                            }
                            ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                            deviceCodes = arrayList2;
                            for (TelepedaggiPVDeviceModel device : arrayList) {
                                String deviceCode = device.getDeviceCode();
                                arrayList2.add(deviceCode == null ? "" : deviceCode);
                            }
                        } else {
                            deviceCodes = null;
                        }
                        asMutableList.addAll(deviceCodes == null ? EmptyList.INSTANCE : deviceCodes);
                        fragment.getBinding().deviceSpinner.setAdapter(new SpinnerAdapter(asMutableList));
                        fragment.getBinding().dependentSpinner.setAdapter(new SpinnerAdapter(asMutableList2));
                        // Device selection gets the support profile as well as the fragment, while
                        // the dependent spinner gets only the fragment.
                        fragment.getBinding().deviceSpinner.setOnItemSelectedListener(new DeviceSelectionListener(supportProfile, fragment));
                        fragment.getBinding().dependentSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(fragment));
                    }
                }
                return;
            }
            case 2: {
                TelepedaggiClaimFragment fragment = this.fragment;
                ArrayList list = (ArrayList) value;
                TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The list's contents are not read; each emission only rechecks the submit button.
                fragment.updateSubmitButton();
                return;
            }
            case 3: {
                TelepedaggiClaimFragment fragment = this.fragment;
                String str3 = (String) value;
                TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Funnel data for the sent popup: the account parameters first, then funnel_step,
                // funnel_name, the active contract and the selected policy, so put replaces any
                // account parameter with one of those keys.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.putAll(fragment.getClaimViewModel().getAnalyticsAccountParams());
                hashMap.put("funnel_step", "end");
                hashMap.put("funnel_name", "assistenza torledor");
                hashMap.put("aftersalestoll_contract", fragment.getClaimViewModel().activeContract);
                // getSelectedItem().toString() needs a selected item in the policy spinner, or it
                // throws a NullPointerException.
                hashMap.put("aftersalestoll_policy_type", fragment.getBinding().policySpinner.getSelectedItem().toString());
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                Intrinsics.checkNotNull(AnalyticsTracker.instance);
                String title = fragment.getString(R.string.telepedaggipv_claims_dialog_success_title);
                String description = fragment.getString(R.string.torledor_post_vendita_garanzie_sinistri_hai_inviato_modulo_description);
                // The sent dialog is tracked as a popup with the funnel data.
                AnalyticsTracker.instance.trackPopup(title, description, hashMap);
                // The claim's request is answered: its loading ends before the sent dialog shows.
                ResourceManager.Companion.hideLoading$default(fragment, false, 1, null);
                // The dialog gets a BackNavigationAction on this fragment as its viewModelProvider
                // and is shown on the activity's fragment manager under a fixed tag.
                TelepedaggiSentDialog telepedaggiSentDialog = new TelepedaggiSentDialog();
                telepedaggiSentDialog.viewModelProvider = new BackNavigationAction(fragment);
                telepedaggiSentDialog.show(fragment.requireActivity().getSupportFragmentManager(),
                        "TorledorPostVenditaGaranzieSinistriModuloInviatoDialog");
                return;
            }
            default: {
                TelepedaggiClaimFragment fragment = this.fragment;
                // A null address does nothing: no field changes and the submit button is not
                // rechecked.
                NormalizedResidentialAddress normalizedResidentialAddress = (NormalizedResidentialAddress) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (normalizedResidentialAddress != null) {
                    Object[] objArr = {normalizedResidentialAddress};
                    // The %S conversion prints the address's toString in upper case.
                    Timber.d("Normalized address %S", objArr);
                    TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
                    String stato2 = normalizedResidentialAddress.getStato();
                    // A stato of exactly "Città del Vaticano" sets the civico field to input type
                    // 0, makes its text unselectable, empties it, relabels it with the cap string
                    // and clears its error; a null stato compares as "" and takes the other path.
                    if (Intrinsics.areEqual(stato2 == null ? "" : stato2, "Citt\u00e0 del Vaticano")) {
                        TextField textField3 = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.civicoField;
                        KProperty[] propertyArr = TelepedaggiClaimFragment.propertyDelegates;
                        textField3.getValue(null, propertyArr[12]).setInputType(0);
                        textField3.getValue(null, propertyArr[12]).setTextIsSelectable(false);
                        ((TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.civicoField).setText("");
                        ((TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.civicoField)
                                .setLabel(fragment.getString(R.string.torledor_vendita_dispositivi_cap));
                        ((TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.civicoField).resetError();
                    } else {
                        // Any other stato sets input type 4096, makes the text selectable and
                        // fills the field with the cap value.
                        TextField textField4 = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.civicoField;
                        KProperty[] propertyArr2 = TelepedaggiClaimFragment.propertyDelegates;
                        textField4.getValue(null, propertyArr2[13]).setInputType(4096);
                        textField4.getValue(null, propertyArr2[13]).setTextIsSelectable(true);
                        TextField textField5 = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.civicoField;
                        String cap = normalizedResidentialAddress.getCap();
                        if (cap == null) {
                            cap = "";
                        }
                        textField5.setText(cap);
                    }
                    TextField textField6 = fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.viaField;
                    String via = normalizedResidentialAddress.getVia();
                    if (via == null) {
                        via = "";
                    }
                    textField6.setText(via);
                    // The civico field is written here on both paths, after the stato-dependent
                    // step above, so it ends holding the civico value.
                    TextField textField7 = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.civicoField;
                    String civico = normalizedResidentialAddress.getCivico();
                    if (civico == null) {
                        civico = "";
                    }
                    textField7.setText(civico);
                    TextField textField8 = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.internoField;
                    String interno = normalizedResidentialAddress.getInterno();
                    if (interno == null) {
                        interno = "";
                    }
                    textField8.setText(interno);
                    TextField textField9 = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.comuneField;
                    String comune = normalizedResidentialAddress.getComune();
                    if (comune == null) {
                        comune = "";
                    }
                    textField9.setText(comune);
                    // capField is a separate field from civicoField and receives the cap, "" when
                    // it is null.
                    TextField textField10 = fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.capField;
                    String cap2 = normalizedResidentialAddress.getCap();
                    if (cap2 == null) {
                        cap2 = "";
                    }
                    textField10.setText(cap2);
                    TextField textField11 = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.provinciaField;
                    String provincia = normalizedResidentialAddress.getProvincia();
                    if (provincia == null) {
                        provincia = "";
                    }
                    textField11.setText(provincia);
                    // stato keeps its "" fallback when the normalized address has no stato.
                    TextField textField12 = (TextField) fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.statoField;
                    String stato3 = normalizedResidentialAddress.getStato();
                    if (stato3 != null) {
                        stato = stato3;
                    }
                    textField12.setText(stato);
                    // Rechecked only after every address field has been written.
                    fragment.updateSubmitButton();
                }
                return;
            }
        }
    }

    /**
     * Kinds 0 to 3 pick the handlers above; any other value, such as 4, reaches the address
     * handler.
     */
    public ClaimsObserver(TelepedaggiClaimFragment telepedaggiClaimFragment, int kind) {
        this.kind = kind;
        this.fragment = telepedaggiClaimFragment;
    }
}
