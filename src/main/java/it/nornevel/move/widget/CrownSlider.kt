package it.nornevel.move.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The parking screens' time wheel: a sideways drag over it moves the parking end by whole minutes,
 * one minute for each STEP_DP of travel. The listener hears the start of a drag, each change (the
 * offset in minutes from where the drag began) and its end; stopSliding ends a drag early.
 */
class CrownSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnSliderListener {
        fun onSliderStart()
        fun onSliderChange(minutes: Int)
        fun onSliderStop()
    }

    private var listener: OnSliderListener? = null
    private val stepPx = STEP_DP * resources.displayMetrics.density
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = resources.displayMetrics.density
    }
    private var startX = 0f
    private var offsetPx = 0f
    private var lastMinutes = 0
    private var sliding = false

    init {
        setBackgroundColor(Color.LTGRAY)
    }

    fun setOnSliderMovedListener(listener: OnSliderListener?) {
        this.listener = listener
    }

    /** Ends the drag in progress: the rest of that touch moves nothing. */
    fun stopSliding() {
        if (sliding) {
            sliding = false
            listener?.onSliderStop()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                lastMinutes = 0
                sliding = true
                listener?.onSliderStart()
            }
            MotionEvent.ACTION_MOVE -> if (sliding) {
                offsetPx = event.x - startX
                invalidate()
                val minutes = (offsetPx / stepPx).toInt()
                if (minutes != lastMinutes) {
                    lastMinutes = minutes
                    listener?.onSliderChange(minutes)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopSliding()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One tick every 15 minutes of travel, moving with the finger.
        val spacing = stepPx * 15
        var x = offsetPx % spacing
        while (x < width) {
            if (x >= 0) canvas.drawLine(x, height * 0.25f, x, height * 0.75f, tickPaint)
            x += spacing
        }
    }

    private companion object {
        const val STEP_DP = 4f
    }
}
