/*
 * Renders a map cluster marker: it inflates the parking cluster layout, writes the given text into
 * it, draws it through BitmapBuilder and wraps the bitmap as a map icon.
 */
package it.nornevel.move.core.parking.model

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.TextView
import bitmaps.BitmapBuilder
import icons.ClusterIconFactory
import it.nornevel.move.R
import timber.log.Timber
import com.google.android.gms.maps.model.BitmapDescriptor as MapIcon
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MapIconFactory

object ParcheggiStrutturaClusterIconMarkerFactory : ClusterIconFactory {
    /**
     * Any failure during inflation or drawing is logged and returns null instead of an icon. The
     * finally block recycles the drawn bitmap in both cases, and on success that happens after
     * fromBitmap has run.
     */
    override fun makeClusterIcon(context: Context, text: String): MapIcon? {
        var mapPinBitmap: Bitmap? = null
        return  try {
            BitmapBuilder(context = context).run {
                setBackground(null)
                val clusterView = LayoutInflater.from(context).inflate(R.layout.parking_cluster_item, null, false)
                clusterView.findViewById<TextView>(R.id.parking_marker_cluster_item_text).text = text

                setContentView(clusterView)
                textView?.text = text
                makeIcon()
            }.also { bitmap ->
                mapPinBitmap = bitmap
            }.let(MapIconFactory::fromBitmap)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            return null
        } finally {
            mapPinBitmap?.recycle()
        }
    }
}
