package di

/**
 * An adapter whose rows come in titled groups: DeviceItemDecoration draws the title above the
 * first row of each group (rows of one group give the same title).
 */
interface VehicleDecoration {
    fun getHeaderTitle(position: Int): String
}
