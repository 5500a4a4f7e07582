/*
 * Builds a side filter panel for payments, with service checkboxes, a from/to date range and one
 * checkbox row per licence plate, and reports the chosen filter through
 * OnMenuFilterPaymentListener. The four single-service boxes and the all-services box are kept in
 * step through listeners: clicking the all-services box sets the four, and each single box's
 * checked-change handler sets or clears the all-services box. Dates live as dd/MM/yyyy text in the
 * two fields. The picker dialog writes back through onDateSet, which keeps the range ordered and
 * within one year. Saving builds a PaymentFilter from the fields, and the load and update methods
 * put a saved state back into the views.
 */
package it.nornevel.move.widget

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.resource.DateUtils
import format.formatDisplayName
import it.nornevel.move.R
import it.nornevel.move.core.paymentsManagement.model.PaymentFilter
import it.nornevel.move.core.vehicle.model.VehiclePlate
import java.util.Calendar
import java.util.Locale

class MenuFilterPaymentView : LinearLayout, DatePickerDialog.OnDateSetListener {

    /**
     * Clicked by the user, and also clicked from code by clearFilter so that a cleared state is
     * reported to the listener the same way as a manual save.
     */
    private lateinit var buttonSave: Button

    private lateinit var checkTuttiServizi: CheckBox
    private lateinit var checkMonopattini: CheckBox
    private lateinit var checkBus: CheckBox
    private lateinit var checkTreno: CheckBox
    private lateinit var checkBolloAltriPagamenti: CheckBox
    private lateinit var checkParcheggioStruttura: CheckBox
    private lateinit var checkRifornimenti: CheckBox
    private lateinit var checkParcheggioStrisceBlu: CheckBox

    private lateinit var editFromDate: TextField
    private lateinit var editToDate: TextField

    private lateinit var targaHistoryView: TextView
    private lateinit var buttonClearFilter: TextView
    /**
     * Set just before the picker opens and read again in onDateSet, so one dialog callback can
     * tell whether it is editing the from field or the to field.
     */
    private var isFromDate = true
    private lateinit var licenseView: LinearLayout
    /**
     * Plate strings whose row checkbox is checked, kept free of duplicates by the row listeners in
     * setLicenseView. This list is handed to the filter and to the listener on save.
     */
    private var licensesArray = ArrayList<String>()

    internal var listener: OnMenuFilterPaymentListener? = null
    fun setListener(listener: OnMenuFilterPaymentListener?) { this.listener = listener }

    /**
     * Receives the three results of a save in this order: the built filter, the checked-box keys
     * and the selected plates.
     */
    interface OnMenuFilterPaymentListener {
        fun onPaymentFilterSaved(paymentFilter: PaymentFilter)
        fun saveLicenseArray(licensesArray: java.util.ArrayList<String>)
        fun savePaymentFiltersChecked(filtersCheckedList: List<String>)
    }

    /**
     * Unchecking the single-service boxes fires their sync handlers, which already clear the
     * all-services box. That box uses a click listener, so setting it false here does not cascade
     * back to the four boxes.
     */
    private fun clearFilter() {
        checkBolloAltriPagamenti.isChecked = false
        checkParcheggioStruttura.isChecked = false
        checkRifornimenti.isChecked = false
        checkParcheggioStrisceBlu.isChecked = false
        checkTuttiServizi.isChecked = false

        // Resets both date fields to the default range of today and the 30 days before it.
        setUpLast30Days()
        val licenseSize = licenseView.childCount
        if (licenseSize > 0) {
            // Unchecking each row fires that row's listener, which removes its plate from
            // licensesArray before the save below reads the list.
            for (i in 0 until licenseSize) {
                licenseView.getChildAt(i).findViewById<CheckBox>(R.id.filterPaymentCheckbox).isChecked = false
            }
        }
        // Runs onSaveClicked, so the listener receives the emptied filter at once.
        buttonSave.performClick()
    }

    // The chained constructors end in the three-argument one, whose init makes the views once.
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    /**
     * Delegates with null attrs to the two-argument constructor and from there to the
     * three-argument one.
     */
    constructor(context: Context) : this(context, null) {
    }

