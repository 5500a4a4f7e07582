package app.onboarding

import androidx.fragment.app.viewModels
import app.binding.IntroCompletedBinding
import app.core2.BindingFragment
import app.viewmodel.IntroCompletedViewModel

/**
 * The last intro screen (sign in, register, try the toll service) as its listeners
 * (AuthNavClickListener, ViewStateObserver) name it; IntroCompletedFragment is the screen.
 */
abstract class AuthFragment : BindingFragment<IntroCompletedBinding>() {

    val viewModel: IntroCompletedViewModel by viewModels()

    fun getAccountViewModel(): IntroCompletedViewModel = viewModel

    companion object
}

/** The screen's click listener under the name the screen uses. */
typealias IntroCompletedClickListener = AuthNavClickListener

/** The screen's observer under the name the screen uses. */
typealias IntroCompletedObserver = ViewStateObserver
