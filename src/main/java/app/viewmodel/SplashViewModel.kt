package app.viewmodel

/** The start screen's view model under the name SplashFragment uses. */
typealias SplashViewModel = viewmodel.LoginViewModel
