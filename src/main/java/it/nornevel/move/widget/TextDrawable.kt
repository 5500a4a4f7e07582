/*
 * Draws a single string as a Drawable, styled from a text appearance resource. The paint and the
 * text bounds are lazy, but init reads the intrinsic size, which forces them during construction.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.use
import it.nornevel.move.R

class TextDrawable(
    context: Context,
    private val text: String,
    textAppearance: Int
) : Drawable() {

    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            context.obtainStyledAttributes(textAppearance, R.styleable.TextAppearance).use {
                isAntiAlias = true
                color = it.getColor(3, Color.BLACK)
                textAlign = Paint.Align.LEFT
                textSize = it.getDimension(
                    0,
                    context.resources.getDimension(R.dimen.text_size_p)
                )
                typeface = it.getResourceId(10, -1).let { resId ->
                    ResourcesCompat.getFont(context, resId)
                }
                isElegantTextHeight = true
            }
        }
    }

    /**
     * Holds the horizontal centre of the text bounds, which draw uses as an offset.
     */
    private val fontWidth: Float by lazy {
        Rect().run {
            textPaint.getTextBounds(text, 0, text.length, this)
            exactCenterX()
        }
    }

    private val fontHeight: Float by lazy {
        Rect().run {
            textPaint.getTextBounds(text, 0, text.length, this)
            exactCenterY()
        }
    }

    init {
        bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        // Offsets by the bounds centre to centre the text on x 0 and half the height. For example,
        // bounds from x 0 to 40 and y -20 to 0 give centres 20 and -10, so the text is drawn from
        // x -20 with its baseline at height/2 + 10.
        canvas.drawText(text, - fontWidth, bounds.height() / 2f - fontHeight, textPaint)
    }

    /**
     * Alpha and color filters are ignored, so tints from the host have no effect.
     */
    override fun setAlpha(alpha: Int) {
        // Do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    override fun getIntrinsicHeight(): Int {
        return fontHeight.toInt()
    }

    override fun getIntrinsicWidth(): Int {
        return fontWidth.toInt()
    }
}
