/*
 * Runs the personal-data confirmation step of a multi-step sales flow hosted by
 * TorledorVenditaActivity, whose stepper line drives it through the StepperCallback methods. When
 * the view is created it disables the stepper button and loads the user profile on an io thread.
 * The profile is delivered on the main thread into a LiveData, which a DispatchingObserver
 * watches. A text watcher re-enables the button only while the phone field matches an Italian
 * mobile number. When the stepper calls onContinue, the fragment writes processUserData plus the
 * normalized phone and mail into the activity-scoped TorledorViewModel shared by the steps, then
 * advances.
 */
package app.bralevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.binding.ConfermaDatiBinding
import app.billing.ClickHandler
import app.core2.BaseFragment
import app.core2.applyBoldTypeface
import app.observers.DispatchingObserver
import app.parking3.LiveDataCallback
import app.torledor.TorledorRepository
import app.torledor.viewmodel.DisposableViewModel
import app.torledor.viewmodel.TorledorViewModel
import beltano.viewmodel.ResultHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.model.TelepedaggiProcessUserData
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.TextField
import it.nornevel.move.widget.Toolbar
import java.util.regex.Pattern
import androidx.viewbinding.ViewBindings
class TorledorConfermaDatiFragment : BaseFragment(), ExpandableStepperLine.StepperCallback {

    /**
     * Scoped to the host activity, so every step fragment sees the same process state.
     */
    private val torledorViewModel: Lazy<TorledorViewModel> = activityViewModels()
    val viewModel: TorledorViewModel
        get() = torledorViewModel.value
    /**
     * Scoped to this fragment; it holds the profile request's Disposable.
     */
    private val resourceViewModel: Lazy<DisposableViewModel> = viewModels()
    /**
     * onViewCreated runs again whenever the view is recreated, so this flag keeps the analytics
     * view to one send until onReset clears it.
     */
    private var trackingSent = false
    /**
     * onContinue assigns this same object as the process's userData, not a copy, so later edits to
     * either are seen through both.
     */
    @JvmField var processUserData = TelepedaggiProcessUserData()

