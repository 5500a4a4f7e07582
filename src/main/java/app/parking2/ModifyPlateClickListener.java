/*
 * Handles the button clicks of ModifyPlateDialog; one class serves several buttons, and the
 * constructor's kind chooses the action. Kind 0 confirms a plate change. It records an analytics
 * action, shows the current fragment's loading state and sends the device update, with or without
 * service reactivation depending on the checkbox. The result goes to a fresh LiveData observed by
 * ModifyServicesObserver. Kinds 1, 4 and the default close the dialog, the last two after
 * notifying its callback, while kinds 2 and 3 switch between the alert panel and the thank-you
 * panel.
 */
package app.parking2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import torledor.offers.TelepedaggiAfterSalesViewModel;
import app.analytics.AnalyticsTracker;
import binding.ModifyPlateDialogBinding;
import app.parking3.LiveDataCallback;
import app.core2.BaseDialogFragment;
import app.core2.SingleEvent;
import device.DeviceListViewModel;
import device.DeviceUpdateMapper;
import app.dialog.NavigableFragment;
import extensions.ViewExtensions;
import app.resource.ResourceManager;
import app.network.NetworkException;
import torledor.postvendita.LanroTorContractApi;

import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.viewbinding.ViewBinding;

public final class ModifyPlateClickListener implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 confirm, 1 dismiss, 2 show the alert panel, 3 show the
     * thank-you page, and 4 or any other value notify the callback and dismiss.
     */
    public final int kind;

    public final ModifyPlateDialog fragment;

    public ModifyPlateClickListener(ModifyPlateDialog modifyPlateDialog, int kind) {
        this.kind = kind;
        this.fragment = modifyPlateDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ModifyPlateDialog modifyPlateDialog = this.fragment;
        switch (kind) {
            case 0:
                ModifyPlateDialog dialog = modifyPlateDialog;
                ModifyPlateDialog.Companion companion = ModifyPlateDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ViewBinding viewBinding = dialog.binding;
                // The binding must still be set when the click arrives; a null binding fails here
                // rather than at the cast.
                Intrinsics.checkNotNull(viewBinding);
                // A checked reactivate box sends the update with reactivation requested and routes
                // the result to observer kind 0. Unchecked, the update goes without reactivation
                // and its result goes to kind 1.
                if (((ModifyPlateDialogBinding) viewBinding).reactivateCheckBox.isChecked()) {
                    Context requireContext = dialog.requireContext();
                    if (requireContext != null) {
                        // AnalyticsTracker is created lazily on first use and then shared through
                        // its static instance field.
                        if (AnalyticsTracker.instance == null) {
                            AnalyticsTracker.instance = new AnalyticsTracker();
                        }
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                        Intrinsics.checkNotNull(analyticsTracker);
                        AnalyticsTracker.trackAction$default(analyticsTracker, requireContext, "conferma modifica targa", "tap", "modifica targa", "click", "modifica targa", "top", "modificadispositivo_1", "pos1", null, 512);
                    }
                    DeviceListViewModel viewModel = dialog.getViewModel();
                    NavigableFragment currentFragment2 = ((BaseActivity) dialog.requireActivity()).getCurrentFragment2();
                    TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = dialog.device;
                    // The device must have been set on the dialog before confirm is tapped; a null
                    // device fails here, before any request is made.
                    Intrinsics.checkNotNull(telepedaggiPVDeviceModel);
                    MutableLiveData<SingleEvent<NetworkException>> errorLiveData = ((TelepedaggiAfterSalesViewModel) dialog.activityViewModel.getValue()).errorLiveData;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
                    // A new LiveData is made on each tap, so each tap starts its own request and
                    // attaches its own observer.
                    MutableLiveData resultLiveData = new MutableLiveData<>();
                    if (currentFragment2 != null) {
                        // Loading is shown on the activity's current fragment, which is also
                        // handed to both callbacks below. When there is no current fragment, no
                        // loading is shown.
                        ResourceManager.DefaultImpls.showLoading$default(currentFragment2, false, 1, null);
                    }
                    CompositeDisposable disposables = viewModel.disposables;
                    LanroTorContractApi api = LanroTorContractApi.INSTANCE;
                    // The flag is set on the dialog's own device object before it is sent, so that
                    // object still carries TRUE afterwards.
                    telepedaggiPVDeviceModel.setReactivateServices(Boolean.TRUE);
                    Single request = LanroTorContractApi.updateDevice(telepedaggiPVDeviceModel);
                    DeviceUpdateMapper mapper = new DeviceUpdateMapper(telepedaggiPVDeviceModel, 0);
                    // The update result passes through DeviceUpdateMapper via flatMap. The work
                    // runs on the io scheduler and results arrive on the Android main thread,
                    // where LiveData and views may be touched.
                    Single mappedRequest = request.flatMap(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    LiveDataCallback onSuccess = new LiveDataCallback(resultLiveData, currentFragment2, 12);
                    LiveDataCallback onError = new LiveDataCallback(currentFragment2, errorLiveData, 13);
                    Disposable observer = mappedRequest.subscribe(onSuccess, onError);
                    // The subscription is added to the view model's CompositeDisposable, so it is
                    // held by the view model rather than by this listener.
                    disposables.add(observer);
                    // Observing with the view lifecycle owner stops delivery once the dialog's
                    // view is destroyed. Kind 0 casts the emitted value to the list of vehicle
                    // services.
                    resultLiveData.observe(dialog.getViewLifecycleOwner(), new ModifyServicesObserver(dialog, 0));
                    return;
                }
                Context requireContext2 = dialog.requireContext();
                if (requireContext2 != null) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(analyticsTracker2);
                    AnalyticsTracker.trackAction$default(analyticsTracker2, requireContext2, "prosegui senza riattivare", "tap", "modifica servizi cambio targa", "click", "modifica servizi cambio targa", "top", "modificadispositivo_1", "pos1", null, 512);
                }
                DeviceListViewModel viewModel2 = dialog.getViewModel();
                NavigableFragment currentFragment = ((BaseActivity) dialog.requireActivity()).getCurrentFragment2();
                TelepedaggiPVDeviceModel telepedaggiPVDeviceModel2 = dialog.device;
                Intrinsics.checkNotNull(telepedaggiPVDeviceModel2);
                MutableLiveData<SingleEvent<NetworkException>> errorLiveData2 = ((TelepedaggiAfterSalesViewModel) dialog.activityViewModel.getValue()).errorLiveData;
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(errorLiveData2, "errorLiveData");
                MutableLiveData resultLiveData2 = new MutableLiveData<>();
                if (currentFragment != null) {
                    ResourceManager.DefaultImpls.showLoading$default(currentFragment, false, 1, null);
                }
                CompositeDisposable disposables2 = viewModel2.disposables;
                LanroTorContractApi api2 = LanroTorContractApi.INSTANCE;
                // Without reactivation the request skips the mapper. Its result is observed by
                // kind 1, which does not read the value.
                telepedaggiPVDeviceModel2.setReactivateServices(Boolean.FALSE);
                Single request2 = LanroTorContractApi.updateDevice(telepedaggiPVDeviceModel2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                LiveDataCallback onSuccess2 = new LiveDataCallback(resultLiveData2, currentFragment, 10);
                LiveDataCallback onError2 = new LiveDataCallback(currentFragment, errorLiveData2, 11);
                Disposable observer2 = request2.subscribe(onSuccess2, onError2);
                disposables2.add(observer2);
                resultLiveData2.observe(dialog.getViewLifecycleOwner(), new ModifyServicesObserver(dialog, 1));
                return;
            // Kind 1 dismisses without notifying the callback, unlike kind 4 and the default.
            case 1:
                ModifyPlateDialog dialogFragment = modifyPlateDialog;
                ModifyPlateDialog.Companion companion2 = ModifyPlateDialog.Companion;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            case 2:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) modifyPlateDialog;
                ModifyPlateDialog.Companion companion3 = ModifyPlateDialog.Companion;
                Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
                ViewBinding viewBinding2 = baseDialogFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                LinearLayout linearLayout = ((ModifyPlateDialogBinding) viewBinding2).tlpdServiziAlertContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.tlpdServiziAlertContainer");
                ViewExtensions.show(linearLayout);
                ViewBinding viewBinding3 = baseDialogFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                LinearLayout linearLayout2 = ((ModifyPlateDialogBinding) viewBinding3).tlpdServiziThankYouPage;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.tlpdServiziThankYouPage");
                ViewExtensions.hide(linearLayout2);
                ViewBinding viewBinding4 = baseDialogFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((ModifyPlateDialogBinding) viewBinding4).scrollView.smoothScrollTo(0, 0);
                return;
            case 3:
                BaseDialogFragment baseDialogFragment2 = (BaseDialogFragment) modifyPlateDialog;
                ModifyPlateDialog.Companion companion4 = ModifyPlateDialog.Companion;
                Intrinsics.checkNotNullParameter(baseDialogFragment2, "this$0");
                ViewBinding viewBinding5 = baseDialogFragment2.binding;
                Intrinsics.checkNotNull(viewBinding5);
                LinearLayout linearLayout3 = ((ModifyPlateDialogBinding) viewBinding5).tlpdServiziAlertContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.tlpdServiziAlertContainer");
                ViewExtensions.hide(linearLayout3);
                ViewBinding viewBinding6 = baseDialogFragment2.binding;
                Intrinsics.checkNotNull(viewBinding6);
                LinearLayout linearLayout4 = ((ModifyPlateDialogBinding) viewBinding6).tlpdServiziThankYouPage;
                Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.tlpdServiziThankYouPage");
                ViewExtensions.show(linearLayout4);
                return;
            case 4:
                ModifyPlateDialog closingDialog = modifyPlateDialog;
                ModifyPlateDialog.Companion companion5 = ModifyPlateDialog.Companion;
                Intrinsics.checkNotNullParameter(closingDialog, "this$0");
                ModifyPlateDialog.Callback callback = closingDialog.callback;
                // The callback is optional; when set, it is told of the result before the dialog
                // is dismissed.
                if (callback != null) {
                    callback.onResult();
                }
                closingDialog.dismiss();
                return;
            // Reached by kind 5, which ModifyServicesObserver installs on the close button after
            // the reactivation result; it behaves exactly like kind 4.
            default:
                ModifyPlateDialog closingDialog2 = modifyPlateDialog;
                ModifyPlateDialog.Companion companion6 = ModifyPlateDialog.Companion;
                Intrinsics.checkNotNullParameter(closingDialog2, "this$0");
                ModifyPlateDialog.Callback callback2 = closingDialog2.callback;
                if (callback2 != null) {
                    callback2.onResult();
                }
                closingDialog2.dismiss();
                return;
        }
    }
}
