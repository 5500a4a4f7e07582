/*
 * Shows the final screen of a flow, with the toolbar hidden, and tracks its view once. The close
 * icon on the nav bar dispatches a Close event and then ends the flow. The main button shows the
 * back-to-home label and sends its clicks to a ClickHandler. The title shows the feedback
 * description.
 */
package app.bralevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsTracker
import app.billing.ClickHandler
import app.binding.NavScrollBinding
import app.core2.BaseFilterFragment
import app.nav.event.NavigationEvent
import app.torledor.viewmodel.TorledorViewModel
import it.nornevel.move.R
import ui2.applyInsetsListenerWithView

class FeedbackOkFragment : BaseFilterFragment() {
    private val viewModel: TorledorViewModel by activityViewModels()
    private var initialized: Boolean = false

    override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ): NavScrollBinding = NavScrollBinding.inflate(inflater, parent, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is hidden in onCreate, which runs before the view is built, so this screen
        // never shows it.
        setShowToolbar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as NavScrollBinding).root.applyInsetsListenerWithView(false, true, false, false)
        (binding as NavScrollBinding).navBar.setOnIconEndClickListener {
            // Close is dispatched before the flow ends, and both flags passed to finishFlow are
            // false.
            handleNavigationEvent(NavigationEvent.Close)
            finishFlow(isLoggedIn = false, openMainTab = false)
        }

        (binding as NavScrollBinding).button.setOnClickListener(ClickHandler(this))
        (binding as NavScrollBinding).button.setText(R.string.tolls_back_to_home)

        (binding as NavScrollBinding).titleText.text = getString(R.string.telepedaggi_feedback_description)

        // The flag lives on the fragment, not on its view, so rebuilding the view does not send
        // the view event again.
        if (!initialized) {
            initialized = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, viewModel.buildAnalyticsMap())
        }
    }

    override fun getStepIndex(): Int {
        return 2

}
        override fun getScreenName(): String {
            return "telepedaggi_8"
        }

}
