package ui2

/** A distance in metres as the lists show it ("850 m", "1,2 km"). */
fun formatDistance(distance: Int): String = distance.formatDistance()
