package app.parking3

/** The parking screens name the signed-in user's view model this way too. */
typealias UserViewModel = app.parking.viewmodel.ParkingViabilityViewModel
