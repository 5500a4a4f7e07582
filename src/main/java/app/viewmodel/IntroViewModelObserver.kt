package app.viewmodel

import app.core2.SingleEvent
import io.reactivex.functions.Consumer
import it.nornevel.move.core.onboarding.model.IntroModel
import viewmodel.OnboardingViewModel

/** Hands the intro pages load to the view model: kind 0 the pages, kind 1 the failure. */
class IntroViewModelObserver(private val viewModel: OnboardingViewModel, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        if (kind == 0) {
            viewModel.startupState.value = SingleEvent(value as List<IntroModel>)
        } else {
            viewModel.startupEvent.value = SingleEvent(value as Throwable)
        }
    }
}
