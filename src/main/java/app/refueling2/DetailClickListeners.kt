package app.refueling2

/** The station detail's buttons under the names its screen uses. */
typealias PositionButtonClickListener = NavigateClickListener

typealias RefuelingButtonClickListener = FragmentClickListener
