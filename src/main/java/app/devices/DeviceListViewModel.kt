package app.devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.SingleEvent
import app.resource.ResourceManager
import com.EldaZa.us.mobility.network.model.tlpd.InfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModel
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModelStatus
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import torledor.postvendita.LanroTorContractApi
import java.util.UUID

/**
 * The view model of the toll-pass device screens (the plate and services dialog, the service
 * list, the affiliated-parking activation): holds the requests they start, disposed with it.
 */
class DeviceListViewModel : ViewModel() {
    @JvmField
    val disposables = CompositeDisposable()

    private val deviceStatus = MutableLiveData<SingleEvent<List<TLPDDeviceModel>>>()

    /** Each device's outcome of the last activation: OK when its plate's services were updated, else KO. */
    fun deviceStatus(): LiveData<SingleEvent<List<TLPDDeviceModel>>> = deviceStatus

    /**
     * Sends the services (e.g. ABILITA PARKINGS) for each device's plate of the contract, one request
     * a plate, and posts every device's outcome once all have answered.
     */
    fun activateServices(
        resourceManager: ResourceManager?,
        contractId: String,
        devices: List<TelepedaggiPVDeviceModel>,
        services: List<InfoService>,
    ) {
        resourceManager?.showLoading(false)
        val api = LanroTorContractApi.apiService.api
        val requests = devices.map { device ->
            api.updateVehicleServices(contractId, device.plateOne.orEmpty(), services, UUID.randomUUID().toString(), "APP")
                .toSingleDefault(TLPDDeviceModelStatus.OK)
                .onErrorReturnItem(TLPDDeviceModelStatus.KO)
                .map { TLPDDeviceModel(device.deviceCode, device.plateOne, it) }
        }
        disposables.add(
            Single.concat(requests).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    resourceManager?.hideLoading(false)
                    deviceStatus.value = SingleEvent(result)
                }
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
