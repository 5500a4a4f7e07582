/*
 * Reacts to radio-group selection changes on six screens, choosing the screen by a kind code that
 * the constructor sets from the argument's type: 0 credential recovery, 1 vehicle form, 2 billing
 * address, 3 device shipping, 4 shipping-address change, 5 invoice filter. Each branch casts the
 * shared target to its fragment type, shows or hides parts of that fragment's binding, and writes
 * the choice back into fragment or view-model state. The two shipping branches use the three
 * watcher fields to remember the watchers they last attached, so a later "other address" check can
 * detach them before attaching new ones. A listener instance has one fixed target, so its watcher
 * fields only ever hold watchers from one screen.
 */
package app.auth;

import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BillingAddressFragment;
import app.binding.BillingAddressBinding;
import app.binding.CredentialRecoveryStep1Binding;
import app.binding.DeviceBinding;
import app.binding.InvoiceFilterBinding;
import app.binding.ModifyShippingAddressBinding;
import databinding.VehicleFormBinding;
import app.fragments.factory.VehicleFormFragment;
import app.torledor.ui2.AddressSearchWatcher;
import app.torledor.ui2.HouseNumberTextWatcher;
import app.torledor.ui2.InvoiceFilterFragment;
import app.torledor.ui2.ModifyShippingAddressFragment;
import app.torledor.ui2.NoFilterPredicate;
import app.torledor.ui2.PlaceSelectionHandler;
import app.torledor.ui2.PostalCodeTextWatcher;
import app.torledor.ui2.PredictionTextMapper;
import app.bralevan.AddressItemClickListener;
import app.bralevan.AutocompletePredictionListener;
import app.bralevan.StreetNumberTextWatcher;
import app.bralevan.TorledorDevicesFragment;

