package bitmaps

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.maps.android.ui.IconGenerator

/**
 * Draws a view into a marker bitmap (android-maps-utils' IconGenerator), keeping at hand the text
 * view of the content it was given (the one with the library's amu_text id), if it has one.
 */
class BitmapBuilder(context: Context) : IconGenerator(context) {
    var textView: TextView? = null
        private set

    override fun setContentView(contentView: View?) {
        super.setContentView(contentView)
        textView = contentView?.findViewById(com.google.maps.android.R.id.amu_text)
    }
}
