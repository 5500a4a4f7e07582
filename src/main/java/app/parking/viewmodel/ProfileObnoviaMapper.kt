package app.parking.viewmodel

import io.reactivex.Single
import io.reactivex.functions.Function
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel
import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel
import it.nornevel.move.core.torledorPostVendita.model.AREA_C_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.PARCHEGGI_TIPOLOGY
import torledor.offers.TorledorViewModel

/**
 * The profile step after the by-plates services request (torledor.offers.TorledorViewModel.loadProfile):
 * each device of the profile gets the services of the first entry whose plate contains its own
 * (as TelepedaggiAfterSalesViewModel.buildObnovia matches them), the view model keeps all of them and
 * the devices' agreements (its obnoviaLiveData, the profile's conventions), and the profile goes on.
 */
class ProfileObnoviaMapper(private val viewModel: TorledorViewModel, private val profile: TelepedaggiProfileModel) :
    Function<List<TlpdVehicleServiceModel>, Single<TelepedaggiProfileModel>> {

    override fun apply(vehicleServices: List<TlpdVehicleServiceModel>): Single<TelepedaggiProfileModel> {
        viewModel.services.clear()
        val obnovia = ArrayList<TlpdObnoviaModel>()
        profile.deviceList?.forEach { device ->
            val match = device.plateOne?.takeIf { it.isNotEmpty() }
                ?.let { plate -> vehicleServices.firstOrNull { it.targa?.contains(plate) == true } }
            if (match != null) {
                device.serviceList = match.listaServizi
                match.listaServizi?.let { viewModel.services.addAll(it) }
                // The device's agreements: its services but parking and Area C, as buildObnovia keeps them.
                match.listaServizi?.filter { it.tipoServizio != PARCHEGGI_TIPOLOGY && it.tipoServizio != AREA_C_TIPOLOGY }
                    ?.forEach { obnovia.add(TlpdObnoviaModel(it, device, device.plateOne, it.tipoServizio)) }
            }
        }
        viewModel.obnoviaLiveData.postValue(obnovia)
        return Single.just(profile)
    }
}
