/*
 * Shows one fuel station's card over a map and walks the refueling flow through the steps kept in
 * the view model's step. createPresenter inflates a different layout for each step and wires its
 * texts, buttons and LiveData observers. loadRefuelingData either starts the mandatory-data flow
 * or chains the token, check-in and pump mapping into LiveData observed by the fragment.
 * handleError routes failures, and a too-far failure switches the step and rebuilds the card. The
 * station is read from the arguments under "ARG_REFUELING", which newInstance sets together with
 * the source name.
 */
package app.refueling2

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.provider.Settings
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.ViewRefuelingAmountsBinding
import app.binding.ViewRefuelingInfoBinding
import app.binding.ViewRefuelingInfoTooFarBinding
import app.binding.ViewRefuelingPumpsBinding
import app.dialogs.GenericAlertDialog
import app.dispatch.TorledorResponseMapper
import extensions.navigationTag
import extensions.toLiveData
import flow.OriginFlow
import app.location.map.MapDetailFragment
import app.nav.event.MissingMandatoryDataFlowNavEventData
import app.nav.event.NavigationEvent
import app.parking.SessionManager
import app.parking3.ResponseMapper
import app.refueling3.RefuelingFlowMapper
import app.refueling3.RefuelingResponseConsumer
import app.refueling3.RefuelingViewModel
import app.user.UserRepository
import com.EldaZa.us.utility.utils.maps.model.LatLng
import it.nornevel.move.R
import it.nornevel.move.core.refueling.model.LocationDisabledException
import it.nornevel.move.core.refueling.model.RefuelingHelper
import it.nornevel.move.core.refueling.model.RefuelingModel
import it.nornevel.move.core.refueling.model.RefuelingPumpModel
import it.nornevel.move.core.refueling.model.RefuelingTooFarException
import it.nornevel.move.core.refueling.model.UserNotLoggedException
import it.nornevel.move.core.refueling.model.UserWithNoPaymentMethodsException
import it.nornevel.move.core.refueling.model.mapRefuelingPumpList
import it.nornevel.move.widget.GridMarginDecoration
import it.nornevel.move.widget.Toolbar
import maps.MapItem
import ui.LocationPermissionException

/**
 * Most state lives in the view model, so a step survives card rebuilds; the fields below are
 * one-shot guards local to this fragment instance.
 */
class RefuelingDetailFragment : MapDetailFragment() {
    val viewModel by viewModels<RefuelingViewModel>()
    /**
     * Set by the first login or payment error and cleared at the start of each loadRefuelingData,
     * so the mandatory-data flow opens at most once per load even if several errors arrive.
     */
    private var loginDialogShown: Boolean = false
    /**
     * Keeps the too-far view from being tracked again each time handleError rebuilds that card;
     * only resetFlags clears it.
     */
    private var tooFarBannerShown = false
    /**
     * Not read in this file; resetFlags clears it along with the other guards.
     */
    @JvmField var pumpInfoShown = false
    @JvmField var startButtonShown = false
    /**
     * Guards the page tracking in showPumps, which would otherwise repeat on every new pump list
     * with no AVAILABLE pump.
     */
    @JvmField var screenTracked = false
    /**
     * Same role as tooFarBannerShown, for the INTRO card.
     */
    private var infoBannerShown = false

    /**
     * The when covers the four steps with no else, so a new step value will not compile until it
     * gets a title; INTRO and REFUELING_TOO_FAR share the detail title.
     */
    override fun getToolbarType(): Toolbar.ToolbarType =
        when (viewModel.step) {
            RefuelingViewModel.RefuelingStep.INTRO -> Toolbar.default(R.string.toolbar_refueling_detail)
            RefuelingViewModel.RefuelingStep.REFUELING_TOO_FAR -> Toolbar.default(R.string.toolbar_refueling_detail)
            RefuelingViewModel.RefuelingStep.AMOUNT -> Toolbar.default(R.string.toolbar_refueling_amount)
            RefuelingViewModel.RefuelingStep.PUMP -> Toolbar.default(R.string.toolbar_refueling_pump)
        }

    override fun getScreenName(): String = "ivpRifornimenti"

    /**
     * loginDialogShown is deliberately absent here; it is reset by loadRefuelingData instead.
     */
    fun resetFlags() {
        tooFarBannerShown = false
        pumpInfoShown = false
        startButtonShown = false
        screenTracked = false
        infoBannerShown = false
    }

