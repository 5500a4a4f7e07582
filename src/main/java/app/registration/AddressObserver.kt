/*
 * Feeds values from several LiveData sources on the residential address screen into one observer
 * type. The constructor code e decides how each untyped value is cast and applied to the fragment.
 * Codes 0 and 1 take Boolean flags for navigation and for the continue button. Codes 2 and 3
 * refill the province and comune spinners, and any other code fills the form from a normalized
 * address. The spinner row picked for each list depends on the normalized address held in the
 * fragment's view model when that list arrives.
 */
package app.registration

import extensions.show
import androidx.lifecycle.Observer
import app.nav.event.NavigationEvent
import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress
import app.auth.viewmodel.AddressFormViewModel
import timber.log.Timber
import com.EldaZa.us.core.network.adapter.utils.ComuneItem as Comune
import com.EldaZa.us.core.network.adapter.utils.ProvinciaItem as Provincia

/**
 * Each instance serves one source, chosen by e, and each branch's cast assumes that source emits
 * the matching type.
 */
class AddressObserver(private val f: ResidentialAddressFragment, private val e: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (e) {
            0 -> {
                // A false value is ignored, and only true triggers navigation.
                if (t as Boolean) {
                    f.navigate(NavigationEvent.ResidentialAddressNavEvent)
                }
                return
            }
            1 -> {
                val enabled = t as Boolean
                f.binding.registrationResidentialAddressContinueButton.isEnabled = enabled
                // The group is shown when the button is enabled, but it is not hidden again here
                // when the button is disabled.
                if (enabled) {
                    f.binding.registrationResidentialAddressGroup.show()
                }
                return
            }
            2 -> {
                val provinces = t as List<Provincia>
                f.provinceAdapter.update(provinces)
                // indexOfFirst compares province codes ignoring case and returns -1 when nothing
                // matches, and the spinner then falls back to row 0. For example, codes [MI, RM,
                // TO] with a stored provincia of "rm" select row 1.
                val index =
                    provinces.indexOfFirst {
                        it.codice.equals(
                            f.addressViewModel.normalizedAddress.value?.provincia,
                            true,
                        )
                    }
                f.selectSpinnerItem(
                    f.binding.registrationResidentialAddressProvincia,
                    if (index < 0) 0 else index,
                )
                return
            }
            3 -> {
                val comuni = t as List<Comune>
                f.comuneAdapter.update(comuni)
                // This uses the same fallback to row 0 as the province list, but it matches on the
                // comune name instead of a code.
                val index =
                    comuni.indexOfFirst {
                        it.nome.equals(
                            f.addressViewModel.normalizedAddress.value?.comune,
                            true,
                        )
                    }
                f.selectSpinnerItem(
                    f.binding.registrationResidentialAddressComune,
                    if (index < 0) 0 else index,
                )
                return
            }
            else -> {
                val address = t as NormalizedResidentialAddress?
                if (address != null) {
                    f.hideLoading()
                    Timber.d("Normalized address %S", address)
                    // Null fields become empty text, so every field is overwritten instead of
                    // keeping an earlier value.
                    f.binding.registrationResidentialAddressCap.setText(address.cap ?: "")
                    f.binding.registrationResidentialAddressVia.setText(address.via ?: "")
                    f.binding.registrationResidentialAddressCivico.setText(address.civico ?: "")
                    f.binding.registrationResidentialAddressInterno.setText(address.interno ?: "")
                    f.addressViewModel.setProvincia(address.provincia ?: "")
                    f.addressViewModel.setComune(address.comune ?: "")

                    val latitudine = address.latitudine ?: ""
                    val latitudeAddress = f.addressViewModel.normalizedAddress
                    // copy runs only when normalizedAddress already holds a value, so nothing is
                    // stored while it is null. The same applies to the longitude below.
                    latitudeAddress.value = latitudeAddress.value?.copy(latitudine = latitudine)

                    val longitudine = address.longitudine ?: ""
                    val longitudeAddress = f.addressViewModel.normalizedAddress
                    longitudeAddress.value = longitudeAddress.value?.copy(longitudine = longitudine)

                    // The stato spinner position follows the group of values the country belongs to
                    val stato = address.stato
                    // A stato that belongs to none of the three groups leaves the spinner at its
                    // current position.
                    if (stato in AddressFormViewModel.FIRST_STATO_VALUES) {
                        f.selectSpinnerItem(f.binding.registrationResidentialAddressStato, 0)
                    } else if (stato in AddressFormViewModel.SECOND_STATO_VALUES) {
                        f.selectSpinnerItem(f.binding.registrationResidentialAddressStato, 1)
                    } else if (stato in AddressFormViewModel.THIRD_STATO_VALUES) {
                        f.selectSpinnerItem(f.binding.registrationResidentialAddressStato, 2)
                    }
                    f.binding.registrationResidentialAddressGroup.show()
                }
                return
            }
        }
    }
}
