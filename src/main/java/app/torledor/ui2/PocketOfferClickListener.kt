package app.torledor.ui2

import lanrotor.TorledorOffersFragment
import android.view.View
import app.binding.FragmentOffersBinding
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel

/**
 * Click handler whose action depends on index: 0 service step, 1 and 2 offer type, 3 add service,
 * 4 remove service, anything else behaves like 1.
 */
class PocketOfferClickListener(private val owner: TorledorOffersFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // Opens the voucher step, or checks the offer change once the service is included
            0 -> {
                // When the service is already included, the offer change is checked instead of
                // opening the voucher step; services are marked changed in both branches.
                if (this.owner.getOffersViewModel().includeSelectedService) {
                    this.owner.checkOfferChange()
                } else {
                    this.owner.getPvViewModel().navigationView = NavigationModifyOffersView.VIEW_ADD_VOUCHER
                    this.owner.getPvViewModel().goToNextStep(1, this.owner)
                    this.owner.getPvViewModel().isPolicyChanged = true
                }
                this.owner.getPvViewModel().isServicesChanged = true
            }

            // Selects the pocket offer type
            1, 2 -> {
                // The else branch cannot be reached inside this case, since only 1 or 2 get here.
                this.owner.getOffersViewModel().subtitleKeyword = when (this.index) {
                    1 -> { "payPerUse" }
                    2 -> { "canone" }
                    else -> { "payPerUse" }
                }
                this.owner.getPvViewModel().navigationView = NavigationModifyOffersView.VIEW_MODIFY_POCKET
                this.owner.getPvViewModel().profile?.offerSelected?.let { this.owner.getOffersViewModel().updateSelection(it) }
            }

            // Adds the selected service to the pocket
            3 -> {
                this.owner.getOffersViewModel().selectedService?.let { selectedService ->
                    val torledorPocket: TorledorProdottoPocketModel? = this.owner.getOffersViewModel().getPocketLiveData().getValue()?.copy()
                    val additionalServices = this.owner.getOffersViewModel().getAdditionalServices()
                    selectedService.apply {
                        // A newly added service always starts at quantity one and is flagged as an
                        // addition.
                        quantitaSelezionata = 1
                        modifica = "ADD"
                    }
                    additionalServices.add(selectedService)
                    // Reads the list again from the view model after adding, so the pocket carries
                    // the updated additional services.
                    torledorPocket?.additionalSeriviceList = this.owner.getOffersViewModel().getAdditionalServices()

                    this.owner.getOffersViewModel().includeSelectedService = true
                    torledorPocket?.let {
                        // Publishes only when a pocket existed; the additional services list is
                        // still changed when it did not.
                        this.owner.getOffersViewModel().getPocketLiveData().postValue(torledorPocket)
                    }
                }
                (this.owner.binding as FragmentOffersBinding).bottomContentLayout.visibility = View.GONE
                (this.owner.binding as FragmentOffersBinding).removeVoucherContentLayout.visibility = View.VISIBLE
            }

            // Removes the selected service from the pocket
            4 -> {
                this.owner.getOffersViewModel().selectedService?.let {
                    val torledorPocket: TorledorProdottoPocketModel? = this.owner.getOffersViewModel().getPocketLiveData().getValue()?.copy()
                    val additionalServices = this.owner.getOffersViewModel().getAdditionalServices()
                    // Takes the first entry with the selected id; if none matches, indexing the
                    // empty filter result throws.
                    additionalServices.remove(additionalServices.filter { it.id == this.owner.getOffersViewModel().selectedService?.id }[0])
                    torledorPocket?.additionalSeriviceList = this.owner.getOffersViewModel().getAdditionalServices()

                    // Clearing this flag makes the next click on index 0 open the voucher step
                    // again.
                    this.owner.getOffersViewModel().includeSelectedService = false
                    torledorPocket?.let {
                        this.owner.getOffersViewModel().getPocketLiveData().postValue(torledorPocket)
                    }
                }
                (this.owner.binding as FragmentOffersBinding).removeVoucherContentLayout.visibility = View.GONE
                (this.owner.binding as FragmentOffersBinding).bottomContentLayout.visibility = View.VISIBLE
            }

            else -> {
                this.owner.getOffersViewModel().subtitleKeyword = "payPerUse"
                this.owner.getPvViewModel().navigationView = NavigationModifyOffersView.VIEW_MODIFY_POCKET
                this.owner.getPvViewModel().profile?.offerSelected?.let { this.owner.getOffersViewModel().updateSelection(it) }
            }
        }
    }
}