    @Suppress("ComplexMethod", "LongMethod", "LateinitJustification", "TooGenericExceptionCaught")
    override fun createPresenter(): ViewBinding {
        return when (viewModel.step) {
            RefuelingViewModel.RefuelingStep.INTRO -> {
                if (!infoBannerShown) {
                    infoBannerShown = true

                    AnalyticsTracker.getInstance()
                        .trackView(
                            requireContext(),
                            AnalyticsRifornimenti12(),
                            null
                        )
                }

                val binding = ViewRefuelingInfoBinding.inflate(LayoutInflater.from(context))
                val refueling: RefuelingModel =
                    arguments?.getParcelable<RefuelingModel>("ARG_REFUELING") ?: return binding
                // Uses the same listener types as the too-far card, with 0 where that card passes
                // 1.
                binding.positionButton.setOnClickListener(PositionButtonClickListener(this, refueling, 0))
                binding.refuelingDetailAddress.text = refueling.address
                binding.refuelingDetailTitleLabel.text = getString(
                    R.string.refueling_detail_title,
                    refueling.name
                )

                binding.refuelingStartButton.setOnClickListener(RefuelingButtonClickListener(this, 0))

                binding
            }
            RefuelingViewModel.RefuelingStep.REFUELING_TOO_FAR -> {
                // Set before tracking, so the view is sent once per fragment until resetFlags,
                // however often a RefuelingTooFarException rebuilds this card.
                if (!tooFarBannerShown) {
                    tooFarBannerShown = true

                    AnalyticsTracker.getInstance()
                        .trackView(
                            requireContext(),
                            AnalyticsRifornimenti3(),
                            null
                        )
                }

                val binding = ViewRefuelingInfoTooFarBinding.inflate(LayoutInflater.from(context))
                val refueling: RefuelingModel =
                    arguments?.getParcelable<RefuelingModel>("ARG_REFUELING") ?: return binding
                binding.positionButton.setOnClickListener(PositionButtonClickListener(this, refueling, 1))
                binding.refuelingDetailAddress.text = refueling.address
                binding.refuelingDetailTitleLabel.text = getString(
                    R.string.refueling_detail_title,
                    refueling.name
                )
                // The retry button reuses the start button's listener type, told apart by the
                // trailing 1.
                binding.refuelingRetryButton.setOnClickListener(RefuelingButtonClickListener(this, 1))

                binding
            }
            RefuelingViewModel.RefuelingStep.PUMP -> {
                val binding = ViewRefuelingPumpsBinding.inflate(LayoutInflater.from(context))
                val refueling: RefuelingModel =
                    arguments?.getParcelable<RefuelingModel>("ARG_REFUELING") ?: return binding

                binding.refuelingPumpAddress.text = refueling.address
                binding.refuelingPumpTitleLabel.text = getString(
                    R.string.refueling_detail_title,
                    refueling.name
                )

                // Two columns: six pumps lay out as three rows.
                binding.pumpRecyclerView.layoutManager = GridLayoutManager(context, 2)

                for (index in 0 until binding.pumpRecyclerView.itemDecorationCount) {
                    binding.pumpRecyclerView.removeItemDecorationAt(index)
                }

                binding.pumpRecyclerView.addItemDecoration(
                    GridMarginDecoration(
                        requireContext(),
                        R.dimen.margin_16,
                        R.dimen.margin_16
                    )
                )

                // Observers from an earlier step view are removed first, so only the current
                // binding receives updates.
                viewModel.pumps.removeObservers(viewLifecycleOwner)
                // LiveData hands its latest value to a new observer, so a pump list loaded earlier
                // is drawn as soon as this card is rebuilt.
                viewModel.pumps
                    .observe(viewLifecycleOwner) { showPumps(binding, it) }

                binding
            }
            RefuelingViewModel.RefuelingStep.AMOUNT -> {
                val binding = ViewRefuelingAmountsBinding.inflate(LayoutInflater.from(context))
                val refueling: RefuelingModel =
                    arguments?.getParcelable<RefuelingModel>("ARG_REFUELING") ?: return binding

                // Same two-column grid as the pump step.
                binding.amountRecyclerView.layoutManager = GridLayoutManager(context, 2)
                binding.refuelingAmountTitleLabel.text = getString(
                    R.string.refueling_detail_title,
                    refueling.name
                )

                for (index in 0 until binding.amountRecyclerView.itemDecorationCount) {
                    binding.amountRecyclerView.removeItemDecorationAt(index)
                }

                binding.amountRecyclerView.addItemDecoration(
                    GridMarginDecoration(
                        requireContext(),
                        R.dimen.margin_16,
                        R.dimen.margin_16
                    )
                )

                // Both sources are cleared before observing again, so observers from a discarded
                // amount card cannot write into an old binding.
                viewModel.selectedPump.removeObservers(viewLifecycleOwner)
                viewModel.amounts.removeObservers(viewLifecycleOwner)
                // One observer type serves both sources; 0 marks the selected pump and 1 the
                // amount list.
                viewModel.selectedPump.observe(viewLifecycleOwner, RefuelingDetailObserver(binding, this, 0))
                viewModel.amounts.observe(viewLifecycleOwner, RefuelingDetailObserver(binding, this, 1))

                binding
            }
        }
    }

