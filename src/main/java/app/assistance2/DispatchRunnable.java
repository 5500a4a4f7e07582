/*
 * Packs eleven completion callbacks into one RxJava Action class. Each constructor records a kind
 * tag plus two objects, and run() switches on that tag to cast them back and do the matching step.
 * Kinds 0 to 9 take a ResourceManager and a view model, hide the loading indicator, then publish a
 * success value on that view model's LiveData. Kind 10 takes a Context and a license string and
 * removes that vehicle from local storage. The casts in run() hold only because each constructor
 * pairs its tag with matching argument types, so a new case needs a new constructor, tag and
 * branch kept in step.
 */
package app.assistance2;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import app.auth.viewmodel.AddressFormViewModel;
import app.auth.viewmodel.OtpViewModel2;
import app.auth.viewmodel.Pending;
import app.auth.viewmodel.PasswordViewModel;
import app.core2.SingleEvent;
import app.location4.LocationViewModel;
import app.recovery.OtpViewModel;
import app.recovery.PinVerificationViewModel;
import app.resource.ResourceManager;
import app.settings.SettingsViewModel;
import app.torledor.vm.PostSaleViewModel;
import app.user.UserRepository;
import app.dispatch.LicenseMatcher;
import app.dispatch.VehicleRepository;

import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.widget.OTP;

import java.util.ArrayList;
import java.util.Iterator;

import ui.PreferencesHelper;


import io.reactivex.functions.Action;

