/*
 * Maps each station type to the drawable used as its map marker.
 */
package it.nornevel.move.core.refueling.model

import it.nornevel.move.R

object RefuelingHelper {

    /**
     * It is keyed by all three RefuelingType values, so a lookup by type finds an icon.
     */
    var MARKER_LOGO_MAP: HashMap<RefuelingModel.RefuelingType, Int> =
        hashMapOf(
            RefuelingModel.RefuelingType.TAMOIL to R.drawable.ic_assets_icon_s_loghi_tamoil,
            RefuelingModel.RefuelingType.IP to R.drawable.ic_assets_icon_s_loghi_ip,
            RefuelingModel.RefuelingType.Q8 to R.drawable.cluster_item
        )
}
