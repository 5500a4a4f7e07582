/*
 * Shows the outcome screen for a failed payment on a shared scrolling layout, with this screen's
 * title and a retry label on its button. Setup happens in two stages: onCreate hides the toolbar,
 * and onViewCreated wires insets, the two exits and the texts, and sends one analytics view. The
 * funnel type for that view comes from the activity-scoped TorledorViewModel.
 */
package app.bralevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.NavScrollBinding as RequestE
import ui2.applyInsetsListenerWithView
import app.core2.BaseFilterFragment
import app.nav.event.HomeNavEventData
import app.nav.event.NavigationEvent
import app.torledor.viewmodel.TorledorViewModel
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import app.billing.ClickHandler
import it.nornevel.move.R

/**
 * Payment failure screen. It hides the toolbar and offers two exits: back to home, or the button
 * handled by ClickHandler.
 */
class PaymentKoFragment : BaseFilterFragment() {
    /**
     * Scoped to the activity, so it reads the same flow state that earlier screens filled in.
     */
    private val viewModel: TorledorViewModel by activityViewModels()
    /**
     * Lives on the fragment, not the view, so a rebuilt view after a back-stack return does not
     * track the view a second time.
     */
    private var analyticsSent = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return RequestE.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the screen never appears with the toolbar shown.
        setToolbarVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as RequestE).scrollView.applyInsetsListenerWithView(bottom = true)
        (binding!! as RequestE).navBar.setOnIconEndClickListener {
            // Starts the home activity first, then clears any loading state the base fragment
            // still shows.
            navigateTo(NavigationEvent.HomeActivityStart(HomeNavEventData()))
            setLoading(false, false)
        }
        (binding!! as RequestE).button.setOnClickListener(ClickHandler(this))
        // The shared layout's words for this screen: what happened, and the way back to pay again.
        (binding!! as RequestE).titleText.setText(R.string.telepdaggipv_pagamento_non_effettuato)
        (binding!! as RequestE).button.setText(R.string.refueling_retry)
        if (!analyticsSent) {
            analyticsSent = true
            // The only analytics parameter sent is funnel_type, taken from the view model's
            // analytics params.
            viewModel.buildAnalyticsParams().let {
                AnalyticsTracker.instance.trackView(
                    requireContext(), this,
                    USAnalyticsModule().apply { addValue("funnel_type", it.funnelType) }.params
                )
            }
        }
    }

    override fun getStatusBarStyle(): Int = 2

    override fun getScreenName(): String = "telepedaggi_9"

    companion object {
        const val defaultIndex = 0
    }
}
