/*
 * Shows the payment-management menu, a grid of card buttons that each get a MenuNavigationListener
 * with its own index. createBinding builds a CardButtonGridBinding from twenty required child
 * views under a NestedScrollView root. onViewCreated first creates the fragment-scoped
 * ApplicationViewModel. It then wraps TorledorRepository.loaded in a single-value stream, observed
 * by a DispatchingObserver for the view's lifetime, and attaches a listener to each of the seven
 * buttons.
 */
package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.binding.CardButtonGridBinding
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import extensions.toLiveData
import app.observers.DispatchingObserver
import app.payment.ApplicationViewModel
import io.reactivex.Single
import app.torledor.TorledorRepository
import androidx.viewbinding.ViewBindings
import it.nornevel.move.R
import it.nornevel.move.widget.CardButton
import it.nornevel.move.widget.Toolbar
import java.util.Objects

class PaymentManagementFragment :
    BaseFragment() {
    /**
     * Scoped to this fragment rather than to the host activity, so it is not shared with other
     * fragments.
     */
    val viewModelLazy: Lazy<ApplicationViewModel> =
        viewModels<ApplicationViewModel>()

    public override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.gestione_pagamenti_toolbar)
    }

    public val layoutType: Int
        get() = 1

    public override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflated unattached so the root can be returned; it is added to the container only when
        // attachToRoot is set, which needs a non-null container.
        val parent = inflater.inflate(R.layout.fragment_payment_management, container, false)
        if (attachToRoot) {
            container!!.addView(parent)
        }

        // Fails on the first missing child view, naming its resource
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Child views are looked up in constructor-argument order, so the first absent ID stops
        // the build and its resource name appears in the exception.
        return CardButtonGridBinding(
            parent as NestedScrollView,
            requireChild<CardButton>(R.id.billingAddressCardButton),
            requireChild<ImageView>(R.id.billingAddressCardIcon),
            requireChild<TextView>(R.id.billingAddressCardText),
            requireChild<CardButton>(R.id.bollettiniCardButton),
            requireChild<TextView>(R.id.bollettiniCardButtonText),
            requireChild<CardButton>(R.id.bolloCardButton),
            requireChild<TextView>(R.id.bolloCardButtonText),
            requireChild<ImageView>(R.id.imageView),
            requireChild<ImageView>(R.id.imageView2),
            requireChild<CardButton>(R.id.pagoPaCardButton),
            requireChild<TextView>(R.id.pagoPaCardButtonText),
            requireChild<CardButton>(R.id.paymentsHistoryCardButton),
            requireChild<ImageView>(R.id.paymentsHistoryCardIcon),
            requireChild<TextView>(R.id.paymentsHistoryCardText),
            requireChild<CardButton>(R.id.paymentsMethodCardButton),
            requireChild<CardButton>(R.id.torledorMovementsCardButton),
            requireChild<ImageView>(R.id.torledorMovementsCardIcon),
            requireChild<TextView>(R.id.torledorMovementsCardText),
            requireChild<TextView>(R.id.textView5),
            requireChild<TextView>(R.id.textView6)
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the view model before observing the repository
        Objects.requireNonNull(viewModelLazy.value)
        // Single.just captures the value of TorledorRepository.loaded at this moment, so the
        // stream emits that one value and later changes to the field are not seen through it.
        val observer =
            Single.just(TorledorRepository.loaded).toLiveData(null)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // registered afresh when the view is recreated.
        observer.observe(
            viewLifecycleOwner,
            DispatchingObserver(this)
        )
        // Indexes 0 to 6 are handed out in the order of the lines below, one per button, and that
        // order does not follow the ordinal names of the binding fields.
        val binding: CardButtonGridBinding = requireBinding() as CardButtonGridBinding
        binding.seventhButton.setOnClickListener(MenuNavigationListener(this, 0))
        binding.sixthButton.setOnClickListener(MenuNavigationListener(this, 1))
        binding.firstButton.setOnClickListener(MenuNavigationListener(this, 2))
        binding.fifthButton.setOnClickListener(MenuNavigationListener(this, 3))
        binding.thirdButton.setOnClickListener(MenuNavigationListener(this, 4))
        binding.secondButton.setOnClickListener(MenuNavigationListener(this, 5))
        binding.fourthButton.setOnClickListener(MenuNavigationListener(this, 6))
    }

    companion object {
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
    }
}
