package it.nornevel.move.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import it.nornevel.move.R

/**
 * The bar at the top of a screen: a title in the middle, a back icon at the start and a close
 * icon at the end. Each icon shows once a listener is set for it.
 */
class NavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconStart = ImageView(context)
    private val iconEnd = ImageView(context)
    private val titleView = TextView(context)

    init {
        val size = (48 * resources.displayMetrics.density).toInt()
        minimumHeight = size
        iconStart.setImageResource(R.drawable.ic_assets_icon_s_arrow_left)
        iconEnd.setImageResource(R.drawable.ic_assets_icon_s_close)
        iconStart.scaleType = ImageView.ScaleType.CENTER
        iconEnd.scaleType = ImageView.ScaleType.CENTER
        iconStart.visibility = View.GONE
        iconEnd.visibility = View.GONE
        titleView.gravity = Gravity.CENTER
        titleView.textSize = 16f
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(iconStart, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(iconEnd, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
        setNavBarStyle(R.style.NavBar_Default)
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setOnIconStartClickListener(listener: (View) -> Unit) {
        iconStart.visibility = View.VISIBLE
        iconStart.setOnClickListener(NavBarClickListener(listener, 0))
    }

    fun setOnIconEndClickListener(listener: (View) -> Unit) {
        iconEnd.visibility = View.VISIBLE
        iconEnd.setOnClickListener(NavBarClickListener(listener, 1))
    }

    /** Takes the background and the title colour from a NavBar_* style. */
    fun setNavBarStyle(styleRes: Int) {
        val values = context.obtainStyledAttributes(styleRes, STYLE_ATTRS)
        titleView.setTextColor(values.getColor(0, Color.BLACK))
        setBackgroundColor(values.getColor(1, Color.WHITE))
        values.recycle()
    }

    companion object {
        // Sorted by attribute id, as obtainStyledAttributes needs.
        private val STYLE_ATTRS = intArrayOf(android.R.attr.textColor, android.R.attr.background)

        @JvmStatic
        fun invokeIconStartClick(target: (View) -> Unit, view: View) {
            target(view)
        }

        @JvmStatic
        fun invokeIconEndClick(target: (View) -> Unit, view: View) {
            target(view)
        }
    }
}
