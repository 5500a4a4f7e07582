/*
 * Shows a non-cancellable feedback confirmation screen whose button finishes the host activity,
 * and sends an analytics view event once per fragment instance using the shared after-sales view
 * model's parameters.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FragmentLanroTorFeedbackOkBinding
import app.core2.BaseFilterFragment
import torledor.offers.TelepedaggiAfterSalesViewModel

class TorledorFeedbackOkFragment : BaseFilterFragment() {

	var feedbackSent = false

	private val viewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return FragmentLanroTorFeedbackOkBinding.inflate(inflater, container, attachToParent)
    }

	val screenType: Int
		get() = 2

	override fun getScreenName(): String =
		"telepedaggi_30"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The fragment cannot be cancelled, so backToHome stays the one exit this screen provides.
		setCancelable(false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val binding = binding!! as FragmentLanroTorFeedbackOkBinding
		binding.backToHome.setOnClickListener {
			requireActivity().finish()
		}
		// The view is tracked only once per fragment instance
		if(!feedbackSent) {
			// The flag is set before tracking, so if onViewCreated runs again on a recreated view
			// within the same instance, no second view event is sent.
			feedbackSent = true
			// The tracker singleton is created lazily on first use.
			if (AnalyticsTracker.instance == null) {
				AnalyticsTracker.instance = AnalyticsTracker()
			}
			val tracker = AnalyticsTracker.instance
			tracker!!.trackView(
				requireContext(),
				this,
				viewModel.analyticsFullParams
			)
		}
	}

 }
