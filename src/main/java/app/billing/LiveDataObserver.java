/*
 * Handles live data updates for the add or edit billing address form, with the type given at
 * construction deciding how each value is read. Type 0 handles a finished save, 1 shows a server
 * error, 2 fills the address field, 3 builds and sends the save request, 4 selects the first place
 * prediction, and any other type reloads the address list. Type 3 links the others: the add path
 * watches its result with type 5, which reloads addresses, and the edit path sends a patch whose
 * result no observer uses. Types 0, 1 and 3 read event without a null check and would throw on a
 * null event.
 */
package app.billing;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.analytics.AnalyticsTracker;
import app.binding.BillingAddressBinding;
import app.core2.SingleEvent;
import app.dialog.DismissDialogListener;
import app.dialog.FragmentExtensions;
import app.dialogs.GenericErrorDialog;
import app.mapping.CallbackDispatcher;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import app.payment.AddressViewModel;
import app.payment.DispatchingCallback;
import extensions.ViewExtensions;
import app.ui.util.FormatUtils;
import app.user.UserRepository;
import transition.ModalGenericSuccessFragment;

import com.EldaZa.us.mobility.network.model.UserBillingAddressDetail;
import com.EldaZa.us.mobility.network.model.UserBillingAddressRequest;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.widget.TextField;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final BillingAddressFragment fragment;

    public LiveDataObserver(BillingAddressFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                BillingAddressFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only Boolean.TRUE counts as success; false, null or an event already consumed
                // skip everything.
                if (Intrinsics.areEqual(event.getContentIfNotHandled(), Boolean.TRUE)) {
                    // In the mandatory-data flow the result goes back to the caller and the form
                    // closes at once, with no success modal and no analytics.
                    if (fragment.getActivity() instanceof MissingMandatoryDataActivity) {
                        FragmentExtensions.sendResult(fragment);
                        fragment.closeAndRefresh(false, false);
                    } else {
                        // The analytics event fires only for a new address, not for an edit.
                        if (!fragment.isEditing()) {
                            // Creates the shared tracker on first use so that later events reuse
                            // it.
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            AnalyticsTracker tracker = AnalyticsTracker.instance;
                            Intrinsics.checkNotNull(tracker);
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            tracker.trackEvent(context, new BillingAddressScreenName(), null);
                        }
                        // The same isEditing test chooses the wording, so an edit says modified
                        // and a new address says added.
                        String message = fragment.isEditing()
                                ? fragment.getString(R.string.billing_address_modified_success_label)
                                : fragment.getString(R.string.billing_address_added_success_label);
                        Intrinsics.checkNotNullExpressionValue(message,
                                "if (isInEditMode) {\n            getString(R.string.billing_address_modified_success_label)\n        } else {\n            getString(R.string.billing_address_added_success_label)\n        }");
                        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                        // No description and no button: the modal closes itself on its timer.
                        ModalGenericSuccessFragment successFragment = ModalGenericSuccessFragment.Companion.newInstance(
                                message, null, R.drawable.ic_assets_icon_xl_okay_negative, null);
                        // The timeout listener reloads any open address list and closes this form.
                        successFragment.listener = new BillingDismissListener(fragment);
                        successFragment.show(supportFragmentManager, ModalGenericSuccessFragment.TAG);
                    }
                }
                return;
            }
            case 1: {
                BillingAddressFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The error comes as a pair whose second element is the message shown; the first
                // element is not read here.
                Pair error = (Pair) event.getContentIfNotHandled();
                if (error != null) {
                    String message = (String) error.getSecond();
                    String title = fragment.getString(R.string.error_text_title);
                    String closeText = fragment.getString(R.string.close_text);
                    Intrinsics.checkNotNullExpressionValue(closeText, "getString(R.string.close_text)");
                    // Uses the child fragment manager, so this dialog belongs to the form, unlike
                    // the success modal, which is on the activity's manager.
                    GenericErrorDialog dialog = GenericErrorDialog.Companion.newInstance$default(
                            GenericErrorDialog.Companion, "0", title, message, closeText, null, null, null, 112);
                    dialog.listener = new DismissDialogListener();
                    dialog.show(fragment.getChildFragmentManager(), GenericErrorDialog.TAG);
                }
                return;
            }
            case 2: {
                BillingAddressFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null event is ignored here rather than dereferenced.
                if (event != null) {
                    String address = (String) event.getContentIfNotHandled();
                    if (address != null) {
                        // checkNotNull throws if the binding is null when the event arrives.
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((BillingAddressBinding) binding).fragmentAddBillingAddressAutocomplete.setText(address);
                    }
                }
                return;
            }
            case 3: {
                BillingAddressFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                Objects.requireNonNull(fragment);
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                // Saving starts only when the event carries true.
                if (bool != null && bool) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // mailPecField is the field bound to fragmentAddBillingAddressVatOrFiscalCode;
                    // its text becomes vatCode or taxCode below, depending on which radio button
                    // is checked.
                    TextField mailPecField = ((BillingAddressBinding) binding).fragmentAddBillingAddressVatOrFiscalCode;
                    ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    TextField pecField = ((BillingAddressBinding) binding1).fragmentAddBillingAddressPEC;
                    ViewBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextField recipientField = ((BillingAddressBinding) binding2).fragmentAddBillingAddressDestinationCode;
                    ViewBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    TextField businessNameField = ((BillingAddressBinding) binding3).fragmentAddBillingAddressBusinessName;
                    // Edit mode patches the address whose id came in the arguments; with no
                    // arguments, or no parcelable under that key, nothing is sent.
                    if (fragment.isEditing()) {
                        Bundle arguments = fragment.getArguments();
                        BillingAddress address;
                        if (arguments == null) {
                            address = null;
                        } else {
                            address = (BillingAddress) arguments.getParcelable("AddBillingAddressFragmentBUNDLE_KEY_BILLING_ADDRESS");
                        }
                        if (address != null) {
                            AddressViewModel viewModel = fragment.getViewModel();
                            long id = address.getId();
                            ViewBinding binding4 = fragment.binding;
                            Intrinsics.checkNotNull(binding4);
                            FormatUtils.getTextOrEmpty(((BillingAddressBinding) binding4).fragmentAddBillingAddressAutocomplete);
                            KProperty[] propertyRefs = BillingAddressFragment.propertyRefs;
                            String businessName = FormatUtils.getTextOrEmpty(businessNameField.getValue(null, propertyRefs[8]));
                            ViewBinding binding5 = fragment.binding;
                            Intrinsics.checkNotNull(binding5);
                            String vatCode;
                            // Only the checked button's code is filled. With VAT checked and the
                            // field reading 123, vatCode is 123 and taxCode stays null, which is
                            // later sent as an empty string. If neither button is checked, both
                            // are sent empty.
                            if (((BillingAddressBinding) binding5).fragmentAddBillingAddressRadioButtonVatNumber.isChecked()) {
                                vatCode = FormatUtils.getTextOrEmpty(BillingAddressFragment.getMailPecEditText(mailPecField));
                            } else {
                                vatCode = null;
                            }
                            ViewBinding binding6 = fragment.binding;
                            Intrinsics.checkNotNull(binding6);
                            String taxCode;
                            if (((BillingAddressBinding) binding6).fragmentAddBillingAddressRadioButtonFiscalCode.isChecked()) {
                                taxCode = FormatUtils.getTextOrEmpty(BillingAddressFragment.getMailPecEditText(mailPecField));
                            } else {
                                taxCode = null;
                            }
                            String pec = FormatUtils.getTextOrEmpty(pecField.getValue(null, propertyRefs[6]));
                            String recipientCode = FormatUtils.getTextOrEmpty(recipientField.getValue(null, propertyRefs[7]));
                            ViewBinding binding7 = fragment.binding;
                            Intrinsics.checkNotNull(binding7);
                            boolean favourite = ((BillingAddressBinding) binding7).fragmentAddBillingAddressCheckBox.isChecked();
                            Objects.requireNonNull(viewModel);
                            // The alias is always sent empty, and null codes become empty strings
                            // on the next two lines.
                            UserBillingAddressRequest userBillingAddressRequest = new UserBillingAddressRequest();
                            userBillingAddressRequest.setAlias("");
                            userBillingAddressRequest.setTaxCode(taxCode == null ? "" : taxCode);
                            userBillingAddressRequest.setVatCode(vatCode != null ? vatCode : "");
                            userBillingAddressRequest.setRecipientCode(recipientCode);
                            userBillingAddressRequest.setPec(pec);
                            userBillingAddressRequest.setBusinessName(businessName);
                            // The favourite checkbox is sent as 1 when ticked and 0 otherwise.
                            userBillingAddressRequest.setFavourite(favourite ? 1 : 0);
                            UserBillingAddressDetail userAddress = new UserBillingAddressDetail();
                            // The street line comes from the view model's place fields, not from
                            // the form's text. Route Via Roma and number 5 give "Via Roma, 5", and
                            // a null part appears as the text null through string concatenation.
                            userAddress.setAddress(viewModel.route + ", " + viewModel.streetNumber);
                            userAddress.setCity(viewModel.locality);
                            userAddress.setProvince(viewModel.shortProvince);
                            userAddress.setPostalCode(viewModel.postalCode);
                            userAddress.setState(viewModel.country);
                            // Only the edit path sets the address id, which ties the nested
                            // address to the existing record.
                            userAddress.setAddressId(id);
                            userBillingAddressRequest.setUserAddress(userAddress);
                            // The patch result goes through DispatchingCallback with code 4, and
                            // NoOpObserver then discards what comes out.
                            ViewExtensions.toLiveData(UserRepository.patchBillingAddress(id, userBillingAddressRequest)
                                    .map(new DispatchingCallback(viewModel, 4)), fragment)
                                    .observe(fragment.getViewLifecycleOwner(), NoOpObserver.INSTANCE);
                        }
                    } else {
                        // The add path builds the same request as edit, except that the nested
                        // address carries no id.
                        AddressViewModel viewModel = fragment.getViewModel();
                        ViewBinding binding4 = fragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        FormatUtils.getTextOrEmpty(((BillingAddressBinding) binding4).fragmentAddBillingAddressAutocomplete);
                        KProperty[] propertyRefs = BillingAddressFragment.propertyRefs;
                        String businessName = FormatUtils.getTextOrEmpty(businessNameField.getValue(null, propertyRefs[8]));
                        ViewBinding binding5 = fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        String vatCode;
                        if (((BillingAddressBinding) binding5).fragmentAddBillingAddressRadioButtonVatNumber.isChecked()) {
                            vatCode = FormatUtils.getTextOrEmpty(BillingAddressFragment.getMailPecEditText(mailPecField));
                        } else {
                            vatCode = null;
                        }
                        ViewBinding binding6 = fragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        String taxCode;
                        if (((BillingAddressBinding) binding6).fragmentAddBillingAddressRadioButtonFiscalCode.isChecked()) {
                            taxCode = FormatUtils.getTextOrEmpty(BillingAddressFragment.getMailPecEditText(mailPecField));
                        } else {
                            taxCode = null;
                        }
                        String pec = FormatUtils.getTextOrEmpty(pecField.getValue(null, propertyRefs[6]));
                        String recipientCode = FormatUtils.getTextOrEmpty(recipientField.getValue(null, propertyRefs[7]));
                        ViewBinding binding7 = fragment.binding;
                        Intrinsics.checkNotNull(binding7);
                        boolean favourite = ((BillingAddressBinding) binding7).fragmentAddBillingAddressCheckBox.isChecked();
                        Objects.requireNonNull(viewModel);
                        UserBillingAddressRequest userBillingAddressRequest = new UserBillingAddressRequest();
                        userBillingAddressRequest.setAlias("");
                        userBillingAddressRequest.setTaxCode(taxCode == null ? "" : taxCode);
                        userBillingAddressRequest.setVatCode(vatCode != null ? vatCode : "");
                        userBillingAddressRequest.setRecipientCode(recipientCode);
                        userBillingAddressRequest.setPec(pec);
                        userBillingAddressRequest.setBusinessName(businessName);
                        userBillingAddressRequest.setFavourite(favourite ? 1 : 0);
                        UserBillingAddressDetail userAddress = new UserBillingAddressDetail();
                        userAddress.setAddress(viewModel.route + ", " + viewModel.streetNumber);
                        userAddress.setCity(viewModel.locality);
                        userAddress.setProvince(viewModel.shortProvince);
                        userAddress.setPostalCode(viewModel.postalCode);
                        userAddress.setState(viewModel.country);
                        userBillingAddressRequest.setUserAddress(userAddress);
                        // The add path calls the billing API directly.
                        Single addBillingAddress = UserRepository.billingApi.api.addBillingAddress(userBillingAddressRequest);
                        // The add response is flat-mapped through a CallbackDispatcher holding the
                        // same request, then mapped by DispatchingCallback with code 3. A type 5
                        // observer watches the outcome and reloads the list.
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(userBillingAddressRequest);
                        // Throws NullPointerException if the API returned no Single, before any
                        // subscription.
                        Objects.requireNonNull(addBillingAddress);
                        ViewExtensions.toLiveData(new SingleFlatMap(addBillingAddress, callbackDispatcher)
                                .map(new DispatchingCallback(viewModel, 3)), fragment)
                                .observe(fragment.getViewLifecycleOwner(), new LiveDataObserver(fragment, 5));
                    }
                }
                return;
            }
            case 4: {
                BillingAddressFragment fragment = this.fragment;
                FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the first prediction is used, so three predictions for a typed address
                // select the top one; a null or empty response changes nothing.
                if (response != null && response.getAutocompletePredictions().size() > 0) {
                    AddressViewModel viewModel = fragment.getViewModel();
                    Object prediction = response.getAutocompletePredictions().get(0);
                    Intrinsics.checkNotNullExpressionValue(prediction, "it.autocompletePredictions[0]");
                    viewModel.selectPrediction("", (AutocompletePrediction) prediction);
                }
                return;
            }
            default: {
                BillingAddressFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reached for type 5 and any unknown type. The value is ignored, and
                // loadBillingAddresses gets null where other callers pass the fragment; its
                // returned value is not observed here.
                fragment.getViewModel().loadBillingAddresses(null);
                return;
            }
        }
    }
}
