/*
 * Draws the map pin for one parking structure: it inflates the pin binding and picks the label
 * from the parking's status and computed fee. It then renders the root view to a bitmap with
 * BitmapBuilder and turns that into a map icon. Errors are logged and give a null icon, and the
 * bitmap is recycled either way.
 */
package it.nornevel.move.core.parking.model

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import bitmaps.BitmapBuilder
import extensions.formatPrice
import extensions.invisible
import extensions.show
import icons.IconFactory
import it.nornevel.move.R
import app.binding.ItemParcheggiStrutturaPinBinding
import timber.log.Timber
import com.google.android.gms.maps.model.BitmapDescriptor as MapIcon
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MapIconFactory

object ParcheggiStrutturaIconMarkerFactory : IconFactory<ParcheggiStrutturaMarkerItem> {
    override fun makeicon(context: Context, item: ParcheggiStrutturaMarkerItem): MapIcon? {
        // Binding fails with NullPointerException when the icon or label view is missing
        val pinBinding = ItemParcheggiStrutturaPinBinding.inflate(LayoutInflater.from(context), null, false)

        // A closed parking always shows the closed text, even when a fee is present.
        if(item.parking.parkingStatus == ParkingStatus.CLOSED) {
            pinBinding.label.text = context.getString(R.string.parcheggi_struttura_map_pin_chiuso)
            pinBinding.label.show()
        }
        else{
            // A fee that is null, empty or only whitespace, such as "  ", hides the label instead
            // of showing a blank price.
            if (!item.computedFee.isNullOrBlank()) {
                pinBinding.label.text = item.computedFee.formatPrice()
                pinBinding.label.show()
            } else {
                pinBinding.label.invisible()
            }
        }


        var mapPinBitmap: Bitmap? = null
        return try {
            mapPinBitmap = BitmapBuilder(context).run {
                setBackground(null)
                setContentView(pinBinding.root)
                makeIcon()
            }
            mapPinBitmap.let(MapIconFactory::fromBitmap)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            return null
        } finally {
            mapPinBitmap?.recycle()
        }

    }


}
