/*
 * Builds a non-cancelable alert dialog. Its title, message, button labels, optional image and
 * numeric code are stored in the fragment arguments by newInstance and read back in onViewCreated.
 * Button clicks go to a GenericAlertListener held in a plain field set through setListener, along
 * with the parsed code and the dialog itself so the listener can act and dismiss. With a secondary
 * label two buttons show, otherwise one. The shown title and text are then reported to
 * AnalyticsTracker.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsTracker
import app.binding.DialogGenericAlertBinding
import app.core2.BaseDialogFragment
import app.core2.toDisplayText
import extensions.hide
import extensions.show
import it.nornevel.move.R

class GenericAlertDialog : BaseDialogFragment<DialogGenericAlertBinding>() {
    companion object {
        const val TAG = "GenericAlertDialog"

        fun newInstance(
            dialogCode: String?,
            title: String?,
            msg: String?,
            buttonText: String,
            secondaryButtonText: String? = null,
            image: Int? = null,
        ): GenericAlertDialog {
            val f = GenericAlertDialog()

            val args = Bundle()

            args.putString("ARG_DIALOG_CODE", dialogCode)
            args.putString("ARG_GENERIC_DIALOG_TITLE", title)
            args.putString("ARG_GENERIC_DIALOG_MSG", msg)
            args.putString("ARG_GENERIC_DIALOG_BUTTON_TEXT", buttonText)
            // A null or empty secondary text leaves the key out, which onViewCreated reads as a
            // single-button dialog.
            secondaryButtonText?.takeIf { it.isNotEmpty() }?.let { args.putString(
                "ARG_GENERIC_DIALOG_SECONDARY_BUTTON_TEXT",
                it
            ) }
            // With a null image no key is stored, so onViewCreated sets no image.
            image?.let { args.putInt("ARG_GENERIC_DIALOG_IMAGE_RES", it) }

            f.arguments = args

            return f
        }

        /**
         * newInstance with Kotlin's default-argument mask, as the Java callers write it (mask bit 16:
         * no secondary text, 32: no image; both defaults are null, so the values pass through).
         */
        fun `newInstance$default`(
            companion: Companion, dialogCode: String?, title: String?, msg: String?, buttonText: String,
            secondaryButtonText: String?, image: Int?, mask: Int
        ): GenericAlertDialog = companion.newInstance(dialogCode, title, msg, buttonText, secondaryButtonText, image)
    }

    /**
     * Kept only in this field, not in the arguments bundle.
     */
    @set:JvmName("assignListener") var listener: GenericAlertListener? = null

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setListener(listener: GenericAlertListener?): GenericAlertDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps therefore do not dismiss the dialog.
        isCancelable = false
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): DialogGenericAlertBinding {
        return DialogGenericAlertBinding.inflate(layoutInflater, container, attach)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val arg = arguments
        // With no arguments nothing inside runs and the layout's own texts are tracked. A code
        // such as " 42 " is trimmed and parsed to 42, while a null or non-numeric code gives 0.
        arg?.let { args ->


            val dialogCode = args.getString("ARG_DIALOG_CODE")?.trim()?.toIntOrNull() ?: 0
            // Picks the message when non-empty, else the title when non-empty, else null; for
            // example an empty message with title "Timeout" gives "Timeout".
            val body = when{
                args.getString("ARG_GENERIC_DIALOG_MSG").isNullOrEmpty() -> when {
                    args.getString("ARG_GENERIC_DIALOG_TITLE").isNullOrEmpty() -> null
                    else -> args.getString("ARG_GENERIC_DIALOG_TITLE")
                }
                else -> args.getString("ARG_GENERIC_DIALOG_MSG", getString(R.string.errore_sconosciuto))
            }

            // The fallback text is used only when the title is null, since newInstance always
            // stores this key; an empty title stays empty.
            binding.dialogTitle.text = (args
                .getString(
                    "ARG_GENERIC_DIALOG_TITLE",
                    "Si è verificato un errore"
                ))?.toDisplayText()

            // The message, else the title (body); with neither, the generic unknown-error string.
            binding.dialogText.text =
                (body ?: getString(R.string.errore_sconosciuto)).toDisplayText()

            binding.buttonRight.text = args.getString("ARG_GENERIC_DIALOG_BUTTON_TEXT") ?: ""
            // Hidden by default and shown only when a secondary label is present.
            binding.buttonLeft.hide()
            if (args.containsKey("ARG_GENERIC_DIALOG_SECONDARY_BUTTON_TEXT")) {
                args.getString("ARG_GENERIC_DIALOG_SECONDARY_BUTTON_TEXT", null)
                    ?.let { s ->
                        binding.buttonLeft.text = s
                        binding.buttonLeft.show()
                        // In the two-button layout the right button loses its icon.
                        binding.buttonRight.icon = null
                        // The primary text then stands on the left button, which calls onLeftButtonClick, the listeners'
                        // confirm; the secondary text (the cancel) on the right one, which calls onRightButtonClick.
                        binding.buttonLeft.text = binding.buttonRight.text
                        binding.buttonRight.text = s

                        binding.buttonLeft.setOnClickListener {
                            listener?.onLeftButtonClick(dialogCode, this)
                        }
                    }
            }
            // This wiring serves the two-button case; the check below replaces it when there is
            // one button, so it must run after this line.
            binding.buttonRight.setOnClickListener {
                listener?.onRightButtonClick(dialogCode, this)
            }
            // With one button, the only one is the primary and calls onLeftButtonClick, the listeners' confirm, as the
            // primary text's left button does with two: each single-button listener acts (and dismisses) there.
            if (args.getString("ARG_GENERIC_DIALOG_SECONDARY_BUTTON_TEXT") == null) {
                binding.buttonRight.setOnClickListener { listener?.onLeftButtonClick(dialogCode, this) }
            }

            // A missing key gives -1 and only positive ids are applied, so otherwise the layout's
            // image stays.
            args.getInt("ARG_GENERIC_DIALOG_IMAGE_RES", -1).takeIf { it > 0 }
                ?.let { binding.dialogImage.setImageResource(it) }
        }
        // Runs after the texts are set, so it records what the dialog shows.
        AnalyticsTracker.instance.trackScreen(
            binding.dialogTitle.text.toString(),
            binding.dialogText.text.toString()
        )
    }

    /**
     * Both callbacks receive the parsed code and this dialog, so one listener can serve several
     * dialogs and dismiss the one clicked.
     */
    interface GenericAlertListener {
        fun onLeftButtonClick(dialogCode: Int, theDF: DialogFragment)
        fun onRightButtonClick(dialogCode: Int, theDF: DialogFragment)
    }
}
