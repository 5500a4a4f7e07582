package it.nornevel.move.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A ViewPager2 that turns its pages by itself: each page stays for the timer, reporting its
 * progress (0..100) to the listener; after the last page the listener gets onEnd. Swiping to a
 * page starts its time again.
 */
class TimerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onEnd()
        fun onProgressChanged(progress: Int, page: Int)
    }

    val viewPager = ViewPager2(context)
    private var timer = 3000L
    private var smoothScroll = true
    private var listener: Listener? = null
    private var animator: ValueAnimator? = null
    private var animatorPage = 0

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (listener != null) startTimer()
            }
        })
    }

    fun setTimer(millis: Long) {
        timer = millis
    }

    fun setSmoothScroll(smooth: Boolean) {
        smoothScroll = smooth
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
        startTimer()
    }

    /** Starts the page in front from the beginning, or resumes it when paused. */
    fun startTimer() {
        animator?.let {
            if (it.isPaused && animatorPage == viewPager.currentItem) {
                it.resume()
                return
            }
            it.removeAllListeners()
            it.cancel()
        }
        val page = viewPager.currentItem
        animatorPage = page
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = timer
            interpolator = LinearInterpolator()
            addUpdateListener { listener?.onProgressChanged(it.animatedValue as Int, page) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val count = viewPager.adapter?.itemCount ?: 0
                    if (page + 1 < count) {
                        viewPager.setCurrentItem(page + 1, smoothScroll)
                    } else {
                        listener?.onEnd()
                    }
                }
            })
            start()
        }
    }

    fun pauseTimer() {
        animator?.pause()
    }

    /** Moves to the next page at once; past the last page the listener hears the end. */
    fun next() {
        val count = viewPager.adapter?.itemCount ?: 0
        if (viewPager.currentItem + 1 < count) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, smoothScroll)
        } else {
            listener?.onEnd()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
