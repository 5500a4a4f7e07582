/*
 * Handles a state chosen in the address spinner. It writes the state name into the address and
 * fills the province list to suit that state. It then enables or disables the province, city and
 * postal code inputs of the owning fragment.
 */
package app.registration

import app.auth.viewmodel.AddressFormViewModel
import app.auth.viewmodel.ListUpdateConsumer
import app.mapping.ResponseMapper2
import app.places.PlacesHelper
import apis.SupportApi
import com.EldaZa.us.core.network.adapter.utils.ProvinciaItem as ProvinceItem
import it.nornevel.move.core.common.places.model.ITALIA
import it.nornevel.move.core.common.places.model.SAN_MARINO
import it.nornevel.move.core.common.places.model.StateItem
import it.nornevel.move.core.common.places.model.VATICANO
import it.nornevel.move.widget.Spinner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Reacts to a state picked in the spinner: updates the address, the province list and the enabled fields. */
internal class StateSelectionHandler(
    private val spinner: Spinner,
    private val fragment: ResidentialAddressFragment
) : (Int) -> Unit {
    /**
     * The position is read against the spinner's adapter, whose items must be StateItem or the
     * cast throws. If the address value is null, null is written back.
     */
    override fun invoke(position: Int) {
        val selectedState = spinner.adapter.getItem(position) as StateItem
        val address = fragment.addressViewModel.address
        address.setValue(address.value?.copy(stato = selectedState.nome))

        val viewModel = fragment.addressViewModel
        val codice = selectedState.codice
        // Only Italy loads provinces asynchronously. Any state other than Italy, San Marino and
        // Vaticano leaves the current province list unchanged.
        if (codice == ITALIA.codice) {
            // Italian provinces are loaded from the places service
            viewModel.disposables.add(
                (PlacesHelper.scheduler.api as SupportApi).getProvinces(true)
                    .map(ResponseMapper2.MAPPER_2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(ListUpdateConsumer(viewModel, 0))
                    .subscribe()
            )
        } else if (codice == SAN_MARINO.codice) {
            // The state itself is the only entry of the province list
            viewModel.provinces.postValue(listOf(ProvinceItem(SAN_MARINO.nome, SAN_MARINO.codice)))
        } else if (codice == VATICANO.codice) {
            viewModel.provinces.postValue(listOf(ProvinceItem(VATICANO.nome, VATICANO.codice)))
        }

        // The check matches on the state name, not the code. States outside the set get the
        // province and city inputs disabled.
        val enabled = AddressFormViewModel.enabledStates.contains(selectedState.nome)
        fragment.binding.provinceLayout.isEnabled = enabled
        fragment.binding.provinceInput.isEnabled = enabled
        fragment.binding.cityLayout.isEnabled = enabled
        fragment.binding.cityInput.isEnabled = enabled

        // For an exempt state the postal code is filled with a fixed value and its input is
        // locked. For any other state the input is enabled and its current text is kept.
        if (AddressFormViewModel.capExemptStates.contains(selectedState.nome)) {
            fragment.binding.postalCodeInput.setText("00120")
        }
        fragment.binding.postalCodeInput.isEnabled =
            !AddressFormViewModel.capExemptStates.contains(selectedState.nome)
    }
}
