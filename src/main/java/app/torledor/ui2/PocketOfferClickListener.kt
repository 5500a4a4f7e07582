/*
 * One click listener serves several controls on the offers screen, choosing its action by the
 * index it is built with. Index 0 either rechecks the offer change or moves to the voucher step,
 * depending on includeSelectedService. Indexes 3 and 4 set or clear that flag while they add or
 * remove the selected service, post an updated copy of the pocket and swap the two bottom layouts.
 * Indexes 1, 2 and any unlisted index reapply the profile's selected offer in the pocket-editing
 * view with a subtitle keyword.
 */
package app.torledor.ui2

import lanrotor.TorledorOffersFragment
import android.view.View
import app.binding.FragmentTelepedaggiPvModifyPrivateOffersBinding as FragmentOffersBinding
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel

class PocketOfferClickListener(private val owner: TorledorOffersFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // Opens the voucher step, or checks the offer change once the service is included
            0 -> {
                // includeSelectedService is set to true by index 3 and to false by index 4, so
                // this branch follows whichever of those ran last.
                if (this.owner.offersViewModel.includeSelectedService) {
                    this.owner.checkOfferChange()
                } else {
                    this.owner.pvViewModel.navigationView = NavigationModifyOffersView.VIEW_ADD_VOUCHER
                    this.owner.pvViewModel.goToNextStep(1, this.owner)
                    this.owner.pvViewModel.isPolicyChanged = true
                }
                // Set on both paths, while isPolicyChanged is set only on the voucher path.
                this.owner.pvViewModel.isServicesChanged = true
            }

            // Selects the pocket offer type
            1, 2 -> {
                // Index 1 gives payPerUse and index 2 gives canone.
                this.owner.offersViewModel.subtitleKeyword = when (this.index) {
                    1 -> { "payPerUse" }
                    2 -> { "canone" }
                    else -> { "payPerUse" }
                }
                this.owner.pvViewModel.navigationView = NavigationModifyOffersView.VIEW_MODIFY_POCKET
                // When the profile or its offerSelected is null, nothing is reselected, but
                // navigationView has already changed.
                this.owner.pvViewModel.profile?.offerSelected?.let { this.owner.offersViewModel.updateSelection(it) }
            }

            // Adds the selected service to the pocket
            3 -> {
                this.owner.offersViewModel.selectedService?.let { selectedService ->
                    val torledorPocket: TorledorProdottoPocketModel? = this.owner.offersViewModel.pocketLiveData.value?.copy()
                    val additionalServices = this.owner.offersViewModel.additionalServices
                    selectedService.apply {
                        // The service is marked with quantity 1 and modifica ADD before it joins
                        // the list.
                        quantitaSelezionata = 1
                        modifica = "ADD"
                    }
                    additionalServices.add(selectedService)
                    // This assigns the view model's own list, the same object the service was just
                    // appended to.
                    torledorPocket?.additionalSeriviceList = this.owner.offersViewModel.additionalServices

                    this.owner.offersViewModel.includeSelectedService = true
                    torledorPocket?.let {
                        // postValue delivers the copy later on the main thread, so observers see
                        // it only after this handler returns.
                        this.owner.offersViewModel.pocketLiveData.postValue(torledorPocket)
                    }
                }
                (this.owner.binding as FragmentOffersBinding).bottomContentLayout.visibility = View.GONE
                (this.owner.binding as FragmentOffersBinding).removeVoucherContentLayout.visibility = View.VISIBLE
            }

            // Removes the selected service from the pocket
            4 -> {
                this.owner.offersViewModel.selectedService?.let {
                    val torledorPocket: TorledorProdottoPocketModel? = this.owner.offersViewModel.pocketLiveData.value?.copy()
                    val additionalServices = this.owner.offersViewModel.additionalServices
                    // Requires an entry with the selected service's id, or indexing [0] throws.
                    // Only the first matching entry is removed.
                    additionalServices.remove(additionalServices.filter { it.id == this.owner.offersViewModel.selectedService?.id }[0])
                    torledorPocket?.additionalSeriviceList = this.owner.offersViewModel.additionalServices

                    // Clearing the flag sends the next index 0 tap to the voucher step again.
                    this.owner.offersViewModel.includeSelectedService = false
                    torledorPocket?.let {
                        this.owner.offersViewModel.pocketLiveData.postValue(torledorPocket)
                    }
                }
                (this.owner.binding as FragmentOffersBinding).removeVoucherContentLayout.visibility = View.GONE
                (this.owner.binding as FragmentOffersBinding).bottomContentLayout.visibility = View.VISIBLE
            }

            else -> {
                // Behaves the same as index 1.
                this.owner.offersViewModel.subtitleKeyword = "payPerUse"
                this.owner.pvViewModel.navigationView = NavigationModifyOffersView.VIEW_MODIFY_POCKET
                this.owner.pvViewModel.profile?.offerSelected?.let { this.owner.offersViewModel.updateSelection(it) }
            }
        }
    }
}
