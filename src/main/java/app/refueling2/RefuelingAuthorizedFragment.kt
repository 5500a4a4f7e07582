/*
 * Shows the confirmation screen for an authorized refueling. One of two factory methods stores
 * either a paid operation or a live refueling item under its own argument key. onViewCreated
 * checks both keys and fills the title and amount from whichever is present. A single station
 * trackView is sent per fragment instance, guarded by analyticsSent, which only resetState clears.
 * The close button navigates to the assistance screen, and the navbar end icon finishes the host
 * activity.
 */
package app.refueling2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.core2.BaseFragment
import app.binding.RefuelingAuthorizedBinding
import ui2.applyWindowInsets
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.home.model.LiveItemRefueling
import it.nornevel.move.core.refueling.model.RefuelingOperationModel
import androidx.viewbinding.ViewBinding

class RefuelingAuthorizedFragment : BaseFragment() {

	companion object {
		@JvmField
		val TAG: String = this::class.java.canonicalName

		/** The authorized screen of a refueling just paid (its pump and amount). */
		fun newInstance(item: RefuelingOperationModel) = RefuelingAuthorizedFragment().apply {
			arguments = Bundle().apply { putParcelable("ARG_REFUELING", item) }
		}

		/** The authorized screen of a refueling still going on, as the live list shows it. */
		fun newInstance(item: LiveItemRefueling) = RefuelingAuthorizedFragment().apply {
			arguments = Bundle().apply { putParcelable("ARG_REFUELING_AUTHORIZED", item) }
		}
	}

	/**
	 * Lives on the fragment instance, not the view, so a view recreated from the back stack does
	 * not send the station event again unless resetState runs first.
	 */
	var analyticsSent = false

	fun resetState() {
		analyticsSent = false
	}

    /**
     * Inflates without attaching and adds the root by hand only when attach is true; in that case
     * container must be non-null, or the !! throws.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_refueling_authorized, container, false)
        if (attach) container!!.addView(root)
        return RefuelingAuthorizedBinding.bind(root)
    }

	fun sendStationAnalytics(refuelingId: String?) {
		// A null refueling id is still tracked, sent as an empty petrolstation_id value rather
		// than left out.
		val id = refuelingId ?: ""

		// Analytics parameters for the station
		val analyticsModule: USAnalyticsModule? = USAnalyticsModule().apply {
			addValue("petrolstation_id", id)
		}

		// finally I do the trackView call
		AnalyticsTracker.getInstance().trackView(requireContext(), this@RefuelingAuthorizedFragment , analyticsModule?.params)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Each factory stores only one key, so normally only one of the two blocks runs. If both
		// keys were present, the second block would overwrite the title and amount, but analytics
		// would still go out once, because the first block already set the flag.
		arguments?.getParcelable<RefuelingOperationModel>("ARG_REFUELING")?.let { data ->

			(binding as RefuelingAuthorizedBinding).title.text = getString(R.string.refueling_authorized_title, data.pump.label)
			(binding as RefuelingAuthorizedBinding).amount.text = getString(R.string.refueling_authorized_amount, data.amount.label)
			if (!analyticsSent) {
				analyticsSent = true
				sendStationAnalytics(data.refueling.refuelingId)
			}
		}

		arguments?.getParcelable<LiveItemRefueling>("ARG_REFUELING_AUTHORIZED")?.let { data ->
			(binding as RefuelingAuthorizedBinding).title.text = getString(R.string.refueling_authorized_title, "X")
			(binding as RefuelingAuthorizedBinding).amount.text = getString(R.string.refueling_authorized_amount, "${(data.prezzoPerUnita?.importo ?: 0)}")
			if (!analyticsSent) {
				analyticsSent = true
				sendStationAnalytics(data.idRifornitore)
			}
		}

		(binding as RefuelingAuthorizedBinding).close.setOnClickListener { navigate(app.nav.event.NavigationEvent.ServizioAssistenzaFragment(app.nav.event.AssistanceNavEventData(app.origin.Origin.FROM_REFUELING, null))) } // payment.SharedClickListener kind 2

		(binding as RefuelingAuthorizedBinding).navbar.setOnIconEndClickListener { requireActivity().finish() }

		// insets
		(binding as RefuelingAuthorizedBinding).navbar.applyWindowInsets(top = true)
	}

	fun getPageType(): Int {
		return 2
	}

	fun getIvpName(): String {
		return "ivpRifornimenti"
	}

	override fun getScreenName(): String {
		return "rifornimenti_7"
	}
}
