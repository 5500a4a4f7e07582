/*
 * Shows one number in a rounded badge inside a rounded horizontal row, with an optional shadow
 * around the badge. The constructor reads the styled attributes, falling back to the Alert_Primary
 * style, and creates the number view themed by a style resource. It then adds the number with
 * margins and swaps the solid colour backgrounds of the row and the number for rounded
 * GradientDrawables of the same colours. When shadow is on, the number's background is wrapped by
 * wrapInShadowDrawable, and clipping is turned off on this view and, once attached, on its parent.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import it.nornevel.move.R
import extensions.dpToPx
import androidx.core.graphics.ColorUtils
/**
 * This view permits you to build an alert and customize it with features like color and shadow.
 *
 * ```kotlin
 * binding.alertView.setNumber(7)
 * ```
 */
class Alert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0, R.style.Alert_Primary) {
    /**
     * The view showing the number of [Alert].
     */
    private val number: AppCompatTextView

    /**
     * Sets the number shown by this [Alert].
     */
    fun setNumber(value: Int) {
        this.number.text = value.toString()
    }

    /**
     * The [number] top margin.
     */
    private val numberMarginTop: Int

    /**
     * Read from the fourth attribute entry, default false; in init it decides whether the number's
     * background gets wrapped by wrapInShadowDrawable.
     */
    private val shadow: Boolean

    private fun Drawable.wrapInShadowDrawable(
        @ColorInt
        shadowColor: Int
    ): Drawable {
        // The shadow colour keeps the given RGB but has its alpha set to 102 of 255, about 40%
        // opacity; 20f and 4f are passed to ShadowDrawable unchanged.
        return ShadowDrawable(
            this@Alert.context,
            this,
            ColorUtils.setAlphaComponent(shadowColor, 102),
            20f,
            4f)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as ViewGroup).clipChildren = false
    }

    init {
        // Entries are read by position: 0 the shown number (default 1), 1 the top margin, 2 the
        // number's style, 3 the shadow flag.
        val array = this.context.obtainStyledAttributes(attrs, R.styleable.Alert, 0, R.style.Alert_Primary)
        number = AppCompatTextView(ContextThemeWrapper(
            context,
            array.getResourceId(2, R.style.Alert_Primary_Number)),
            null
        )
        this.numberMarginTop = array.getDimensionPixelOffset(
                1,
                8.dpToPx(context)
        )
        setNumber(array.getInt(0, 1))
        this.shadow = array.getBoolean(3, false)
        val useShadow = shadow
        array.recycle()
        this.orientation = HORIZONTAL
        this.addView(this.number, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // Start, end and bottom margins are dpToPx of 8, 16 and 8; only the top margin comes
            // from the attributes.
            this.setMargins(8.dpToPx(context), this@Alert.numberMarginTop, 16.dpToPx(context), 8.dpToPx(context))
        })
        this.background = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            // Keeps the colour the style set as a ColorDrawable and redraws it as a rectangle with
            // corner radius dpToPx of 32.
            this.setColor((this@Alert.background as ColorDrawable).color)
            this.cornerRadius = (32f).dpToPx(context)
        }
        // Captured before the number's background is replaced by a GradientDrawable, since
        // afterwards it can no longer be read as a ColorDrawable.
        val color = (this.number.background as ColorDrawable).color
        this.number.background = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            this.setColor((this@Alert.number.background as ColorDrawable).color)
            this.setSize(40.dpToPx(context), 40.dpToPx(context))
            this.cornerRadius = (24f).dpToPx(context)
        }
        // In the layout editor preview the shadow is skipped and only the plain rounded background
        // shows.
        if (!isInEditMode && useShadow) {
            this.number.background = this.number.background.wrapInShadowDrawable(color)
        }
        this.clipChildren = false
    }
}
