package app.refueling3

/** The station list's view model (its type filter and the stations with their distances). */
typealias RefuelingListViewModel = PumpsViewModel

/** The map's view model (its bounds, the stations near them and the filter labels). */
typealias RefuelingMapViewModel = NearbyRefuelingsViewModel
