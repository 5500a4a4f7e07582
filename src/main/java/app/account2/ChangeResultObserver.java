/*
 * Observes a Boolean outcome and finishes one of two flows, chosen by the constructor that built
 * the instance. For a password change it first dismisses the info tooltip; on TRUE it saves the
 * new password through the AccountProvider, shows a success dialog and clears the form. For a
 * vehicle form it acts only on TRUE and picks a follow-up by navigation origin: start a payment,
 * report that mandatory data is complete, or add and select the vehicle and close. The fields hold
 * the captured arguments of whichever flow applies, so what they mean depends on caseId.
 */
package app.account2;

import kotlin.Pair;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.account.AccountProvider;
import extensions.ViewExtensions;
import app.fragments.factory.VehicleFormFragment;
import app.fragments.factory.VehicleObserver;
import app.nav.event.NavigationEvent;
import navigation.NavigationOrigin;
import app.payment.cache.PaymentMethodsRepository;
import it.nornevel.move.R;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.core.payments.model.BolloModel;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;
import kotlin.jvm.internal.Intrinsics;
import transition.ModalGenericSuccessFragment;
import transition.Tooltip;
import viewmodel.ExpiryOptionsViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.Single;

public final class ChangeResultObserver implements Observer {

    /**
     * Set to 0 for the password flow and 1 for the vehicle flow; onChanged treats any value other
     * than 0 as the vehicle flow.
     */
    public final int caseId;
    public final Object owner;
    /**
     * In the password flow name and license hold the user name and the new password; in the
     * vehicle flow they hold the vehicle name and plate.
     */
    public final String name;
    public final String license;
    /**
     * An AccountProvider in the password flow and a VehicleType in the vehicle flow; onChanged
     * casts it back.
     */
    public final Object extra;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object bool) {
        switch (caseId) {
            case 0:
                {
                    ChangePasswordFragment fragment = (ChangePasswordFragment) owner;
                    AccountProvider accountProvider = (AccountProvider) extra;
                    String userName = this.name;
                    String newPassword = this.license;
                    Boolean result = (Boolean) bool;
                    ChangePasswordFragment.Companion companion = ChangePasswordFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(accountProvider, "$uniProviderUser");
                    Intrinsics.checkNotNullParameter(userName, "$userName");
                    Intrinsics.checkNotNullParameter(newPassword, "$newPassword");
                    Tooltip tooltip = fragment.tooltipInfo;
                    // tooltipInfo behaves like a Kotlin lateinit property: if it was never set,
                    // this throws and the line after it is never reached.
                    if (tooltip == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tooltipInfo");
                        throw null;
                    }
                    // The tooltip is dismissed before the result is checked, so it closes on
                    // failure as well as on success.
                    tooltip.tooltipView.dismiss();
                    // Null and FALSE both end the flow here; only Boolean.TRUE goes on to change
                    // stored data.
                    if (!Intrinsics.areEqual(result, Boolean.TRUE)) {
                        return;
                    }
                    // Keeps the locally stored credentials in line with the new password, which is
                    // the value PasswordClickListener later compares against the current-password
                    // input.
                    accountProvider.updatePassword(userName, newPassword);
                    ModalGenericSuccessFragment dialog = ModalGenericSuccessFragment.Companion.newInstance(fragment.getString(R.string.change_password_title),
                            fragment.getString(R.string.change_password_message), R.drawable.ic_assets_icon_xl_okay_negative,
                            fragment.getString(R.string.go_to_personal_data));
                    // When the dialog times out, ChangeMobileDialogCallback pops back to the entry
                    // tagged AccountFragment.TAG.
                    dialog.listener = new ChangeMobileDialogCallback(fragment);
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    ModalGenericSuccessFragment.Companion successCompanion = ModalGenericSuccessFragment.Companion;
                    dialog.show(supportFragmentManager, ModalGenericSuccessFragment.TAG);
                    // The form is reset only on success; after a failure the user's input stays in
                    // place.
                    fragment.resetFields();
                    return;
                }
            default:
                {
                    VehicleFormFragment fragment = (VehicleFormFragment) owner;
                    String name = this.name;
                    String license = this.license;
                    VehicleType type = (VehicleType) extra;
                    Boolean result = (Boolean) bool;
                    VehicleFormFragment.Factory factory = VehicleFormFragment.factory;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(name, "$name");
                    Intrinsics.checkNotNullParameter(license, "$license");
                    Intrinsics.checkNotNullParameter(type, "$type");
                    // Any value other than Boolean.TRUE leaves the form open and triggers no
                    // navigation.
                    if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                        Bundle arguments = fragment.getArguments();
                        String origin;
                        // The origin name is read from the arguments under BUNDLE_KEY_ORIGIN and
                        // must match a NavigationOrigin constant name for valueOf to succeed.
                        if (arguments == null || (origin = arguments.getString("BUNDLE_KEY_ORIGIN")) == null) {
                            origin = "";
                        }
                        if (NavigationOrigin.valueOf(origin) == NavigationOrigin.FROM_BOLLO) {
                            // Builds a plate from the form values, with its remaining fields null
                            // or false, so the code can read its numeric type and licence.
                            VehiclePlate plate = new VehiclePlate(name, license, type, null, null, false, null, false);
                            ExpiryOptionsViewModel viewModel = fragment.getViewModel();
                            int typeInt = plate.getTypeInt();
                            String plateLicense = plate.getLicense();
                            Objects.requireNonNull(viewModel);
                            Intrinsics.checkNotNullParameter(plateLicense, "vehiclePlate");
                            PaymentMethodsRepository repository = PaymentMethodsRepository.INSTANCE;
                            // syncData runs first, and startPayment follows only after it
                            // completes. The vehicle type is passed as a decimal string, e.g. type
                            // 2 becomes "2".
                            Completable paymentCall = repository.syncData().andThen(repository.startPayment(null, null, null, String.valueOf(typeInt), plateLicense));
                            // Locale.ROOT makes the upper-casing independent of the device
                            // language, e.g. "ab123cd" becomes "AB123CD".
                            String upperLicense = plateLicense.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperLicense, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                            BolloModel model = new BolloModel(upperLicense, typeInt, "", "");
                            Single modelSource = Single.just(model);
                            // Because of delaySubscription, the BolloModel is emitted only after
                            // the payment Completable completes; if that fails, the model is never
                            // emitted. VehicleObserver with case 2 handles the result while the
                            // view lifecycle is active.
                            ViewExtensions.toLiveData(modelSource.delaySubscription(paymentCall), fragment).observe(fragment.getViewLifecycleOwner(), new VehicleObserver(fragment, 2));
                        } else if (fragment.getActivity() instanceof MissingMandatoryDataActivity) {
                            fragment.postNavEvent(NavigationEvent.MandatoryDataCompleted.INSTANCE);
                        } else {
                            Bundle arguments1 = fragment.getArguments();
                            String origin1;
                            if (arguments1 == null || (origin1 = arguments1.getString("BUNDLE_KEY_ORIGIN")) == null) {
                                origin1 = "";
                            }
                            int ordinal = NavigationOrigin.valueOf(origin1).ordinal();
                            // Ordinal 0, the first declared NavigationOrigin constant, just closes
                            // the form. Ordinals 1 and 2 add the vehicle, and any other ordinal
                            // does nothing.
                            if (ordinal != 0) {
                                if (ordinal == 1 || ordinal == 2) {
                                    fragment.getVehicleViewModel().addVehicle(fragment, new VehiclePlate(name, license, type, null, null, false, null, false));
                                    // Reads the vehicle list and the current selection as a Pair.
                                    // If no value is present, nothing is selected and the form is
                                    // not closed.
                                    Pair pair = (Pair) fragment.getVehicleViewModel().getVehicleSelection().getValue();
                                    if (pair != null) {
                                        Iterable vehicles = (List) pair.getFirst();
                                        VehiclePlate selected = (VehiclePlate) pair.getSecond();
                                        Iterator iterator = vehicles.iterator();
                                        Object next;
                                        Object found;
                                        // Linear search for the first vehicle whose licence
                                        // exactly equals the entered one. For example, with
                                        // [AB123CD, XY987ZW] and licence XY987ZW the second entry
                                        // is found; when nothing matches, found stays null.
                                        do {
                                            if (!iterator.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = next = iterator.next();
                                        } while (!Intrinsics.areEqual(((VehiclePlate) next).getLicense(), license));
                                        VehiclePlate match = (VehiclePlate) found;
                                        if (match != null) {
                                            fragment.getVehicleViewModel().selectVehicle(match);
                                        }
                                        fragment.close();
                                        return;
                                    }
                                }
                            } else {
                                fragment.close();
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Vehicle flow: caseId 1, capturing the vehicle name, licence and type for onChanged.
     */
    public ChangeResultObserver(VehicleFormFragment vehicleFormFragment, String name, String license, VehicleType vehicleType) {
        this.caseId = 1;
        this.owner = vehicleFormFragment;
        this.name = name;
        this.license = license;
        this.extra = vehicleType;
    }

    /**
     * Password flow: caseId 0, where str is the user name and str2 the new password, in the order
     * PasswordClickListener passes them.
     */
    public ChangeResultObserver(ChangePasswordFragment changePasswordFragment, AccountProvider accountProvider, String str, String str2) {
        this.caseId = 0;
        this.owner = changePasswordFragment;
        this.extra = accountProvider;
        this.name = str;
        this.license = str2;
    }
}
