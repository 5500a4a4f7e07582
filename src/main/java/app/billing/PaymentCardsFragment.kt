/*
 * Lists the user's payment cards using two view models shared with the host activity, so other
 * fragments in the same activity see the same instances. onViewCreated observes the composite view
 * model's paymentLiveData with a CardsObserver of kind 0. It then observes the LiveData returned
 * by loadPaymentMethods with a CardsObserver of kind 1, and both observers are bound to the view
 * lifecycle. Analytics records the view once, until resetInitialized clears the flag.
 */
package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsTracker
import app.binding.FragmentPaymentCardsBinding
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import app.payment.CompositeViewModel
import app.payment.PaymentMethodsViewModel
import androidx.viewbinding.ViewBindings
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.PaymentCardsSlider
import it.nornevel.move.widget.Toolbar

class PaymentCardsFragment : BaseFragment() {
    /**
     * Resolved on first access to value, which has to happen after the fragment is attached to its
     * activity.
     */
    val cardsViewModelLazy: Lazy<CompositeViewModel> =
        activityViewModels<CompositeViewModel>()
    @JvmField val methodsViewModelLazy: Lazy<PaymentMethodsViewModel> =
        activityViewModels<PaymentMethodsViewModel>()
    /**
     * Keeps AnalyticsTracker from recording the view again each time onViewCreated runs for a
     * recreated view.
     */
    var initialized = false

    /** The name CardClickListener posts its navigation under. */
    fun postNavigationEvent(event: app.nav.event.NavigationEvent) = navigate(event)

    fun resetInitialized() {
        this.initialized = false
    }

    public override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.payments_methods)
    }

    public val layoutType: Int
        get() = 1

    public override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflated unattached and added to the container only when attachToRoot is set, which then
        // needs a non-null container.
        val parent = inflater.inflate(R.layout.fragment_payments_cards, container, false)
        if (attachToRoot) {
            container!!.addView(parent)
        }

        // Fails on the first missing child view, naming its resource
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        return FragmentPaymentCardsBinding(
            parent as ConstraintLayout,
            requireChild<Button>(R.id.addCardButton),
            requireChild<Button>(R.id.addFirstCardButton),
            requireChild<Card>(R.id.cardsContainer),
            requireChild<ConstraintLayout>(R.id.cardsMissingContainer),
            requireChild<PaymentCardsSlider>(R.id.paymentCardsSlider),
            requireChild<TextView>(R.id.showDetailsLink)
        )
    }

    public override fun getScreenName(): String {
        return "carte_1"
    }

    /**
     * Each call asks the methods view model to load again and observes the LiveData it returns;
     * the observer is removed when the view is destroyed.
     */
    fun observeMethods() {
        methodsViewModelLazy.value.loadPaymentMethods(this)
            .observe(viewLifecycleOwner, CardsObserver(this, 1))
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arrayLiveData = cardsViewModelLazy.value.paymentLiveData
        val cardsObserver = CardsObserver(this, 0)
        arrayLiveData.observe(viewLifecycleOwner, cardsObserver)
        // Runs after paymentLiveData is observed, so the kind 0 CardsObserver is registered before
        // the kind 1 one.
        observeMethods()

        if (!initialized) {
            initialized = true
            AnalyticsTracker.instance.trackView(requireContext(), this, null)
        }
    }

    companion object {
        @JvmField
        val INITIAL_STATE: Int = 0
    }
}
