/*
 * Shows a frameless dialog with a 24-hour time picker and two buttons, keeping the chosen hour and
 * minute in public fields. onCreateView inflates the layout and builds the binding by hand,
 * throwing if any of five required children is missing. onViewCreated then seeds the fields from
 * the picker and keeps them in step with it. It also hands each button's clicks to a
 * TimeSelectClickListener built with this dialog and index 0 or 1.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.TicketItemBinding
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card

class TimePickerDialog2 : DialogFragment() {
    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated on.
     */
    private lateinit var binding: TicketItemBinding
    @JvmField var listener: TimeSelectionListener? = null
    @JvmField var hour: Int = 0
    @JvmField var minute: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the layout_ attributes on the root are not applied, and the view
        // returned here becomes the dialog's content.
        val view = layoutInflater.inflate(
            R.layout.fragment_torledor_post_vendita_timer_picker_dialog,
            null,
            false
        )
        // Id of the first required child that could not be found
        var missingId = R.id.annullaButton
        val annullaButton = ViewBindings.findChildViewById<Button>(view, R.id.annullaButton)
        // Each lookup first moves missingId to the id it is about to check, so the message names
        // the first absent child; for example, it names telepedaggiTimerPicker when only the
        // picker is missing.
        if (annullaButton != null) {
            missingId = R.id.confermaButton
            val confermaButton = ViewBindings.findChildViewById<Button>(view, R.id.confermaButton)
            if (confermaButton != null) {
                missingId = R.id.modifica_privacy_card
                val modifyPrivacyCard = ViewBindings.findChildViewById<Card>(view, R.id.modifica_privacy_card)
                if (modifyPrivacyCard != null) {
                    missingId = R.id.seleziona_orario_label
                    val seleziona_orario_label =
                        ViewBindings.findChildViewById<TextView>(view, R.id.seleziona_orario_label)
                    if (seleziona_orario_label != null) {
                        missingId = R.id.telepedaggiTimerPicker
                        val timePicker =
                            ViewBindings.findChildViewById<TimePicker>(view, R.id.telepedaggiTimerPicker)
                        if (timePicker != null) {
                            // The layout root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            val layout = view as FrameLayout
                            binding = TicketItemBinding(
                                layout,
                                annullaButton,
                                confermaButton,
                                modifyPrivacyCard,
                                seleziona_orario_label,
                                timePicker
                            )
                            return layout
                        }
                    }
                }
            }
        }
        val name = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.statusView as TimePicker).setIs24HourView(true)
        // Seeding from the picker means a confirm without touching it still carries the shown
        // time; defaultCode, 0, is the fallback when the picker is null.
        hour = (binding.statusView as TimePicker?)?.currentHour ?: defaultCode
        minute =
            (binding.statusView as TimePicker?)?.currentMinute ?: defaultCode

        (binding.statusView as TimePicker)
            .setOnTimeChangedListener { _, hourOfDay, minuteOfHour ->
                hour = hourOfDay
                // Every change of the picker overwrites both fields, so they hold the last time
                // the picker reported.
                minute = minuteOfHour
            }
        (binding.secondaryView as Button).setOnClickListener(TimeSelectClickListener(this, 0))
        (binding.tertiaryView as Button).setOnClickListener(TimeSelectClickListener(this, 1))
    }

    /**
     * Receives the chosen time as text.
     */
    interface TimeSelectionListener {
        fun onTimeSelected(time: String)
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
