/*
 * Draws a child drawable over a soft shadow made from the child's own shape. When the size
 * changes, onBoundsChange rebuilds a reduced-scale alpha-only bitmap and its blur buffers. On each
 * draw, the child is rendered into that bitmap and blurred in place. The bitmap is then scaled
 * back up, shifted, and painted in the shadow color, and the child is drawn on top.
 */
package it.nornevel.move.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.scaleMatrix
import androidx.core.graphics.translationMatrix
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withTranslation
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.ceil

class ShadowDrawable(
    private val context: Context,
    private val childDrawable: Drawable,
    @ColorInt shadowColor: Int = DEFAULT_SHADOW_COLOR,
    shadowRadius: Float = 20f,
    private val shadowY: Float = 0f
) : Drawable() {

    private var renderScript: RenderScript? = null
    private var inAlloc: Allocation? = null
    private var outAlloc: Allocation? = null
    private var blurBitmap: Bitmap? = null
    private var blurCanvas: Canvas? = null
    private var script: ScriptIntrinsicBlur? = null
    private var shadowX = 0f
    /**
     * Zero skips blurring in draw. The upper bound matches the largest radius the blur intrinsic
     * accepts.
     */
    private val shadowRadius = shadowRadius.coerceIn(0f, 25f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val eraser = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
    private val shadowBounds = Rect()
    private val lastBounds = Rect()

    companion object {

        // RenderScript не может работать с радиусом блюра > 25px.
        // Можно обойти этот лимит уменьшая изображение, блюрить, а потом увеличивать
        // Масштаб изображения в блюре отличается от исходного
        val ratioDpToPixels = Resources.getSystem().displayMetrics.densityDpi / 160f
        // For example, at densityDpi 480 the ratios are 3 and 1/3, so the blur bitmap holds one
        // pixel per dp.
        val ratioPixelsToDp = (1.0 / ratioDpToPixels).toFloat()

        private val DEFAULT_SHADOW_COLOR = Color.parseColor("#1A000000")
    }

    /**
     * Creates the RenderScript context and blur script on first use and caches both, so later
     * calls reuse the same pair.
     */
    private fun getScript(): Pair<ScriptIntrinsicBlur, RenderScript> {
        val rs = renderScript ?: RenderScript.create(context).also { renderScript = it }
        return Pair(script ?: ScriptIntrinsicBlur.create(rs, Element.U8(rs)).also { script = it }, rs)
    }

    init {
        paint.color = shadowColor

        // Assigning bounds goes through setBounds. If the child's bounds differ from the empty
        // default, onBoundsChange runs here and builds the bitmap at once.
        bounds = childDrawable.bounds
    }

    private fun updateBitmap() {
        if (shadowBounds.isEmpty && lastBounds == shadowBounds) return

        lastBounds.set(shadowBounds)

        blurBitmap?.recycle()

        // A 300×150 px child at ratio 1/3 gives ceil(100)+50 by ceil(50)+50, which is a 150×100
        // bitmap. The 25-pixel margin on each side leaves room for the blur to spread.
        blurBitmap = Bitmap.createBitmap(
            (ceil(shadowBounds.width() * ratioPixelsToDp) + pixelsOverBoundaries * 2).toInt(),
            (ceil(shadowBounds.height() * ratioPixelsToDp) + pixelsOverBoundaries * 2).toInt(),
            Bitmap.Config.ALPHA_8
        )

        blurCanvas = Canvas(blurBitmap!!)

        getScript().let { (script, renderScript) ->
            inAlloc?.destroy()

            // The input allocation wraps the new bitmap, so it must be remade whenever the bitmap
            // is replaced.
            inAlloc = Allocation.createFromBitmap(
                renderScript,
                blurBitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT or Allocation.USAGE_GRAPHICS_TEXTURE or Allocation.USAGE_SHARED
            )

            // The output allocation only needs the same type as the input, so it is kept while the
            // size stays the same.
            if (outAlloc?.type != inAlloc?.type) {
                outAlloc?.destroy()
                outAlloc = Allocation.createTyped(renderScript, inAlloc!!.type)
            }

            script.setInput(inAlloc)
        }
    }

    // Минимальное перемещение, если надо, чтобы блюр входил в границы
    private val pixelsOverBoundaries
        get() = ceil(25f).toInt()

    private val ratioDpToPixels get() = Companion.ratioDpToPixels
    private val ratioPixelsToDp get() = Companion.ratioPixelsToDp

    /**
     * Each getter returns a fresh Matrix, so the apply/preConcat calls in draw never alter a
     * shared matrix.
     */
    private val blurTMatrix get() = translationMatrix(pixelsOverBoundaries.toFloat(), pixelsOverBoundaries.toFloat())
    private val blurSMatrix get() = scaleMatrix(ratioPixelsToDp, ratioPixelsToDp)
    private val shiftTMatrix get() = translationMatrix(shadowX, shadowY)
    private val drawTMatrix get() = translationMatrix(-pixelsOverBoundaries * ratioDpToPixels, -pixelsOverBoundaries * ratioDpToPixels)
    private val drawSMatrix get() = scaleMatrix(ratioDpToPixels, ratioDpToPixels)

    override fun draw(canvas: Canvas) {
        val x = 1f * bounds.left
        val y = 1f * bounds.top

        canvas.withTranslation(x = x, y = y) {
            blurCanvas?.apply {
                // DST_OUT over the whole clip clears the bitmap left from the previous frame
                // before the child is drawn again.
                drawRect(clipBounds, eraser)

                // A child point p lands at p·ratioPixelsToDp + 25 in the bitmap.
                val transform = blurTMatrix.apply { preConcat(blurSMatrix) }

                blurCanvas!!.withMatrix(transform) {
                    childDrawable.draw(this)
                }


                // Не нужно блюрить тень, если радиус блюра равен нулю
                if (shadowRadius > 0f) {
                    getScript().first.let { script ->
                        script.setRadius(shadowRadius)

                        // The blur reads the bitmap through inAlloc, writes to outAlloc, and
                        // copies the result back, so the same bitmap ends up blurred.
                        inAlloc?.copyFrom(blurBitmap)
                        script.forEach(outAlloc)
                        outAlloc?.copyTo(blurBitmap)
                    }
                }

                // A bitmap point q maps to (q + shift)·ratioDpToPixels − 25·ratioDpToPixels. The
                // margin cancels out, and shadowY is scaled too: shadowY 4 at ratio 3 moves the
                // shadow 12 px.
                val shadowMatrix = drawTMatrix.apply { preConcat(drawSMatrix) }.apply { preConcat(shiftTMatrix) }

                // The bitmap is ALPHA_8, so it is drawn in the paint's color, which is the shadow
                // color.
                canvas.drawBitmap(blurBitmap!!, shadowMatrix, paint)
            }
            // The child is drawn last, on the same translated canvas, so it sits above its shadow.
            childDrawable.draw(canvas)
        }
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getIntrinsicWidth(): Int = childDrawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = childDrawable.intrinsicHeight

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Only a size change rebuilds the bitmap, because position is applied as a translation in
        // draw.
        if (bounds.height() != shadowBounds.height() || bounds.width() != shadowBounds.width()) {
            shadowBounds.set(0, 0, bounds.width(), bounds.height())

            // The child is kept at the origin, since draw translates to bounds.left and bounds.top
            // before drawing it.
            childDrawable.setBounds(0, 0, bounds.width(), bounds.height())

            updateBitmap()
        }
    }
}
