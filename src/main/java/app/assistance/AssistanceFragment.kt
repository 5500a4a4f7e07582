/*
 * Shows and sends the assistance request form. The origin, which must be set before the view is
 * built, picks a cause code, and with it whether the user chooses a cause from a spinner or gets a
 * fixed one. The login state decides whether personal data is fetched or typed in by hand. Text
 * watchers, the spinner listener and the observers write into and react to the shared
 * AssistanceViewModel, whose assistanceData sendForm reads on the send click. A completed request
 * raises viewModel.events, and the observer set in onViewCreated turns that into a success modal
 * and an analytics event carrying contactReason.
 */
package app.assistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.assistance2.AssistanceViewModel
import app.binding.AssistanceBinding
import app.core2.BindingFragment
import app.core2.EventObserver
import extensions.hide
import extensions.show
import extensions.toLiveData
import app.network.ApiHolder
import app.network.FormApi
import app.origin.Origin
import app.resource.ResourceCallback
import app.core2.SingleEvent
import android.os.Build
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.nornevel.move.network.model.SendFormRequest
import app.user.UserRepository
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.assistance.model.CausalModel
import it.nornevel.move.widget.Toolbar
import transition.ModalGenericSuccessFragment

class AssistanceFragment : BindingFragment<AssistanceBinding>() {
    val viewModel: AssistanceViewModel by viewModels()

    @JvmField var contactReason: String = toString()
    /**
     * Picks which analytics view is tracked after a successful send. It is set to false for users
     * who are not logged in.
     */
    var isPrefilled = false
    var causalCode: String = toString()
    /**
     * Guards the screen-view tracking at the end of onViewCreated so it runs once per created
     * view; onViewDestroyed clears it.
     */
    var hasTracked = false

    /**
     * Anonymous users get the modal toolbar and everyone else the default one, both with the same
     * title.
     */
    override fun getToolbarType() = if (UserRepository.mobUser.isAnonymous)
        Toolbar.modal(R.string.toolbar_assistance)
    else
        Toolbar.default(R.string.toolbar_assistance)

