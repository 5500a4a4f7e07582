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
 * One bar a page of a ViewPager2 that fills while its page is shown: the pages before the one in
 * front are full, the ones after it empty.
 */
class ProgressDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dots = ArrayList<ProgressDot>()
    private var viewPager: ViewPager2? = null
    private val density = resources.displayMetrics.density

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setProgress(0, position)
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

    fun refreshDots() {
        removeAllViews()
        dots.clear()
        val count = viewPager?.adapter?.itemCount ?: 0
        val color = ContextCompat.getColor(context, R.color.primary)
        for (i in 0 until count) {
            val dot = ProgressDot(context, (24 * density).toInt(), (4 * density).toInt(), Color.TRANSPARENT, 0f, color)
            dot.setColor(Color.LTGRAY)
            dot.setSpacing((2 * density).toInt(), 0, (2 * density).toInt(), 0)
            dot.setOnClickListener(IndicatorClickListener(this, i))
            dots.add(dot)
            addView(dot)
        }
        setProgress(0, viewPager?.currentItem ?: 0)
    }

    /** The page's bar at progress (0..100), the earlier bars full, the later ones empty. */
    fun setProgress(progress: Int, page: Int) {
        dots.forEachIndexed { i, dot ->
            dot.setProgress(
                when {
                    i < page -> 100
                    i == page -> progress
                    else -> 0
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun refreshDots(indicator: ProgressDotsIndicator) = indicator.refreshDots()

        @JvmStatic
        fun onDotClicked(indicator: ProgressDotsIndicator, position: Int, view: View) {
            indicator.viewPager?.currentItem = position
        }
    }
}
