/*
 * Shows a non-cancelable modal on a scroll-and-button layout, opened by
 * AreaCParkingsActiveServiceFragment when every device's activation comes back KO. Its button
 * clicks go to a ClickHandler given this fragment, and the screen view is tracked once per
 * fragment instance.
 */
package app.parking.areac

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.billing.ClickHandler
import app.binding.ScrollActionBinding
import app.core2.BaseFilterFragment
import tracking.ScreenIdProvider
import ui2.applyInsetsListenerWithView

class AreaCParkingServiceKoModalFragment : BaseFilterFragment(), ScreenIdProvider {

    /**
     * Guards the view tracking so that a recreated view of the same instance does not send the
     * screen again; a new instance starts at false.
     */
    private var hasShownModal = false

    @JvmField var continueListener: ContinueListener? = null

    override fun getScreenId() = "areac_3"

    fun presentationMode() = DEFAULT_MODE

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ScrollActionBinding.inflate(inflater, parent, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside the modal cannot dismiss it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ScrollActionBinding).root.applyInsetsListenerWithView(bottom = true)
        (binding as ScrollActionBinding).button.setOnClickListener(ClickHandler(this))

        if (!hasShownModal) {
            hasShownModal = true
            AnalyticsTracker.instance().trackView(requireContext(), this, null)
        }
    }


    interface ContinueListener {
        fun onContinue()
    }

    companion object {
        const val DEFAULT_MODE = 2
    }
}
