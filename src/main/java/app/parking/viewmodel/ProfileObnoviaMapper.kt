package app.parking.viewmodel

import io.reactivex.Single
import io.reactivex.functions.Function
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel
import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel
import torledor.offers.TorledorViewModel

/**
 * The profile step after the by-plates services request (torledor.offers.TorledorViewModel.loadProfile):
 * each device of the profile gets the services of the first entry whose plate contains its own
 * (as TelepedaggiAfterSalesViewModel.buildObnovia matches them), the view model keeps all of them,
 * and the profile goes on.
 */
class ProfileObnoviaMapper(private val viewModel: TorledorViewModel, private val profile: TelepedaggiProfileModel) :
    Function<List<TlpdVehicleServiceModel>, Single<TelepedaggiProfileModel>> {

    override fun apply(vehicleServices: List<TlpdVehicleServiceModel>): Single<TelepedaggiProfileModel> {
        viewModel.services.clear()
        profile.deviceList?.forEach { device ->
            val match = vehicleServices.firstOrNull { it.targa?.contains(device.plateOne ?: "") == true }
            if (match != null) {
                device.serviceList = match.listaServizi
                match.listaServizi?.let { viewModel.services.addAll(it) }
            }
        }
        return Single.just(profile)
    }
}
