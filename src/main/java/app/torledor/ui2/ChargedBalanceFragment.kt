/*
 * Shows a toll contract's charged balance (total and date) and a paged list of its movements, and
 * for a promiscuous contract adds tabs plus a popup that sends the selected movements to the
 * server. The activity-scoped TelepedaggiAfterSalesViewModel holds the contract detail and the
 * isPromiscuo flag. loadChargeBalance copies that detail into the fragment-scoped
 * MovimentFilterViewModel, whose LiveData drive the view. Row taps flip a movement's selected flag
 * and call updateSelectedMoviments, whose selectedMoviments output enables Conferma. The adapter
 * must be created in onViewCreated before any callback submits a list to it.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.DataSource
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FragmentLanroTorChargedBalanceBinding
import app.core2.BaseFragment
import app.core2.applyBoldTypeface
import extensions.dpToPx
import extensions.hide
import extensions.show
import app.nav.event.NavigationEvent
import app.parking3.FieldExtractor
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TlpdChargeBalanceTipology
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel
import it.nornevel.move.widget.TabLayout
import it.nornevel.move.widget.Toolbar
import torledor.offers.FieldSelector
import torledor.offers.FirstFieldSelector
import torledor.offers.MovimentFilterViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.postvendita.ui.MovementsAdapter
import transition.Tooltip

class ChargedBalanceFragment : BaseFragment(), MovementsAdapter.MovementListener {

    /**
     * Activity-scoped, so the contract detail, isPromiscuo and analytics params it holds outlive
     * this fragment's view.
     */
    val mainViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()

    /**
     * Fragment-scoped, so it survives the detach and attach below, which only rebuild the view.
     */
    val chargeBalanceViewModel by viewModels<MovimentFilterViewModel>()

    /**
     * Assigned in onViewCreated before any LiveData callback can reach it, including the detach
     * branch that empties it.
     */
    lateinit var movimentAdapter: MovementsAdapter

    /**
     * Built in onViewCreated and anchored to the info button; null until then.
     */
    @JvmField var infoTooltip: Tooltip? = null

    /** Whether the info tooltip shows (its show and hide listeners keep it). */
    @JvmField var tooltipShown: Boolean = false

    /**
     * Read through the adapter's lambda. It is set from the FirstFieldSelector mapping, which then
     * rebinds every row.
     */
    var selectionEnabled: Boolean = false

    /**
     * Fields live as long as the fragment instance, so a view rebuilt by detach and attach does
     * not track a second view; resetAnalyticsFlag lets the next onViewCreated track again.
     */
    var analyticsTracked: Boolean = false

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(
        R.string.torledor_post_vendita_spese_fatturare
    )

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding = FragmentLanroTorChargedBalanceBinding.inflate(inflater, parent, attachToParent)

    fun resetAnalyticsFlag() {
        analyticsTracked = false
    }

    companion object {
        /**
         * Index of the first tab; in the loading observer, this tab pairs loading true with the
         * Aziendale button.
         */
        const val INITIAL_POSITION = 0
    }

    override fun getScreenName(): String? = "telepedaggi_17"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the activity view model's loading state when this screen's view is made.
        mainViewModel.setLoading(false)
        // The balance's parts (ChargedBalanceObserver kind 5), the list's first load and its end (kinds 2 and 3).
        chargeBalanceViewModel.chargeBalanceDetail.observe(viewLifecycleOwner, ChargedBalanceObserver(this, 5))
        // switchMap follows whichever source sourceLiveData currently holds, so a source made
        // after an invalidate is observed without registering again.
        chargeBalanceViewModel.filterFactory.sourceLiveData.switchMap { it.initialState }.observe(viewLifecycleOwner, ChargedBalanceObserver(this, 2))
        chargeBalanceViewModel.filterFactory.sourceLiveData.switchMap { it.loadState }.observe(viewLifecycleOwner, ChargedBalanceObserver(this, 3))
        // Opened from the home (NAV_ACTION_TLPD_SPESE_DA_FATTURARE), no contract detail is loaded yet:
        // the active contract's is asked for, and its balance shown when it comes.
        if (mainViewModel.contractDetail == null) {
            mainViewModel.loadContractDetail(this, mainViewModel.activeContract, false).observe(viewLifecycleOwner) { detail ->
                // the view model's callback keeps the detail only after its observers ran
                mainViewModel.contractDetail = detail
                // A null usoPromiscuoAttivo counts as not promiscuous.
                mainViewModel.isPromiscuo = detail.usoPromiscuoAttivo == true
                // the promiscuous parts are made with the view below: a promiscuous contract's view is made again
                if (mainViewModel.isPromiscuo) {
                    // commitNow runs both steps at once. Detach destroys the view and attach runs
                    // onViewCreated again, now with contractDetail set, so this branch is skipped
                    // and the promiscuous branch below runs.
                    parentFragmentManager.beginTransaction().detach(this).commitNow()
                    parentFragmentManager.beginTransaction().attach(this).commitNow()
                    // the list asked for before knew no tab: it is emptied and asked for again, now for tab 0 (the
                    // factory's source, as sourceLiveData may not have been handed it yet)
                    movimentAdapter.submitList(null)
                    (chargeBalanceViewModel.filterFactory.mDatasource as DataSource<*, *>?)?.invalidate()
                } else loadChargeBalance(TlpdChargeBalanceTipology.PRIVATO)
            }
        }
        // On a first open with no detail, isPromiscuo may still be false. In that case
        // loadChargeBalance finds no contractDetail, sets no value, and only registers the display
        // observer and the Go to movement click.
        if (!mainViewModel.isPromiscuo) {
            loadChargeBalance(TlpdChargeBalanceTipology.PRIVATO)
        } else if(mainViewModel.isPromiscuo) {
            requireBinding().run {
                this as FragmentLanroTorChargedBalanceBinding
                layoutTelepedaggipvChargeBalancePromiscuo.telepedaggipvChargedBalancePromiscuoButtonLayout.show()
                telepedaggipvChargedBalancePromiscuoMoveMomeventLayout.show()
                telepedaggipvChargedBalanceStoricMovementLayout.hide()
            }
            // AZIENDALE reads contractDetail.chargeBalance, the same field as PRIVATO; only
            // AZIENDALE_PRIVATO reads chargeBalancePrivate.
            loadChargeBalance(TlpdChargeBalanceTipology.AZIENDALE)
            chargeBalanceViewModel.selectTab(INITIAL_POSITION)
            (requireBinding() as FragmentLanroTorChargedBalanceBinding).layoutTelepedaggipvChargeBalancePromiscuo.telepedaggipvChargedBalancePromiscuoButtonLayout.addOnTabSelectedListener(ChargeBalanceTabListener(this))

            with(requireBinding() as FragmentLanroTorChargedBalanceBinding) {
                // loading doubles as the Aziendale/Privato toggle: the loading observer below
                // marks the two buttons from its value.
                telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton.setOnClickListener {
                    selectAll()
                }
                telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton.setOnClickListener {
                    clearSelection()
                }
                telepedaggipvChargedIbanPopupAnnulla.setOnClickListener {
                    clearSelection()
                }
                telepedaggipvChargedIbanPopupConferma.setOnClickListener {
                    // Stays disabled until a refused move re-enables it or the selection observer
                    // recomputes it.
                    it.isEnabled = false
                    chargeBalanceViewModel.loading.value = false
                    // ArrayList copies the current selection, so the request gets a snapshot that
                    // later taps cannot change.
                    chargeBalanceViewModel.setChargeBalanceOnTelecaWithMoviment(ArrayList(chargeBalanceViewModel.selectedMoviments.value.orEmpty()))
                }
            }
        }

        requireBinding().run {
            this as FragmentLanroTorChargedBalanceBinding
            telepedaggipvChargedBalanceRecyclerView.layoutManager = LinearLayoutManager(requireContext())

            // The adapter gets a lambda rather than a value, so it reads selectionEnabled as that
            // flag changes.
            movimentAdapter = MovementsAdapter {
                selectionEnabled
            }
            telepedaggipvChargedBalanceRecyclerView.adapter = movimentAdapter

            // First of two observers on pagedMoviments; this one hands each page list to the
            // adapter.
            chargeBalanceViewModel.pagedMoviments.observe(viewLifecycleOwner) { movements ->
                movimentAdapter.submitList(movements)
            }
            // and hands the rows' check boxes this fragment (kind 6)
            chargeBalanceViewModel.pagedMoviments.observe(viewLifecycleOwner, ChargedBalanceObserver(this@ChargedBalanceFragment, 6))
            // Once the server has moved movements, kind 7 empties the list before its source is invalidated (rows
            // left in place would be diffed away from under the new source's loading row) and says they moved.
            chargeBalanceViewModel.movedMoviments.observe(viewLifecycleOwner, ChargedBalanceObserver(this@ChargedBalanceFragment, 7))
            // A move the server refused shows its error, and Conferma can be tapped again.
            chargeBalanceViewModel.moveFailed.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    telepedaggipvChargedIbanPopupConferma.isEnabled = true
                    showError(it)
                }
            }

            if (mainViewModel.isPromiscuo){
                // Registered only for a promiscuous view, handing the observer this fragment.
                movimentAdapter.registerAdapterDataObserver(
                    MovimentAdapterObserver(this@ChargedBalanceFragment)
                )
            }

            // LiveData delivers the current value as observation starts. So each value
            // sourceLiveData takes, including the one already held, is mapped and leads to a
            // navigation.
            chargeBalanceViewModel.filterFactory.sourceLiveData.map(FieldExtractor.INSTANCE_1::apply)
                .observe(viewLifecycleOwner) {
                    navigate(
                        NavigationEvent.TlpdGoToExtraction(it)
                    )
                }

            chargeBalanceViewModel.filterFactory.sourceLiveData.map(FieldSelector.firstSelector::apply).observe(viewLifecycleOwner) {
                navigate(
                    NavigationEvent.TlpdGoToExtractionWithPdr(it)
                )
            }
        }

        // Inflated with no parent; rootView of a view with no parent is the view itself, which the
        // lookups below rely on.
        val tooltipView = LayoutInflater.from(context).inflate(R.layout.layout_view_tooltip, null, false)
        with(tooltipView.rootView) {
            findViewById<TextView>(R.id.tooltip_title).setText(getString(R.string.telepedaggipv_charged_balance_info_title))
            findViewById<TextView>(R.id.tooltip_body).setText(getString(R.string.telepedaggipv_charged_balance_info_description))
        }
        val closeInfoButton: ImageView = tooltipView.rootView.findViewById<AppCompatImageView>(R.id.btn_close)
        with(requireBinding() as FragmentLanroTorChargedBalanceBinding) {
            // The anchor provider gets this fragment, and the tooltip is anchored to the info
            // button.
            infoTooltip = Tooltip(
                Tooltip.TooltipAnchorProvider(
                    this@ChargedBalanceFragment
                ),
                telepedaggipvChargedBalanceInfoButton, null).apply {
                autoHide(false, 0)
                popup.apply {
                    setPosition(Tooltip.Position.BOTTOM)
                    setCustomView(tooltipView)
                    setPosition(Tooltip.Position.TOP)
                    setArrowHeight(0)
                    // Corner radius and side margins are given in dp and converted to pixels for
                    // the popup.
                    setCorner(requireContext().dpToPx(24))
                    setTooltipWidthMargins(requireContext().dpToPx(20))
                    setColor(ContextCompat.getColor(requireContext(), R.color.primary))
                    setListenerDisplay(FlagTrueListener(this@ChargedBalanceFragment))
                    setListenerHide(FlagFalseListener(this@ChargedBalanceFragment))
                }
            }
        }
        // The close icon sits inside the tooltip's own layout, so it closes the popup from within.
        closeInfoButton.setOnClickListener {
            infoTooltip?.close()
        }
        requireBinding().run {
            this as FragmentLanroTorChargedBalanceBinding
            telepedaggipvChargedBalanceInfoButton.setOnClickListener {
                infoTooltip?.show()
            }
        }


        // A non-null FirstFieldSelector result enables row selection. notifyDataSetChanged then
        // rebinds every row so each one reads the new flag.
        chargeBalanceViewModel.filterFactory.sourceLiveData.map(FirstFieldSelector.firstSelector::apply)
            .observe(viewLifecycleOwner) { validation ->
                selectionEnabled = validation != null
                movimentAdapter.notifyDataSetChanged()
            }

        with(requireBinding() as FragmentLanroTorChargedBalanceBinding) {
            movimentiDescription.apply {
                // The string is parsed as HTML and its bold spans get the app's bold typeface.
                text = getString(R.string.telepedaggipv_charged_balance_movimenti_fattura).parseAsHtml().applyBoldTypeface(
                    requireContext()
                )
            }
        }

        // For a promiscuous contract the move popup shows, and Conferma is enabled only if at
        // least one movement has selected set. For example, three movements with one selected
        // enable it, while none selected disables it.
        chargeBalanceViewModel.selectedMoviments.observe(viewLifecycleOwner) { selection ->
            with(requireBinding() as FragmentLanroTorChargedBalanceBinding) {
                if(mainViewModel.isPromiscuo){
                    telepedaggipvSpostaIbanPopupLayout.show()
                    telepedaggipvChargedIbanPopupConferma.isEnabled = selection.any { it.selected }
                } else {
                    telepedaggipvSpostaIbanPopupLayout.hide()
                }
            }
        }

        // Promiscuous view, tab 0 with loading true: Aziendale is marked and Privato is not. On
        // tab 1, loading true marks Privato instead. A non-promiscuous view only copies loading
        // into Conferma's selected state.
        chargeBalanceViewModel.loading.observe(viewLifecycleOwner) {
            with(requireBinding() as FragmentLanroTorChargedBalanceBinding) {
                when (mainViewModel.isPromiscuo) {
                    true -> {
                        when ((layoutTelepedaggipvChargeBalancePromiscuo.telepedaggipvChargedBalancePromiscuoButtonLayout as TabLayout).selectedTabPosition) {
                            INITIAL_POSITION -> {
                                telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton.isSelected = it
                                telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton.isSelected = !it
                            }
                            else -> {
                                telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton.isSelected = it
                                telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton.isSelected = !it
                            }
                        }
                    }

                    else -> {
                        telepedaggipvChargedIbanPopupConferma.isSelected = it
                    }
                }
            }
        }
        // Tracks once per fragment instance, with the account params held by the activity view
        // model.
        if (!analyticsTracked) {
            analyticsTracked = true
            AnalyticsTracker.getInstance().trackView(
                requireContext(),
                this,
                mainViewModel.analyticsAccountParams
            )
        }
    }

    override fun onSelectCasello(move: TelepedaggiPVMovimentModel?) {
        // A null movement is ignored.
        if(move == null) {
            return
        }
        // Toggling flips the flag on the shared model object. updateSelectedMoviments then
        // refreshes selectedMoviments, which drives Conferma.
        move.let { it.selected = !it.selected }
        chargeBalanceViewModel.updateSelectedMoviments()
    }

    /**
     * Opens the assistance form for this movement.
     */
    override fun onCheckboxClick(move: TelepedaggiPVMovimentModel) {
        navigate(
            NavigationEvent.TlpdAssistanceForm(moviment = move)
        )
    }

    /**
     * Sets no movement's selected flag; it only sets loading true, which marks the Aziendale
     * button, and rebinds the rows.
     */
    fun selectAll() {
        chargeBalanceViewModel.loading.value = true
        movimentAdapter.notifyDataSetChanged()
    }

    /**
     * Unselects every loaded movement, or none if no page has arrived yet. It then refreshes the
     * selection and rebinds the rows.
     */
    fun clearSelection() {
        chargeBalanceViewModel.loading.value = false
        (chargeBalanceViewModel.pagedMoviments.value ?: emptyList()).forEach { move ->
            move.selected = false
        }
        chargeBalanceViewModel.updateSelectedMoviments()
        movimentAdapter.notifyDataSetChanged()
    }

    /**
     * Each call adds another observer on chargeBalanceDetail, tied to the view's lifecycle so it
     * goes when the view does, and sets the Go to movement click again.
     */
    fun loadChargeBalance(moviment: TlpdChargeBalanceTipology) {
        chargeBalanceViewModel.apply {
            with(mainViewModel) {
                when(moviment) {
                    TlpdChargeBalanceTipology.PRIVATO -> {
                        // With no contract detail or no balance in it, chargeBalanceDetail keeps
                        // its previous value.
                        contractDetail?.chargeBalance?.let { chargeBalance ->
                            chargeBalanceDetail.value = chargeBalance
                        }
                    }
                    TlpdChargeBalanceTipology.AZIENDALE -> {
                        contractDetail?.chargeBalance?.let { chargeBalance ->
                            chargeBalanceDetail.value = chargeBalance
                        }
                    }
                    TlpdChargeBalanceTipology.AZIENDALE_PRIVATO -> {
                        contractDetail?.chargeBalancePrivate?.let { chargeBalance ->
                            chargeBalanceDetail.value = chargeBalance
                        }
                    }
                    else -> {}
                }
                chargeBalanceDetail.observe(viewLifecycleOwner) {
                    with(requireBinding() as FragmentLanroTorChargedBalanceBinding) {
                        // A null detail or total prints as "null€" through the string template.
                        telepedaggipvChargedBalanceTotalPrice.text = "${it?.totalImport}€"
                        telepedaggipvChargedBalanceDate.text = it?.date
                    }
                }
            }
        }
        requireBinding().run{
            this as FragmentLanroTorChargedBalanceBinding
            // Sends a copy of the current selection, or null if selectedMoviments has no value
            // yet.
            telepedaggipvChargedBalanceGoToMovement.setOnClickListener {
                navigate(
                    NavigationEvent.TlpdPaymentStatus(
                        chargeBalanceViewModel.selectedMoviments.value?.toList()
                    )
                )
            }
        }
    }

}
