package it.nornevel.move.widget

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import kotlin.math.abs

/**
 * A [SwitchCompat] widget whose measured height is the size of the thumb part.
 * The track is inset vertically by half the height difference between track and thumb,
 * so that it stays centered inside the thumb area.
 */
class Switch
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {

    /*
        Accessing SwitchCompat's private fields through reflection.
     */

    private var mSwitchWidth: Int
        get() {
            // The field is looked up by name on every access, so a renamed or removed field in
            // SwitchCompat throws NoSuchFieldException at runtime, not at build time.
            val widthField = SwitchCompat::class.java.getDeclaredField("mSwitchWidth")
            widthField.isAccessible = true
            return widthField.get(this) as Int
        }
        set(value) {
            val widthField = SwitchCompat::class.java.getDeclaredField("mSwitchWidth")
            widthField.isAccessible = true
            return widthField.set(this, value)
        }

    private var mSwitchHeight: Int
        get() {
            val widthField = SwitchCompat::class.java.getDeclaredField("mSwitchHeight")
            widthField.isAccessible = true
            return widthField.get(this) as Int
        }
        set(value) {
            val widthField = SwitchCompat::class.java.getDeclaredField("mSwitchHeight")
            widthField.isAccessible = true
            return widthField.set(this, value)
        }

    init {
        /*
            Keep the same height as the thumb part, insetting the track by half the height difference
            at the top and at the bottom.
        */

        var track = LayerDrawable(arrayOf(trackDrawable))
        val thumbHeight = thumbDrawable.intrinsicHeight
        val trackHeight = trackDrawable.intrinsicHeight
        // abs makes the inset positive whichever part is taller; with a 20px track and 28px thumb,
        // (20 - 28) / 2 = -4, so 4px go at the top and bottom.
        val inset = abs((trackHeight - thumbHeight) / 2)
        track.setLayerInset(0, 0, inset, 0, inset)
        trackDrawable = track
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Set after super.onMeasure so the track's intrinsic width replaces the width SwitchCompat
        // computed; layout and drawing then use this width.
        mSwitchWidth = trackDrawable.intrinsicWidth
        // The measured height is always the thumb height, whatever the height spec asks for, so a
        // taller track is clipped to the inset area set in init.
        val height = thumbDrawable.intrinsicHeight
        setMeasuredDimension(mSwitchWidth, height)
    }
}
