/*
 * Shows one saved payment card passed in through the fragment arguments. onCreate reads the card
 * and the list size, then onViewCreated gets a fragment-scoped PaymentCardDetailViewModel and
 * calls bindCardData to fill the views. bindCardData masks the card number, formats the expiry and
 * sets the predefined-card checkbox. It also wires the checkbox and the delete button to
 * PaymentCardClickListener with actions 0 and 1. AnalyticsTracker records the view only on the
 * first onViewCreated after construction or after resetInitialized.
 */
package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.binding.FragmentPaymentCardDetailsBinding
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import payment.PaymentCardDetailViewModel
import app.ui.util.FormatUtils
import androidx.viewbinding.ViewBindings
import it.nornevel.move.R
import it.nornevel.move.core.common.user.model.PaymentMethods
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.TextArea
import it.nornevel.move.widget.Toolbar

class PaymentCardDetailsFragment :
    BaseFragment() {
    /**
     * Set only in onCreate from the "cardData" argument; bindCardData reads it, so the fragment
     * must be created with that argument or the first access throws.
     */
    lateinit var cardData: PaymentMethods
    var paymentMethodListSize = 0
    @JvmField var viewModel: PaymentCardDetailViewModel? = null
    /**
     * Guards the one-time analytics call; onViewCreated runs again each time the view is
     * recreated, so without this flag the view would be tracked again.
     */
    var initialized = false

    /**
     * Clearing the flag makes the next onViewCreated record the view again.
     */
    fun resetInitialized() {
        this.initialized = false
    }

    public override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.payments_card_details)
    }

    public val layoutType: Int
        get() = 1

    public override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflated unattached so the root can be returned, and added to the container only when
        // attachToRoot is set; a null container in that case throws.
        val parent = inflater.inflate(R.layout.fragment_payment_card_details, container, false)
        if (attachToRoot) {
            container!!.addView(parent)
        }

        // Fails on the first missing child view, naming its resource
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        return FragmentPaymentCardDetailsBinding(
            parent as ConstraintLayout,
            requireChild<TextArea>(R.id.cardExpirationTextArea),
            requireChild<TextArea>(R.id.cardNumberTextArea),
            requireChild<Card>(R.id.paymentCardInfoCard),
            requireChild<CheckBox>(R.id.predefinedCardCheckBox),
            requireChild<TextView>(R.id.predefinedCardDeleteCardButton)
        )
    }

    public override fun getScreenName(): String {
        return "carte_2"
    }

    fun bindCardData(clicked: Boolean) {
        val cardNumberTextArea = (requireBinding() as FragmentPaymentCardDetailsBinding).cardNumberTextArea
        val pan = cardData.pan
        // Shows the first and last four digits, masks the rest and groups them by four
        var formattedPan = ""
        // A null or empty PAN leaves the field set to an empty string.
        if (!pan.isNullOrEmpty()) {
            // For "1234567812345678", indexes 4 to 11 become "*" and a space follows every fourth
            // character, so trimming the trailing space gives "1234 **** **** 5678"; a PAN of
            // eight digits or fewer has no index in the masked range and is shown whole.
            for (index in pan.indices) {
                formattedPan += if (index > 3 && index < pan.length - 4) "*" else pan[index].toString()
                if ((index + 1) % 4 == 0) {
                    formattedPan += " "
                }
            }
            formattedPan = formattedPan.trim()
        }
        cardNumberTextArea.setValue(formattedPan)

        val cardExpirationTextArea = (requireBinding() as FragmentPaymentCardDetailsBinding).cardExpirationTextArea
        val formattedExpiryDate = FormatUtils.formatExpiry(cardData.expiredDate, true)
        cardExpirationTextArea.setValue(formattedExpiryDate)

        val predefinedCardCheckBox = (requireBinding() as FragmentPaymentCardDetailsBinding).predefinedCardCheckBox
        // A true clicked forces the box on; otherwise the box mirrors the card's favourite flag.
        val isChecked: Boolean =
            if (clicked) clicked else cardData.favourite
        predefinedCardCheckBox.isChecked = isChecked
        // setOnClickListener replaces any earlier listener, so rebinding does not stack them;
        // action 0 goes to the checkbox and action 1 to the delete button.
        predefinedCardCheckBox.setOnClickListener(
            PaymentCardClickListener(
                this,
                0
            )
        )
        val predefinedCardDeleteCardButton =
            (requireBinding() as FragmentPaymentCardDetailsBinding).predefinedCardDeleteCardButton
        predefinedCardDeleteCardButton.setOnClickListener(
            PaymentCardClickListener(
                this,
                1
            )
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // A missing value or one that is not a PaymentMethods throws on this cast, while
            // getInt below yields 0 when its key is absent.
            cardData = arguments.get("cardData") as PaymentMethods
            paymentMethodListSize = arguments.getInt("paymentMethodListSize")
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(PaymentCardDetailViewModel::class.java)
        val clicked = false
        bindCardData(clicked)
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
