/*
 * Collects a residential address through an autocomplete field, free-text fields and three
 * spinners, and copies each edit into a fragment-scoped AddressFormViewModel. The view model
 * answers through LiveData: prediction lists fill the autocomplete adapter, and a chosen address
 * writes text and spinner positions back into the form. The continue button starts validation, and
 * the result arrives on enrichmentEvents. A valid result saves the normalized address into the
 * activity-scoped RegistrationViewModel and then navigates, or completes authentication when the
 * mandatory-data flow has no steps left. A screen-view analytics event is sent at most once until
 * resetState is called.
 */
package app.registration

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.account2.ClickDispatcher
import app.analytics.AnalyticsTracker
import app.auth.viewmodel.AddressFormViewModel
import app.auth.viewmodel.RegistrationViewModel
import app.binding.FragmentRegistrationStep1ResidentialAddressBinding
import app.core2.BaseFragment
import app.core2.EventObserver
import app.core2.normalize
import app.nav.event.NavigationEvent
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.EldaZa.us.core.network.adapter.utils.ComuneItem
import com.EldaZa.us.core.network.adapter.utils.ProvinciaItem as ProvinceItem
import it.nornevel.move.R
import it.nornevel.move.core.common.places.model.stati
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.AutocompleteAddressAdapter
import it.nornevel.move.widget.SpinnerAdapter
import it.nornevel.move.widget.Toolbar
import navbar.setBackAction
import extensions.visibleIf
import spinners.setOnItemSelectedCallback
import tracking.ScreenIdProvider

class ResidentialAddressFragment : BaseFragment() {
    companion object {
        @JvmField
        val canonicalName = javaClass.canonicalName.orEmpty()

        /** The tag the navigator shows this screen under. */
        @JvmField
        val TAG: String = canonicalName
    }

    /**
     * Scoped to the activity, so the registration data and module it holds are shared with the
     * other registration steps.
     */
    private val registrationViewModel by activityViewModels<RegistrationViewModel>()
    /**
     * Scoped to this fragment, so the address form state lasts only as long as this screen
     * instance.
     */
    val addressViewModel by viewModels<AddressFormViewModel>()

    /**
     * Casts the base class binding; requireBinding fails when no view binding exists, so this
     * getter only works between view creation and destruction.
     */
    private val viewBinding
        get() = requireBinding() as FragmentRegistrationStep1ResidentialAddressBinding

    /** The screen's binding, typed (AddressObserver, the selection listeners and the Java watchers read it). */
    override val binding: FragmentRegistrationStep1ResidentialAddressBinding
        get() = super.binding as FragmentRegistrationStep1ResidentialAddressBinding

    /**
     * Position 0 of each spinner is treated by the listeners below as no choice, and clears the
     * matching view model field.
     */
    val provinceAdapter = SpinnerAdapter(emptyList<ProvinceItem>()) { it.nome }
    /**
     * Labels are passed through normalize, so lookups by title must normalize the city name too,
     * as the selectedAddress observer does.
     */
    val comuneAdapter = SpinnerAdapter(emptyList<ComuneItem>()) { normalize(it.nome) }
    private val stateAdapter = SpinnerAdapter(stati) { it.nome }

    /**
     * The excluded predicate never drops a prediction, and each row shows the prediction's full
     * text with a normal-style span.
     */
    @JvmField
    val addressAdapter = AutocompleteAddressAdapter(
        emptyList<AutocompletePrediction>(),
        textOf = { it.getFullText(StyleSpan(Typeface.NORMAL)) },
        excluded = { false }
    )

    /**
     * True only when the host is MissingMandatoryDataActivity and that activity still reports
     * itself as pending.
     */
    private val isMissingMandatoryData get() = requireActivity() is MissingMandatoryDataActivity && (requireActivity() as MissingMandatoryDataActivity).isPending()

    /**
     * Guards submitInitAnalyticsIfNeeded so that recreating the view does not send a second screen
     * view.
     */
    private var analyticsSent = false

    /**
     * A detached fragment falls back to the full registration toolbar, and the mandatory-data host
     * hides it in favour of navBar.
     */
    override fun getToolbarType(): Toolbar.ToolbarType {
        if (activity == null) {
            return Toolbar.full(R.string.toolbar_registration)
        }
        return when (activity) {
            is MissingMandatoryDataActivity -> Toolbar.ToolbarType.HIDDEN
            else -> Toolbar.full(R.string.toolbar_registration)
        }
    }

    /**
     * Lets the next onViewCreated send the screen-view event again.
     */
    fun resetState() {
        analyticsSent = false
    }

