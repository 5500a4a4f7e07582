/*
 * Replaces the Material slider's drawing pass with one that reuses the base class's private track,
 * tick, halo and label routines through reflection, but draws its own thumb drawable. At
 * construction it loads that drawable from the styled attributes, wraps it in a ShadowDrawable
 * outside the layout editor, and makes both track paints use square stroke caps. Each onDraw call
 * validates any pending configuration, draws in order track, ticks, halo, then thumbs, and finally
 * records the thumb's x position. The optional callback runs only when that recorded x changes.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import it.nornevel.move.R
import java.util.Collections
import kotlin.properties.Delegates
import com.google.android.material.slider.Slider as MaterialSlider

/**
 * Declares reflection exceptions because the init block reads private fields of the Material
 * slider's superclass. The JvmOverloads variants let inflation from XML pass only a context and
 * attributes, which leaves the callback null.
 */
class Slider @JvmOverloads @Throws(IllegalAccessException::class, NoSuchFieldException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val onThumbPositionChanged: (() -> Unit)? = null,
) :
    MaterialSlider(context, attrs) {
    /**
     * Holds the plain drawable from the attributes, or the ShadowDrawable wrapping it when not in
     * edit mode; drawThumbs translates the canvas by half its intrinsic size.
     */
    private var thumbDrawable: Drawable

    /**
     * Starts at -1, so the first drawn position always counts as a change. The callback fires only
     * when the stored value differs, so redraws without thumb movement do not invoke it.
     */
    var thumbXPosition: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) onThumbPositionChanged?.invoke()
    }
        private set

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.Slider)
        // The double-bang throws if styled attribute index 9 supplies no drawable.
        val drawable = array.getDrawable(9)!!
        thumbDrawable = drawable
        // Bounds must be set before any draw call; drawThumbs moves the canvas instead of changing
        // these bounds.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, thumbDrawable.intrinsicHeight)
        if (!isInEditMode) {
            thumbDrawable = ShadowDrawable(
                context,
                thumbDrawable,
                array.getColor(13, Color.BLUE)
            )
        }
        array.recycle()
        // Square caps make the track ends flat instead of the default round ends; the same change
        // is applied to the active track paint below.
        MaterialSlider::class.java.superclass.getDeclaredField("inactiveTrackPaint").also { it.isAccessible = true }
            .let {
                val inactiveTrackPaint = it.get(this) as Paint
                inactiveTrackPaint.strokeCap = Paint.Cap.SQUARE
            }
        MaterialSlider::class.java.superclass.getDeclaredField("activeTrackPaint").also { it.isAccessible = true }
            .let {
                val activeTrackPaint = it.get(this) as Paint
                activeTrackPaint.strokeCap = Paint.Cap.SQUARE
            }
    }

    // The helpers below reach private members of the Material base slider through reflection.
    private fun calculateTop(): Int =
        MaterialSlider::class.java.superclass
            .getDeclaredMethod("calculateTop").also { it.isAccessible = true }
            .invoke(this) as Int

    private fun drawActiveTrack(canvas: Canvas, width: Int, top: Int) {
        MaterialSlider::class.java.superclass
            .getDeclaredMethod("drawActiveTrack", Canvas::class.java, Int::class.java, Int::class.java)
            .also { it.isAccessible = true }
            .invoke(this, canvas, width, top)
    }

    private fun drawInactiveTrack(canvas: Canvas, width: Int, top: Int) {
        MaterialSlider::class.java.superclass
            .getDeclaredMethod("drawInactiveTrack", Canvas::class.java, Int::class.java, Int::class.java)
            .also { it.isAccessible = true }
            .invoke(this, canvas, width, top)
    }

    private fun drawThumbs(canvas: Canvas, width: Int, top: Int) {
        // Draws one thumb per stored value. The save and restore pair keeps each translation from
        // adding to the next.
        for (value in readValues()) {
            canvas.save()

            // Maps the value's 0..1 fraction onto the track. With trackSidePadding 24, a fraction
            // of 0.5 and width 200, thumbX is 24 + 100 = 124; a 48 px wide thumb is then drawn
            // from x 100, centred on 124.
            val thumbX = (trackSidePadding + (normalizeValue(value) * width).toInt())
            canvas.translate(
                thumbX - thumbDrawable.intrinsicWidth / 2f,
                top - thumbDrawable.intrinsicHeight / 2f,
            )
            thumbDrawable.draw(canvas)
            canvas.restore()
        }
    }

    private fun ensureLabelsAdded() {
        MaterialSlider::class.java.superclass
            .getDeclaredMethod("ensureLabelsAdded")
            .also { it.isAccessible = true }
            .invoke(this)
    }

    private fun getActiveThumbIdx(): Int =
        MaterialSlider::class.java.superclass
            .getDeclaredField("activeThumbIdx").also { it.isAccessible = true }
            .get(this) as Int

    private fun getDirtyConfig(): Boolean =
        MaterialSlider::class.java.superclass
            .getDeclaredField("dirtyConfig").also { it.isAccessible = true }
            .get(this) as Boolean

    private fun getThumbIsPressed(): Boolean =
        MaterialSlider::class.java.superclass
            .getDeclaredField("thumbIsPressed").also { it.isAccessible = true }
            .get(this) as Boolean

    private fun readValues(): ArrayList<Float> =
        MaterialSlider::class.java.superclass
            .getDeclaredField("values").also { it.isAccessible = true }
            .get(this) as ArrayList<Float>

    private fun maybeCalculateTicksCoordinates() {
        MaterialSlider::class.java.superclass
            .getDeclaredMethod("maybeCalculateTicksCoordinates")
            .also { it.isAccessible = true }
            .invoke(this)
    }

    private fun maybeDrawHalo(canvas: Canvas, width: Int, top: Int) {
        MaterialSlider::class.java.superclass
            .getDeclaredMethod("maybeDrawHalo", Canvas::class.java, Int::class.java, Int::class.java)
            .also { it.isAccessible = true }
            .invoke(this, canvas, width, top)
    }

    private fun maybeDrawTicks(canvas: Canvas) {
        MaterialSlider::class.java.superclass
            .getDeclaredMethod("maybeDrawTicks", Canvas::class.java)
            .also { it.isAccessible = true }
            .invoke(this, canvas)
    }

    private fun normalizeValue(value: Float): Float =
        MaterialSlider::class.java.superclass
            .getDeclaredMethod("normalizeValue", Float::class.java)
            .also { it.isAccessible = true }
            .invoke(this, value) as Float

    private fun validateConfigurationIfDirty() {
        MaterialSlider::class.java.superclass
            .getDeclaredMethod("validateConfigurationIfDirty")
            .also { it.isAccessible = true }
            .invoke(this)
    }

    override fun onAttachedToWindow() {
        // Lets the parent show drawing that extends past this view's bounds.
        super.onAttachedToWindow()
        (parent as ViewGroup).clipChildren = false
    }

    override fun onDraw(canvas: Canvas) {
        // The configuration is validated and tick positions recomputed only when the base class
        // has flagged a pending change, before any geometry is read.
        if (getDirtyConfig()) {
            validateConfigurationIfDirty()
            maybeCalculateTicksCoordinates()
        }

        val top = calculateTop()
        drawInactiveTrack(canvas, trackWidth, top)

        // Skips the active segment when the largest value still equals valueFrom, for example when
        // it sits at 0 with valueFrom 0.
        if (Collections.max(readValues()) > valueFrom) {
            drawActiveTrack(canvas, trackWidth, top)
        }

        maybeDrawTicks(canvas)

        // The halo shows only for a pressed or focused, enabled slider; labels are added only when
        // the active thumb index is not -1.
        if ((getThumbIsPressed() || isFocused) && isEnabled) {
            maybeDrawHalo(canvas, trackWidth, top)
            if (getActiveThumbIdx() != -1) {
                ensureLabelsAdded()
            }
        }

        drawThumbs(canvas, trackWidth, top)

        // Uses the same mapping as drawThumbs, applied to the slider's value, and assigning it
        // here runs the observable's change check.
        thumbXPosition = (trackSidePadding + (normalizeValue(value) * trackWidth).toInt())
    }
}
