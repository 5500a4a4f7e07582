/*
 * Shows one billing address, read as a parcelable from the fragment's arguments, on a page built
 * from BillingAddressWidgetItemBinding. The address is filled in during onViewCreated. If the
 * arguments or the parcelable are missing, the views keep their layout defaults and the details
 * button gets no listener. The details button is given a ClickHandler bound to this fragment and
 * the shown address.
 */
package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.BillingAddressWidgetItemBinding
import app.click.ClickHandler
import app.core2.BaseFragment
import extensions.hide
import extensions.show
import it.nornevel.move.core.common.user.model.BillingAddress

class BillingAddressWidgetItemFragment : BaseFragment() {

    companion object{
        const val DEFAULT_ITEM_TYPE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The casts to BillingAddressWidgetItemBinding in onViewCreated only hold because this
        // method returns that binding type.
        return BillingAddressWidgetItemBinding.inflate(inflater, container, attachToParent)
    }

    override fun onResume() {
        super.onResume()
        // Asks for a new layout pass of the root view each time the fragment resumes.
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {itArg ->
            val billingAddress = itArg.getParcelable<BillingAddress>("BillingAddressWidgetItemFragmentBUNDLE_KEY_ITEM_PAGE")

            // defaultTitle follows isDefault both ways, shown when true and hidden when false. The
            // state, province, city and address-with-number values each fill their own field.
            billingAddress?.let { itBillingAddress ->
                if (itBillingAddress.isDefault){
                    (binding as BillingAddressWidgetItemBinding).defaultTitle.show()
                }else{
                    (binding as BillingAddressWidgetItemBinding).defaultTitle.hide()
                }
                (binding as BillingAddressWidgetItemBinding).billingAddressStato.setValue(itBillingAddress.state)
                (binding as BillingAddressWidgetItemBinding).billingAddressProv.setValue(itBillingAddress.province)
                (binding as BillingAddressWidgetItemBinding).billingAddressComune.setValue(itBillingAddress.city)
                (binding as BillingAddressWidgetItemBinding).billingAddressIndirizzo.setValue(itBillingAddress.addressAndNum)

                (binding as BillingAddressWidgetItemBinding).detailsButton.setOnClickListener(ClickHandler(this@BillingAddressWidgetItemFragment,
                    itBillingAddress
                ))
            }

        }
    }

}