    /**
     * attachToRoot is ignored; the fragment framework attaches the view, so inflation always
     * passes false.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return FragmentRegistrationStep1ResidentialAddressBinding
            .inflate(inflater, container, false)
    }

    /**
     * setSelection does not notify when the position is already selected, so the listener is
     * called directly to push the value into the view model even then. The view argument is null.
     */
    fun selectSpinnerItem(spinner: AdapterView<*>, position: Int) {
        spinner.setSelection(position)
        spinner.onItemSelectedListener?.onItemSelected(spinner, null, position, 0L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back finishes the activity only during the mandatory-data flow; the end icon always
        // finishes it.
        viewBinding.navBar.setBackAction { if (isMissingMandatoryData) requireActivity().finish() }
        viewBinding.navBar.setOnIconEndClickListener { requireActivity().finish() }
        viewBinding.navBar.setOnIconStartClickListener { requireActivity().onBackPressed() }
        // Outside the mandatory-data flow the app's toolbar (getToolbarType) is the screen's one bar.
        viewBinding.navBar.visibleIf { activity is MissingMandatoryDataActivity }

        // The stepper has one step per pending event in the host view model, or none if that is
        // null, and this screen is step 1.
        if (isMissingMandatoryData) {
            with((requireActivity() as MissingMandatoryDataActivity)) {
                viewBinding.stepper.setCount(viewModel?.events?.size ?: 0)
            }
            viewBinding.stepper.setCurrent(1)
        }

        with(viewBinding.registrationResidentialAddressAutoComplete) {
            setAdapter(addressAdapter)

            // Each edit starts a new prediction search; setText calls made elsewhere in this class
            // also pass through here.
            doAfterTextChanged { addressViewModel.searchNewAddress(it?.toString().orEmpty()) }

            // Replaces the typed text with the plain full text of the chosen prediction and
            // searches again with that exact string.
            setOnItemClickListener { _, _, position, _ ->
                val selectedItem = addressAdapter.getItem(position)
                setText(selectedItem.getFullText(null))
                addressViewModel.searchNewAddress(selectedItem.getFullText(null).toString())
            }
        }

        // Each TextField delegates to its inner input view
        val via by viewBinding.registrationResidentialAddressVia
        // findViaSelection runs before via is stored, so it sees the previous value; the same
        // order holds for civico.
        via.doAfterTextChanged {
            addressViewModel.findViaSelection()
            addressViewModel.via = it.toString()
        }

        val civico by viewBinding.registrationResidentialAddressCivico
        civico.doAfterTextChanged {
            addressViewModel.findViaSelection()
            addressViewModel.civico = it.toString()
        }

        val interno by viewBinding.registrationResidentialAddressInternoScala
        interno.doAfterTextChanged {
            addressViewModel.interno = it.toString()
        }

        val cap by viewBinding.registrationResidentialAddressCap
        cap.doAfterTextChanged {
            addressViewModel.cap = it.toString()
        }

        with(viewBinding.registrationResidentialAddressProvincia) {
            setAdapter(provinceAdapter)
            // Returns early when the callback's fourth argument is null. For example, position 3
            // stores the codice of the third province, and position 0 stores null.
            setOnItemSelectedCallback { adapter, _, position, ev ->
                if (ev == null) {
                    return@setOnItemSelectedCallback
                }
                if (position == 0) {
                    addressViewModel.provincia = null
                } else {
                    val provincia = provinceAdapter.getItem(position)
                    addressViewModel.provincia = provincia.codice
                }
            }
        }

        with(viewBinding.registrationResidentialAddressComune) {
            setAdapter(comuneAdapter)
            // Stores the raw nome, not the normalized label shown in the list.
            setOnItemSelectedCallback { adapter, _, position, ev ->
                if (ev == null) {
                    return@setOnItemSelectedCallback
                }
                if (position == 0) {
                    addressViewModel.citta = null
                } else {
                    val citta = comuneAdapter.getItem(position)
                    addressViewModel.citta = citta.nome
                }
            }
        }
        with(viewBinding.registrationResidentialAddressStato) {
            setAdapter(stateAdapter)
            // Stores the state's stringResponse rather than its displayed nome.
            setOnItemSelectedCallback { adapter, _, position, ev ->
                if (ev == null) {
                    return@setOnItemSelectedCallback
                }
                if (position == 0) {
                    addressViewModel.stato = null
                } else {
                    val stato = stateAdapter.getItem(position)
                    addressViewModel.stato = stato.stringResponse
                }
            }
        }

        addressViewModel.textAutocomplete.observe(viewLifecycleOwner, Observer { text ->
            viewBinding.registrationResidentialAddressAutoComplete.setText(text)
        })

        addressViewModel.autocompleteResults.observe(viewLifecycleOwner, Observer {
            addressAdapter.setItemsAndNotify(it)
        })

        // Null parts become empty strings. The street goes into both the autocomplete field and
        // via. The spinners are then set in the order state, province, city through
        // selectSpinnerItem, so each listener updates the view model.
        addressViewModel.selectedAddress.observe(viewLifecycleOwner, Observer {
            val address = it.address.orEmpty()
            val cap = it.cap.orEmpty()
            val stato = it.stato.orEmpty()

            val citta = it.citta.orEmpty()
            val provincia = it.provincia.orEmpty()

            viewBinding.registrationResidentialAddressAutoComplete.setText(address)

            viewBinding.registrationResidentialAddressVia.setText(address)
            viewBinding.registrationResidentialAddressCap.setText(cap)

            selectSpinnerItem(
                viewBinding.registrationResidentialAddressStato,
                stateAdapter.getPositionWithTitle(stato)
            )

            selectSpinnerItem(
                viewBinding.registrationResidentialAddressProvincia,
                provinceAdapter.getPositionWithTitle(provincia)
            )

            selectSpinnerItem(
                viewBinding.registrationResidentialAddressComune,
                comuneAdapter.getPositionWithTitle(normalize(citta))
            )

            // Street number and interior come from the saved registration data, not from the
            // selected address, and are written only when present.
            registrationViewModel.registrationData?.indirizzo?.civico_int?.let {
                viewBinding.registrationResidentialAddressInternoScala.setText(it)
            }

            registrationViewModel.registrationData?.indirizzo?.civico?.let {
                viewBinding.registrationResidentialAddressCivico.setText(it)
            }
        })

        // The continue tap is handled by ClickDispatcher with this fragment.
        viewBinding.registrationResidentialAddressContinueButton.setOnClickListener(ClickDispatcher(this))

        submitInitAnalyticsIfNeeded()

        // On a valid address the module is always updated first; in the missing-data flow,
        // remaining pending states lead to the next mandatory steps, while none lead to silent
        // authentication instead of navigation.
        addressViewModel.enrichmentEvents.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                if (isMissingMandatoryData) {
                    val activity = requireActivity() as MissingMandatoryDataActivity
                    registrationViewModel.updateModule(addressViewModel.getNormalizedAddress())

                    // The count is read after updateModule. For example, 2 pending events lead to
                    // navigateMandatorySteps, and 0 lead to provideAuthSilently with the current
                    // registration data.
                    val pendingStates = activity.viewModel?.events?.size ?: 0
                    if (pendingStates > 0) {
                        navigateMandatorySteps()
                    } else {
                        addressViewModel.provideAuthSilently(this, registrationViewModel.registrationData)
                    }
                } else {
                    registrationViewModel.updateModule(addressViewModel.getNormalizedAddress())

                    navigate(NavigationEvent.RegistrationStep2)
                }
            } else {
                // A false event keeps the user on this screen with a validation error.
                showError(getString(R.string.registration_step_1_address_validation_error))
            }
        })

        // True shows the location-arrow end icon on the autocomplete field, and false removes it.
        addressViewModel.myCurrentLocationVisibility.get().observe(viewLifecycleOwner, Observer {
            viewBinding.registrationResidentialAddressAutoComplete.endIconDrawable = if (it) {
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_location_arrow)
            } else {
                null
            }
        })
    }

    /**
     * Runs on every onViewCreated, but only the first call after construction or resetState
     * reaches the tracker.
     */
    private fun submitInitAnalyticsIfNeeded() {
        if (analyticsSent) return
        analyticsSent = true

        AnalyticsTracker.getInstance().run {
            trackView(
                requireContext(),
                object : ScreenIdProvider {
                    // Evaluated when the tracker asks for the id, giving the data-enrichment id in
                    // the mandatory-data flow and the registration id otherwise.
                    override fun getScreenId() = if (isMissingMandatoryData) "dataenrichment_1" else "registrazione_3"
                },
                USAnalyticsModule().apply {
                    // Both parameters are read from the shared registration module, so they
                    // reflect whatever earlier steps stored there.
                    addValue(
                        "user_customer_type",
                        registrationViewModel.registrationModule.customerType
                    )
                    addValue(
                        "user_registration_type",
                        registrationViewModel.registrationModule.registrationType
                    )
                }.params
            )
        }
    }
}
