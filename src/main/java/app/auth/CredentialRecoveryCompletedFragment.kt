/*
 * Shows a confirmation message under an icon, then returns to the login screen after three
 * seconds. newInstance stores the message and request code in the arguments, and lazy properties
 * read them back. onViewCreated starts the timer and onDestroyView cancels it, so the scheduled
 * jump cannot run after the view is gone.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.activityViewModels
import app.binding.IconTextRowBinding
import app.common.toBundle
import app.core2.BindingFragment
import app.nav.event.MarkerNavEventData
import app.nav.event.NavigationEvent
import app.recovery.CredentialRecoveryEmailViewModel
import ui2.applyInsets
import extensions.dpToPx
import java.util.Timer
import java.util.TimerTask

internal class CredentialRecoveryCompletedFragment : BindingFragment<IconTextRowBinding>() {
    /**
     * If the argument is missing, this gives an empty string, so the label shows no text.
     */
    private val message: String by lazy { requireArguments().getString(BUNDLE_KEY_MESSAGE) ?: "" }
    private val requestCode: Int by lazy { requireArguments().getInt(BUNDLE_KEY_REQUEST) }
    private val viewModel: CredentialRecoveryEmailViewModel by activityViewModels()
    private var timer: Timer? = null

    override fun getStepIndex(): Int
        = 2

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IconTextRowBinding =
        IconTextRowBinding.inflate(inflater, container, attachToParent)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        // The top margin becomes the top inset plus 24dp, and the other margins keep their values.
        // For example, a 60px inset with 24dp converting to 72px gives a 132px top margin.
        binding.icon.applyInsets { insets ->

            binding.icon.layoutParams = (binding.icon.layoutParams as MarginLayoutParams).apply {
                setMargins(
                    leftMargin,
                    insets.top + 24.dpToPx(requireContext()),
                    rightMargin,
                    bottomMargin
                )
            }
        }
        
        binding.label.text = message

        // Go back to the login screen after three seconds
        Timer("Time_to_wait", false).also { timer = it }
            .schedule(object : TimerTask() {
                // This runs on the Timer's own background thread, not the main thread.
                override fun run() {

                    try {
                      // If popping back to the login fragment throws, the catch block falls back
                      // to dispatching a login navigation event.
                      popFragmentByTag("LoginFragment")
                    } catch (ex: Exception) {
                        dispatchNavEvent(NavigationEvent.AuthActivityLogin(MarkerNavEventData()))
                    }
                }
            }, 3000)

    }

    override fun onDestroyView() {
        // Cancelling discards the pending task, so a view destroyed within three seconds does not
        // trigger navigation. A task that is already running still finishes.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    companion object {
        private const val BUNDLE_KEY_MESSAGE = "BUNDLE_KEY_MESSAGE"
        private const val BUNDLE_KEY_REQUEST = "BUNDLE_KEY_REQUEST"
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""

        /**
         * The values are only packed here. The lazy properties read them on first access, which
         * needs the arguments to be set.
         */
        fun newInstance(message: String, requestCode: Int): CredentialRecoveryCompletedFragment {
            return CredentialRecoveryCompletedFragment().apply {
                arguments = toBundle(
                    BUNDLE_KEY_MESSAGE to message,
                    BUNDLE_KEY_REQUEST to requestCode
                )
            }
        }
    }
}