    /**
     * Must be set before onViewCreated runs, because it is read there with no initialization
     * check. Reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var mOrigin: Origin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated by the system gets back the origin its caller set.
        savedInstanceState?.getString("ORIGIN_KEY")?.let { mOrigin = Origin.valueOf(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check skips saving when no caller set the origin, since reading an unset lateinit
        // property would throw.
        if (this::mOrigin.isInitialized) outState.putString("ORIGIN_KEY", mOrigin.name)
    }

    companion object {
        /** The companion itself, as the Java callers read it. */
        @JvmField
        val companion = this
        /**
         * Because javaClass is read inside the companion, this is the canonical name of the
         * companion's own class. The empty string covers a null canonical name.
         */
        @JvmField val TAG = javaClass.canonicalName ?: ""
    }

    /**
     * Sends the filled form (the click hub's kind 3, kept here): "-1" as the cause id when there is
     * no reason, missing personal fields as empty strings, the device and OS read now; "priv" for a
     * logged-in user, "pub" otherwise. Success hides the loader and raises `events`.
     */
    private fun sendForm() {
        // Requires assistanceData to hold a value; a null value throws NullPointerException here
        // before any request is built.
        val data = viewModel.assistanceData.value!!
        val idCause = data.motivo?.idCause?.idCause ?: "-1"
        val request = SendFormRequest(
            data.firstName ?: "", data.lastName ?: "", "1.0.24", "Android " + Build.VERSION.RELEASE, 1,
            data.cellular ?: "", data.codiceFiscale ?: "", Build.BRAND + " " + Build.MODEL, data.richiesta, data.email,
            data.motivo?.value ?: "", idCause
        )
        // The first argument to sendForm depends only on the login state at the moment of the
        // click.
        val typeUser = if (UserRepository.mobUser.isLogged) "priv" else "pub"
        // The subscription is kept in the view model's disposables, runs on the io scheduler and
        // delivers results on the main thread. The empty error consumer in subscribe keeps RxJava
        // from raising OnErrorNotImplementedException, while doOnError still hands the failure to
        // ResourceCallback.
        viewModel.disposables.add(
            (ApiHolder.services.api as FormApi).sendForm(typeUser, request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ResourceCallback(this, 11))
                .doOnComplete {
                    hideLoading(false)
                    viewModel.events.value = SingleEvent(Unit)
                }
                .doOnError(ResourceCallback(this, 12)).subscribe({}, {})
        )
    }

    /**
     * Clearing the flag lets the next view created for this fragment track the screen again.
     */
    override fun onViewDestroyed() {
        hasTracked = false
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): AssistanceBinding {
        return AssistanceBinding.inflate(inflater)
    }

    override fun getScreenName(): String {
        return if(!UserRepository.mobUser.isLogged)
            "assistenza_guest"
        else
            "assistenza_2"
    }

    /**
     * Scans every loaded cause model and keeps the last one whose idCause contains causalCode as a
     * substring. For example, "1630" matches both "1630" and "16301", and whichever comes later in
     * the list wins. With no loaded list or no match it returns a fresh CausalModel(). Only models
     * already in causalModels at call time are seen, so a list that is still loading yields the
     * empty model.
     */
    fun findCausalModel(): CausalModel {
        var causalModel = CausalModel()
        for (cm in viewModel.causalModels.value ?: emptyList()) {
            if(cm.idCause.idCause.contains(causalCode)){
                causalModel = cm
            }
        }
        return causalModel
    }


    /**
     * Maps mOrigin to a cause code first, because findCausalModel and the hint loop below both
     * match against causalCode. Origins not listed, FROM_MENU included, leave causalCode
     * unchanged.
     */
    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)

        // causal code preselected for the origin of the request
        when(mOrigin){
            Origin.FROM_REFUELING -> {
                causalCode = "1630"
            }
            Origin.FROM_BOLLO_ALTRI_PAGAMENTI -> {
                causalCode = "1640"
            }
            Origin.FROM_PARKING_STRISCE_BLU -> {
                causalCode = "1620"
            }
            Origin.FROM_PARKING_STRUTTURA -> {
                causalCode = "1610"
            }
            else -> {}
        }
        val email = (binding as AssistanceBinding).email
        email.addTextChangedListener(EmailTextWatcher(this@AssistanceFragment))
        val codiceFiscale = (binding as AssistanceBinding).codiceFiscale
        codiceFiscale.addTextChangedListener(FiscalCodeTextWatcher(this@AssistanceFragment))
        // From the menu the user picks the cause in the spinner. From any other origin, the cause
        // matched by causalCode is pushed into the view model, and its label is kept as
        // contactReason for analytics.
        when (mOrigin) {
            Origin.FROM_MENU -> {
                (binding as AssistanceBinding).motivo.onItemSelectedListener =
                    CausalModelSelectionListener(this@AssistanceFragment)
            }
            else -> {
                viewModel.updateCausalModel(findCausalModel())
                contactReason = findCausalModel().label
            }
        }
        val richiesta = (binding as AssistanceBinding).richiesta
        richiesta.addTextChangedListener(ObservationsTextWatcher(this@AssistanceFragment))


        (binding as AssistanceBinding).inviaSegnalazione.setOnClickListener { sendForm() }

        // For fixed-cause origins the spinner and its label are hidden. motivoDefault then shows
        // the matched cause's label as its hint, found with the same last-match substring rule as
        // findCausalModel.
        if(mOrigin == Origin.FROM_MENU)
            viewModel.causalModels.observe(
                viewLifecycleOwner,
                AssistanceObserver(this@AssistanceFragment, 0)
            )
        else {
            (binding as AssistanceBinding).motivo.visibility = View.GONE
            (binding as AssistanceBinding).motivoLabel.visibility = View.GONE
            (binding as AssistanceBinding).motivoDefault.visibility = View.VISIBLE
            var defaultHintText = toString()
            for (cm in viewModel.causalModels.value ?: emptyList()) {
                if (cm.idCause.idCause.contains(causalCode)) {
                    defaultHintText = cm.label
                }
            }
            (binding as AssistanceBinding).motivoDefault.hint = defaultHintText
        }

        //retrieving user information
        if (UserRepository.mobUser.isLogged) {
            // Logged-in users have their data fetched and passed to observer kind 1. Guests
            // instead see the email and fiscal code fields to fill in by hand.
            val requestUserDataObserver = AssistanceObserver(this@AssistanceFragment, 1)
            UserRepository.fetchMobUser(viewModel.getApplication()).toLiveData(this)
                .observe(viewLifecycleOwner, requestUserDataObserver)
        } else {
            isPrefilled = false
            (binding as AssistanceBinding).assistanceDescriptionName.hide()
            (binding as AssistanceBinding).email.show()
            (binding as AssistanceBinding).codiceFiscale.show()
            (binding as AssistanceBinding).codiceFiscaleHelper.show()
        }
        // Changes to formValid go to observer kind 2.
        viewModel.formValid.observe(viewLifecycleOwner, AssistanceObserver(this@AssistanceFragment, 2))

        // Reacts to the event raised by sendForm on completion. It shows the success modal on the
        // activity's fragment manager, passes the modal's timeout to ConfirmationDialogListener,
        // and tracks the send with contactReason.
        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserver {
                val fragment = ModalGenericSuccessFragment.newInstance(
                    getString(R.string.assistance_success_title),
                    getString(R.string.assistance_success_description),
                    R.drawable.ic_assets_icon_xl_assistenza_negative
                )
                fragment.setOnTimeoutListener(
                    ConfirmationDialogListener(
                        fragment,
                        this@AssistanceFragment

                    )
                )
                fragment.show(requireActivity().supportFragmentManager, ModalGenericSuccessFragment.TAG)
                // When isPrefilled is true AssistanceType is tracked, otherwise
                // GuestAssistanceType. Each one sends contact_reason along with its own
                // contact_reason_prefilled value.
                if(isPrefilled)
                    AnalyticsTracker.getInstance().trackView(
                        requireContext(),
                        app.assistance.AssistanceType(),
                        USAnalyticsModule().apply {
                            addValue("contact_reason", contactReason)
                            addValue("contact_reason_prefilled", false.toString())
                        }.params ?: emptyMap()
                    )
                else
                    AnalyticsTracker.getInstance().trackView(
                        requireContext(),
                        GuestAssistanceType(),
                        USAnalyticsModule().apply {
                            addValue("contact_reason", contactReason)
                            addValue("contact_reason_prefilled", "null")
                        }.params ?: emptyMap()
                    )
            }
        )

        if(!hasTracked){
            hasTracked = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this@AssistanceFragment, null)
        }

    }


}
