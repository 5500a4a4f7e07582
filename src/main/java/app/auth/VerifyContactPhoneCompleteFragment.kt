/*
 * A non-cancellable waiting screen that, each time it starts, schedules one ResumeTimerTask to
 * fire after three seconds. onStart and onStop are the two ends of that wait. Every start creates
 * a new Timer and task, and every stop cancels both, so a stop and start cycle restarts the full
 * three seconds. The task runs on the Timer's own thread, not on the main thread.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.util.Timer
import java.util.TimerTask
import app.binding.ConfirmHostFragment
import ui2.applyInsetsListenerWithView
import app.core2.BaseFilterFragment

class VerifyContactPhoneCompleteFragment : BaseFilterFragment() {

    private var pendingTask: TimerTask? = null
    private var pendingTimer: Timer? = null

    companion object {
        val TAG = this::class.java.canonicalName ?: ""
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Passes false so the inflated view is returned unattached, and the fragment attaches it
        // itself.
        return ConfirmHostFragment.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!! as ConfirmHostFragment) {
            root.applyInsetsListenerWithView(top = true)
        }
    }

    override fun onStart() {
        super.onStart()
        // The Timer is not a daemon (false), so its thread stays alive until cancel is called in
        // onStop.
        val timer = Timer("Time_to_wait", false)
        val task = ResumeTimerTask(this)
        // This is a one-shot delay of 3000 ms; without a period the task runs at most once per
        // timer.
        timer.schedule(task, 3000L)
        pendingTask = task
        pendingTimer = timer
    }

    override fun onStop() {
        pendingTask?.cancel()
        // Cancelling the Timer also ends its background thread. The reference is then dropped, and
        // the next onStart makes a new one.
        pendingTimer?.cancel()
        pendingTimer = null
        super.onStop()
    }

    fun getNavigationType(): Int {
        return 2
    }
}
