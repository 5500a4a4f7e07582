package maps

/** A modal screen's state as the map shows it: the car park's pin, null when its position is unknown. */
typealias ScreenState = MapItem?