    /**
     * Checked-change handler of the blue-lines parking box. When it turns on, the all-services box
     * is set only if the other three service boxes are already on. When it turns off, the
     * all-services box is always cleared.
     */
    private fun syncAllServicesWithoutParkingStrisceBlu(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (checkParcheggioStruttura.isChecked && checkBolloAltriPagamenti.isChecked && checkRifornimenti.isChecked) {
                checkTuttiServizi.isChecked = true
            }
        } else { // unchecking a single service clears the all-services box
            checkTuttiServizi.isChecked = false
        }
    }

    /**
     * Driven by a click listener, not a checked-change listener, so only a user tap reaches it.
     * Each assignment below fires that box's sync handler; when checking, the last handler finds
     * all four on and sets the all-services box, which is already on.
     */
    private fun onAllServicesClicked(view: View) {
        // Se è stata selezionata viene spuntata su tutto.
        if (checkTuttiServizi.isChecked) {
            checkBolloAltriPagamenti.isChecked = true
            checkParcheggioStruttura.isChecked = true
            checkParcheggioStrisceBlu.isChecked = true
            checkRifornimenti.isChecked = true
        } else { // Se viene deselezionata viene deselezionato su tutto
            checkBolloAltriPagamenti.isChecked = false
            checkParcheggioStruttura.isChecked = false
            checkParcheggioStrisceBlu.isChecked = false
            checkRifornimenti.isChecked = false
        }
    }

    /**
     * Same rule as the other sync handlers, applied to the fee/other-payments box and tested
     * against the remaining three service boxes.
     */
    private fun syncAllServicesWithoutBollo(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (checkParcheggioStruttura.isChecked && checkRifornimenti.isChecked && checkParcheggioStrisceBlu.isChecked) {
                checkTuttiServizi.isChecked = true
            }
        } else {
            checkTuttiServizi.isChecked = false
        }
    }

    /**
     * Same rule, applied to the refuelling box and tested against the remaining three service
     * boxes.
     */
    private fun syncAllServicesWithoutRefueling(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (checkParcheggioStruttura.isChecked && checkBolloAltriPagamenti.isChecked && checkParcheggioStrisceBlu.isChecked) {
                checkTuttiServizi.isChecked = true
            }
        } else {
            checkTuttiServizi.isChecked = false
        }
    }

    /**
     * Same rule, applied to the structure-parking box and tested against the remaining three
     * service boxes.
     */
    private fun syncAllServicesWithoutParking(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (checkBolloAltriPagamenti.isChecked && checkRifornimenti.isChecked && checkParcheggioStrisceBlu.isChecked) {
                checkTuttiServizi.isChecked = true
            }
        } else {
            checkTuttiServizi.isChecked = false
        }
    }

    /**
     * The view lookups must run before the listeners are wired and before setUpLast30Days writes
     * the date fields. The context parameter is kept by the date click lambdas and later used as
     * the dialog's context.
     */
    private fun init(context: Context) {
        inflate(getContext(), R.layout.view_menu_filter_payment, this)

        buttonSave = findViewById(R.id.button_save_right_menu_payment)!!

        checkTuttiServizi = findViewById(R.id.checkbox_tutti_servizi)!!
        checkMonopattini = findViewById(R.id.checkbox_monopattini)!!
        checkBus = findViewById(R.id.checkbox_bus)!!
        checkTreno = findViewById(R.id.checkbox_treno)!!
        checkBolloAltriPagamenti = findViewById(R.id.checkbox_bollo_altri_pagamenti)!!
        checkParcheggioStruttura = findViewById(R.id.checkbox_parcheggio_struttura)!!
        checkParcheggioStrisceBlu = findViewById(R.id.checkbox_parcheggio_strisce_blu)!!
        checkRifornimenti = findViewById(R.id.checkbox_rifornimenti)!!
        editFromDate = findViewById(R.id.menu_filter_payment_from_date)!!
        targaHistoryView = findViewById(R.id.targaLabelHistory)!!
        editToDate = findViewById(R.id.menu_filter_payment_to_date)!!
        buttonClearFilter = findViewById(R.id.button_clear_filter_payment)!!
        licenseView = findViewById(R.id.menu_filter_licenses_list_view)!!

        checkTuttiServizi.setOnClickListener {
            onAllServicesClicked(it)
        }

        // Each single-service box gets a checked-change listener, so programmatic changes from
        // loadFilterType, updateItemsChecked and clearFilter also keep the all-services box in
        // step.
        checkBolloAltriPagamenti.setOnCheckedChangeListener { buttonView, isChecked ->
            syncAllServicesWithoutBollo(buttonView, isChecked)
        }
        checkParcheggioStruttura.setOnCheckedChangeListener { buttonView, isChecked ->
            syncAllServicesWithoutParking(buttonView, isChecked)
        }
        checkParcheggioStrisceBlu.setOnCheckedChangeListener { buttonView, isChecked ->
            syncAllServicesWithoutParkingStrisceBlu(buttonView, isChecked)
        }
        checkRifornimenti.setOnCheckedChangeListener { buttonView, isChecked ->
            syncAllServicesWithoutRefueling(buttonView, isChecked)
        }

        buttonSave.setOnClickListener {
            onSaveClicked(it)
        }

        editFromDate.setOnClickListener {
            onFromDateClicked(context, it)
        }

        editToDate.setOnClickListener {
            onToDateClicked(context, it)

        }

        buttonClearFilter.setOnClickListener {
            onClearFilterClicked(it)
        }

        // Gives a freshly built view a default 30-day range before any saved dates are applied
        // through updateDates.
        setUpLast30Days()
    }

    /**
     * Turns the current field text and box states into a PaymentFilter, then notifies the
     * listener.
     */
    private fun onSaveClicked(view: View?) {
        val filter = PaymentFilter().apply {
            if (editFromDate.text.toString().isNotEmpty()) {
                // Appending 00:00 makes the start bound the beginning of the chosen day, while
                // 23:59 on the end bound covers the last day almost to its end. With equal from
                // and to text, the range spans that single day.
                startDate = DateUtils.parseToMillis("${editFromDate.text} 00:00", "dd/MM/yyyy HH:mm")
            }
            if (editToDate.text.toString().isNotEmpty()) {
                endDate = DateUtils.parseToMillis("${editToDate.text} 23:59", "dd/MM/yyyy HH:mm")
            }
            // Formatted from whatever startDate and endDate hold after the branches above, which
            // is the PaymentFilter default when a field was empty.
            startDateString = DateUtils.formatTimestamp(startDate)
            endDateString = DateUtils.formatTimestamp(endDate)
            licenseFilter = licensesArray

            // Always a fresh list, so the type list holds only the boxes checked at this save.
            paymentType = arrayListOf()

            if (checkTuttiServizi.isChecked) {
                paymentType?.add(PaymentFilter.FILTER_TYPE_ALL)
            }

            // every single service checked also counts as all services
            if (checkBolloAltriPagamenti.isChecked) {
                if (checkParcheggioStruttura.isChecked && checkRifornimenti.isChecked && checkParcheggioStrisceBlu.isChecked) {
                    paymentType?.add(PaymentFilter.FILTER_TYPE_ALL)
                }
            }
            if (checkBolloAltriPagamenti.isChecked) {
                // Each checked single service adds its own type after any ALL entries, in the
                // fixed order fee, parking, refuelling, blue lines.
                paymentType?.add(PaymentFilter.FILTER_TYPE_FEE_PA)
            }
            if (checkParcheggioStruttura.isChecked) {
                paymentType?.add(PaymentFilter.FILTER_TYPE_PARKING)
            }
            if (checkRifornimenti.isChecked) {
                paymentType?.add(PaymentFilter.FILTER_TYPE_REFUELING)
            }
            if (checkParcheggioStrisceBlu.isChecked) {
                paymentType?.add(PaymentFilter.FILTER_TYPE_BLULINES)
            }
        }

        // SAVE FILTER OF ICONS CHECK
        val allList = ArrayList<String>()
        if (checkTuttiServizi.isChecked) {
            allList.add("checkTuttiServizi")
        }
        if (checkBolloAltriPagamenti.isChecked) {
            allList.add("checkMulteEBollo")
        }
        if (checkParcheggioStruttura.isChecked) {
            allList.add("checkParking")
        }
        if (checkRifornimenti.isChecked) {
            allList.add("checkRifornimenti")
        }
        if (checkParcheggioStrisceBlu.isChecked) {
            allList.add("checkStrisceBlu")
        }

        // The order is filter first, then the checked keys, then the plates.
        listener?.onPaymentFilterSaved(filter)
        listener?.savePaymentFiltersChecked(allList)
        listener?.saveLicenseArray(licensesArray)
    }

    private fun onFromDateClicked(context: Context, view: View?) {
        // Tells onDateSet to write into the from field.
        isFromDate = true
        showDatePickerDialog(context)
    }

    private fun onToDateClicked(context: Context, view: View?) {
        // Tells onDateSet to write into the to field.
        isFromDate = false
        showDatePickerDialog(context)
    }


    private fun onClearFilterClicked(view: View?) {
        clearFilter()
    }

    /**
     * The same Calendar is formatted as the to date first and only then moved back 30 days for the
     * from date, so swapping the two steps would give both fields the earlier day.
     */
    private fun setUpLast30Days() {
        val endDate = Calendar.getInstance()
        editToDate.setText(DateUtils.formatMillis(endDate.timeInMillis, "dd/MM/yyyy"))
        endDate.add(Calendar.DAY_OF_YEAR, -30)
        editFromDate.setText(DateUtils.formatMillis(endDate.timeInMillis, "dd/MM/yyyy"))
    }

    /**
     * Opens the picker at the current date of the field being edited, or at today when that text
     * does not parse.
     */
    private fun showDatePickerDialog(context: Context) {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        if (isFromDate) {
            var parseDateFrom = DateUtils.parseToMillis(editFromDate.text.toString(), "dd/MM/yyyy")
            if (parseDateFrom != null) {
                startDate.timeInMillis = parseDateFrom
            }
        } else {
            var parseDateTo = DateUtils.parseToMillis(editToDate.text.toString(), "dd/MM/yyyy")
            if (parseDateTo != null) {
                startDate.timeInMillis = parseDateTo
            }
        }
        // Passes this view as the OnDateSetListener, so the choice arrives in onDateSet.
        val dialog = DatePickerDialog(
            context, R.style.DatepickerTheme, this, startDate[Calendar.YEAR], startDate[Calendar.MONTH],
            startDate[Calendar.DAY_OF_MONTH]
        )

        // The from picker cannot pass the current to date. The to picker cannot pass the present
        // moment taken above.
        if (isFromDate) {
            dialog.datePicker.maxDate = DateUtils.parseToCalendar(editToDate.text.toString(), "dd/MM/yyyy").timeInMillis
        } else {
            dialog.datePicker.maxDate = endDate.timeInMillis
        }

        dialog.show()
    }

    /**
     * Only sets boxes; boxes not named in the filter keep their current state. The single-box
     * assignments fire the sync handlers, so a list naming all four single types also ends with
     * the all-services box checked.
     */
    fun loadFilterType(paymentFilter: PaymentFilter?) {
        if (paymentFilter != null) {
            if (paymentFilter.paymentType != null) {
                for (type in paymentFilter.paymentType!!) {
                    if (type == PaymentFilter.FILTER_TYPE_PARKING) {
                        checkParcheggioStruttura.isChecked = true
                    } else if (type == PaymentFilter.FILTER_TYPE_FEE_PA) {
                        checkBolloAltriPagamenti.isChecked = true
                    } else if (type == PaymentFilter.FILTER_TYPE_REFUELING) {
                        checkRifornimenti.isChecked = true
                    } else if (type == PaymentFilter.FILTER_TYPE_BLULINES) {
                        checkParcheggioStrisceBlu.isChecked = true
                    } else if (type == PaymentFilter.FILTER_TYPE_ALL) {
                        checkParcheggioStruttura.isChecked = true
                        checkBolloAltriPagamenti.isChecked = true
                        checkRifornimenti.isChecked = true
                        checkParcheggioStrisceBlu.isChecked = true
                    } else {
                        checkParcheggioStruttura.isChecked = false
                        checkBolloAltriPagamenti.isChecked = false
                        checkRifornimenti.isChecked = false
                        checkParcheggioStrisceBlu.isChecked = false
                        checkTuttiServizi.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * Calendar.getInstance keeps the current time of day. The fields are therefore re-read from
     * their dd/MM/yyyy text before comparing, so both sides pass through the same parse.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar: Calendar? = Calendar.getInstance()

        if (calendar != null) {
            calendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DATE, dayOfMonth)
            }

            // keep the selected range within one year
            if (isFromDate) {
                editFromDate.setText(DateUtils.formatMillis(calendar.timeInMillis, "dd/MM/yyyy"))
                var calendarFrom: Calendar = DateUtils.parseToCalendar(editFromDate.text.toString(), "dd/MM/yyyy")
                // The from date plus one year is the latest allowed to date. For example, with a
                // to date 14 months after the new from date, the to field is pulled back to
                // exactly 12 months after from.
                calendarFrom.add(Calendar.YEAR, 1)
                var calendarTo: Calendar = DateUtils.parseToCalendar(editToDate.text.toString(), "dd/MM/yyyy")
                if (calendarTo.compareTo(calendarFrom) > 0) {
                    editToDate.setText(DateUtils.formatMillis(calendarFrom.timeInMillis, "dd/MM/yyyy"))
                }
            } else {
                editToDate.setText(DateUtils.formatMillis(calendar.timeInMillis, "dd/MM/yyyy"))
                var calendarFrom = DateUtils.parseToCalendar(editFromDate.text.toString(), "dd/MM/yyyy")
                var calendarTo = DateUtils.parseToCalendar(editToDate.text.toString(), "dd/MM/yyyy")
                // A to date earlier than the from date first moves from onto the same day.
                if (calendarFrom.compareTo(calendarTo) > 0) {
                    editFromDate.setText(editToDate.text.toString())
                }
                calendarTo = DateUtils.parseToCalendar(editToDate.text.toString(), "dd/MM/yyyy")
                // The to date minus one year is the earliest allowed from date. For example, with
                // a new to date two years after from, from is moved up to one year before to.
                calendarTo.add(Calendar.YEAR, -1)
                calendarFrom = DateUtils.parseToCalendar(editFromDate.text.toString(), "dd/MM/yyyy")
                if (calendarFrom.compareTo(calendarTo) < 0) {
                    editFromDate.setText(DateUtils.formatMillis(calendarTo.timeInMillis, "dd/MM/yyyy"))
                }
            }
        }
    }

    /**
     * The constructor every other one reaches, so init runs once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Appends one row per plate to licenseView and leaves any existing rows in place. The plate
     * heading is hidden for an empty list. A null list changes nothing.
     */
    fun setLicenseView(licensePlates: List<VehiclePlate>?) {

        if (licensePlates != null) {
            if (licensePlates.isEmpty()) {
                targaHistoryView.visibility = GONE
            } else {
                targaHistoryView.visibility = VISIBLE
            }
            val size: Int = licensePlates.size
            if (size > 0) {
                for (i in 0 until size) {
                    val inflater = LayoutInflater.from(context)
                    val view: View = inflater.inflate(R.layout.item_filter_payment_license, null)
                    val carIcon = view.findViewById<ImageView>(R.id.filterPaymentIcon)
                    val carLicense = view.findViewById<TextView>(R.id.filterPaymentCarLicense)
                    val carName = view.findViewById<TextView>(R.id.filterPaymentCarName)
                    val licenseCheckbox = view.findViewById<CheckBox>(R.id.filterPaymentCheckbox)

                    // The plate is shown upper-cased, which is the form updateLicensesSelected
                    // compares against.
                    carLicense.text = licensePlates[i].license.uppercase(Locale.getDefault())
                    carName.text = licensePlates[i].name.formatDisplayName()

                    // Types other than these three keep the icon the row layout declares.
                    when (licensePlates[i].type?.name) {
                        "CAR" -> carIcon.setImageResource(R.drawable.ic_assets_icon_l_auto_negative)
                        "TRAILER" -> carIcon.setImageResource(R.drawable.ic_assets_icon_l_rimorchio_negative)
                        "MOTORCYCLE" -> carIcon.setImageResource(R.drawable.ic_assets_icon_l_moto_negative)
                    }
                    // Adds the plate on check and removes it on uncheck. The contains tests keep
                    // licensesArray free of duplicates and make a repeated uncheck harmless.
                    licenseCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            if (!licensesArray.contains(licensePlates[i].license)) {
                                licensesArray.add(licensePlates[i].license)
                            }
                        } else {
                            if (licensesArray.contains(licensePlates[i].license)) {
                                licensesArray.remove(licensePlates[i].license)
                            }
                        }
                    }
                    licenseView.addView(view)
                }
            }
        }
    }

    /**
     * Overwrites a date field only when the filter has that date, so a missing bound keeps the
     * field's current text.
     */
    fun updateDates(filter: PaymentFilter?) {
        if (filter != null) {
            val startDate = filter.startDate
            if (startDate != null) {
                editFromDate.setText(DateUtils.formatDate(startDate))
            }
            val endDate = filter.endDate
            if (endDate != null) {
                editToDate.setText(DateUtils.formatDate(endDate))
            }
        }
    }

    /**
     * Only checks boxes and never unchecks them. Checking the all-services box here does not
     * cascade, because that box reacts to clicks only, while each single box still runs its sync
     * handler.
     */
    fun updateItemsChecked(filtersCheckedList: List<String>) {
        for (filtersChecked in filtersCheckedList) {
            if (filtersChecked == "checkTuttiServizi") {
                checkTuttiServizi.isChecked = true
            }
            if (filtersChecked == "checkMulteEBollo") {
                checkBolloAltriPagamenti.isChecked = true
            }
            if (filtersChecked == "checkParking") {
                checkParcheggioStruttura.isChecked = true
            }
            if (filtersChecked == "checkRifornimenti") {
                checkRifornimenti.isChecked = true
            }
            if (filtersChecked == "checkStrisceBlu") {
                checkParcheggioStrisceBlu.isChecked = true
            }
        }
    }

    /**
     * Matches each stored plate, upper-cased, against the row's shown text. Checking a matching
     * row fires its listener, which also adds the plate to licensesArray. Rows with no match are
     * left as they are.
     */
    fun updateLicensesSelected(licensesList: ArrayList<String>) {
        for (carView in licenseView.children) {
            val carLicense = carView.findViewById<TextView>(R.id.filterPaymentCarLicense)
            val licenseCheckbox = carView.findViewById<CheckBox>(R.id.filterPaymentCheckbox)
            val plateSelected = licensesList.find { it.uppercase(Locale.getDefault()) == carLicense.text }
            if (plateSelected != null) {
                licenseCheckbox.isChecked = true
            }

        }
    }

    /** The view's click and check handlers, as the Java listeners (MenuFilterPayment*Listener) call them. */
    companion object {
        /**
         * Each of these forwards to the private instance method of the given view, with the view
         * passed as the first argument.
         */
        @JvmStatic
        fun syncAllServicesWithoutBollo(view: MenuFilterPaymentView, button: CompoundButton?, isChecked: Boolean) =
            view.syncAllServicesWithoutBollo(button, isChecked)

        @JvmStatic
        fun syncAllServicesWithoutParking(view: MenuFilterPaymentView, button: CompoundButton?, isChecked: Boolean) =
            view.syncAllServicesWithoutParking(button, isChecked)

        @JvmStatic
        fun syncAllServicesWithoutParkingStrisceBlu(view: MenuFilterPaymentView, button: CompoundButton?, isChecked: Boolean) =
            view.syncAllServicesWithoutParkingStrisceBlu(button, isChecked)

        @JvmStatic
        fun syncAllServicesWithoutRefueling(view: MenuFilterPaymentView, button: CompoundButton?, isChecked: Boolean) =
            view.syncAllServicesWithoutRefueling(button, isChecked)

        @JvmStatic
        fun onAllServicesClicked(view: MenuFilterPaymentView, clicked: View) = view.onAllServicesClicked(clicked)

        @JvmStatic
        fun onSaveClicked(view: MenuFilterPaymentView, clicked: View?) = view.onSaveClicked(clicked)

        @JvmStatic
        fun onClearFilterClicked(view: MenuFilterPaymentView, clicked: View?) = view.onClearFilterClicked(clicked)

        @JvmStatic
        fun onFromDateClicked(view: MenuFilterPaymentView, context: Context, clicked: View?) =
            view.onFromDateClicked(context, clicked)

        @JvmStatic
        fun onToDateClicked(view: MenuFilterPaymentView, context: Context, clicked: View?) =
            view.onToDateClicked(context, clicked)
    }
}
