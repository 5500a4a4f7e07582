/*
 * Builds the privacy-and-consents menu screen, whose binding needs two buttons from
 * fragment_privacy_and_consents, and shows PrivacyTermsUpdaterFragment in mobContainer when
 * showPrivacyDialog is called. Each time the view is created, it observes the view model's
 * checkTermsVersion result through a DispatchingObserver tied to the view lifecycle. A screen view
 * is tracked once, and not again until initTracking clears the initialized flag.
 */
package app.privacy

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import binding.TelepedaggioOffersFragment
import app.core2.BindingFragment
import androidx.viewbinding.ViewBindings
import it.nornevel.move.R
import it.nornevel.move.core.privacy.PrivacyEntryPoint
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Toolbar
import timber.log.Timber
import app.observers.DispatchingObserver
import privacy.PrivacyViewModel
import androidx.viewbinding.ViewBinding

class PrivacyAndConsentsFragment : PrivacyMenuFragment() {
    private val viewModel4: Lazy<PrivacyViewModel> = viewModels()
    private var initialized: Boolean = false
    var pendingCount: Int = 0
    var dialogShown: Boolean = false

    companion object {
        // Canonical name of the companion object's own class.
        val TAG: String = javaClass.canonicalName ?: ""
    }

    /**
     * Inflates without attaching and adds the root by hand when attachToParent is true, so the
     * container must then be non-null. If a button is missing it throws a NullPointerException
     * naming the first missing ID, checking modifica_privacy before termini_e_condizioni.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): TelepedaggioOffersFragment {
        val rootView = inflater.inflate(R.layout.fragment_privacy_and_consents, container, false)
        if (attachToParent) container!!.addView(rootView)

        val button6 = ViewBindings.findChildViewById<Button>(rootView, R.id.modifica_privacy)
        if (button6 != null) {
            val button10 = ViewBindings.findChildViewById<Button>(rootView, R.id.termini_e_condizioni)
            if (button10 != null) {
                return TelepedaggioOffersFragment(
                    rootView as NestedScrollView,
                    button6,
                    button10
                )
            }
            val str2: String = rootView.getResources().getResourceName(R.id.termini_e_condizioni)
            throw NullPointerException("Missing required view with ID: $str2")
        }
        val str6: String = rootView.getResources().getResourceName(R.id.modifica_privacy)
        throw NullPointerException("Missing required view with ID: $str6")
    }

    override fun showPrivacyDialog(fragmentID: Int, action: () -> Unit) {
        val fragmentManager = requireActivity().supportFragmentManager
        val newInstance = PrivacyTermsUpdaterFragment.newInstance(fragmentID, PrivacyEntryPoint.FROM_MENU)
        newInstance.setRedirectAction(action)
        try {
            val beginTransaction = fragmentManager.beginTransaction()
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so any earlier updater entry and everything
            // above it is popped first, leaving at most one updater on the stack after the commit.
            fragmentManager.popBackStackImmediate(PrivacyTermsUpdaterFragment.TAG, 1)
            beginTransaction.replace(R.id.mobContainer, newInstance, PrivacyTermsUpdaterFragment.TAG)
            beginTransaction.addToBackStack(PrivacyTermsUpdaterFragment.TAG)
            beginTransaction.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel4.value.checkTermsVersion(this).observe(viewLifecycleOwner, DispatchingObserver(this))
        // The flag limits tracking to one view event per cycle; initTracking resets it.
        if (!this.initialized) {
            this.initialized = true
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            // Casting null gives null, so no extra parameters are sent.
            AnalyticsTracker.instance!!.trackView(requireContext(), this, null as? Map<String?, String?>?)
        }
    }

    override fun getScreenName(): String {
        return "privacy_1"
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_privacy_and_consents)
    }

    override fun initTracking() {
        this.initialized = false
    }
}
