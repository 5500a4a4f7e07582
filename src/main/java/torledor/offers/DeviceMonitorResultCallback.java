/*
 * Single RxJava Consumer that serves both outcomes of a device-validation request, chosen by kind:
 * 0 treats the value as the response model, and any other kind treats it as a Throwable. Both
 * paths hide the loader when one was given, then publish into the owning
 * DeviceValidationViewModel.
 */
package torledor.offers;

import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.network.NetworkException;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidationDeviceResponseModel;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class DeviceMonitorResultCallback implements Consumer {
    public final int kind;
    public final ResourceManager loader;
    public final DeviceValidationViewModel viewModel;

    public DeviceMonitorResultCallback(ResourceManager resourceManager, DeviceValidationViewModel deviceValidationViewModel, int kind) {
        this.kind = kind;
        this.loader = resourceManager;
        this.viewModel = deviceValidationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // kind is fixed at construction. DeviceValidationViewModel.validate passes 0 for onSuccess
        // and 1 for onError, both with a null loader, so the hide calls are skipped on that path.
        int kind = this.kind;
        DeviceValidationViewModel deviceValidationViewModel = this.viewModel;
        ResourceManager resourceManager = this.loader;
        switch (kind) {
            case 0:
                TelepedaggiPVValidationDeviceResponseModel telepedaggiPVValidationDeviceResponseModel = (TelepedaggiPVValidationDeviceResponseModel) obj;
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager, false, 1, null);
                }
                // postValue can be called from any thread. If several posts arrive before the main
                // thread runs them, observers see only the last one.
                deviceValidationViewModel.validationLiveData.postValue(telepedaggiPVValidationDeviceResponseModel);
                return;
            default:
                Throwable th = (Throwable) obj;
                Timber.d("TorledorPostVenditaMonitoraggioDispositivoViewModel, " + th, new Object[0]);
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager, false, 1, null);
                }
                // Failures that are not a NetworkException are only logged and reach no LiveData.
                if (th instanceof NetworkException) {
                    deviceValidationViewModel.errorLiveData.postValue(new SingleEvent<>((NetworkException) th));
                    return;
                }
                return;
        }
    }
}
