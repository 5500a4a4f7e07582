package app.beltano

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.beltano.ButtonClickListener as BeltanoStep1ClickListener
import app.binding.BeltanoStep1Binding
import app.core2.BindingFragment
import it.nornevel.move.R
import it.nornevel.move.core.payments.model.BeltanoModel
import it.nornevel.move.widget.SpinnerAdapter
import it.nornevel.move.widget.Toolbar
import java.math.BigDecimal
import transition.Tooltip

class BeltanoStep1Fragment : BindingFragment<BeltanoStep1Binding>() {

    companion object {
        @JvmField val TAG = this::class.java.canonicalName.orEmpty()

        /** The companion itself, under the name PaymentsNavigator reads. */
        @JvmField val companion = this

        /**
         * Recomputes whether the confirm button is enabled by reading the current text of every
         * input, so the button state never depends on which field changed last; each TextWatcher
         * set up in onViewCreated calls it after every edit.
         */
        private fun updateNextButtonState(fragment: BeltanoStep1Fragment) {
            val confirmButton = fragment.binding.conferma
            val ccField = fragment.binding.cc
            val codiceBancoPostaField = fragment.binding.codiceBancoPosta
            val importoField = fragment.binding.importo
            // These locals are Kotlin delegated properties, so each read of ccEditText and the
            // others goes through the delegate of the matching binding view again rather than
            // holding a captured reference.
            val ccEditText by ccField
            val codiceEditText by codiceBancoPostaField
            val importoEditText by importoField

            // The amount accepts a comma as the decimal separator and must parse to a value
            // strictly above zero: "12,50" becomes "12.50", which is 12.50 and passes, while
            // "0,00", "abc" and "1,234.5" (which becomes "1.234.5" and fails to parse, giving
            // null) all fail.
            val isMandatoryFilled =
                !ccEditText.text.isBlank() &&
                !codiceEditText.text.isBlank() &&
                !importoEditText.text.isBlank() &&
                importoEditText.text.toString()
                    .replace(",", ".")
                    .toBigDecimalOrNull()?.let { it > BigDecimal.ZERO } == true

            // The remaining fields are only checked once the mandatory ones are valid
            val isOptionalFilled = isMandatoryFilled && run {
                // The `&&` short-circuits, so these delegates are only read once the mandatory
                // check has passed.
                val capEditText by fragment.binding.cap
                val eseguitoDaEditText by fragment.binding.eseguitoDa
                val cittaEditText by fragment.binding.citta
                val importoEditText by fragment.binding.importo
                val indirizzoEditText by fragment.binding.indirizzo
                // The CAP must be exactly five characters long, so "20121" passes and "2012" or
                // "201210" fail; it is not checked to be numeric here.
                !capEditText.text.isBlank() &&
                !eseguitoDaEditText.text.isBlank() &&
                capEditText.text.length == 5 &&
                !cittaEditText.text.isBlank() &&
                !importoEditText.text.isBlank() &&
                !indirizzoEditText.text.isBlank()
            }

            // Because isOptionalFilled already includes isMandatoryFilled, the button ends up
            // enabled only when both groups pass.
            confirmButton.isEnabled = if (isMandatoryFilled) isOptionalFilled else false
        }
    }

