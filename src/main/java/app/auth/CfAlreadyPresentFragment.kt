/*
 * A screen that cannot be cancelled and that wires two buttons to the same ModalClickListener
 * type, telling them apart only by the mode number 0 or 1. The footer listener is set once per
 * view in onViewCreated. The action button listener is set again on every onStart. The stop hook
 * cancels any task held in pendingTask, so queued work does not outlive the visible phase.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.util.TimerTask
import app.binding.ScrollableFormBinding
import app.core2.BaseFilterFragment

class CfAlreadyPresentFragment : BaseFilterFragment() {

    /**
     * Exposed as a plain field so code outside this class can hand over a task, which onStop then
     * cancels.
     */
    @JvmField
    var pendingTask: TimerTask? = null

    companion object {

        @JvmField
        val COMPANION = this

        /**
         * The name is read from the companion object's own class, and the elvis operator gives a
         * non-null String.
         */
        @JvmField
        val TAG = this::class.java.canonicalName ?: ""
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Passes false rather than attachToRoot, so the inflated view comes back unattached and
        // the fragment machinery places it in container.
        return ScrollableFormBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view or dialog exists, so the flag holds from the first time
        // the screen is shown.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!! as ScrollableFormBinding) {
            footerText.setOnClickListener(ModalClickListener(this@CfAlreadyPresentFragment, 0))
        }
    }

    override fun onStart() {
        super.onStart()
        with(binding!! as ScrollableFormBinding) {
            // Runs on every start, so after a stop and start cycle the button is given a fresh
            // listener with mode 1.
            actionButton.setOnClickListener(ModalClickListener(this@CfAlreadyPresentFragment, 1))
        }
    }

    override fun onStop() {
        // Cancelled before super.onStop so that no timed work starts after the screen has stopped.
        pendingTask?.cancel()
        super.onStop()
    }

    override fun getScreenName(): String {
        return ""
    }

    fun getNavigationType(): Int {
        return 2
    }
}
