package it.nornevel.move.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.slider.Slider as MaterialSlider

/**
 * A slider with its current value written above the thumb.
 */
class LabelledSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val valueCurrentLabel = AppCompatTextView(context)
    private val slider = MaterialSlider(context, attrs)
    private var valueToString: (Float) -> String = Float::toString

    init {
        orientation = VERTICAL
        addView(valueCurrentLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        slider.addOnChangeListener { _, value, _ ->
            valueCurrentLabel.text = valueToString(value)
            post(ViewActionRunner(this))
        }
        valueCurrentLabel.text = valueToString(slider.value)
    }

    fun getValue(): Float = slider.value

    fun setValue(value: Float) {
        slider.value = value.coerceIn(slider.valueFrom, slider.valueTo)
    }

    fun setValueToString(toString: (Float) -> String) {
        valueToString = toString
        valueCurrentLabel.text = toString(slider.value)
    }

    fun addOnChangeListener(listener: MaterialSlider.OnChangeListener) {
        slider.addOnChangeListener(listener)
    }

    fun addOnSliderTouchListener(listener: MaterialSlider.OnSliderTouchListener) {
        slider.addOnSliderTouchListener(listener)
    }

    companion object {
        /** Centres the value label over the thumb, kept inside the view. */
        @JvmStatic
        fun positionCurrentLabel(labelledSlider: LabelledSlider) {
            with(labelledSlider) {
                val range = slider.valueTo - slider.valueFrom
                val fraction = if (range > 0) (slider.value - slider.valueFrom) / range else 0f
                val track = slider.width - 2 * slider.trackSidePadding
                val x = slider.trackSidePadding + fraction * track - valueCurrentLabel.width / 2f
                valueCurrentLabel.x = x.coerceIn(0f, (width - valueCurrentLabel.width).coerceAtLeast(0).toFloat())
            }
        }
    }
}