    override fun getScreenName(): String {
        return "pagamenti_34"
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_payment_beltano)
    }

    lateinit var tooltip: Tooltip
    /**
     * Model to restore into the form; onResume consumes it once and then clears it, so it must be
     * set before the fragment resumes.
     */
    var pendingModel: BeltanoModel? = null

    override fun getStepIndex(): Int = 1

    /**
     * Guards the tooltip dismissal in onDestroy; nothing in this class sets it to true, so it has
     * to be updated from outside.
     */
    @JvmField var tooltipShowing = false
    var trackingSent = false

    /**
     * Clearing the flag lets the next onViewCreated send the page view again.
     */
    fun resetTracking() {
        trackingSent = false
    }

    /**
     * Inflates without attaching and then adds the view by hand when attachToRoot is true; in that
     * case container must be non-null, or the `!!` throws.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): BeltanoStep1Binding {
        val rootView = inflater.inflate(R.layout.fragment_beltano_step1, container, false).apply {
            if (attachToRoot) {
                container!!.addView(this)
            }
        }
        return BeltanoStep1Binding.bind(rootView)
    }

    /**
     * tooltip is lateinit and assigned only in onViewCreated, so it is dismissed only while the
     * flag says it is showing, which avoids touching it when it may never have been built.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (tooltipShowing) {
            tooltip.tooltipView.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each setText below fires the TextWatchers registered in onViewCreated, so restoring the
        // model also refreshes the field errors and the confirm button state.
        pendingModel?.let { model ->
            val ccEditText by binding.cc
            val codiceBancoPostaEditText by binding.codiceBancoPosta
            val indirizzoEditText by binding.indirizzo
            val importoEditText by binding.importo
            val capEditText by binding.cap
            val eseguitoDaEditText by binding.eseguitoDa
            val cittaEditText by binding.citta
            ccEditText.setText(model.contoCorrente)
            codiceBancoPostaEditText.setText(model.codiceBancoPosta)
            // The selection is found by string equality against the same two labels the spinner
            // adapter is built from in onViewCreated, so the list order must match.
            binding.tipologiaSpinner.setSelection(
                listOf(
                    getString(R.string.beltano_tipo_674),
                    getString(R.string.beltano_tipo_896)
                ).indexOf(model.tipo)
            )
            importoEditText.setText(model.importo)
            eseguitoDaEditText.setText(model.eseguitoDa)
            indirizzoEditText.setText(model.indirizzo)
            capEditText.setText(model.cap)
            cittaEditText.setText(model.citta)
            // The index comes from short_province but is applied to the spinner filled from
            // province, so both arrays must list the provinces in the same order for the position
            // to mean the same entry.
            binding.provinciaSpinner.setSelection(
                resources.getStringArray(R.array.short_province).toList().indexOf(model.provincia)
            )
        }
        // Cleared even when it was already null, so a later resume does not overwrite edits the
        // user made after the restore.
        pendingModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ccEditText by binding.cc
        val codiceBancoPostaEditText by binding.codiceBancoPosta
        val indirizzoEditText by binding.indirizzo
        val importoEditText by binding.importo
        val capEditText by binding.cap
        val eseguitoDaEditText by binding.eseguitoDa
        val cittaEditText by binding.citta

        // The type spinner holds exactly these two labels, in the order that onResume relies on
        // when it maps model.tipo to a position.
        binding.tipologiaSpinner.adapter = SpinnerAdapter(
            listOf(getString(R.string.beltano_tipo_674), getString(R.string.beltano_tipo_896))
        )
        binding.provinciaSpinner.adapter = SpinnerAdapter(resources.getStringArray(R.array.province).toList())

        // Each of the seven watchers follows the same pattern: a blank value shows the
        // required-field error on its binding view, any other value clears it, and then the shared
        // button check runs across all fields.
        ccEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank()) {
                    binding.cc.setError(getString(R.string.campo_obbligatorio))
                } else {
                    binding.cc.resetError()
                }
                updateNextButtonState(this@BeltanoStep1Fragment)
            }
        })
        codiceBancoPostaEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank()) {
                    binding.codiceBancoPosta.setError(getString(R.string.campo_obbligatorio))
                } else {
                    binding.codiceBancoPosta.resetError()
                }
                updateNextButtonState(this@BeltanoStep1Fragment)
            }
        })
        indirizzoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank()) {
                    binding.indirizzo.setError(getString(R.string.campo_obbligatorio))
                } else {
                    binding.indirizzo.resetError()
                }
                updateNextButtonState(this@BeltanoStep1Fragment)
            }
        })
        importoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank()) {
                    binding.importo.setError(getString(R.string.campo_obbligatorio))
                } else {
                    binding.importo.resetError()
                }
                updateNextButtonState(this@BeltanoStep1Fragment)
            }
        })
        eseguitoDaEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank()) {
                    binding.eseguitoDa.setError(getString(R.string.campo_obbligatorio))
                } else {
                    binding.eseguitoDa.resetError()
                }
                updateNextButtonState(this@BeltanoStep1Fragment)
            }
        })
        // Only blankness produces an error message here; a CAP of the wrong length shows no error
        // and only keeps the confirm button disabled through updateNextButtonState.
        capEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank()) {
                    binding.cap.setError(getString(R.string.campo_obbligatorio))
                } else {
                    binding.cap.resetError()
                }
                updateNextButtonState(this@BeltanoStep1Fragment)
            }
        })
        cittaEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank()) {
                    binding.citta.setError(getString(R.string.campo_obbligatorio))
                } else {
                    binding.citta.resetError()
                }
                updateNextButtonState(this@BeltanoStep1Fragment)
            }
        })

        // The integer picks the action inside BeltanoStep1ClickListener: 0 barcode, 1 confirm,
        // 2 tooltip close button, 3 amount icon. These codes must stay in sync with that listener.
        binding.barcode.setOnClickListener(BeltanoStep1ClickListener(this, 0))
        binding.conferma.setOnClickListener(BeltanoStep1ClickListener(this, 1))

        // The tooltip content is inflated with no parent; the title is hidden so only the body
        // text and the close button are shown.
        val rootTooltip = LayoutInflater.from(context).inflate(R.layout.layout_view_tooltip, null, false)
        rootTooltip.rootView.findViewById<TextView>(R.id.tooltip_title).visibility = View.GONE
        rootTooltip.rootView.findViewById<TextView>(R.id.tooltip_body).text =
            getString(R.string.beltano_tooltip_beltano_body)
        // The close button inside the tooltip layout; it gets click code 2 once the tooltip
        // exists.
        val tooltipShow: ImageView = rootTooltip.rootView.findViewById<AppCompatImageView>(R.id.btn_close)

        // The tooltip is anchored through this fragment and points at the icon of the amount
        // field, the same icon that opens it through click code 3.
        val anchorProvider = Tooltip.TooltipAnchorProvider(this)
        val arrowAnchor = binding.importo.iconView()

        // Every tooltip setting is applied inside also before the instance is stored, so the
        // close-button and icon listeners registered below always see a fully configured tooltip.
        tooltip = Tooltip(anchorProvider, arrowAnchor).also {
            it.autoHide(false, 0L)
            it.position(Tooltip.Position.BOTTOM)
            it.customView(rootTooltip)
            it.tooltipView.setArrowHeight(0)
            it.tooltipView.setCorner(resources.getDimensionPixelSize(R.dimen.dimen_44))
            it.tooltipView.setColor(ContextCompat.getColor(requireContext(), R.color.primary))
            // The show and hide listeners both receive this fragment.
            it.tooltipView.setListenerDisplay(OnClickShowListener(this))
            it.tooltipView.setListenerHide(OnClickHideListener(this))
        }

        // Registered after the tooltip is assigned, because this listener and the icon listener
        // below both act on the lateinit tooltip.
        tooltipShow.setOnClickListener(BeltanoStep1ClickListener(this, 2))
        binding.importo.iconView().setOnClickListener(BeltanoStep1ClickListener(this, 3))

        // Page view is tracked only once until the base fragment resets it
        if (!trackingSent) {
            trackingSent = true
            // The tracker is a shared singleton created on first use, so the page view is sent
            // through the same instance that later calls reuse.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            val tracker = AnalyticsTracker.instance!!
            tracker.trackView(requireContext(), this, null)
        }
    }
}
