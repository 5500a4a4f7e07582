/*
 * Stores the chosen province's code and refills the comune list according to the state selected in
 * spinnerComuni: loaded from the support service for Italy, or one fixed item for San Marino or
 * Vatican City.
 */
package app.registration

import app.auth.viewmodel.ListUpdateConsumer
import app.mapping.ComuneItemMappers
import app.mapping.ResponseMapper
import apis.SupportApi
import app.places.PlacesHelper
import com.EldaZa.us.core.network.adapter.utils.ComuneItem
import com.EldaZa.us.core.network.adapter.utils.ProvinciaItem
import it.nornevel.move.core.common.places.model.ITALIA
import it.nornevel.move.core.common.places.model.SAN_MARINO
import it.nornevel.move.core.common.places.model.StateItem
import it.nornevel.move.core.common.places.model.VATICANO
import it.nornevel.move.widget.Spinner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProvinciaSelectionListener(
    val spinner: Spinner,
    val viewModel: ResidentialAddressFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = spinner.adapter.getItem(position) as ProvinciaItem
        viewModel.addressViewModel.setProvincia(item.codice)
        // The state code comes from the item selected in spinnerComuni, cast to StateItem; a code
        // matching none of the three states below leaves the cities unchanged.
        val comune = (viewModel.binding.spinnerComuni.selectedItem as StateItem).codice
        val adapter = viewModel.addressViewModel
        val item2 = item.codice

        // Italia: comuni dal servizio; San Marino e Vaticano: un solo comune fisso
        if (comune == ITALIA.codice) {
            // The request runs on the io scheduler, and its mapped list reaches ListUpdateConsumer
            // with 1 on the main thread. The empty error handler means a failed call changes
            // nothing. The subscription is kept in the view model's disposables.
            adapter.disposables.add(
                (PlacesHelper.scheduler.api as SupportApi).getComuni(item2)
                    .map(ResponseMapper.comuniListMapper)
                    .map(ComuneItemMappers.comuneItemMapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(ListUpdateConsumer(adapter, 1))
                    .subscribe({ }, { })
            )
        } else if (comune == SAN_MARINO.codice) {
            adapter.cities.postValue(listOf(ComuneItem(SAN_MARINO.nome, SAN_MARINO.codice)))
        } else if (comune == VATICANO.codice) {
            adapter.cities.postValue(listOf(ComuneItem(VATICANO.nome, VATICANO.codice)))
        }
    }
}
