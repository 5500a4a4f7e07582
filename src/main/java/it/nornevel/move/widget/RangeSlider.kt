/*
 * Extends the material range slider so that its thumbs are painted with a custom drawable, and
 * records where the thumbs land on each draw. The base slider keeps its drawing steps and state
 * private, so each helper looks up the matching field or method on the material RangeSlider's
 * superclass by reflection, makes it accessible and calls it on this instance. onDraw replays the
 * base drawing order through these helpers and swaps the thumb step for drawThumbs. It then stores
 * the thumb x positions, which fires the optional callback only when they differ from the previous
 * pass.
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
import java.util.Arrays
import java.util.Collections
import kotlin.properties.Delegates

/**
 * With JvmOverloads, the two-argument constructor used for layout inflation leaves the position
 * callback null, so only code that builds the view directly receives change notices.
 */
class RangeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val onThumbPositionChanged: (() -> Unit)? = null
) : com.google.android.material.slider.RangeSlider(context, attrs) {

    /**
     * Set in init from the styled attributes and wrapped in ShadowDrawable outside edit mode; its
     * bounds start at the origin and span its intrinsic size, which drawThumbs relies on when it
     * translates the canvas.
     */
    private var thumbDrawable: Drawable


    // Notifies onThumbPositionChanged whenever the thumbs' x positions change
    var thumbXPositions: List<Int> by Delegates.observable(listOf()) { _, oldValue, newValue ->
        val oldArray = oldValue.toIntArray()
        val newArray = newValue.toIntArray()
        // The int arrays are compared by content, so a redraw that yields the same positions, e.g.
        // [124, 176] both times, raises no callback.
        if (!Arrays.equals(oldArray, newArray))
            onThumbPositionChanged?.invoke()
    }
        private set


    init {

        // Index 1 must hold a drawable, or the !! below throws during construction; index 2 is
        // read as a colour that defaults to blue when absent.
        val array = context.obtainStyledAttributes(attrs, R.styleable.RangeSlider)

        thumbDrawable = array.getDrawable(1)!!
        thumbDrawable.setBounds(0, 0, thumbDrawable.intrinsicWidth, thumbDrawable.intrinsicHeight)

        if (!isInEditMode) {
            thumbDrawable = ShadowDrawable(
                context, thumbDrawable, array.getColor(2, Color.BLUE)
            )
        }

        array.recycle()

        // The track paints are private in the base slider, so they are reached via reflection
        val inactiveTrackPaintFiled = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredField("inactiveTrackPaint")
        inactiveTrackPaintFiled.isAccessible = true
        (inactiveTrackPaintFiled[this] as Paint).strokeCap = Paint.Cap.SQUARE

        val activeTrackPaintFiled = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredField("activeTrackPaint")
        activeTrackPaintFiled.isAccessible = true
        (activeTrackPaintFiled[this] as Paint).strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Each helper repeats the lookup on every call; onDraw adds labels only when this value is not
     * -1.
     */
    private fun getActiveThumbIdx(): Int {
        val activeThumbIdxField = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredField("activeThumbIdx")
        activeThumbIdxField.isAccessible = true

        return activeThumbIdxField[this] as Int
    }

    private fun getDirtyConfig(): Boolean {
        val dirtyConfigField = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredField("dirtyConfig")
        dirtyConfigField.isAccessible = true

        return dirtyConfigField[this] as Boolean
    }

    private fun getThumbIsPressed(): Boolean {
        val thumbIsPressedField = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredField("thumbIsPressed")
        thumbIsPressedField.isAccessible = true

        return thumbIsPressedField[this] as Boolean
    }

    private fun calculateTop(): Int {
        val calculateTopMethod = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredMethod("calculateTop")
        calculateTopMethod.isAccessible = true

        return calculateTopMethod.invoke(this) as Int
    }

    private fun drawActiveTrack(canvas: Canvas, trackWidth: Int, top: Int) {
        val drawActiveTrackMethod = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredMethod("drawActiveTrack", Canvas::class.java, Int::class.java, Int::class.java)
        drawActiveTrackMethod.isAccessible = true

        drawActiveTrackMethod.invoke(this, canvas, trackWidth, top)
    }

    private fun drawInactiveTrack(canvas: Canvas, trackWidth: Int, top: Int) {
        val drawInactiveTrackMethod = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredMethod("drawInactiveTrack", Canvas::class.java, Int::class.java, Int::class.java)
        drawInactiveTrackMethod.isAccessible = true

        drawInactiveTrackMethod.invoke(this, canvas, trackWidth, top)
    }

    /**
     * Each thumb's drawable is centred on its value's point. With trackSidePadding 24, trackWidth
     * 200 and a value normalized to 0.5, left is 24 + 100 = 124, and a 40×40 drawable is
     * translated to (104, top − 20). save and restore stop one translation from adding to the
     * next.
     */
    private fun drawThumbs(canvas: Canvas, trackWidth: Int, top: Int) {
        for (f in values) {
            canvas.save()

            val left = trackSidePadding + (trackWidth * normalizeValue(f)).toInt()
            canvas.translate(
                left - thumbDrawable.intrinsicWidth / 2f,
                top - thumbDrawable.intrinsicHeight / 2f
            )
            thumbDrawable.draw(canvas)
            canvas.restore()
        }
    }

    private fun ensureLabelsAdded() {
        val ensureLabelsAddedMethod = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredMethod("ensureLabelsAdded")
        ensureLabelsAddedMethod.isAccessible = true

        ensureLabelsAddedMethod.invoke(this)
    }

    private fun maybeCalculateTicksCoordinates() {
        val maybeCalculateTicksCoordinatesMethod = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredMethod("maybeCalculateTicksCoordinates")
        maybeCalculateTicksCoordinatesMethod.isAccessible = true

        maybeCalculateTicksCoordinatesMethod.invoke(this)
    }

    private fun maybeDrawHalo(canvas: Canvas, trackWidth: Int, top: Int) {
        val maybeDrawHaloMethod = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredMethod("maybeDrawHalo", Canvas::class.java, Int::class.java, Int::class.java)
        maybeDrawHaloMethod.isAccessible = true

        maybeDrawHaloMethod.invoke(this, canvas, trackWidth, top)
    }

    private fun maybeDrawTicks(canvas: Canvas) {
        val maybeDrawTicksMethod = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredMethod("maybeDrawTicks", Canvas::class.java)
        maybeDrawTicksMethod.isAccessible = true

        maybeDrawTicksMethod.invoke(this, canvas)
    }

    private fun validateConfigurationIfDirty() {
        val validateConfigurationIfDirtyMethod = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredMethod("validateConfigurationIfDirty")
        validateConfigurationIfDirtyMethod.isAccessible = true

        validateConfigurationIfDirtyMethod.invoke(this)
    }

    /**
     * Public, and maps a slider value to the fraction of trackWidth that drawThumbs and onDraw
     * multiply by.
     */
    fun normalizeValue(v: Float): Float {
        val normalizeValueMethod = com.google.android.material.slider.RangeSlider::class.java.superclass.getDeclaredMethod("normalizeValue", Float::class.javaPrimitiveType)
        normalizeValueMethod.isAccessible = true

        return normalizeValueMethod.invoke(this, v) as Float
    }

    /**
     * Turning off the parent's clipping lets the thumb drawable and its shadow paint past this
     * view's bounds; the cast throws if the parent is not a ViewGroup.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as ViewGroup).clipChildren = false
    }

    /**
     * The base draw is never called, so only these steps paint. The tracks come first, ticks go
     * over them, the halo goes beneath the thumbs, and the thumbs come last so they sit on top.
     */
    public override fun onDraw(canvas: Canvas) {
        // Validation and tick coordinates are recomputed only while the base flags its
        // configuration as dirty.
        if (getDirtyConfig()) {
            validateConfigurationIfDirty()
            maybeCalculateTicksCoordinates()
        }

        val top = calculateTop()
        drawInactiveTrack(canvas, trackWidth, top)

        // The active track is skipped when even the largest value sits at valueFrom, for example
        // with both thumbs at the start.
        val maxValue = Collections.max(values)
        if (maxValue > valueFrom) {
            drawActiveTrack(canvas, trackWidth, top)
        }

        maybeDrawTicks(canvas)

        // The halo and labels appear only on an enabled slider whose thumb is pressed or which has
        // focus.
        if (getThumbIsPressed() || isFocused) {
            if (isEnabled) {
                maybeDrawHalo(canvas, trackWidth, top)

                if (getActiveThumbIdx() != -1) {
                    ensureLabelsAdded()
                }
            }
        }
        drawThumbs(canvas, trackWidth, top)

        // Uses the same formula as drawThumbs, so the stored positions are the thumb centres;
        // assigning here runs the observer on every frame.
        thumbXPositions = values.map {
            trackSidePadding + (trackWidth * normalizeValue(it)).toInt()
        }
    }

}
