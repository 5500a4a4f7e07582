/*
 * Turns a chosen spinner position into its comune item and stores that item's name as the comune
 * of the address view model.
 */
package app.registration

import com.EldaZa.us.core.network.adapter.utils.ComuneItem
import it.nornevel.move.widget.Spinner

class ComuneSelectionListener(
    val spinner: Spinner,
    val viewModel: ResidentialAddressFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = spinner.adapter.getItem(position) as ComuneItem
        viewModel.addressViewModel.setComune(item.nome)
    }
}
