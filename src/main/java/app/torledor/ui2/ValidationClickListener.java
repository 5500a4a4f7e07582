/*
 * Dispatches clicks inside ValidationFragment by an action code fixed at construction. Most codes
 * close the dialog, report to its listener, navigate or toggle its tooltip. Code 2 sends a device
 * validation request through the contract repository and observes the outcome, and the default
 * branch reloads the contract detail. The only state the listener keeps across clicks is the
 * observer that code 2 registers.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.EldaZa.us.mobility.network.model.tlpd.ModificaDispostivoRequest;

import app.binding.DeviceValidationBinding;
import torledor.postvendita.TelepedaggiPVContractApi;
import app.dialog.NavigableDialogFragment;
import app.dialog.NavigableFragment;
import app.mobility.api.TorledorApi2;
import app.nav.event.NavigationEvent;
import app.repository.ContractRepository;
import app.resource.ResourceManager;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidationDeviceRequestModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import torledor.offers.DeviceMonitorResultCallback;
import torledor.offers.DeviceValidationViewModel;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import transition.Tooltip;

import java.util.Objects;
import java.util.UUID;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.viewbinding.ViewBinding;

public final class ValidationClickListener implements View.OnClickListener {
    public final int action;
    public final ValidationFragment owner;
    /**
     * The observer that action 2 last registered on validationLiveData; null until the first such
     * click.
     */
    private ValidationObserver validationObserver;

    public ValidationClickListener(ValidationFragment validationFragment, int i) {
        this.action = i;
        this.owner = validationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Never assigned; the default branch passes this null when the activity is not a
        // BaseActivity.
        NavigableFragment navigableFragment = null;
        switch (this.action) {
            case 0:
                DialogFragment this$0 = this.owner;
                ValidationFragment.Companion companion = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            case 1:
                ValidationFragment this$02 = this.owner;
                ValidationFragment.Companion companion2 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A missing listener is skipped, but the dialog is dismissed either way.
                ValidationFragment.Listener listener = this$02.listener;
                if (listener != null) {
                    listener.onConfirm(this$02.selection);
                }
                this$02.dismiss();
                return;
            case 2:
                ValidationFragment this$03 = this.owner;
                ValidationFragment.Companion companion3 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                String nameDevice;
                // A null device name is sent as an empty string; both plates are passed unchanged.
                TelepedaggiPVValidationDeviceRequestModel telepedaggiPVValidationDeviceRequestModel = new TelepedaggiPVValidationDeviceRequestModel((nameDevice = this$03.device.getNameDevice()) == null ? "" : nameDevice, this$03.device.getPlateOne(), this$03.device.getPlateTwo());
                DeviceValidationViewModel deviceValidationViewModel = (DeviceValidationViewModel) this$03.validationViewModel.getValue();
                FragmentActivity activity = this$03.getActivity();
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                // The loading indicator and both result callbacks target the activity's current
                // fragment, which is null when the activity is not a BaseActivity; in that case no
                // loading is shown.
                NavigableFragment currentFragment = baseActivity != null ? baseActivity.getCurrentFragment() : null;
                ViewBinding binding = this$03.binding;
                Intrinsics.checkNotNull(binding);
                // The typed device code goes to validateDevice as its own argument, next to the
                // request body; checkNotNull above throws if the binding is gone.
                String value = String.valueOf(((DeviceValidationBinding) binding).deviceCodeField.getText());
                Objects.requireNonNull(deviceValidationViewModel);
                if (currentFragment != null) {
                    ResourceManager.DefaultImpls.showLoading(currentFragment, false, 1, null);
                }
                CompositeDisposable disposables = deviceValidationViewModel.disposables;
                // The contract id and repository come from static fields on
                // TelepedaggiPVContractApi, not from this fragment, so they must be set before
                // this click.
                TelepedaggiPVContractApi contractApi = TelepedaggiPVContractApi.INSTANCE;
                ContractRepository contractRepository = TelepedaggiPVContractApi.contractRepository;
                String contractId = TelepedaggiPVContractApi.contractId;
                ModificaDispostivoRequest request = LanroTorModelMappersKt.mapTelepedaggiPVValidationDeviceRequestModelToModificaDispostivoRequest(telepedaggiPVValidationDeviceRequestModel);
                contractRepository.getClass();
                Intrinsics.checkNotNullParameter(contractId, "idContract");
                Intrinsics.checkNotNullParameter(request, "body");
                TorledorApi2 api = contractRepository.api;
                // A fresh random id is created for every request, and the fixed string APP is
                // passed after it.
                String requestId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
                // The response is mapped to the app's validation model; the call runs on the io
                // scheduler, and results arrive on the main thread, where the callbacks run.
                Single single = api.validateDevice(contractId, value, request, requestId, "APP").map(LanroTorModelMappersKt.mapValidazioneDispositivoResponseToTelepedaggiPVValidationDeviceResponseModel()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // One callback class handles both outcomes, with 0 selecting success and 1
                // selecting error.
                DeviceMonitorResultCallback onSuccess = new DeviceMonitorResultCallback(currentFragment, deviceValidationViewModel, 0);
                DeviceMonitorResultCallback onError = new DeviceMonitorResultCallback(currentFragment, deviceValidationViewModel, 1);
                Disposable observer = single.subscribe(onSuccess, onError);
                // The subscription is added to the view model's CompositeDisposable, which ties
                // its lifetime to that container.
                disposables.add(observer);
                // The observer from a previous click is replaced, so only one is tied to the view
                // lifecycle.
                if (this.validationObserver != null) {
                    deviceValidationViewModel.validationLiveData.removeObserver(this.validationObserver);
                }
                // The new observer uses ValidationObserver mode 1 and is bound to the view
                // lifecycle, so it stops when the view is destroyed.
                this.validationObserver = new ValidationObserver(this$03, 1);
                deviceValidationViewModel.validationLiveData.observe(this$03.getViewLifecycleOwner(), this.validationObserver);
                return;
            case 3:
                ValidationFragment this$04 = this.owner;
                ValidationFragment.Companion companion5 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ValidationFragment.Listener listener2 = this$04.listener;
                if (listener2 != null) {
                    listener2.onClose();
                }
                // Unlike action 9, closing here also marks the after-sales data as needing a
                // reload.
                this$04.getAfterSalesViewModel().setReloadRequired(true);
                this$04.dismiss();
                return;
            case 4:
                NavigableDialogFragment this$05 = this.owner;
                ValidationFragment.Companion companion6 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Navigates without dismissing; action 6 sends the same event and then dismisses.
                this$05.navigateTo(new NavigationEvent.TlpdAssistanceForm(null, null, 3));
                return;
            case 5:
                ValidationFragment this$06 = this.owner;
                ValidationFragment.Companion companion7 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Shows the tooltip only when tooltipShown is false; an uninitialized tooltip
                // throws UninitializedPropertyAccessException.
                if (!this$06.tooltipShown) {
                    Tooltip tooltip = this$06.tooltip;
                    if (tooltip == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tooltip");
                        throw null;
                    }
                    tooltip.show();
                }
                return;
            case 6:
                ValidationFragment this$07 = this.owner;
                ValidationFragment.Companion companion8 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                this$07.navigateTo(new NavigationEvent.TlpdAssistanceForm(null, null, 3));
                this$07.dismiss();
                return;
            case 7:
                ValidationFragment this$08 = this.owner;
                ValidationFragment.Companion companion9 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Tooltip tooltip4 = this$08.tooltip;
                if (tooltip4 != null) {
                    // Dismisses through the tooltip's view; an uninitialized tooltip throws.
                    tooltip4.tooltipView.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tooltip");
                    throw null;
                }
            case 8:
                ValidationFragment this$09 = this.owner;
                ValidationFragment.Companion companion10 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Toggles the tooltip: it is shown when tooltipShown is false and dismissed
                // otherwise, and both paths need the tooltip to be initialized.
                if (!this$09.tooltipShown) {
                    Tooltip tooltip5 = this$09.tooltip;
                    if (tooltip5 != null) {
                        tooltip5.show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tooltip");
                        throw null;
                    }
                }
                Tooltip tooltip6 = this$09.tooltip;
                if (tooltip6 != null) {
                    tooltip6.tooltipView.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tooltip");
                    throw null;
                }
            case 9:
                ValidationFragment this$010 = this.owner;
                ValidationFragment.Companion companion11 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                ValidationFragment.Listener listener3 = this$010.listener;
                if (listener3 != null) {
                    // Same as action 3, except that the reload flag is left unchanged.
                    listener3.onClose();
                }
                this$010.dismiss();
                return;
            default:
                ValidationFragment this$011 = this.owner;
                ValidationFragment.Companion companion12 = ValidationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // Clears contractDetail first, then requests the detail of the active contract
                // again.
                this$011.getAfterSalesViewModel().contractDetail = null;
                TelepedaggiAfterSalesViewModel afterSalesViewModel = this$011.getAfterSalesViewModel();
                FragmentActivity activity2 = this$011.getActivity();
                BaseActivity baseActivity2 = activity2 instanceof BaseActivity ? (BaseActivity) activity2 : null;
                LiveData loadContractDetail = afterSalesViewModel.loadContractDetail(baseActivity2 != null ? baseActivity2.getCurrentFragment() : navigableFragment, this$011.getAfterSalesViewModel().activeContract, false);
                if (loadContractDetail != null) {
                    // A null LiveData means nothing is observed; otherwise ValidationObserver mode
                    // 2 receives the result for as long as the view lives.
                    loadContractDetail.observe(this$011.getViewLifecycleOwner(), new ValidationObserver(this$011, 2));
                    return;
                }
                return;
        }
    }
}
