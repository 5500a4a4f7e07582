package it.nornevel.move.core.refueling.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class RefuelingMapClusterItem(
    val id: String,
    val latlng: LatLng,
    private val title: String,
    val markerResId: Int,
    val sourceItem: RefuelingModel
) : ClusterItem {
    override fun getPosition(): LatLng = latlng

    override fun getTitle(): String = title

    /**
     * Every marker returns the same fixed snippet text.
     */
    override fun getSnippet(): String = "??"

    // android-maps-utils 3 asks each item for a z-index; null keeps the default order
    override fun getZIndex(): Float? = null
}