    override fun onResume() {
        // Registered on resume and unregistered on pause, so location provider changes reach the
        // view model's receiver only while this screen is in front; the two calls must stay
        // paired.
        activity?.registerReceiver(
            viewModel.refuelingReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(viewModel.refuelingReceiver)
    }

    override fun createLocation(): MapItem {
        // Unlike createPresenter, this treats a missing station as a programming error and throws.
        val refueling = arguments?.getParcelable<RefuelingModel>("ARG_REFUELING")
            ?: throw IllegalArgumentException("No refueling provided")
        // An unknown station type falls back to marker 0, and missing coordinates fall back to
        // 0.0, so a station without a position is placed at latitude 0, longitude 0.
        return MapItem(
            RefuelingHelper.MARKER_LOGO_MAP[refueling.type] ?: 0,
            LatLng(refueling.latitude ?: 0.0, refueling.longitude ?: 0.0)
        )
    }

    fun loadRefuelingData() {
        this.loginDialogShown = false
        // Without a station nothing is requested and no navigation happens.
        val refueling = arguments?.getParcelable<RefuelingModel>("ARG_REFUELING") ?: return
        if (UserRepository.mobUser.isLogged) {
            val refuelingViewModel = viewModel
            // The model is stored before the request starts, so the rest of the flow can read the
            // station from the view model.
            refuelingViewModel.refuelingModel = refueling
            val tokenSingle = SessionManager.INSTANCE.hasToken((refuelingViewModel as androidx.lifecycle.AndroidViewModel).getApplication<Application>())
            // The token check feeds the check-in request; consumer 0 sees the raw response,
            // REFUELING_PUMPS extracts the pump responses, mapRefuelingPumpList turns them into
            // pump models, and consumer 1 sees that list.
            val pumpsSingle = tokenSingle.flatMap(RefuelingFlowMapper(refuelingViewModel, refueling, 0) as io.reactivex.functions.Function<Any, io.reactivex.Single<Any>>)
                .doOnSuccess(RefuelingResponseConsumer(refuelingViewModel, 0))
                .map(TorledorResponseMapper.REFUELING_PUMPS as io.reactivex.functions.Function<Any, List<com.EldaZa.us.mobility.network.model.CheckinRefuelingPumpResponse>>)
                .map(mapRefuelingPumpList())
                .doOnSuccess(RefuelingResponseConsumer(refuelingViewModel, 1))
            // The pump list is dropped here, so the observer learns only completion or failure;
            // errors pass through tooFarErrorWrapper before reaching it, and the chain is bound to
            // this fragment through toLiveData.
            pumpsSingle.ignoreElement().onErrorResumeNext(ResponseMapper.tooFarErrorWrapper as io.reactivex.functions.Function<Throwable, io.reactivex.CompletableSource>)
                .toLiveData(this)
                .observe(viewLifecycleOwner, RefuelingStateObserver(this, 0))
        } else {
            // The second argument is false because the user is not logged in; the error path below
            // passes true only for a missing payment method.
            navigate(
                NavigationEvent.StartMandatoryDataFlowFromRifornimentiDetail(
                    MissingMandatoryDataFlowNavEventData(
                        OriginFlow.RIFORNIMENTI,
                        false,
                        navigationTag()
                    )
                )
            )
        }
    }

    /**
     * Errors not matched below go to the base class.
     */
    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is LocationDisabledException -> {
                GenericAlertDialog
                    .newInstance(
                        "no_geoloc",
                        getString(R.string.dialog_geoloc_disabled),
                        "",
                        getString(R.string.dialog_geoloc_disabled_enable),
                        getString(R.string.dialog_geoloc_disabled_abort),
                        R.drawable.ic_assets_icon_xl_localizzazione_positive
                    )
                    .apply {
                        listener = object : GenericAlertDialog.GenericAlertListener {
                            override fun onLeftButtonClick(
                                id: Int,
                                dialog: DialogFragment
                            ) {
                                // The dialog is dismissed before the system location settings
                                // open, so it is gone when the user returns.
                                dialog.dismiss()
                                val locationSettings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                this@RefuelingDetailFragment.startActivity(locationSettings)
                                return
                            }

                            override fun onRightButtonClick(
                                id: Int,
                                dialog: DialogFragment
                            ) {
                                dialog.dismiss()
                            }
                        }
                    }.show(childFragmentManager, GenericAlertDialog.TAG)
            }
            is UserWithNoPaymentMethodsException, is UserNotLoggedException -> {
                // Login and payment errors share one guard, so whichever comes first opens the
                // flow and later ones in the same load are ignored.
                if (!this.loginDialogShown) {
                    this.loginDialogShown = true
                    navigate(
                        NavigationEvent.StartMandatoryDataFlowFromRifornimentiDetail(
                            MissingMandatoryDataFlowNavEventData(
                                OriginFlow.RIFORNIMENTI,
                                throwable is UserWithNoPaymentMethodsException,
                                navigationTag()
                            )
                        )
                    )
                }
            }
            is LocationPermissionException -> requestLocationPermission()
            is RefuelingTooFarException -> {
                // The step must change before the rebuild, because createPresenter and
                // getToolbarType read it; for example, an INTRO card becomes the too-far card with
                // a retry button, while the toolbar keeps the detail title.
                viewModel.step = RefuelingViewModel.RefuelingStep.REFUELING_TOO_FAR
                clearContentView()
                updateContentView()
            }

            else -> super.handleError(throwable)
        }
    }

    /** Empties the step's card; updateContentView fills it again from viewModel.step. */
    fun clearContentView() = binding.cardContent.removeAllViews()

    /** Builds the card of the current step (attachContentView empties it first). */
    fun updateContentView() = attachContentView()

    /** The refueling screen's names for the same two steps (back within the flow). */
    fun refreshStep() = clearContentView()

    /**
     * The second half of that pair: rebuilds the card after refreshStep emptied it.
     */
    fun updateView() = updateContentView()

    /** The pump choice's names for the same two steps. */
    fun showCurrentStep() = clearContentView()

    /**
     * The pump choice's rebuild, matching showCurrentStep.
     */
    fun refreshView() = updateContentView()

    /** The start (and retry) button: asks to refuel at this station (check-in and its pumps). */
    fun onButtonClicked() = loadRefuelingData()

    /**
     * The pump step's list (app.dialog.ScreenUpdateObserver's kind 7, kept beside its caller): a
     * pump can be chosen only when one is AVAILABLE; otherwise taps do nothing and the step is
     * tracked once ("mappa"/"elenco distributori" by the screen it was opened from).
     */
    private fun showPumps(binding: ViewRefuelingPumpsBinding, pumps: List<RefuelingPumpModel>?) {
        // A null list becomes an empty copy, which has no AVAILABLE pump and so takes the no-op
        // branch and is tracked.
        val list = ArrayList(pumps.orEmpty())
        // One AVAILABLE pump is enough: with three pumps and one available, all three are shown
        // and any tap reaches PumpChosenHandler.
        if (list.any { it.status == RefuelingPumpModel.Status.AVAILABLE }) {
            binding.pumpRecyclerView.adapter = RefuelingPumpAdapter(list, PumpChosenHandler(this) as (RefuelingPumpModel) -> Unit)
            return
        }
        binding.pumpRecyclerView.adapter = RefuelingPumpAdapter(list, NoOpPumpHandler.INSTANCE as (RefuelingPumpModel) -> Unit)
        if (!screenTracked) {
            screenTracked = true
            // Only "map" and "list" have names; any other value or a missing argument is sent as
            // an empty string.
            val sourceName = when (arguments?.getString("SOURCE_NAME")) {
                "map" -> "mappa"
                "list" -> "elenco distributori"
                else -> ""
            }
            val module = com.EldaZa.us.core.analytics.model.USAnalyticsModule()
            module.addValue("source_type", "distributori")
            module.addValue("source_name", sourceName)
            // A missing station sends an empty id rather than skipping the event.
            module.addValue("petrolstation_id", arguments?.getParcelable<RefuelingModel>("ARG_REFUELING")?.refuelingId ?: "")
            val screen = AnalyticsRifornimenti11()
            // The same screen object is used for the page event and the target view, which needs
            // the host activity.
            AnalyticsTracker.getInstance().trackPage(requireContext(), screen, module.params)
            AnalyticsTracker.getInstance().trackTargetView(screen, activity)
        }
    }

    companion object {
        /**
         * Inside the companion, javaClass is the companion object's own class, so the tag is that
         * class's canonical name.
         */
        @JvmField
        val TAG: String = javaClass.canonicalName

        /** source: the screen the station was opened from ("map" or "list"). */
        fun newInstance(source: String, item: RefuelingModel) = RefuelingDetailFragment().apply {
            // These keys must match the ones read in createPresenter, createLocation,
            // loadRefuelingData and showPumps; a station stored under another key makes the card
            // come up empty.
            arguments = android.os.Bundle().apply {
                putString("SOURCE_NAME", source)
                putParcelable("ARG_REFUELING", item)
            }
        }
    }
}
