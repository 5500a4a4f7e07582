/*
 * Reacts to the two radio groups of the device-replacement claim screen and keeps the fragment's
 * shipping-address state in line with what is checked. The kind field picks the group: 0 handles
 * the custom-versus-residence address choice, any other value handles the yes/no "change address"
 * question. Choosing the custom address shows the address form, rebinds its autocomplete,
 * house-number and postal-code watchers, and clears the chosen address. Choosing the residence
 * address hides the form and copies the residence address from the claim view model's profile.
 * Every change ends with updateSubmitButton so the submit state follows the selection.
 */
package app.torledor.ui2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.bralevan.AddressItemClickListener;
import app.binding.ClaimsReplaceDeviceBinding;
import extensions.ViewExtensions;
import it.nornevel.move.core.torledor.model.ShippingAddressType;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.widget.Autocomplete;
import it.nornevel.move.widget.AutocompleteAddressAdapter;
import it.nornevel.move.widget.TextField;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import app.core2.AlwaysFalsePredicate;

public final class DeviceReplacementAddressListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Chooses the radio group handled: 0 for the address-type group, any other value for the
     * yes/no group.
     */
    public final int kind;
    public final TelepedaggiClaimFragment owner;
    /**
     * Holds the watcher added by the last custom selection so the next selection can remove it
     * first; it is still null before the first custom selection.
     */
    private TextWatcher addressWatcher;
    private TextWatcher houseNumberWatcher;
    private TextWatcher capWatcher;
    private TextWatcher searchWatcher;

    /**
     * Finds the checked button by comparing the checked id with each radio button's id; an id
     * matching no button changes neither the address type nor the address model.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checked) {
        switch (kind) {
            case 0:
                // shipping address: a new custom address or the residence address
                TelepedaggiClaimFragment fragment = this.owner;
                TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                boolean z = checked == ((RadioButton) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.customAddressRadio).getId();
                if (z) {
                    LinearLayout linearLayout = (LinearLayout) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceAddAddressContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceAddAddressContainer");
                    ViewExtensions.show(linearLayout);
                    // Every selection of the custom radio replaces the watchers added by the
                    // previous selection, so repeated toggling keeps a single set of callbacks.
                    AutocompletePredictionHandler callback = new AutocompletePredictionHandler(fragment);
                    Autocomplete autocomplete = (Autocomplete) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.addressAutocomplete;
                    // A new adapter with an empty prediction list is built on every custom
                    // selection, so suggestions from an earlier search are not kept.
                    AutocompleteAddressAdapter autocompleteAdapter = new AutocompleteAddressAdapter(EmptyList.INSTANCE, PredictionFullTextMapper.INSTANCE, AlwaysFalsePredicate.INSTANCE);
                    TelepedaggiClaimFragment.getAutoComplete(autocomplete).removeTextChangedListener(addressWatcher);
                    addressWatcher = new AddressSearchWatcher2(fragment, autocompleteAdapter);
                    TelepedaggiClaimFragment.getAutoComplete(autocomplete).addTextChangedListener(addressWatcher);
                    // The click listener gets the prediction handler, so picking a suggestion is
                    // passed to the fragment through it.
                    TelepedaggiClaimFragment.getAutoComplete(autocomplete).setOnItemClickListener(new AddressItemClickListener(fragment, callback, autocomplete));
                    TelepedaggiClaimFragment.getAutoComplete(autocomplete).setAdapter(autocompleteAdapter);
                    TextField houseNumber = (TextField) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.houseNumberField;
                    TextField cap = ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.capField;
                    // The delegated-property entries (index 9 for house number, 10 for postal
                    // code, 2 for search) pick which field getValue reads; they must stay in step
                    // with the fragment's array.
                    KProperty[] delegatedProperties = TelepedaggiClaimFragment.propertyDelegates;
                    houseNumber.getValue(null, delegatedProperties[9]).removeTextChangedListener(houseNumberWatcher);
                    houseNumberWatcher = new HouseNumberWatcher(fragment);
                    houseNumber.getValue(null, delegatedProperties[9]).addTextChangedListener(houseNumberWatcher);
                    cap.getValue(null, delegatedProperties[10]).removeTextChangedListener(capWatcher);
                    capWatcher = new CapTextWatcher2(fragment);
                    cap.getValue(null, delegatedProperties[10]).addTextChangedListener(capWatcher);
                    fragment.shippingAddressType = new ShippingAddressType().getCUSTOM();
                    // Clearing addressModel drops any address chosen earlier, so a custom address
                    // must be picked again before it is set.
                    fragment.addressModel = null;
                    fragment.updateSubmitButton();
                } else if (checked == ((RadioButton) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.residenceAddressRadio).getId()) {
                    LinearLayout linearLayout2 = (LinearLayout) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceAddAddressContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceAddAddressContainer");
                    ViewExtensions.hide(linearLayout2);
                    fragment.shippingAddressType = new ShippingAddressType().getRESIDENZA();
                    TelepedaggiAfterSalesViewModel profileResponse = fragment.getClaimViewModel();
                    TelepedaggiPVAddressModel residenceAddress;
                    TelepedaggiProfileModel profile;
                    TelepedaggiPVUserDataModel userData;
                    // A null at any step (view model, profile or user data) leaves the address
                    // model null instead of throwing.
                    if (profileResponse != null && (profile = profileResponse.profile) != null && (userData = profile.getUserData()) != null) {
                        residenceAddress = userData.getResidenceAddress();
                    } else {
                        residenceAddress = null;
                    }
                    fragment.addressModel = residenceAddress;
                    fragment.updateSubmitButton();
                }
                ((TextField) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.searchField).getValue(null, TelepedaggiClaimFragment.propertyDelegates[2]).removeTextChangedListener(searchWatcher);
                searchWatcher = new SearchTextWatcher3(fragment);
                ((TextField) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.searchField).getValue(null, TelepedaggiClaimFragment.propertyDelegates[2]).addTextChangedListener(searchWatcher);
                return;
            default:
                // whether the address choice layout is shown
                TelepedaggiClaimFragment fragment2 = this.owner;
                TelepedaggiClaimFragment.Companion companion2 = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Yes only shows the address-choice layout; the address type and model stay as
                // they were.
                if (checked == ((RadioButton) ((ClaimsReplaceDeviceBinding) fragment2.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.changeAddressYesRadio).getId()) {
                    LinearLayout linearLayout3 = ((ClaimsReplaceDeviceBinding) fragment2.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceAddressLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceAddressLayout");
                    ViewExtensions.show(linearLayout3);
                    fragment2.updateSubmitButton();
                    return;
                } else if (checked == ((RadioButton) ((ClaimsReplaceDeviceBinding) fragment2.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.changeAddressNoRadio).getId()) {
                    LinearLayout linearLayout4 = ((ClaimsReplaceDeviceBinding) fragment2.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceAddressLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceAddressLayout");
                    ViewExtensions.hide(linearLayout4);
                    // No hides the choice layout and clears the address model, but
                    // shippingAddressType keeps its last value.
                    fragment2.addressModel = null;
                    fragment2.updateSubmitButton();
                    return;
                } else {
                    // Any other id, such as -1 when the group is cleared, does nothing.
                    return;
                }
        }
    }

    public DeviceReplacementAddressListener(TelepedaggiClaimFragment deviceReplacementFragment, int i) {
        this.kind = i;
        this.owner = deviceReplacementFragment;
    }
}
