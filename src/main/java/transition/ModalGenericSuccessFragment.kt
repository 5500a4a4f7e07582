/*
 * Shows a frameless dialog with an optional title, description, image and button, all passed
 * through the arguments Bundle that newInstance builds and onCreate reads back. onViewCreated
 * fills in or hides the text views and shows the image when one is given. onStart picks one of two
 * ways to close. With no button text it hides the button and schedules a one-shot HideTimerTask to
 * run 3000 ms later on a Timer thread. Otherwise the visible button dismisses the dialog and calls
 * the listener. onStop cancels any pending task, so each stop and restart begins a fresh
 * three-second wait.
 */
package transition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ModalGenericSuccessBinding
import app.core2.BaseFilterFragment
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import java.util.Timer
import java.util.TimerTask
import ui2.applyInsetsListenerWithView

class ModalGenericSuccessFragment : BaseFilterFragment() {

    private var title: String? = null
    private var description: String? = null
    private var imageResId: Int? = null
    private var buttonText: String? = null
    /**
     * Public for direct access, and also set by setOnTimeoutListener; both write this same field,
     * so the last write wins, and only the button click in onStart invokes it here.
     */
    @JvmField var listener: OnTimeoutListener? = null
    /**
     * Holds only the task scheduled by the latest onStart, so that onStop can cancel it before it
     * runs; it stays null when the button path is taken.
     */
    private var timeoutTask: TimerTask? = null

    companion object {

        private const val IMAGE_KEY = "IMAGE_KEY"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val DESCRIPTION_KEY = "DESCRIPTION_KEY"
        private const val BUTTON_KEY = "BUTTON_KEY"

        /**
         * Here javaClass is the companion object's class, so TAG holds the canonical name of
         * ModalGenericSuccessFragment.Companion; orEmpty gives an empty string only if that class
         * has no canonical name.
         */
        @JvmField val TAG: String = javaClass.canonicalName.orEmpty()
        @JvmField val companion = this

        /**
         * Each argument is stored only when non-null, so a missing value leaves its key absent and
         * onCreate reads null back for the strings. For example, newInstance(title = "Done")
         * yields a Bundle holding TITLE_KEY alone, and onStart then takes the timer path because
         * buttonText stays null.
         */
        fun newInstance(
            title: String? = null,
            description: String? = null,
            imageResId: Int? = null,
            buttonText: String? = null
        ) = ModalGenericSuccessFragment().apply {
            arguments = Bundle().apply {
                title?.let { putString(TITLE_KEY, it) }
                description?.let { putString(DESCRIPTION_KEY, it) }
                imageResId?.let { putInt(IMAGE_KEY, it) }
                buttonText?.let { putString(BUTTON_KEY, it) }
            }
        }
    }

    /**
     * Calling setStyle at construction makes every instance frameless before its dialog window is
     * built; theme 0 keeps the default theme.
     */
    init { setStyle(STYLE_NO_FRAME, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Gestisci i dati passati tramite Bundle
        arguments?.let {
            title = it.getString(TITLE_KEY)
            description = it.getString(DESCRIPTION_KEY)
            imageResId = it.getInt(IMAGE_KEY)
            buttonText = it.getString(BUTTON_KEY)
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a null button text selects the auto-closing mode; an empty string still takes the
        // button path and shows a blank button.
        if (buttonText == null) {
            binding<ModalGenericSuccessBinding>().continueButton.visibility = View.GONE
            // Passing false makes the timer thread non-daemon; schedule runs the task once after
            // the delay on that thread, not on the main thread.
            val timer = Timer("Time_to_wait", false)
            timeoutTask = HideTimerTask(this)
            timer.schedule(timeoutTask, 3000L)
        } else {
            binding<ModalGenericSuccessBinding>().continueButton.visibility = View.VISIBLE
            // The elvis only satisfies the type, because a mutable property cannot be smart-cast
            // after the null check above.
            binding<ModalGenericSuccessBinding>().continueButton.text = buttonText ?: ""
            binding<ModalGenericSuccessBinding>().continueButton.setOnClickListener(
                // Closes, then tells the timeout listener (the click hub's kind 7, kept here).
                { dismiss(); listener?.onTimeout() }
            )
        }
    }

    override fun onStop() {
        // A task that has not run yet never runs after this, while cancelling one that already ran
        // has no effect.
        timeoutTask?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applica gli insets
        binding<ModalGenericSuccessBinding>().root.applyInsetsListenerWithView(top = true)
        // isNullOrEmpty hides the view for both null and "", so an empty title leaves no blank
        // gap.
        if (!title.isNullOrEmpty()) {
            binding<ModalGenericSuccessBinding>().title.text = title
            binding<ModalGenericSuccessBinding>().title.visibility = View.VISIBLE
        } else {
            binding<ModalGenericSuccessBinding>().title.visibility = View.GONE
        }
        if (!description.isNullOrEmpty()) {
            binding<ModalGenericSuccessBinding>().description.text = description
            binding<ModalGenericSuccessBinding>().description.visibility = View.VISIBLE
        } else {
            binding<ModalGenericSuccessBinding>().description.visibility = View.GONE
        }
        // There is no else branch, so without an image id the view keeps the visibility set in the
        // layout.
        imageResId?.let { resource ->
            binding<ModalGenericSuccessBinding>().image.setImageResource(resource)
            binding<ModalGenericSuccessBinding>().image.visibility = View.VISIBLE
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding {
        // attachToRoot is false: container only supplies layout params, and the returned root is
        // attached by the dialog.
        val view = inflater.inflate(R.layout.modal_generic_success, container, false)
        // Each view is looked up among the root's children; the first missing one fails with its resource name
        val container: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val continueButton: Button = ViewBindings.findChildViewById<Button>(view, R.id.continueButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.continueButton))
        val description: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
        val image: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        val title: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        // The layout root must be a NestedScrollView; any other root type fails here with a
        // ClassCastException.
        return ModalGenericSuccessBinding(
            view as NestedScrollView,
            container,
            continueButton,
            description,
            image,
            title
        )
    }

    /**
     * This has the same effect as assigning listener directly, and passing null removes the
     * callback.
     */
    fun setOnTimeoutListener(listener: OnTimeoutListener?) {
        this.listener = listener
    }

    interface OnTimeoutListener {
        fun onTimeout()
    }
}
