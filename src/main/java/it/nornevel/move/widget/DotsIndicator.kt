package it.nornevel.move.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import it.nornevel.move.R

/**
 * One dot a page of a ViewPager2; the dot of the page in front is wider and coloured. A tap on a
 * dot shows its page.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dots = ArrayList<Dot>()
    private var viewPager: ViewPager2? = null
    private val dotSize = (8 * resources.displayMetrics.density).toInt()
    private val selectedColor = ContextCompat.getColor(context, R.color.primary)
    private val unselectedColor = Color.LTGRAY

    private val helper = object : OnPageChangeListenerHelper() {
        override val pageCount: Int get() = dots.size

        override fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float) {
            dots.getOrNull(selectedPosition)?.setWidth(dotSize + (dotSize * (1 - positionOffset)).toInt())
            dots.getOrNull(nextPosition)?.setWidth(dotSize + (dotSize * positionOffset).toInt())
        }

        override fun resetPosition(position: Int) {
            dots.getOrNull(position)?.setWidth(dotSize)
        }
    }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            helper.onPageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            paint(position)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager2(pager: ViewPager2) {
        viewPager?.unregisterOnPageChangeCallback(callback)
        viewPager = pager
        pager.registerOnPageChangeCallback(callback)
        post(ViewActionRunner(this))
    }

    /** Builds one dot a page of the pager's adapter. */
    fun refreshDots() {
        removeAllViews()
        dots.clear()
        val count = viewPager?.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            val dot = Dot(context, dotSize, dotSize, Color.TRANSPARENT, 0f)
            dot.setCornerRadius(dotSize / 2f)
            dot.setSpacing(dotSize / 2, 0, dotSize / 2, 0)
            dot.setOnClickListener(IndicatorClickListener(this, i))
            dots.add(dot)
            addView(dot)
        }
        paint(viewPager?.currentItem ?: 0)
    }

    private fun paint(selected: Int) {
        dots.forEachIndexed { i, dot ->
            dot.setColor(if (i == selected) selectedColor else unselectedColor)
            dot.setWidth(if (i == selected) dotSize * 2 else dotSize)
        }
    }

    companion object {
        @JvmStatic
        fun refreshDots(indicator: DotsIndicator) = indicator.refreshDots()

        @JvmStatic
        fun onDotClicked(indicator: DotsIndicator, position: Int, view: View) {
            indicator.viewPager?.currentItem = position
        }
    }
}
