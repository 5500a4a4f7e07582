package app.onboarding

import app.binding.IntroBinding
import app.core2.BindingFragment
import viewmodel.OnboardingViewModel

/**
 * The intro pager screen as its listeners (IntroPageCallback, TimerListener, OnboardingClickListener,
 * OnboardingTouchListener) name it; IntroFragment is the screen.
 */
abstract class OnboardingFragment : BindingFragment<IntroBinding>() {

    lateinit var mViewModel: OnboardingViewModel

    companion object {
        /** The page the pager starts from. */
        const val COMPANION = 0
    }
}