    override fun getScreenName(): String = "telepedaggi_2"

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.modal(R.string.torledor_vendita_conferma_dati_navbar)
    }

    /**
     * The back press is always reported as consumed; the activity finishes only when the first
     * step is not enabled.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.process.firstStepEnabled)
            viewModel.goToPreviousStep(this)
        else
            requireActivity().finish()
        return true
    }

    fun onReset() {
        trackingSent = false
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attach: Boolean
    ): ConfermaDatiBinding {
        // The view is inflated without attaching, then attached by hand only when attach is true;
        // container!! throws if attach is true and the container is null.
        val v = inflater.inflate(R.layout.fragment_conferma_dati, container, false)

        if (attach)
            container!!.addView(v)

        // Looks up a required child view and fails with its resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById(v, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // The cast assumes the layout root is a NestedScrollView; any other root throws
        // ClassCastException.
        return ConfermaDatiBinding(
            v as NestedScrollView,
            required<Button>(R.id.assistenza_button),
            required<LinearLayout>(R.id.codice_fiscale_layout),
            required<LinearLayout>(R.id.data_nascita_layout),
            required<TextView>(R.id.dati_anagrafici_alert),
            required<TextView>(R.id.dati_anagrafici_alert_CF),
            required<TextField>(R.id.insertCellulare),
            required<TextField>(R.id.insertEmailCertificate),
            required<LinearLayout>(R.id.luogo_nascita_layout),
            required<LinearLayout>(R.id.name_layout),
            required<LinearLayout>(R.id.residenza_layout),
            required<LinearLayout>(R.id.sesso_layout),
            required<LinearLayout>(R.id.surname_layout),
            required<TextView>(R.id.text_campo_obbligatorio),
            required<TextView>(R.id.text_codice_fiscale),
            required<TextView>(R.id.text_codice_fiscale_field),
            required<TextView>(R.id.text_contatti),
            required<TextView>(R.id.text_contatti_descrizione),
            required<TextView>(R.id.text_data_nascita),
            required<TextView>(R.id.text_data_nascita_field),
            required<TextView>(R.id.text_dati_anagrafici),
            required<TextView>(R.id.text_luogo_nascita),
            required<TextView>(R.id.text_luogo_nascita_field),
            required<TextView>(R.id.text_name),
            required<TextView>(R.id.text_name_field),
            required<TextView>(R.id.text_residenza),
            required<TextView>(R.id.text_residenza_field),
            required<TextView>(R.id.text_sesso),
            required<TextView>(R.id.text_sesso_field),
            required<TextView>(R.id.text_surname),
            required<TextView>(R.id.text_surname_field),
            required<Card>(R.id.unipol_move_card)

        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as TorledorVenditaActivity).expandableStepperLine.setButtonEnabled(
            false
        )
        (requireActivity() as TorledorVenditaActivity).expandableStepperLine.setCallback(this)

        // Matches the index returned by getStepIndex.
        viewModel.setCurrentStep(1)
        // The offer summary is refreshed only when an offer has already been selected.
        viewModel.process.detailData?.offersData?.selectedOffer?.let {
            (requireActivity() as TorledorVenditaActivity).expandableStepperLine.setCallback(
                this
            )
            (requireActivity() as TorledorVenditaActivity).updateOfferSummary()
        }

        (binding as ConfermaDatiBinding).textContattiDescrizione.text = HtmlCompat.fromHtml(
            getString(R.string.torledor_vendita_conferma_dati_contatti_description),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            null,
            null
        )
            .applyBoldTypeface(requireContext())

        val phoneET by (binding as ConfermaDatiBinding).insertCellulare
        // Only the phone field decides whether the button is enabled. For example "+39 345
        // 1234567" matches: a prefix, a space, 3 plus two digits, a space and seven digits.
        // "0612345678" fails because the number must start with 3.
        phoneET.doAfterTextChanged {
            (requireActivity() as TorledorVenditaActivity).expandableStepperLine.setButtonEnabled(
                Pattern.compile(
                    "^((00|\\+)39[\\. ]??)??3\\d{2}[\\. ]??\\d{6,7}\$"
                ).matcher(it.toString()).matches()
            )
        }

        // On success LiveDataCallback pushes the profile into this LiveData. Errors go to
        // ResultHandler.
        val userProfile = MutableLiveData<Any>()
        showLoading()
        resourceViewModel.value.disposables.add(
            TorledorRepository.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LiveDataCallback(userProfile, this, 7),
                    ResultHandler(this, 10)
                )
        )
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if the
        // request completes later.
        userProfile.observe(viewLifecycleOwner, DispatchingObserver(this))

        (binding as ConfermaDatiBinding).assistenzaButton.setOnClickListener(ClickHandler(this))

        if (!trackingSent) {
            trackingSent = true
            AnalyticsTracker.getInstance().trackView(
                requireContext(),
                this,
                viewModel.buildAnalyticsMap()
            )
        }
    }

    /**
     * The null check avoids a crash when the stepper calls back after the fragment has detached.
     */
    override fun onStepSelected(model: StepLineModel) {
        if (activity != null) {
            (activity as TorledorVenditaActivity).navigateToStep(model)
        }
    }

    /**
     * Any error closes the whole flow after the base handling.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        requireActivity().finish()
    }


    override fun onContinue() {
        val phoneET by (binding as ConfermaDatiBinding).insertCellulare
        val mailET by (binding as ConfermaDatiBinding).insertEmailCertificate
        // This must run before the locality fallback below, which reads and writes through
        // detailData.userData. If detailData is null, every safe call here is skipped, but
        // goToNextStep still runs.
        viewModel.process.detailData?.userData = processUserData

        // Locality falls back to the city only when it is null or empty, and to "" when the city
        // is also null.
        if(viewModel.process.detailData?.userData?.residentialAddress?.locality.isNullOrEmpty()){
            viewModel.process.detailData?.userData?.residentialAddress?.locality = processUserData.residentialAddress?.city ?:""
        }
        viewModel.process.detailData?.userData?.run{
            esitoVerifyPhone = "OK"
            // Strip the Italian international prefix from the phone number
            phoneNumber = phoneET.text.toString().filterNot { it == ' ' || it == '.' }.let { number ->
                when{
                    // replace removes every occurrence of "+39", not only the leading one.
                    number.startsWith("+39") -> number.replace("+39", "")
                    number.startsWith("0039") -> number.replaceRange(0, 4, "").toString()
                    else -> number
                }
            }
            mail = mailET.text.toString()
            recontactConsent = false
        }

        // Advances only after all fields above have been written into the shared process.
        viewModel.goToNextStep(this)
    }
    /**
     * Must stay in step with setCurrentStep(1) in onViewCreated.
     */
    override fun getStepIndex(): Int {
        return 1
    }

    companion object {
        val TAG: String = this.javaClass.canonicalName ?: ""
    }

}
