/*
 * Manual entry screen for a PagoPA notice: two binding fields, IUV and creditor code, are checked
 * on every keystroke, and the continue button is enabled only while both are non-blank and all
 * digits. Each field's text change sets or clears that field's error, then recomputes the button
 * from both fields. The continue button hands both fields to DispatchingClickListener, while the
 * QR code button, the tooltip close button and the info icon go to CameraClickListener with kinds
 * 0, 1 and 2. A tooltip anchored on the info icon is built with the view and dismissed in
 * onDestroy when tooltipShown is set.
 */
package app.observers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import app.analytics.AnalyticsTracker
import app.binding.FragmentPagopaStep1Binding
import app.core2.BaseFragment

import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

import app.parking.ui2.DispatchingClickListener

import transition.Tooltip

class PagoPAStep1Fragment : BaseFragment() {

    companion object {
        @JvmField val TAG = "PagoPAStep1Fr"

        /** The delegated fields' properties as Java hands them to TextField.getValue (IUV 0, creditor code 1; the delegate reads none). */
        @JvmField val properties = arrayOfNulls<kotlin.reflect.KProperty<*>>(2)
    }

    /**
     * Set once the screen view has been tracked; cleared by [resetHelpShown].
     */
    private var helpShown = false

    /**
     * onDestroy dismisses the tooltip view only while this flag is true; nothing in this class
     * sets it, and it is a public field.
     */
    @JvmField var tooltipShown = false
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException, which is why onDestroy reads it only behind
     * tooltipShown.
     */
    lateinit var tooltip: Tooltip

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_payment_pagopa)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        runWhenCreated: Boolean
    ): ViewBinding = FragmentPagopaStep1Binding.inflate(inflater, container, runWhenCreated)


    override fun getScreenId(): String {
        return "pagamenti_30"
    }

    fun resetHelpShown() {
        helpShown = false
    }

    fun getLayoutType(): Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val infoText: TextView = view.findViewById(R.id.pagopaInfoText)
        val iuvField = (binding as FragmentPagopaStep1Binding).pagopaIuv
        val ecField = (binding as FragmentPagopaStep1Binding).pagopaEnteCreditore
        // Local delegated properties: every read of these names calls the binding field's getValue
        // operator, which yields the inner text view that the watchers below work on.
        val codiceAvvisoPagamentiIUVEditText by iuvField
        val codiceEnteCreditoreEditText by ecField

        codiceEnteCreditoreEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Order matters: an empty string passes isNumeric because its loop never runs, so
                // the blank check must come first. For example, "" gives the required-field error,
                // "12a" gives the invalid-format error, and "0123" clears the error.
                when {
                    s.toString().isBlank() -> {
                        (binding as FragmentPagopaStep1Binding).pagopaEnteCreditore.error = getString(
                            R.string.campo_obbligatorio
                        )
                    }
                    !s.toString().isNumeric() -> {
                        (binding as FragmentPagopaStep1Binding).pagopaEnteCreditore.error = getString(
                            R.string.formato_non_valido
                        )
                    }
                    else -> {
                        (binding as FragmentPagopaStep1Binding).pagopaEnteCreditore.resetError()
                    }
                }
                // Runs after every change to either field, so the button reflects both fields and
                // not just the one being edited.
                updateContinueButton()
            }
        })
        codiceAvvisoPagamentiIUVEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The same rules as the creditor code field, applied to the IUV field and its own
                // error.
                when {
                    s.toString().isBlank() -> {
                        (binding as FragmentPagopaStep1Binding).pagopaIuv.error = getString(
                            R.string.campo_obbligatorio
                        )
                    }
                    !s.toString().isNumeric() -> {
                        (binding as FragmentPagopaStep1Binding).pagopaIuv.error = getString(
                            R.string.formato_non_valido
                        )
                    }
                    else -> {
                        (binding as FragmentPagopaStep1Binding).pagopaIuv.resetError()
                    }
                }
                updateContinueButton()
            }
        })
        (binding as FragmentPagopaStep1Binding).pagopaContinua.setOnClickListener(
            DispatchingClickListener(this@PagoPAStep1Fragment,
                ecField,
                iuvField)
        )
        (binding as FragmentPagopaStep1Binding).qrcode.setOnClickListener(
            CameraClickListener(
                this@PagoPAStep1Fragment,
                0
            )
        )

        // Inflated with no parent, so the root's layout params from XML are not applied; the view
        // is attached later through setCustomView.
        val tooltipContent =
            LayoutInflater.from(context).inflate(R.layout.layout_view_tooltip, null, false)
        // The inflated view is detached, so rootView is the view itself and the lookups below
        // search only the tooltip layout.
        val tooltipRoot = tooltipContent.rootView
        // Only the body text is shown; the title is set to GONE so it takes no space.
        tooltipRoot.findViewById<TextView>(R.id.tooltip_title).visibility = View.GONE
        tooltipRoot.findViewById<TextView>(R.id.tooltip_body).text =
            getString(R.string.pago_pa_tooltip_body)
        val closeButton = tooltipContent.rootView.findViewById<AppCompatImageView>(R.id.btn_close)

        // The tooltip is anchored on pagopaIcon; the configuration calls below run on tooltipView
        // right after show(false, 0L).
        tooltip = Tooltip(Tooltip.TooltipAnchorProvider(this@PagoPAStep1Fragment), (binding as FragmentPagopaStep1Binding).pagopaIcon, null).apply {
            show(false, 0L)
            tooltipView.setPosition(Tooltip.Position.BOTTOM)
            tooltipView.setCustomView(tooltipContent)
            tooltipView.setArrowHeight(0)
            tooltipView.setCorner(
                resources.getDimensionPixelSize(
                    R.dimen.dimen_44
                )
            )
            tooltipView.setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary
                )
            )
            // Both listeners receive this fragment, so they can act on it when the tooltip appears
            // or hides.
            tooltipView.setListenerDisplay(OnTooltipShowListener(this@PagoPAStep1Fragment))
            tooltipView.setListenerHide(OnTooltipHideListener(this@PagoPAStep1Fragment))
        }

        // The close button, the QR code button and the info icon share CameraClickListener and are
        // told apart by kinds 1, 0 and 2.
        closeButton.setOnClickListener(
            CameraClickListener(
                this@PagoPAStep1Fragment,
                1
            )
        )
        (binding as FragmentPagopaStep1Binding).pagopaIcon.setOnClickListener(
            CameraClickListener(
                this@PagoPAStep1Fragment,
                2
            )
        )

        // Send TRACK_VIEW event if it is the first time in this fragment.
        if (!helpShown) {
            helpShown = true
            AnalyticsTracker.instance.trackView(requireContext(), this, null)
        }
    }

    /**
     * The tooltip is dismissed only when tooltipShown is set; when it is false, tooltip is never
     * read, so a fragment whose view was never created does not touch the uninitialized lateinit.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (tooltipShown) {
            tooltip.tooltipView.dismiss()
        }
    }

    /**
     * Returns true only if every character is a digit; the loop keeps scanning after the first
     * failure, but the result stays false. An empty string returns true. Char.isDigit accepts any
     * Unicode decimal digit, not only 0 to 9. For example, "305" is true and "30 5" is false.
     */
    private fun String.isNumeric(): Boolean {
        var res = true
        for(c in this) {
            res = res && c.isDigit()
        }
        return res
    }

    /**
     * Enables continue only when IUV and creditor code are both non-blank and all digits; for
     * example, IUV "123" with an empty creditor code leaves the button disabled.
     */
    private fun updateContinueButton() {

        // Reads the fields through the same delegates as onViewCreated, so the text is the current
        // text at call time.
        val codiceAvvisoPagamentiIUVEditText by (binding as FragmentPagopaStep1Binding).pagopaIuv
        val codiceEnteCreditoreEditText by (binding as FragmentPagopaStep1Binding).pagopaEnteCreditore

        (binding as FragmentPagopaStep1Binding).pagopaContinua.isEnabled =
            codiceAvvisoPagamentiIUVEditText.text.isNotBlank() && codiceAvvisoPagamentiIUVEditText.text.toString()
                .isNumeric() && codiceEnteCreditoreEditText.text.isNotBlank() && codiceEnteCreditoreEditText.text.toString()
                .isNumeric()
    }
}
