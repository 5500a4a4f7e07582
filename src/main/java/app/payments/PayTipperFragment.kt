/*
 * Hosts the pay-tipper web view screen for a payment. onCreate reads three optional Parcelable
 * payment models from the fragment arguments, and each one stays null when its key or the whole
 * argument bundle is absent. onViewCreated then observes the pay-tipper configuration from a
 * fragment-scoped AppViewModel through a DispatchingObserver bound to this fragment. It also
 * tracks a screen view, guarded by a flag that is never cleared.
 */
package app.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.binding.FragmentPayTipperWebViewBinding
import app.core2.BaseFilterFragment
import app.observers.DispatchingObserver
import beltano.viewmodel.AppViewModel
import it.nornevel.move.core.payments.model.BeltanoModel
import it.nornevel.move.core.payments.model.BolloModel
import it.nornevel.move.core.payments.model.PagoPAModel

class PayTipperFragment() : BaseFilterFragment() {

    override fun getScreenName(): String = "bollo_2"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentPayTipperWebViewBinding {
        return FragmentPayTipperWebViewBinding.inflate(inflater, container, attachToRoot)
    }

    private val appViewModel: AppViewModel by viewModels()

    @JvmField var beltanoModel: BeltanoModel? = null
    @JvmField var pagoPAModel: PagoPAModel? = null
    @JvmField var bolloModel: BolloModel? = null

    private var adsRequested: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            beltanoModel = args.getParcelable("argBeltanoModel")
            pagoPAModel = args.getParcelable("argPagoPAModel")
            bolloModel = args.getParcelable("argBolloModel")
            args.getBoolean("argFromPagoPa")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the current view, so it is
        // dropped when the view is destroyed and registered again on the next onViewCreated.
        appViewModel.getPayTipperConfig(this)
            .observe(viewLifecycleOwner, DispatchingObserver(this))

        // Track the screen only once per fragment instance
        if (!adsRequested) {
            adsRequested = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }

    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
