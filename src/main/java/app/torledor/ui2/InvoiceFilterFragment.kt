/*
 * Builds an invoice filter modal whose close bar, radio group, and save and clear buttons each
 * report to this fragment through listener objects. selectedFilter holds the chosen filter text
 * and is set to the string tlpd_filter_invoice_tutto each time the view is created. FilterListener
 * is the callback shape for passing a selection on.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core2.BaseFilterFragment
import app.binding.InvoiceFilterBinding
import ui2.applyWindowInsets
import it.nornevel.move.R
import app.auth.CheckedChangeListener

class InvoiceFilterFragment : BaseFilterFragment() {

    var filterListener: FilterListener? = null

    /**
     * Exposed to Java as a plain field; onViewCreated resets it, so any value set before the view
     * exists is overwritten.
     */
    @JvmField var selectedFilter = ""

    /**
     * Costanti
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface FilterListener {
        fun onFilterSelected(filter: String)
    }

    /**
     * Crea binding
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.modal_tlpd_invoice_filter, parent, false)
        if (attach) parent!!.addView(root)
        return InvoiceFilterBinding.bind(root)
    }

    /**
     * Gestisce on view created
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // The three DialogActionClickListener instances differ only by their second argument: 0
        // for the bar, 1 for save, 2 for clear.
        super.onViewCreated(v, savedInstanceState)
        (binding as InvoiceFilterBinding).navbar.applyWindowInsets(top = true)

        (binding as InvoiceFilterBinding).navbar.setOnClickListener(DialogActionClickListener(this, 0))
        (binding as InvoiceFilterBinding).navbar.title = getString(R.string.chiudi) // the bar that a tap closes reads so

        selectedFilter = getString(R.string.tlpd_filter_invoice_tutto)

        (binding as InvoiceFilterBinding).menuFilterInvoiceRadiogroup.setOnCheckedChangeListener(CheckedChangeListener(this))

        (binding as InvoiceFilterBinding).buttonSaveFilter.setOnClickListener(DialogActionClickListener(this, 1))

        (binding as InvoiceFilterBinding).buttonClearFilter.setOnClickListener(DialogActionClickListener(this, 2))
    }

    fun getLayoutType(): Int {
        return 2
    }
}
