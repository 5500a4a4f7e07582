/*
 * Binds each TelepedaggiPVDeviceModel in devices to one RecyclerView row that shows its code,
 * plates, state and service icons, and lets the user edit its name, plate and vehicle type in
 * place. onBindViewHolder picks between a collapsible accordion layout and a flat layout, sets
 * visibility by TelepedaggiDeviceStatus, and sends clicks to DeviceActionListener. Editing happens
 * in the holder's modify layout: the modify button opens it, DeviceViewHolder.updateConfirmButton
 * decides whether confirm is enabled, cancel restores the fields through bindEditFields, and
 * confirm passes an edited copy of the device to the listener. isReadOnly is checked last in each
 * bind, so it overrides any edit controls that a state branch shows.
 */
package torledor.postvendita.ui

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.binding.DeviceProfileItemBinding as FormBinding
import app.config.FeatureFlags
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import app.validation.EmailValidator

/**
 * Adapter over a public, mutable device list with a single view type, so every position gets a
 * DeviceViewHolder. devices, listener and isReadOnly are read again on each bind, so a change to
 * them shows up only for rows that are bound after the change.
 */
class TelepedaggiDeviceAdapter(
    var devices: List<TelepedaggiPVDeviceModel>,
    var listener: DeviceActionListener,
    var isReadOnly: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for row actions. Each one receives the model bound to that row, or no argument in
     * the case of onAddClick.
     */
    interface DeviceActionListener {
        fun onDeviceClick(device: TelepedaggiPVDeviceModel)
        fun onModifyClick(device: TelepedaggiPVDeviceModel)
        fun onDeleteClick(device: TelepedaggiPVDeviceModel)
        fun onAddClick()
        /** A row's secondary action (TelepedaggiPVDeviceClickListener, any type but 0). */
        fun onDeviceActionClick(device: TelepedaggiPVDeviceModel)
    }

    /**
     * The row count equals the list size, and there is no header or footer, so an empty list shows
     * no rows.
     */
    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds here, because onCreateViewHolder only ever creates
        // DeviceViewHolder.
        val holder = holder as DeviceViewHolder
        val device = devices[position]
        val listener = listener
        val isReadOnlyMode = isReadOnly
        // A separate copy of the row's model, used as the baseline when deciding whether the edit
        // fields differ from the stored values.
        val deviceanterior = devices[position].copy()

        // With three or more devices, each row collapses to an accordion header and its details
        // stay hidden until tapped. With one or two devices, the details are shown directly. The
        // modify layout always starts closed.
        if (devices.size > 2) {
            holder.binding.torledorItemDeviceAccordionLayout.show()
            holder.binding.torledorItemDeviceLayout.hide()
            holder.binding.telepedaggiItemDeviceModifyLayout.hide()
        } else {
            holder.binding.torledorItemDeviceAccordionLayout.hide()
            holder.binding.torledorItemDeviceLayout.show()
            holder.binding.telepedaggiItemDeviceModifyLayout.hide()
        }

        // Opens the edit form in place of the detail view and re-evaluates the confirm button
        // against the unedited copy, so confirm starts disabled until something changes.
        holder.binding.telepedaggiItemDeviceModifyButton.setOnClickListener {
            holder.binding.torledorItemDeviceLayout.hide()
            holder.binding.telepedaggiItemDeviceModifyLayout.show()
            holder.binding.modifyGroup.show()
            holder.updateConfirmButton(deviceanterior)
        }

        holder.binding.torledorItemDeviceAccordionLayout.setOnClickListener {
            // expands or collapses the device details
            if (holder.binding.torledorItemDeviceLayout.visibility == View.VISIBLE)
                holder.binding.torledorItemDeviceLayout.hide()
            else
                holder.binding.torledorItemDeviceLayout.show()
        }

        // Position 0 is a placeholder prompt. updateConfirmButton treats position 0 as no vehicle
        // type chosen, and the alias mapping below uses 1 for "AUTO" and 2 for "MOTO", so this
        // order must stay in step with both.
        var categoryList = ArrayList<String>()
        categoryList.add("Seleziona la tipologia di veicolo")
        categoryList.add("Auto")
        categoryList.add("Moto")
        holder.binding.telepedaggiPVDeviceVehicleSpinner1.bindSpinner(categoryList)

        val plateOneET by holder.binding.telepedaggiItemDevicePlateOneEditText
        val deviceNameET by holder.binding.telepedaggiItemDeviceNameEditText

        // Plate input shows a Done action and asks the keyboard for capital letters.
        plateOneET.imeOptions = EditorInfo.IME_ACTION_DONE
        plateOneET.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

        // An unnamed device is labelled by its 1-based position: for example, position 2 gets
        // "Dispositivo 3".
        if (device.nameDevice.isNullOrEmpty()) {
            holder.binding.torledorItemDeviceAccordionTitle.text = "Dispositivo ${position + 1}"
        } else {
            holder.binding.torledorItemDeviceAccordionTitle.text = device.nameDevice
        }

        if (device.nameDevice.isNullOrEmpty()) {
            holder.binding.torledorItemDeviceTitle.visibility = View.VISIBLE
            holder.binding.torledorItemDeviceTitle.text = "Dispositivo ${position + 1}"
        } else {
            holder.binding.torledorItemDeviceTitle.visibility = View.VISIBLE
            holder.binding.torledorItemDeviceTitle.text = device.nameDevice ?: ""
        }

        // In accordion mode the header already carries the name, so the inner title set just above
        // is removed again.
        if (devices.size > 2) holder.binding.torledorItemDeviceTitle.visibility = View.GONE

        holder.binding.torledorItemDeviceCode.setValue(device.deviceCode ?: "")
        // When an alias is set, the first plate is shown as "plate - alias", for example "AB123CD
        // - AUTO".
        if (!device.aliasTarga1.isNullOrEmpty()) {
            val otherText = device.plateOne ?: ""
            holder.binding.torledorItemDevicePlateOne.setValue(otherText + " - " + device.aliasTarga1)
        } else {
            holder.binding.torledorItemDevicePlateOne.setValue(device.plateOne ?: "")
        }
        val plateTwo = device.plateTwo

        // The second plate's row is hidden in both branches; only its value text depends on the
        // data.
        if (plateTwo.isNullOrEmpty()) {
            holder.binding.torledorItemDevicePlateTwo.hide()
        } else {
            holder.binding.torledorItemDevicePlateTwo.hide()
            if (!device.aliasTarga1.isNullOrEmpty()) {
                val otherText = device.plateTwo ?: ""
                holder.binding.torledorItemDevicePlateTwo.setValue(otherText + " - " + device.aliasTarga2)
            } else {
                holder.binding.torledorItemDevicePlateTwo.setValue(device.plateTwo ?: "")
            }
        }

        // The state view is enabled only for ATTIVATO; every other state, including null, leaves
        // it disabled.
        holder.binding.torledorItemDeviceState.isEnabled = device.state == TelepedaggiDeviceStatus.ATTIVATO

        // Each state sets the state label and chooses among three controls: the modify group, the
        // tracking link and the claims link. States not listed leave these views as they were.
        when (device.state) {
            TelepedaggiDeviceStatus.DA_ASSOCIARE -> {
                holder.binding.torledorItemDeviceState.setValue(
                    holder.itemView.context.getString(R.string.tlpd_device_da_associare)
                )
                holder.binding.modifyGroup.hide()

                holder.binding.telepedaggiItemDeviceVisualizzaTrackingContainer.hide()
                holder.binding.telepedaggipvDeviceGoToClaimsContainer.hide()
                if (device.deviceCode.isNullOrEmpty())
                    holder.binding.torledorItemDeviceCode.hide()
                else
                    holder.binding.torledorItemDeviceCode.show()
            }

            // While a device awaits validation, its code is masked. Whether a shipment is in
            // progress only changes the label; both cases show the tracking link.
            TelepedaggiDeviceStatus.DA_VALIDARE -> {
                holder.binding.torledorItemDeviceCode.setValue("********")
                holder.binding.telepedaggipvDeviceGoToClaimsContainer.hide()
                if (device.shipmentInProgress == true) {
                    holder.binding.torledorItemDeviceState.setValue(
                        holder.itemView.context.getString(R.string.telepedaggipv_spedizione_in_corso)
                    )
                    holder.binding.telepedaggiItemDeviceStateValueText.setValue(
                        holder.itemView.context.getString(R.string.telepedaggipv_spedizione_in_corso)
                    )
                    holder.binding.modifyGroup.hide()
                    holder.binding.telepedaggiItemDeviceVisualizzaTrackingContainer.show()
                } else {
                    holder.binding.torledorItemDeviceState.setValue(
                        holder.itemView.context.getString(R.string.telepedaggipv_da_validare)
                    )
                    holder.binding.telepedaggiItemDeviceStateValueText.setValue(
                        holder.itemView.context.getString(R.string.telepedaggipv_da_validare)
                    )
                    holder.binding.modifyGroup.hide()
                    holder.binding.telepedaggiItemDeviceVisualizzaTrackingContainer.show()
                }
            }

            // Only the active state shows the modify button and its container. The read-only check
            // at the end of the bind can hide them again.
            TelepedaggiDeviceStatus.ATTIVATO -> {
                holder.binding.torledorItemDeviceState.setValue(
                    holder.itemView.context.getString(R.string.telepedaggipv_attivo)
                )
                holder.binding.telepedaggiItemDeviceStateValueText.setValue(
                    holder.itemView.context.getString(R.string.telepedaggipv_attivo)
                )
                holder.binding.telepedaggiItemDeviceModifyButton.show()
                holder.binding.telepedaggiItemDeviceModifyButtonContainer.show()
                holder.binding.telepedaggiItemDeviceVisualizzaTrackingContainer.hide()
                holder.binding.telepedaggipvDeviceGoToClaimsContainer.hide()
            }

            // This state and SOSPESO both show the claims link.
            TelepedaggiDeviceStatus.ATTIVO_IN_SOSPENSIONE -> {
                holder.binding.torledorItemDeviceState.setValue(
                    holder.itemView.context.getString(R.string.telepedaggipv_device_status_insospensione)
                )
                holder.binding.telepedaggipvDeviceGoToClaimsContainer.show()
                holder.binding.modifyGroup.hide()
                holder.binding.telepedaggiItemDeviceVisualizzaTrackingContainer.hide()
            }
            TelepedaggiDeviceStatus.IN_SOSPENSIONE -> {
                holder.binding.torledorItemDeviceState.setValue("In sospensione")
                holder.binding.telepedaggipvDeviceGoToClaimsContainer.hide()
                holder.binding.modifyGroup.hide()
                holder.binding.telepedaggiItemDeviceVisualizzaTrackingContainer.hide()
                if (device.deviceCode.isNullOrEmpty())
                    holder.binding.torledorItemDeviceCode.hide()
                else
                    holder.binding.torledorItemDeviceCode.show()
            }
            TelepedaggiDeviceStatus.CESSATO -> {
                holder.binding.torledorItemDeviceState.setValue("Cessato")
                    holder.binding.modifyGroup.hide()
                    holder.binding.telepedaggiItemDeviceVisualizzaTrackingContainer.hide()
                    holder.binding.telepedaggipvDeviceGoToClaimsContainer.hide()
                if (device.deviceCode.isNullOrEmpty())
                    holder.binding.torledorItemDeviceCode.hide()
                else
                    holder.binding.torledorItemDeviceCode.show()

            }
            TelepedaggiDeviceStatus.SOSPESO -> {
                holder.binding.torledorItemDeviceState.setValue("Sospeso")
                holder.binding.modifyGroup.hide()
                holder.binding.telepedaggiItemDeviceVisualizzaTrackingContainer.hide()
                holder.binding.telepedaggipvDeviceGoToClaimsContainer.show()
                if (device.deviceCode.isNullOrEmpty())
                    holder.binding.torledorItemDeviceCode.hide()
                else
                    holder.binding.torledorItemDeviceCode.show()
            }
            else -> {
            }
        }

        // The tracking link reports through onModifyClick, passing the unedited row model.
        holder.binding.telepedaggiItemDeviceVisualizzaTracking.setOnClickListener {
            listener.onModifyClick(device)
        }
        // The claims link reports through onAddClick, which takes no device.
        holder.binding.telepedaggipvDeviceGoToClaimsCta.setOnClickListener {
            listener.onAddClick()
        }

        // A service lights its icon only if an entry of that type has active == true. A null
        // serviceList, no match, or active false or null all leave it at 0.4 alpha.
        val parkingService = device.serviceList?.find { it.tipoServizio == "PARKINGS" && it.active == true }
        if (parkingService != null) {
            holder.binding.tlpdParcheggiConvenzionatiIcon.alpha = 1.0f
        } else {
            holder.binding.tlpdParcheggiConvenzionatiIcon.alpha = 0.4f
        }

        val areaCService = device.serviceList?.find { it.tipoServizio == "AREA_C" && it.active == true }
        if (areaCService != null) {
            holder.binding.tlpdAreaCIcon.alpha = 1.0f
        } else {
            holder.binding.tlpdAreaCIcon.alpha = 0.4f
        }

        holder.binding.tlpdDeviceGestisciTextview.setOnClickListener { listener.onDeviceClick(device) }

        // The feature flag controls only the parking icon; the Area C icon stays visible either
        // way.
        if (FeatureFlags.tlpdServicesActive) {
            holder.binding.tlpdParcheggiConvenzionatiIcon.show()
        } else
            holder.binding.tlpdParcheggiConvenzionatiIcon.hide()


            // populating
            deviceNameET.setText(device.nameDevice ?: "")


            // Despite the indentation, only the hide() above belongs to the else. This line and
            // everything down to the confirm listener run on every bind, filling the edit fields
            // from the device.
            holder.binding.telepedaggiItemDeviceCodeValueText.setValue(device.deviceCode ?: "")
            plateOneET.setText(device.plateOne ?: "")

            // The watchers and the spinner listener receive the holder and the unedited copy, so
            // they can compare edits against the stored values.
            deviceNameET.addTextChangedListener(DeviceTextWatcher(holder, deviceanterior))

            plateOneET
                .addTextChangedListener(DevicePlateTextWatcher(holder, deviceanterior))

            holder.binding.telepedaggiPVDeviceVehicleSpinner1.onItemSelectedListener =
                PlateAliasSpinnerListener(device, holder, deviceanterior)

            // Maps the stored alias to a spinner row by exact, case-sensitive match: "AUTO" goes
            // to 1, "MOTO" to 2, and anything else, including null or "Auto", goes to the
            // placeholder 0.
            if (device.aliasTarga1 == "AUTO") holder.binding.telepedaggiPVDeviceVehicleSpinner1.setSelection(1)
            else if (device.aliasTarga1 == "MOTO") holder.binding.telepedaggiPVDeviceVehicleSpinner1.setSelection(2)
            else holder.binding.telepedaggiPVDeviceVehicleSpinner1.setSelection(0)

            // Cancel discards edits by rewriting the fields from the bound model and switching
            // back to the detail view.
            holder.binding.telepedaggiItemDeviceCancelButton.setOnClickListener {
                holder.bindEditFields(device)
            }

            // Confirm sends a copy of the bound device that carries the typed name and plate;
            // every other field keeps the bound model's values. The list is not updated here.
            holder.binding.telepedaggiItemDeviceConfirmButton.setOnClickListener {
                val plate = plateOneET.text.toString()

                val deviceName = deviceNameET.text.toString()

                listener.onModifyClick(device.copy(nameDevice = deviceName, plateOne = plate))
            }


        // Runs after the state branches so that read-only mode always wins, even for ATTIVATO,
        // which shows the modify container.
        if (isReadOnlyMode) {
            holder.binding.telepedaggiItemDeviceModifyButtonContainer.hide()
            holder.binding.modifyGroup.hide()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeviceViewHolder(parent)
    }

    /**
     * Each holder inflates its own row layout and binds it once; the binding is then reused for
     * the holder's lifetime.
     */
    class DeviceViewHolder (parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_torledor_post_vendita_profilo_dispositivo, parent, false)
        ) {

        /**
         * Set to true during construction and used as one of the conditions for enabling confirm;
         * it stays true unless something else resets it.
         */
        @JvmField
        var bound: Boolean = false

        @JvmField
        val binding = FormBinding.bind(itemView)

        init {
            bound = true
        }

            /**
             * Confirm is enabled only when four things hold: the plate passes isValidPlate, bound
             * is true, some field differs from device, and a real vehicle type (not the
             * placeholder) is selected.
             */
            fun updateConfirmButton(device: TelepedaggiPVDeviceModel) {
                val plateOneET by binding.telepedaggiItemDevicePlateOneEditText
                val deviceNameET by binding.telepedaggiItemDeviceNameEditText
                val isPlate1Valid = EmailValidator.isValidPlate(plateOneET.text.toString())
                // A field counts as modified if the name differs from the stored name (null counts
                // as ""), if a non-placeholder type differs case-insensitively from aliasTarga1,
                // or if the plate text differs. For example, selecting "Auto" when the alias is
                // "AUTO" is not a change, but selecting "Moto" is.
                val isModified = deviceNameET.text.toString() != (device.nameDevice ?: "") ||
                        (binding.telepedaggiPVDeviceVehicleSpinner1.selectedItemPosition > 0 &&
                                !(binding.telepedaggiPVDeviceVehicleSpinner1.selectedItem as String)
                                    .equals(device.aliasTarga1 ?: "", ignoreCase = true)) ||
                        plateOneET.text.toString() != device.plateOne.orEmpty()
                val isAliasSelected = binding.telepedaggiPVDeviceVehicleSpinner1.selectedItemPosition != 0

                binding.telepedaggiItemDeviceConfirmButton.isEnabled =
                    isPlate1Valid && bound && isModified && isAliasSelected

            }

            /**
             * Resets the edit fields from device and closes the edit form. The spinner selection
             * is not reset.
             */
            fun bindEditFields(device: TelepedaggiPVDeviceModel) {
                with(binding) {
                    torledorItemDeviceLayout.show()
                    telepedaggiItemDeviceModifyLayout.hide()
                    telepedaggiItemDevicePlateOneEditText.setText(device.plateOne ?: "")
                    telepedaggiItemDeviceNameEditText.setText(device.nameDevice ?: "")
                }


            }

    }
}