import extensions.ViewExtensions;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.ShippingAddressType;
import it.nornevel.move.core.torledor.model.TelepedaggiProcessUserData;
import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;
import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorDeviceData;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.widget.Autocomplete;
import it.nornevel.move.widget.AutocompleteAddressAdapter;
import it.nornevel.move.widget.TextField;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Only the constructors set this, to a value from 0 to 5. The value 5 has no case of its own
     * and is handled by the switch default.
     */
    public final int kind;
    /**
     * Held as Object so one field can carry any of the six fragments. Each branch casts it to the
     * type that matches kind, which holds as long as the pairing made in the constructors is kept.
     */
    public final Object target;
    /**
     * Search watcher last attached to the address autocomplete view. It is null until the first
     * "other address" selection in a shipping branch.
     */
    private TextWatcher searchWatcher;
    /**
     * Street-number watcher last attached by a shipping branch. It is detached before its
     * replacement is added.
     */
    private TextWatcher streetNumberWatcher;
    /**
     * Postal-code watcher last attached by a shipping branch. It follows the same
     * detach-then-replace order as the other two watcher fields.
     */
    private TextWatcher postalCodeWatcher;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.kind) {
            case 0:
                CredentialRecoveryStep1Fragment credentialRecoveryStep1Fragment = (CredentialRecoveryStep1Fragment) this.target;
                CredentialRecoveryStep1Fragment.Companion companion = CredentialRecoveryStep1Fragment.Companion;
                Intrinsics.checkNotNullParameter(credentialRecoveryStep1Fragment, "this$0");
                // Checking the legal-person radio shows the VAT number field and sets the shared
                // view model's physical-person flag to false. Any id other than the two tested
                // here, such as -1 when the group is cleared, changes nothing.
                if (checkedId == R.id.persona_giuridica_radio_button) {
                    TextField textField = ((CredentialRecoveryStep1Binding) credentialRecoveryStep1Fragment.getBinding()).partitaIva;
                    Intrinsics.checkNotNullExpressionValue(textField, "binding.partitaIva");
                    ViewExtensions.show(textField);
                    credentialRecoveryStep1Fragment.getSharedViewModel().setPersonaFisica(false);
                    return;
                }
                if (checkedId == R.id.persona_fisica_radio_button) {
                    TextField textField2 = ((CredentialRecoveryStep1Binding) credentialRecoveryStep1Fragment.getBinding()).partitaIva;
                    Intrinsics.checkNotNullExpressionValue(textField2, "binding.partitaIva");
                    ViewExtensions.hide(textField2);
                    ((CredentialRecoveryStep1Binding) credentialRecoveryStep1Fragment.getBinding()).partitaIva.setText(null);
                    credentialRecoveryStep1Fragment.getSharedViewModel().setPersonaFisica(true);
                    return;
                }
                return;
            case 1:
                VehicleFormFragment vehicleFormFragment = (VehicleFormFragment) this.target;
                VehicleFormFragment.Factory factory = VehicleFormFragment.factory;
                Intrinsics.checkNotNullParameter(vehicleFormFragment, "this$0");
                // Visibility 0 and 8 are View.VISIBLE and View.GONE: the exemption details appear
                // and the notice is removed. The label text is set on each "yes" selection.
                if (checkedId == ((VehicleFormBinding) vehicleFormFragment.getBinding()).exemptionYesRadio.getId()) {
                    ((VehicleFormBinding) vehicleFormFragment.getBinding()).exemptionDetailsLayout.setVisibility(0);
                    ((VehicleFormBinding) vehicleFormFragment.getBinding()).exemptionNotice.setVisibility(8);
                    ((VehicleFormBinding) vehicleFormFragment.getBinding()).exemptionMonthLabel.setText("Mese scadenza bollo (dal termine dell'esenzione)");
                    // The result depends on the spinner position before it is reset further down.
                    // For example, position 2 shows the exemption-month container and
                    // recalculates, while position 0 or 1 hides the reminder layout instead.
                    if (((VehicleFormBinding) vehicleFormFragment.getBinding()).expiryMonthSpinner.getSelectedItemPosition() > 1) {
                        ConstraintLayout constraintLayout = ((VehicleFormBinding) vehicleFormFragment.getBinding()).meseScandenzaEsenzioneContainer;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.meseScandenzaEsenzioneContainer");
                        ViewExtensions.show(constraintLayout);
                        vehicleFormFragment.calcolaDecorrenzaESenzione();
                    } else {
                        ConstraintLayout constraintLayout2 = ((VehicleFormBinding) vehicleFormFragment.getBinding()).promemoriaLayout;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.promemoriaLayout");
                        ViewExtensions.hide(constraintLayout2);
                    }
                } else {
                    // Every id other than the "yes" radio, including -1 when the group is cleared,
                    // switches to no-exemption mode and then recalculates.
                    vehicleFormFragment.setupNoExemptionMode();
                    vehicleFormFragment.calcolaDecorrenzaESenzione();
                }
                ((VehicleFormBinding) vehicleFormFragment.getBinding()).expiryMonthSpinner.setSelection(0);
                ((VehicleFormBinding) vehicleFormFragment.getBinding()).expiryYearSpinner.setSelection(0);
                return;
            case 2:
                BillingAddressFragment billingAddressFragment = (BillingAddressFragment) this.target;
                BillingAddressFragment.Companion companion2 = BillingAddressFragment.Companion;
                Intrinsics.checkNotNullParameter(billingAddressFragment, "this$0");
                // binding is asserted non-null, so a call while the fragment has no binding
                // throws NullPointerException.
                BillingAddressBinding billingAddressBinding = (BillingAddressBinding) billingAddressFragment.binding;
                Intrinsics.checkNotNull(billingAddressBinding);
                // Only the VAT-number radio chooses VAT mode. Every other id, including -1, falls
                // into fiscal-code mode.
                if (checkedId == billingAddressBinding.fragmentAddBillingAddressRadioButtonVatNumber.getId()) {
                    billingAddressFragment.setupVatNumberMode();
                } else {
                    billingAddressFragment.setupFiscalCodeMode();
                }
                return;
            case 3:
                TorledorDevicesFragment torledorDevicesFragment = (TorledorDevicesFragment) this.target;
                TorledorDevicesFragment.Companion companion3 = TorledorDevicesFragment.Companion;
                Intrinsics.checkNotNullParameter(torledorDevicesFragment, "this$0");
                TelepedaggiUserAddress shippingAddress = null;
                // The "other address" radio opens the custom address form. Every other id takes
                // the residence path further down.
                if (checkedId == ((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoSpedizioneRadioButton.getId()) {
                    // Only a card whose visibility is 8 (GONE) is shown here. A card already
                    // visible is left untouched.
                    if (((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.altroIndirizzoSpedizioneCard.getVisibility() == 8) {
                        LinearLayout linearLayout = ((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.altroIndirizzoSpedizioneCard;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.altroIndirizzoCard.altroIndirizzoSpedizioneCard");
                        ViewExtensions.show(linearLayout);
                    }
                    // The watchers are added again each time "other address" is checked.
                    // The previously added watchers are removed first, and the adapter and
                    // item-click listener are replaced.
                    AutocompletePredictionListener placeSelectionHandler = new AutocompletePredictionListener(torledorDevicesFragment);
                    Autocomplete autocomplete = ((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.cercaIndirizzoTextField;
                    // The adapter starts with an empty list. The same instance goes both to the
                    // search watcher and to the view, which links the watcher to what the view
                    // displays.
                    AutocompleteAddressAdapter adapter = new AutocompleteAddressAdapter<>(EmptyList.INSTANCE, PredictionTextMapper.INSTANCE,
                            NoFilterPredicate.INSTANCE);
                    TorledorDevicesFragment.getAutoCompleteView(autocomplete).removeTextChangedListener(this.searchWatcher);
                    this.searchWatcher = new app.bralevan.AddressSearchWatcher(torledorDevicesFragment, adapter);
                    TorledorDevicesFragment.getAutoCompleteView(autocomplete).addTextChangedListener(this.searchWatcher);
                    TorledorDevicesFragment.getAutoCompleteView(autocomplete).setOnItemClickListener(new AddressItemClickListener(torledorDevicesFragment, placeSelectionHandler, autocomplete));
                    TorledorDevicesFragment.getAutoCompleteView(autocomplete).setAdapter(adapter);
                    TextField streetNumberField = ((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.civicoTextField;
                    TextField postalCodeField = ((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.capTextField;
                    // Entries 10 and 11 of this reference array are the ones paired here with the
                    // street-number and postal-code fields. getValue on each TextField gives the
                    // object the watchers are attached to.
                    KProperty[] propertyRefs = TorledorDevicesFragment.propertyRefs;
                    streetNumberField.getValue(null, propertyRefs[10]).removeTextChangedListener(this.streetNumberWatcher);
                    this.streetNumberWatcher = new StreetNumberTextWatcher(torledorDevicesFragment);
                    streetNumberField.getValue(null, propertyRefs[10]).addTextChangedListener(this.streetNumberWatcher);
                    postalCodeField.getValue(null, propertyRefs[11]).removeTextChangedListener(this.postalCodeWatcher);
                    this.postalCodeWatcher = new app.bralevan.PostalCodeTextWatcher(torledorDevicesFragment);
                    postalCodeField.getValue(null, propertyRefs[11]).addTextChangedListener(this.postalCodeWatcher);
                    // The type is set to custom before the checks below, so it stays custom even
                    // when shippingAddress ends up null.
                    torledorDevicesFragment.addressType = new ShippingAddressType().getCUSTOM();
                    // The stored shipping address is only kept when every address part is filled in
                    if (String.valueOf(((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.viaPiazzaTextField.getText()).length() != 0
                            && String.valueOf(((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.capTextField.getText()).length() != 0) {
                        TelepedaggiUserAddress telepedaggiUserAddress = torledorDevicesFragment.shippingAddress;
                        String locality = telepedaggiUserAddress != null ? telepedaggiUserAddress.getLocality() : null;
                        if (locality != null && locality.length() != 0) {
                            TelepedaggiUserAddress telepedaggiUserAddress2 = torledorDevicesFragment.shippingAddress;
                            String province = telepedaggiUserAddress2 != null ? telepedaggiUserAddress2.getProvince() : null;
                            if (province != null && province.length() != 0) {
                                TelepedaggiUserAddress telepedaggiUserAddress3 = torledorDevicesFragment.shippingAddress;
                                String state = telepedaggiUserAddress3 != null ? telepedaggiUserAddress3.getState() : null;
                                if (state != null && state.length() != 0) {
                                    TorledorDetailData detailData = torledorDevicesFragment.getViewModel().process.getDetailData();
                                    if (detailData != null) {
                                        TorledorDeviceData torledorDeviceData = detailData.getDeviceData();
                                        if (torledorDeviceData != null) {
                                            shippingAddress = torledorDeviceData.getShippingAddress();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The address is assigned even when it is null, so updateContinueButton sees
                    // the cleared state.
                    torledorDevicesFragment.shippingAddress = shippingAddress;
                    torledorDevicesFragment.updateContinueButton();
                    return;
                }
                // This is the residence path for any id except "other address". A visible form
                // card (0) is hidden, and the watchers stay attached.
                if (((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.altroIndirizzoSpedizioneCard.getVisibility() == 0) {
                    LinearLayout linearLayout2 = ((DeviceBinding) torledorDevicesFragment.getBinding()).altroIndirizzoCard.altroIndirizzoSpedizioneCard;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.altroIndirizzoCard.altroIndirizzoSpedizioneCard");
                    ViewExtensions.hide(linearLayout2);
                }
                // Falls back to the residential address in the process user data. It stays null
                // when the detail data or user data is missing.
                TorledorDetailData detailData2 = torledorDevicesFragment.getViewModel().process.getDetailData();
                if (detailData2 != null) {
                    TelepedaggiProcessUserData telepedaggiProcessUserData = detailData2.getUserData();
                    if (telepedaggiProcessUserData != null) {
                        shippingAddress = telepedaggiProcessUserData.getResidentialAddress();
                    }
                }
                torledorDevicesFragment.shippingAddress = shippingAddress;
                // The residence type is set after the address and before the button is refreshed,
                // so the refresh sees both values.
                torledorDevicesFragment.addressType = new ShippingAddressType().getRESIDENZA();
                torledorDevicesFragment.updateContinueButton();
                return;
            case 4:
                ModifyShippingAddressFragment modifyShippingAddressFragment = (ModifyShippingAddressFragment) this.target;
                ModifyShippingAddressFragment.Companion companion4 = ModifyShippingAddressFragment.Companion;
                Intrinsics.checkNotNullParameter(modifyShippingAddressFragment, "this$0");
                TelepedaggiPVAddressModel selectedAddress = null;
                // Follows the same steps as the device branch, but uses this fragment's address
                // form, property entries 11 and 12, and the profile from the activity view model.
                if (checkedId == ((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).altroRadioButton.getId()) {
                    if (((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.altroIndirizzoSpedizioneCard.getVisibility() == 8) {
                        LinearLayout linearLayout3 = ((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.altroIndirizzoSpedizioneCard;
                        Intrinsics.checkNotNullExpressionValue(linearLayout3,
                                "binding.addressForm.altroIndirizzoSpedizioneCard");
                        ViewExtensions.show(linearLayout3);
                    }
                    PlaceSelectionHandler placeSelectionHandler2 = new PlaceSelectionHandler(modifyShippingAddressFragment);
                    Autocomplete autocomplete2 = ((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.cercaIndirizzoTextField;
                    AutocompleteAddressAdapter adapter2 = new AutocompleteAddressAdapter<>(EmptyList.INSTANCE, PredictionTextMapper.INSTANCE,
                            NoFilterPredicate.INSTANCE);
                    // This uses the same searchWatcher field as the device branch. The kind is
                    // fixed per instance, so the watcher being removed always belongs to this
                    // fragment.
                    ModifyShippingAddressFragment.getAutoCompleteView(autocomplete2).removeTextChangedListener(this.searchWatcher);
                    this.searchWatcher = new AddressSearchWatcher(modifyShippingAddressFragment, adapter2);
                    ModifyShippingAddressFragment.getAutoCompleteView(autocomplete2).addTextChangedListener(this.searchWatcher);
                    ModifyShippingAddressFragment.getAutoCompleteView(autocomplete2).setOnItemClickListener(new AddressItemClickListener(modifyShippingAddressFragment, placeSelectionHandler2, autocomplete2));
                    ModifyShippingAddressFragment.getAutoCompleteView(autocomplete2).setAdapter(adapter2);
                    TextField streetNumberField2 = ((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.civicoTextField;
                    TextField postalCodeField2 = ((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.capTextField;
                    KProperty[] propertyRefs2 = ModifyShippingAddressFragment.propertyRefs;
                    streetNumberField2.getValue(null, propertyRefs2[11]).removeTextChangedListener(this.streetNumberWatcher);
                    this.streetNumberWatcher = new HouseNumberTextWatcher(modifyShippingAddressFragment);
                    streetNumberField2.getValue(null, propertyRefs2[11]).addTextChangedListener(this.streetNumberWatcher);
                    postalCodeField2.getValue(null, propertyRefs2[12]).removeTextChangedListener(this.postalCodeWatcher);
                    this.postalCodeWatcher = new PostalCodeTextWatcher(modifyShippingAddressFragment);
                    postalCodeField2.getValue(null, propertyRefs2[12]).addTextChangedListener(this.postalCodeWatcher);
                    // The type is set to custom first, as in the device branch, whether or not an
                    // address survives the checks below.
                    modifyShippingAddressFragment.selectedAddressType = new ShippingAddressType().getCUSTOM();
                    // The profile address is only kept when every address part is filled in
                    if (String.valueOf(((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.viaPiazzaTextField.getText()).length() != 0
                            && String.valueOf(((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.capTextField.getText()).length() != 0) {
                        TelepedaggiPVAddressModel telepedaggiPVAddressModel = modifyShippingAddressFragment.selectedAddress;
                        String locality2 = telepedaggiPVAddressModel != null ? telepedaggiPVAddressModel.getLocality() : null;
                        if (locality2 != null && locality2.length() != 0) {
                            TelepedaggiPVAddressModel telepedaggiPVAddressModel2 = modifyShippingAddressFragment.selectedAddress;
                            String province2 = telepedaggiPVAddressModel2 != null ? telepedaggiPVAddressModel2.getProvince() : null;
                            if (province2 != null && province2.length() != 0) {
                                TelepedaggiPVAddressModel telepedaggiPVAddressModel3 = modifyShippingAddressFragment.selectedAddress;
                                String state2 = telepedaggiPVAddressModel3 != null ? telepedaggiPVAddressModel3.getState() : null;
                                if (state2 != null && state2.length() != 0) {
                                    if (modifyShippingAddressFragment.getActivityViewModel().isBusiness()) {
                                        TelepedaggiProfileModel telepedaggiProfileModel = modifyShippingAddressFragment.getActivityViewModel().getProfile();
                                        if (telepedaggiProfileModel != null) {
                                            TelepedaggiPVUserBusinessDataModel telepedaggiPVUserBusinessDataModel = telepedaggiProfileModel.getUserBusinessData();
                                            if (telepedaggiPVUserBusinessDataModel != null) {
                                                selectedAddress = telepedaggiPVUserBusinessDataModel.getIndirizzoSedeLegale();
                                            }
                                        }
                                    } else {
                                        TelepedaggiProfileModel telepedaggiProfileModel2 = modifyShippingAddressFragment.getActivityViewModel().getProfile();
                                        if (telepedaggiProfileModel2 != null) {
                                            TelepedaggiPVUserDataModel telepedaggiPVUserDataModel = telepedaggiProfileModel2.getUserData();
                                            if (telepedaggiPVUserDataModel != null) {
                                                selectedAddress = telepedaggiPVUserDataModel.getResidenceAddress();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A null value is stored as well, and updateConfirmButton runs after it.
                    modifyShippingAddressFragment.selectedAddress = selectedAddress;
                    modifyShippingAddressFragment.updateConfirmButton();
                    return;
                }
                // A card with visibility 0 (VISIBLE) is hidden. Any other id, including -1,
                // reaches this residence path.
                if (((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.altroIndirizzoSpedizioneCard.getVisibility() == 0) {
                    LinearLayout linearLayout4 = ((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.altroIndirizzoSpedizioneCard;
                    Intrinsics.checkNotNullExpressionValue(linearLayout4,
                            "binding.addressForm.altroIndirizzoSpedizioneCard");
                    ViewExtensions.hide(linearLayout4);
                }
                // The same business split as above, but applied without checking the form fields.
                // A missing profile or missing user data leaves selectedAddress null.
                if (modifyShippingAddressFragment.getActivityViewModel().isBusiness()) {
                    TelepedaggiProfileModel telepedaggiProfileModel3 = modifyShippingAddressFragment.getActivityViewModel().getProfile();
                    if (telepedaggiProfileModel3 != null) {
                        TelepedaggiPVUserBusinessDataModel telepedaggiPVUserBusinessDataModel3 = telepedaggiProfileModel3.getUserBusinessData();
                        if (telepedaggiPVUserBusinessDataModel3 != null) {
                            selectedAddress = telepedaggiPVUserBusinessDataModel3.getIndirizzoSedeLegale();
                        }
                    }
                    modifyShippingAddressFragment.selectedAddress = selectedAddress;
                } else {
                    TelepedaggiProfileModel telepedaggiProfileModel4 = modifyShippingAddressFragment.getActivityViewModel().getProfile();
                    if (telepedaggiProfileModel4 != null) {
                        TelepedaggiPVUserDataModel telepedaggiPVUserDataModel3 = telepedaggiProfileModel4.getUserData();
                        if (telepedaggiPVUserDataModel3 != null) {
                            selectedAddress = telepedaggiPVUserDataModel3.getResidenceAddress();
                        }
                    }
                    modifyShippingAddressFragment.selectedAddress = selectedAddress;
                }
                // The residence type is set only after selectedAddress, so the confirm-button
                // refresh reads both new values.
                modifyShippingAddressFragment.selectedAddressType = new ShippingAddressType().getRESIDENZA();
                modifyShippingAddressFragment.updateConfirmButton();
                return;
            default:
                // The invoice filter stores the chosen period as display text, taken from a string
                // resource, in selectedFilter.
                InvoiceFilterFragment invoiceFilterFragment = (InvoiceFilterFragment) this.target;
                InvoiceFilterFragment.Companion companion5 = InvoiceFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(invoiceFilterFragment, "this$0");
                InvoiceFilterBinding invoiceFilterBinding = (InvoiceFilterBinding) invoiceFilterFragment.binding;
                Intrinsics.checkNotNull(invoiceFilterBinding);
                // Each check re-reads and re-asserts binding. An id that matches none of
                // the three radios, including -1, leaves selectedFilter unchanged.
                if (checkedId == invoiceFilterBinding.seiMesiRadio.getId()) {
                    // selectedFilter holds the resource text rather than the radio id, so what it
                    // contains follows the app's current language resources.
                    String string = invoiceFilterFragment.getString(R.string.tlpd_filter_invoice_sei_mesi);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tlpd_filter_invoice_sei_mesi)");
                    invoiceFilterFragment.selectedFilter = string;
                    return;
                }
                InvoiceFilterBinding invoiceFilterBinding2 = (InvoiceFilterBinding) invoiceFilterFragment.binding;
                Intrinsics.checkNotNull(invoiceFilterBinding2);
                if (checkedId == invoiceFilterBinding2.annoRadio.getId()) {
                    String string2 = invoiceFilterFragment.getString(R.string.tlpd_filter_invoice_anno);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tlpd_filter_invoice_anno)");
                    invoiceFilterFragment.selectedFilter = string2;
                    return;
                }
                InvoiceFilterBinding invoiceFilterBinding3 = (InvoiceFilterBinding) invoiceFilterFragment.binding;
                Intrinsics.checkNotNull(invoiceFilterBinding3);
                if (checkedId == invoiceFilterBinding3.tuttoRadio.getId()) {
                    String string3 = invoiceFilterFragment.getString(R.string.tlpd_filter_invoice_tutto);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tlpd_filter_invoice_tutto)");
                    invoiceFilterFragment.selectedFilter = string3;
                    return;
                }
                return;
        }
    }

    /**
     * Java overload resolution on the argument's static type fixes kind. For example, passing a
     * BillingAddressFragment gives 2 and routes to the billing branch.
     */
    public CheckedChangeListener(BillingAddressFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public CheckedChangeListener(CredentialRecoveryStep1Fragment target) {
        this.kind = 0;
        this.target = target;
    }

    public CheckedChangeListener(VehicleFormFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public CheckedChangeListener(ModifyShippingAddressFragment target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * The invoice filter gets 5, which no case names, so it is handled by the switch default.
     */
    public CheckedChangeListener(InvoiceFilterFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public CheckedChangeListener(TorledorDevicesFragment target) {
        this.kind = 3;
        this.target = target;
    }
}
