/*
 * Shows a frameless dialog confirming an added payment method, using a CreditCardAddedNavEventData
 * that onCreate reads from the "DATA_KEY" argument. onViewCreated then chooses a mode. For a first
 * method, or when the contract number is missing, it hides the default-card checkbox and the
 * continue button and schedules a one-shot RefreshTimerTask to run 3000 ms later. Otherwise it
 * shows both controls and hands button clicks to a ClickDispatcher. onContinue ends the step:
 * inside MissingMandatoryDataActivity it pops back and advances the step list, and elsewhere it
 * posts a one-shot event to the activity-scoped CompositeViewModel and navigates by tag.
 */
package transition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.core2.BaseFilterFragment
import app.binding.ConsentBinding
import app.nav.event.CreditCardAddedNavEventData
import app.nav.event.MandatoryStepList
import app.payment.CompositeViewModel
import app.core2.SingleEvent
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Button
import java.util.Timer
import ui2.applyInsetsListenerWithView
import app.account2.ClickDispatcher
import extensions.hide
import extensions.show
import navigation.navigateToTag
import navigation.popBackStack

class PaymentMethodAddedFragment : BaseFilterFragment() {

    /** A field, not a delegated property: account2.ClickDispatcher kind 8 reads it (viewModel.getValue()). */
    @JvmField val viewModel = activityViewModels<CompositeViewModel>()

    /**
     * Null when there are no arguments or no Parcelable under "DATA_KEY"; onViewCreated then takes
     * the timer path, because the contract number check also sees null.
     */
    @JvmField var paymentData: CreditCardAddedNavEventData? = null

    companion object {
        @JvmField val companion = this
        /**
         * Built from the companion object's class, so the value is the canonical name of
         * PaymentMethodAddedFragment.Companion.
         */
        @JvmField val TAG: String = javaClass.canonicalName.orEmpty()
    }


    /**
     * Set at construction, so each instance is frameless before its dialog window exists.
     */
    init { setStyle(STYLE_NO_FRAME, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Gestisci i dati passati tramite Bundle
        arguments?.let {
            paymentData = it.getParcelable("DATA_KEY")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applica gli insets
        binding<ConsentBinding>().root.applyInsetsListenerWithView(top = true)

        // Examples: isFirstMethod true gives the timer path whatever the contract number is;
        // isFirstMethod false with numContratto set gives the button path; isFirstMethod false
        // with numContratto null gives the timer path again.
        if (paymentData?.isFirstMethod == true || paymentData?.numContratto == null){
            binding<ConsentBinding>().predefinedCardCheckBox.hide()
            binding<ConsentBinding>().continueButton.hide()
            // Non-daemon Timer; the task runs once, 3000 ms later, on the timer's own thread
            // rather than the main thread.
            val timer = Timer("Time_to_wait", false)
            val timeoutTask = RefreshTimerTask(this)
            timer.schedule(timeoutTask, 3000L)
        } else {
            binding<ConsentBinding>().predefinedCardCheckBox.show()
            binding<ConsentBinding>().continueButton.show()
            // A new dispatcher wrapping this fragment is created on each view creation; the action
            // it runs is decided inside ClickDispatcher.
            binding<ConsentBinding>().continueButton.setOnClickListener(ClickDispatcher(this))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding {
        // Inflated without attaching; container only supplies layout params for the returned root.
        val view = inflater.inflate(R.layout.modal_payment_method_added, container, false)
        // Each view is looked up among the root's children; the first missing one fails with its resource name
        val container: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val continueButton: Button = ViewBindings.findChildViewById<Button>(view, R.id.continueButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.continueButton))
        val image: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        val predefinedCardCheckBox: CheckBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.predefinedCardCheckBox)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.predefinedCardCheckBox))
        val title: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        // The root is cast to NestedScrollView, which fails with a ClassCastException for any
        // other root type.
        return ConsentBinding(
            view as NestedScrollView,
            container,
            continueButton,
            image,
            predefinedCardCheckBox,
            title
        )
    }

    fun onContinue() {
        // With no attached activity the whole call does nothing.
        activity?.let {
            // Inside MissingMandatoryDataActivity the fragment pops back, the flow going on. Elsewhere it posts
            // a one-shot event and navigates to a tagged fragment.
            if (requireActivity() is MissingMandatoryDataActivity) {
                popBackStack()
                updateState(false, false)
                // The card step is done: the flow opens its next step, or ends with none left (on
                // the main thread, as the timer tells this from its own).
                val host = it as MissingMandatoryDataActivity
                // The safe call skips the step change when the host has no view model, yet the
                // step list is still posted after it.
                host.viewModel?.popStep()
                host.runOnUiThread { host.postMandatoryStepList(MandatoryStepList()) }
            } else {
                // viewModel.value resolves the activity-scoped CompositeViewModel on first use,
                // and setting LiveData.value requires the main thread.
                viewModel.value.paymentLiveData.value = SingleEvent(true)
                navigateToTag("PaymentCardsFragment")
                // In this branch the state is updated after navigating, while the other branch
                // updates it right after popping back.
                updateState(false, false)
            }
        }
    }
}