public final class DispatchRunnable implements Action {
    /**
     * Selects the branch in run(). Only the constructors set it: 0 to 9 for the view model
     * callbacks and 10 for vehicle removal, which falls to the default branch.
     */
    public final int kind;
    /**
     * Untyped holders. Target is the ResourceManager, or the Context for kind 10; payload is the
     * view model, or the license string. run() casts both according to kind.
     */
    public final Object target, payload;
    @Override public final void run() {
        switch (kind) {
            // Kind 0 is the only branch that tolerates a null ResourceManager, skipping the hide
            // step, while the view model must still be non-null.
            case 0: { final ResourceManager resourceManager = (ResourceManager) target; final AssistanceViewModel this$0 = (AssistanceViewModel) payload;
                {
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    if (resourceManager != null) {
                        ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                    }
                    // Uses setValue where the other branches use postValue; LiveData accepts
                    // setValue only on the main thread, so this action must run there.
                    this$0.events.setValue(new SingleEvent<>(Unit.INSTANCE));
                }
                break;
            }
            case 1: { final ResourceManager $resourceManager = (ResourceManager) target; final OtpViewModel this$0 = (OtpViewModel) payload;
                {
                    Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceManager.Companion.hideLoading($resourceManager, false, 1, null);
                    UserRepository userRepository = UserRepository.INSTANCE;
                    // Marks the shared user as having a verified phone before posting COMPLETED,
                    // so observers reacting to the status already see the updated flag.
                    UserRepository.mobUser.setExistsVerifiedPhoneNumber(true);
                    this$0.otpStatus.postValue(OTP.OTPStatus.COMPLETED);
                }
                break;
            }
            case 2: { final ResourceManager $resourceManager = (ResourceManager) target; final PinVerificationViewModel this$0 = (PinVerificationViewModel) payload;
                {
                    Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceManager.Companion.hideLoading($resourceManager, false, 1, null);
                    this$0.pinVerifiedLiveData.postValue(true);
                }
                break;
            }
            case 3: { final ResourceManager $manager = (ResourceManager) target; final AddressFormViewModel this$0 = (AddressFormViewModel) payload;
                {
                    AddressFormViewModel.Companion companion = AddressFormViewModel.companion;
                    Intrinsics.checkNotNullParameter($manager, "$manager");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceManager.Companion.hideLoading($manager, false, 1, null);
                    // The form's success flag: the view model's _onDataEnrichmentComplete, read through its property reference.
                    ((MutableLiveData<Boolean>) this$0.getOnDataEnrichmentComplete().get()).postValue(true);
                }
                break;
            }
            case 4: { final ResourceManager $resourceManager = (ResourceManager) target; final OtpViewModel2 this$0 = (OtpViewModel2) payload;
                {
                    Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceManager.Companion.hideLoading($resourceManager, false, 1, null);
                    // The state returns to Pending and a true result event is posted. The
                    // countdown is then cancelled if one was started, and the null check covers a
                    // timer that was never created.
                    this$0.state.postValue(Pending.INSTANCE);
                    this$0.otpResult.postValue(new SingleEvent<>(true));
                    CountDownTimer countDownTimer = this$0.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                break;
            }
            case 5: { final ResourceManager $manager = (ResourceManager) target; final app.auth.viewmodel.OtpViewModel this$0 = (app.auth.viewmodel.OtpViewModel) payload;
                {
                    Intrinsics.checkNotNullParameter($manager, "$manager");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceManager.Companion.hideLoading($manager, false, 1, null);
                    // Same sequence as kind 4, applied to the auth OtpViewModel: reset state to
                    // Pending, post a true verify result, and stop its timer when present.
                    this$0.state.postValue(Pending.INSTANCE);
                    this$0.verifyResult.postValue(new SingleEvent<>(true));
                    CountDownTimer timer = this$0.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
                break;
            }
            case 6: { final ResourceManager $manager = (ResourceManager) target; final PasswordViewModel this$0 = (PasswordViewModel) payload;
                {
                    Intrinsics.checkNotNullParameter($manager, "$manager");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceManager.Companion.hideLoading($manager, false, 1, null);
                    // Kinds 6, 7 and 8 post a SingleEvent wrapping true, while kinds 2 and 9 post
                    // a bare true, so observers of each view model expect different value types.
                    this$0.registrationResult.postValue(new SingleEvent<>(true));
                }
                break;
            }
            case 7: { final ResourceManager $resourceManager = (ResourceManager) target; final LocationViewModel this$0 = (LocationViewModel) payload;
                {
                    Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceManager.Companion.hideLoading($resourceManager, false, 1, null);
                    this$0.busyState.postValue(new SingleEvent<>(true));
                }
                break;
            }
            case 8: { final ResourceManager $resourceManager = (ResourceManager) target; final PostSaleViewModel this$0 = (PostSaleViewModel) payload;
                {
                    Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceManager.Companion.hideLoading($resourceManager, false, 1, null);
                    // Status is read through its getter and posted, not set.
                    this$0.get_status().postValue(new SingleEvent<>(true));
                }
                break;
            }
            case 9: { final ResourceManager $manager = (ResourceManager) target; final SettingsViewModel this$0 = (SettingsViewModel) payload;
                {
                    Intrinsics.checkNotNullParameter($manager, "$manager");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceManager.Companion.hideLoading($manager, false, 1, null);
                    this$0.success.postValue(true);
                }
                break;
            }
            // Reached only by kind 10, since no constructor sets any other value above 9.
            default: { Context context = (Context) target; String license = (String) payload;
                VehicleRepository vehicleRepository = VehicleRepository.instance;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(license, "$license");
                // Find the stored vehicle with this license, then remove it from local storage
                Iterator<VehiclePlate> it = VehicleRepository.instance.loadLocalVehicles(context).iterator();
                Object object;
                // Linear scan for the first plate whose license equals the given one. areEqual is
                // null-safe, and object ends up null when the list runs out without a match.
                do {
                    if (!it.hasNext()) {
                        object = null;
                        break;
                    }
                    object = it.next();
                } while (!Intrinsics.areEqual(((VehiclePlate) object).getLicense(), license));
                VehiclePlate result2 = (VehiclePlate) object;
                // The list is loaded a second time, stripped of entries the LicenseMatcher
                // accepts, and saved back, so storage is rewritten even when nothing matched.
                ArrayList vehicles = vehicleRepository.loadLocalVehicles(context);
                CollectionsKt.removeAll(vehicles, new LicenseMatcher(license));
                vehicleRepository.saveLocalVehicles(context, vehicles);
                // The plate found before saving is used here, so its alarm can still be
                // unregistered after it leaves storage; with no match, no alarm is touched.
                if (result2 != null) {
                    vehicleRepository.unregisterAlarm(context, result2);
                }
                // The default vehicle preference is cleared on every run of this branch, whether
                // or not a plate matched.
                PreferencesHelper.INSTANCE.setDefaultVehicle(context, null);
            }
        }
    }
    /**
     * The constructors differ only by parameter types, and Java overload resolution picks the tag;
     * the two OtpViewModel classes, in app.recovery and app.auth.viewmodel, map to kinds 1 and 5.
     */
    public DispatchRunnable(final ResourceManager resourceManager, final AssistanceViewModel assistanceViewModel) {
        kind = 0; target = resourceManager; payload = assistanceViewModel;
    }
    public DispatchRunnable(final ResourceManager resourceManager, final SettingsViewModel settingsViewModel) {
        kind = 9; target = resourceManager; payload = settingsViewModel;
    }
    public DispatchRunnable(final ResourceManager $resourceManager, final OtpViewModel this$0) {
        kind = 1; target = $resourceManager; payload = this$0;
    }
    public DispatchRunnable(final ResourceManager $resourceManager, final PinVerificationViewModel this$0) {
        kind = 2; target = $resourceManager; payload = this$0;
    }
    public DispatchRunnable(final ResourceManager $manager, final app.auth.viewmodel.OtpViewModel this$0) {
        kind = 5; target = $manager; payload = this$0;
    }
    public DispatchRunnable(final ResourceManager $manager, final PasswordViewModel this$0) {
        kind = 6; target = $manager; payload = this$0;
    }
    public DispatchRunnable(final ResourceManager $manager, final AddressFormViewModel this$0) {
        kind = 3; target = $manager; payload = this$0;
    }
    public DispatchRunnable(final ResourceManager $resourceManager, final OtpViewModel2 this$0) {
        kind = 4; target = $resourceManager; payload = this$0;
    }
    public DispatchRunnable(final ResourceManager $resourceManager, final LocationViewModel this$0) {
        kind = 7; target = $resourceManager; payload = this$0;
    }
    public DispatchRunnable(final ResourceManager $resourceManager, final PostSaleViewModel this$0) {
        kind = 8; target = $resourceManager; payload = this$0;
    }
    /**
     * The only constructor whose target is a Context rather than a ResourceManager.
     */
    public DispatchRunnable(final Context context, final String license) { kind = 10; target = context; payload = license; }
}
