/*
 * Shows a choice between signing in and first registering as a private person or as a company, and
 * turns each tap into an event passed to action. Flow data read from the arguments only changes
 * the title. The close icon ends the host through MandatoryDataHost.cancelAndFinish when the
 * activity is one, and otherwise finishes the activity. The analytics view is sent from
 * onViewCreated only while dataRequested is false, and initTracking clears that flag again.
 */
package ui.registration

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FragmentAuthenticationBivioBinding
import app.core2.BaseFragment
import app.nav.event.MissingMandatoryDataFlowNavEventData
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MandatoryDataHost
import it.nornevel.move.widget.Toolbar

class DetailFragment : BaseFragment() {
    /**
     * Stays null when the arguments hold no MissingMandatoryDataFlowNavEventData, so the title
     * falls back to the generic string.
     */
    private var navEventData: MissingMandatoryDataFlowNavEventData? = null
    private var dataRequested: Boolean = false

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun getStepIndex(): Int = 1

    override fun getScreenName(): String = "registrazione_0"

    companion object {
        /**
         * Inside the companion, javaClass is the companion object's own class, so this prefix
         * differs from TAG.
         */
        private val CLASS_NAME: String = javaClass.canonicalName ?: ""
        @JvmField
        val TAG: String = DetailFragment::class.java.canonicalName ?: ""
        private val DATA_BUNDLE_KEY: String = "${CLASS_NAME}_BUNDLE_KEY_DATA"
        /** The key under which MandatoryDataNavigator hands this screen its flow data. */
        @JvmField
        val ARG_DATA: String = DATA_BUNDLE_KEY
    }

    /**
     * False while the fragment is detached, because activity is then null.
     */
    fun isInMissingDataActivity() = activity != null && activity is MandatoryDataHost

    override fun initTracking() {
        dataRequested = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding {
        // Inflated unattached, so the root is added to parent only when attachToParent is set;
        // parent must then be non-null or the !! throws.
        val bindingInternal = FragmentAuthenticationBivioBinding.inflate(inflater, parent, false)
        return bindingInternal.also { binding ->
            if (attachToParent) parent!!.addView(binding.root)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getParcelable<Parcelable>(DATA_BUNDLE_KEY) as? MissingMandatoryDataFlowNavEventData)?.let { data ->
            "AuthenticationDisambiguationFragment: ${data.originFlow}".log()
            navEventData = data
        }

        // The flow's titleRes wins; with no flow data the generic title is used.
        binding<FragmentAuthenticationBivioBinding>().unloggedMainTitle.text =
            getString(navEventData?.originFlow?.titleRes ?: R.string.unlogged_generic_main_title)
        binding<FragmentAuthenticationBivioBinding>().navbar.setOnIconEndClickListener {
            if (isInMissingDataActivity()) {
                (activity as MandatoryDataHost).cancelAndFinish()
            } else {
                activity?.finish()
            }
        }

        binding<FragmentAuthenticationBivioBinding>().apply {
            login.setOnClickListener { action(AuthenticationDisambiguationEvent.AccediAndRegister) }
            binding<FragmentAuthenticationBivioBinding>().privatoBtn.setOnClickListener { action(AuthenticationDisambiguationEvent.PrivateFirstRegistration) }
            binding<FragmentAuthenticationBivioBinding>().aziendaBtn.setOnClickListener { action(AuthenticationDisambiguationEvent.CompanyFirstRegistration) }
            faqLabel.setOnClickListener { action(AuthenticationDisambiguationEvent.FAQ) }
        }

        // Stops repeated view creation from sending the same screen view twice until initTracking
        // resets the flag.
        if (!dataRequested) {
            dataRequested = true

            AnalyticsTracker.getInstance().trackView(
                requireContext(),
                this,
                null,
            )
        }
    }
}
