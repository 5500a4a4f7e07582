/*
 * Shows the live assistance screen: a greeting with the user's capitalized name, a call box for
 * structure parking, and a short FAQ preview chosen by origin. mOrigin, and for structure parking
 * also mParkingPhoneNumber, must be set before the view is built. Both are saved and restored
 * across recreation through onSaveInstanceState and onCreate. Clicks on the call box, the send
 * button and the see-all link go to FragmentClickListener with kinds 0, 1 and 2.
 */
package app.assistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.assistance.ui.QuestionAdapter
import app.assistance2.AssistanceViewModel
import app.binding.AssistanceFromLiveBinding
import app.core2.BaseFragment
import app.core2.PhoneValidator
import extensions.visibleIf
import app.faq.FaqQuestions
import app.origin.Origin
import app.user.UserRepository
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

class LiveAssistanceFragment : BaseFragment() {

    /**
     * Always the modal toolbar, whatever the login state.
     */
    override fun getToolbarType() = Toolbar.modal(R.string.toolbar_assistance)

    val viewModel: AssistanceViewModel by viewModels()

    /**
     * Read in onViewCreated with no initialization check, so it must be set before the view is
     * created.
     */
    lateinit var mOrigin: Origin
    /**
     * Needed only when mOrigin is FROM_PARKING_STRUTTURA, because the && in onViewCreated keeps it
     * from being read for other origins.
     */
    lateinit var mParkingPhoneNumber: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated by the system gets back the origin and number its caller set.
        savedInstanceState?.getString("ORIGIN_KEY")?.let { mOrigin = Origin.valueOf(it) }
        savedInstanceState?.getString("PHONE_KEY")?.let { mParkingPhoneNumber = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::mOrigin.isInitialized) outState.putString("ORIGIN_KEY", mOrigin.name)
        // Each value is saved only if it was set, since reading an unset lateinit property throws.
        if (this::mParkingPhoneNumber.isInitialized) outState.putString("PHONE_KEY", mParkingPhoneNumber)
    }


    companion object {
        /**
         * The canonical name of the companion's own class, since javaClass is read inside it;
         * empty when that name is null.
         */
        val TAG = javaClass.canonicalName ?: ""
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return AssistanceFromLiveBinding.inflate(inflater)
    }



    /**
     * The greeting runs the user's name through PhoneValidator.capitalizeWords, using an empty
     * string when the name is null.
     */
    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)


        (binding as AssistanceFromLiveBinding).assistanceDescriptionName.text =
            getString(
                R.string.assistance_description_looged,
                PhoneValidator.capitalizeWords(UserRepository.mobUser.name ?: "")
            )

        (binding as AssistanceFromLiveBinding).segnalazioneParcheggiChiamaAssistenzaBox.visibleIf {
            // The condition is true only for structure parking with a non-empty number. Because of
            // short-circuiting, the number is never read for any other origin.
            mOrigin == Origin.FROM_PARKING_STRUTTURA && mParkingPhoneNumber.isNotEmpty()
        }


        (binding as AssistanceFromLiveBinding).assistanceNumberCalling.setOnClickListener(FragmentClickListener(this@LiveAssistanceFragment, 0))
        (binding as AssistanceFromLiveBinding).questionRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Each of the four service origins shows the first two questions of its FAQ list and puts
        // the list's full size into the see-all text. A list of 7 shows 2 questions and passes
        // "7", and take(2) on a shorter list returns all of it. Any other origin leaves the list
        // with no adapter and the see-all text as laid out.
        if(mOrigin == Origin.FROM_REFUELING) {
            (binding as AssistanceFromLiveBinding).questionRecyclerView.adapter = QuestionAdapter(
                FaqQuestions.refuelingFaqs().take(2)
            )
                (binding as AssistanceFromLiveBinding).faqSeeAllTextView.text = getString(R.string.assistance_read_all_questions, FaqQuestions.refuelingFaqs().size.toString())
        } else if(mOrigin == Origin.FROM_PARKING_STRISCE_BLU){
            (binding as AssistanceFromLiveBinding).questionRecyclerView.adapter = QuestionAdapter(
                FaqQuestions.bluelinesFaqs().take(2)
            )
                (binding as AssistanceFromLiveBinding).faqSeeAllTextView.text = getString(R.string.assistance_read_all_questions, FaqQuestions.bluelinesFaqs().size.toString())
        } else if(mOrigin == Origin.FROM_PARKING_STRUTTURA){
            (binding as AssistanceFromLiveBinding).questionRecyclerView.adapter = QuestionAdapter(
                FaqQuestions.parkingFaqs().take(2)
            )
                (binding as AssistanceFromLiveBinding).faqSeeAllTextView.text = getString(R.string.assistance_read_all_questions, FaqQuestions.parkingFaqs().size.toString())

        } else if(mOrigin == Origin.FROM_BOLLO_ALTRI_PAGAMENTI){
            (binding as AssistanceFromLiveBinding).questionRecyclerView.adapter = QuestionAdapter(
                FaqQuestions.paymentsFaqs().take(2)
            )
                (binding as AssistanceFromLiveBinding).faqSeeAllTextView.text = getString(R.string.assistance_read_all_questions, FaqQuestions.paymentsFaqs().size.toString())

        }

        (binding as AssistanceFromLiveBinding).faqSeeAllTextView.setOnClickListener(FragmentClickListener(this@LiveAssistanceFragment, 2))

        (binding as AssistanceFromLiveBinding).inviaSegnalazione.setOnClickListener(FragmentClickListener(this@LiveAssistanceFragment, 1))

    }
}
