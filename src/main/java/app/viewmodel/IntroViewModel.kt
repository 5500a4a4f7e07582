package app.viewmodel

/** The intro pager's view model under the name IntroFragment uses. */
typealias IntroViewModel = viewmodel.OnboardingViewModel
