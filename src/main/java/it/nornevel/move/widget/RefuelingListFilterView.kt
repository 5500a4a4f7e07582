/*
 * Shows two checkboxes for filtering a refueling list and reports the selection to a listener.
 * Saving collects "IP" and/or "TAMOIL" for the checked boxes and passes that list with a flag that
 * is true only when it is non-empty. Clearing unchecks both boxes and then saves, so the listener
 * receives an empty list and false. updateItemsChecked works the other way, restoring checks from
 * a saved list.
 */
package it.nornevel.move.widget

import android.content.Context
import android.view.View
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import it.nornevel.move.R

class RefuelingListFilterView : LinearLayout {

    /**
     * filtersCheck mirrors whether the list is non-empty; this class never passes a null list.
     */
    interface OnRefuelingListFilterListener {
        fun onRefuelingListFilterSaved(filtersCheckedList: List<String>?, filtersCheck: Boolean)
    }

    internal var listener: OnRefuelingListFilterListener? = null
    fun setListener(listener: OnRefuelingListFilterListener?) { this.listener = listener }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates the layout and looks up the views, so every lateinit view below is set before
        // any constructor returns.
        init(context)
    }


    private lateinit var checkDistributoriIp: CheckBox
    private lateinit var checkDistributoriTamoil: CheckBox
    private lateinit var buttonClearFilter: TextView
    private lateinit var buttonSave: Button

    private fun clearFilter() {
        checkDistributoriIp.isChecked = false
        checkDistributoriTamoil.isChecked = false
        onButtonSaveClicked()
    }

    private fun init(context: Context) {
        inflate(getContext(), R.layout.view_refueling_list_filter, this)
        checkDistributoriIp = findViewById(R.id.checkbox_distributori_ip)!!
        checkDistributoriTamoil = findViewById(R.id.checkbox_distributori_tamoil)!!
        buttonClearFilter = findViewById(R.id.button_clear_filter_refueling_list)!!
        buttonSave = findViewById(R.id.button_save_refueling_filter)!!


        // Both buttons get the same listener class, told apart only by the second argument.
        buttonSave.setOnClickListener(RefuelingListFilterClickListener(this, 0))
        buttonClearFilter.setOnClickListener(RefuelingListFilterClickListener(this, 1))
    }

    private fun onButtonSaveClicked() {
        val filtersCheckedList = mutableListOf<String>()
        if (checkDistributoriIp.isChecked) {
            filtersCheckedList.add("IP")
        }
        if (checkDistributoriTamoil.isChecked) {
            filtersCheckedList.add("TAMOIL")
        }
        // With no listener set, the selection is built and then dropped.
        if (filtersCheckedList.isEmpty())
            listener?.onRefuelingListFilterSaved(filtersCheckedList, false)
        else
            listener?.onRefuelingListFilterSaved(filtersCheckedList, true)
    }

    /**
     * Only sets checks: a box whose name is absent from the list keeps its current state, and
     * unknown strings are ignored.
     */
    fun updateItemsChecked(filtersCheckedList: List<String>) {
        filtersCheckedList.forEach {
            if (it == "IP")
                checkDistributoriIp.isChecked = true
            if (it == "TAMOIL")
                checkDistributoriTamoil.isChecked = true
        }
    }

    companion object {
        /**
         * Static entry points that take the view explicitly and forward to its private save and
         * clear handlers; the clicked argument is unused.
         */
        @JvmStatic
        fun handleSaveClick(view: RefuelingListFilterView, clicked: View?) = view.onButtonSaveClicked()

        @JvmStatic
        fun handleClearClick(view: RefuelingListFilterView, clicked: View?) = view.clearFilter()
    }
}
