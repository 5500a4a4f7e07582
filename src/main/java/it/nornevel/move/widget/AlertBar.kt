/*
 * Shows an alert bar inside a Card: an icon on the left, a column with a title and a body text,
 * and an optional close icon on the right. The constructor builds the title, text and icon views
 * themed by style resources from the attributes, falling back to the AlertBar_Success style, and
 * applies the icon, icon colour, close icon, its visibility, the title and the text. Only then
 * does it assemble the row and add it through super.addView. The addView override sends every
 * later child into the column under the text. The public setters can be called at any time after
 * construction.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.setPadding
import it.nornevel.move.R
import extensions.dpToPx
class AlertBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Card(context, attrs) {
    /**
     * Created with the plain context, while the title, text and icon are each themed by a style
     * resource read from the attributes.
     */
    private val closeIcon: ImageView = AppCompatImageView(context)
    private val text: TextView
    private val title: TextView
    private val icon: ImageView
    /**
     * Vertical column holding the title, then the text, then any child passed to addView; it takes
     * the row's leftover width.
     */
    private val childContainer: LinearLayout

    private fun setCloseIcon(drawable: Drawable?) {
        this.closeIcon.setImageDrawable(drawable)
    }
    private fun setIcon(drawable: Drawable?) {
        this.icon.setImageDrawable(drawable)
    }
    private fun setIconBackground(@ColorInt color: Int) {
        // Replaces the icon's background with a solid ColorDrawable of the given ARGB colour,
        // drawn behind the icon and its 16 padding.
        this.icon.background = color.toDrawable()
    }

    /**
     * Children added to the bar, including ones inflated from XML, which arrive through this
     * two-argument form, go into childContainer below the text instead of into the card itself.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        childContainer.addView(child, params)
    }

    /**
     * Gives callers the body text view itself; setting its text directly leaves its visibility
     * unchanged, unlike setText.
     */
    val textView: TextView
        get() = text

    fun setCloseIconVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden close icon frees its width and margins for the
        // text column.
        this.closeIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnCloseIconClickListener(onClickListener: OnClickListener?) {
        closeIcon.setOnClickListener(onClickListener)
    }

    fun setText(text: CharSequence?) {
        this.text.text = text
        // Null, empty or whitespace-only text hides the view with GONE so it takes no space: "  "
        // hides it, "Saved" shows it.
        this.text.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setTitle(text: CharSequence?) {
        this.title.text = text
        // Same rule as setText, so a bar without a title shows only the text, with no gap above
        // it.
        this.title.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    init {
        // The views must exist before the setters below run, since each setter writes into one of
        // them.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AlertBar, 0, R.style.AlertBar_Success)
        this.title = AppCompatTextView(ContextThemeWrapper(
            context,
            array.getResourceId(R.styleable.AlertBar_alertBarTitleStyle, R.style.AlertBar_Title)),
            null
        )
        this.text = AppCompatTextView(ContextThemeWrapper(
            context,
            array.getResourceId(R.styleable.AlertBar_alertBarTextStyle, R.style.AlertBar_Text)),
            null
        )
        this.icon = AppCompatImageView(ContextThemeWrapper(
            context,
            array.getResourceId(R.styleable.AlertBar_alertBarIconStyle, R.style.AlertBar_Icon)),
            null
        )
        this.setIcon(array.getDrawable(R.styleable.AlertBar_alertBarIcon))
        // Color.GREEN is used only when neither the attributes nor the default style supply a
        // colour.
        this.setIconBackground(array.getColor(R.styleable.AlertBar_alertBarIconBackground, Color.GREEN))
        this.setCloseIcon(array.getDrawable(R.styleable.AlertBar_alertBarCloseIcon))
        // The close icon starts hidden unless the attribute turns it on; setCloseIconVisibility
        // can change that later.
        this.setCloseIconVisibility(array.getBoolean(R.styleable.AlertBar_alertBarCloseIconVisible, false))
        this.setTitle(array.getString(R.styleable.AlertBar_alertBarTitle))
        this.setText(array.getString(R.styleable.AlertBar_alertBarText))
        // Recycled only after the last read; the TypedArray must not be touched afterwards.
        array.recycle()
        this.childContainer = LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            this.setPadding(16.dpToPx(context))
            this.addView(title, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            // The text sits dpToPx of 4 below the title, and both sit inside the column's padding
            // of dpToPx 16 on every side.
            this.addView(text, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { this.setMargins(0, 4.dpToPx(context), 0, 0) })
        }
        val container = LinearLayout(context).apply {
            this.orientation = LinearLayout.HORIZONTAL
            this.gravity = Gravity.CENTER
            this@AlertBar.icon.setPadding(16.dpToPx(context))
            // MATCH_PARENT height centres the icon and its coloured background over the full
            // height of the row.
            this.addView(this@AlertBar.icon, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            // Width 0 with weight 1 gives the column all the width left after the icon and the
            // close icon, so long text wraps instead of pushing the close icon out.
            this.addView(this@AlertBar.childContainer, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            // Top, end and bottom margins of dpToPx 16; no start margin is set, since the column's
            // own padding already separates them.
            this.addView(this@AlertBar.closeIcon, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { this.setMargins(0, 16.dpToPx(context), 16.dpToPx(context), 16.dpToPx(context)) })
        }
        // super.addView is required here, because the overridden addView would put the row inside
        // its own childContainer.
        super.addView(container, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
