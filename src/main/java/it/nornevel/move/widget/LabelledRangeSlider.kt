/*
 * Wraps a RangeSlider in a ConstraintLayout with four text labels. Two fixed labels show the
 * slider's valueFrom and valueTo at the start and end just above the track. Two more show the
 * thumb values and are moved sideways to sit over their thumbs. All label text goes through the
 * replaceable valueToString formatter. When the slider's block runs, the texts are set at once and
 * positioning is posted, so label widths match the new text. That positioning pass compares label
 * rectangles and the values kept in oldValues, and shifts an overlapping label by one step.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.marginEnd

import it.nornevel.move.R
import com.google.android.material.slider.RangeSlider
import extensions.dpToPx
class LabelledRangeSlider @Throws(IllegalAccessException::class, NoSuchFieldException::class) @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * The slider is built with the container's attrs, so slider attributes set in XML reach it.
     * The generated id is what the ConstraintSet connections below refer to.
     */
    private val slider = RangeSlider(context, attrs) {
        updateCurrentLabelPosition()
    }.apply {
        id = View.generateViewId()
        visibility = VISIBLE
    }
    /**
     * Holds the values seen at the end of the last positionSecondLabel run. It is empty until
     * then, which turns off overlap shifting in both positioning methods.
     */
    private var oldValues: List<Float> = listOf()

    /**
     * The default formatting turns 2.5 into "2.5".
     */
    private var valueToString: (Float) -> String = Float::toString

    private val valueFromLabel: AppCompatTextView
    private val valueToLabel: AppCompatTextView
    private val valueCurrentLabel: AppCompatTextView
    /**
     * Follows thumb 1, while valueCurrentLabel follows thumb 0.
     */
    private val valueCurrentLabel1: AppCompatTextView

    init {
        setPadding(0, 0, 0, 0)
        setPaddingRelative(0, 0, 0, 0)


        // Each label gets its own theme wrapper, with a style read from this array or a default
        // style as fallback. Both current-value labels read the same index.
        val a = context.obtainStyledAttributes(attrs, R.styleable.LabelledRangeSlider)

        valueFromLabel =
            AppCompatTextView(
                ContextThemeWrapper(
                    context,
                    a.getResourceId(5, R.style.LabelledRangeSlider_ValueFromLabel)
                ),
                null
            ).apply {
                id = View.generateViewId()
            }
        valueToLabel =
            AppCompatTextView(
                ContextThemeWrapper(
                    context,
                    a.getResourceId(6, R.style.LabelledRangeSlider_ValueToLabel)
                ),
                null
            ).apply {
                id = View.generateViewId()
            }
        valueCurrentLabel =
            AppCompatTextView(
                ContextThemeWrapper(
                    context,
                    a.getResourceId(4, R.style.LabelledRangeSlider_ValueCurrentLabel)
                ),
                null
            ).apply {
                id = View.generateViewId()
            }
        valueCurrentLabel1 =
            AppCompatTextView(
                ContextThemeWrapper(
                    context,
                    a.getResourceId(4, R.style.LabelledRangeSlider_ValueCurrentLabel)
                ),
                null
            ).apply {
                id = View.generateViewId()
            }

        // This must come after the last read, because a recycled TypedArray may not be used again.
        a.recycle()

        addView(valueFromLabel, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        addView(valueToLabel, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        addView(valueCurrentLabel, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(0, 0, 0, 10.dpToPx(context)) })
        addView(valueCurrentLabel1, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(0, 0, 0, 10.dpToPx(context)) })
        // MATCH_CONSTRAINT lets the slider stretch between the start and end connections made
        // below.
        addView(slider, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        ConstraintSet()
            .apply {
                // Cloning after addView picks up the children just added and their layout params,
                // so the connections below only add to them.
                clone(this@LabelledRangeSlider)
                // From the bottom up, the slider is pinned to the parent bottom, the from and to
                // labels sit just above it, and the current-value labels sit at the top. The
                // current-value labels are anchored at start only, because their x is set later.
                connect(slider.id, BOTTOM, PARENT_ID, BOTTOM)
                connect(slider.id, START, PARENT_ID, START)
                connect(slider.id, END, PARENT_ID, END)

                connect(valueFromLabel.id, START, PARENT_ID, START)
                connect(valueFromLabel.id, TOP, valueCurrentLabel.id, BOTTOM)
                connect(valueFromLabel.id, BOTTOM, slider.id, TOP)

                connect(valueToLabel.id, END, PARENT_ID, END)
                connect(valueToLabel.id, TOP, valueCurrentLabel.id, BOTTOM)
                connect(valueToLabel.id, BOTTOM, slider.id, TOP)

                connect(valueCurrentLabel.id, START, PARENT_ID, START)
                connect(valueCurrentLabel.id, TOP, PARENT_ID, TOP)
                connect(valueCurrentLabel.id, BOTTOM, valueFromLabel.id, TOP)

                connect(valueCurrentLabel1.id, START, PARENT_ID, START)
                connect(valueCurrentLabel1.id, TOP, PARENT_ID, TOP)
                connect(valueCurrentLabel1.id, BOTTOM, valueFromLabel.id, TOP)

                constrainPercentWidth(valueToLabel.id, 1f)
                applyTo(this@LabelledRangeSlider)
            }

        setConstraintSet(null)

        requestLayout()

        // Fills the from and to texts using the default formatter.
        updateLabels()

        clipToPadding = false

    }

    /**
     * The text is set now, but x is computed in a posted run after the label has been measured
     * with that text, because centring uses its width. The second label is only handled when there
     * are two thumbs.
     */
    private fun updateCurrentLabelPosition() {
        valueCurrentLabel.text = valueToString(values[0])
        valueCurrentLabel.post { positionFirstLabel(this) }
        if (values.size > 1) {
            valueCurrentLabel1.text = valueToString(values[1])
            valueCurrentLabel1.post { positionSecondLabel(this) }
        }
    }

    /**
     * This runs only from init and setValueToString. Changing valueFrom or valueTo through the
     * setters leaves these texts as they are until one of those runs.
     */
    private fun updateLabels() {
        valueFromLabel.text = valueToString(slider.valueFrom)
        valueToLabel.text = valueToString(slider.valueTo)
    }

    var valueFrom: Float
        get() = slider.valueFrom
        set(value) {
            slider.valueFrom = value
        }

    var valueTo: Float
        get() = slider.valueTo
        set(value) {
            slider.valueTo = value
        }

    /**
     * This passes straight through to the slider, and setting it here does not itself call
     * updateCurrentLabelPosition.
     */
    var values: List<Float>
        get() = slider.values
        set(value) {
            slider.values = value
        }

    fun addOnChangeListener(onChangeListener: RangeSlider.OnChangeListener) {
        slider.addOnChangeListener(onChangeListener)
    }

    fun addOnSliderTouchListener(onSliderTouchListener: RangeSlider.OnSliderTouchListener) {
        slider.addOnSliderTouchListener(onSliderTouchListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent as ViewGroup
        // Lets this view's content draw outside its own bounds within the parent, so a label
        // pushed toward an edge is not cut off.
        parent.clipChildren = false
    }

    fun removeOnChangeListener(onChangeListener: RangeSlider.OnChangeListener) {
        slider.removeOnChangeListener(onChangeListener)
    }

    fun removeOnSliderTouchListener(onSliderTouchListener: RangeSlider.OnSliderTouchListener) {
        slider.removeOnSliderTouchListener(onSliderTouchListener)
    }

    /**
     * The new formatter reaches the from and to labels at once. The current-value labels pick it
     * up the next time updateCurrentLabelPosition runs.
     */
    fun setValueToString(block: (Float) -> String) {
        this.valueToString = block
        updateLabels()
    }

    companion object {
        /** The posted label positioning, as LabelledRangeSliderRunnable runs it. */
        @JvmStatic
        fun updateFirstLabelPosition(labelledSlider: LabelledRangeSlider) = positionFirstLabel(labelledSlider)

        @JvmStatic
        fun updateSecondLabelPosition(labelledSlider: LabelledRangeSlider) = positionSecondLabel(labelledSlider)

        /**
         * Centres the label over thumb 0 and clamps x to [0, right - marginEnd - width]. A thumb
         * at 100 px with a 40 px label gives x 80, and a thumb at 10 px gives -10, which is
         * clamped to 0.
         */
        private fun positionFirstLabel(labelledSlider: LabelledRangeSlider) {
            with(labelledSlider.valueCurrentLabel) {
                x = (labelledSlider.slider.thumbXPositions[0] - (labelledSlider.valueCurrentLabel.width / 2f)).coerceIn(
                    0f,
                    labelledSlider.right - labelledSlider.marginEnd * 1f - labelledSlider.valueCurrentLabel.width
                )
                if (labelledSlider.values.size > 1) {
                    val labelRect = Rect()
                    val label1Rect = Rect()
                    // intersect overwrites labelRect with the overlap when the two meet and
                    // returns whether they do, so labelRect no longer holds the label's rect
                    // afterwards.
                    labelledSlider.valueCurrentLabel.getGlobalVisibleRect(labelRect)
                    labelledSlider.valueCurrentLabel1.getGlobalVisibleRect(label1Rect)
                    // The target is the track x one step below values[0]. With trackSidePadding
                    // 20, trackWidth 400 and normalizeValue returning 0.25, it is 20 + 100 = 120,
                    // so a 40 px label lands at x 100.
                    val label1Position =
                        labelledSlider.slider.trackSidePadding + (labelledSlider.slider.normalizeValue(labelledSlider.values[0] - labelledSlider.slider.stepSize) * labelledSlider.slider.trackWidth).toInt()
                    // The label is moved one step aside only when it overlaps the other label after its own value changed
                    val isZeroIntersection =
                        labelledSlider.oldValues.isEmpty() || !labelRect.intersect(label1Rect) || labelledSlider.values[0] == labelledSlider.values[1] || labelledSlider.oldValues[0] == labelledSlider.values[0]
                    if (!isZeroIntersection)
                        labelledSlider.valueCurrentLabel.x =
                            (label1Position - (labelledSlider.valueCurrentLabel.width / 2f)).coerceIn(
                                0f,
                                labelledSlider.right - labelledSlider.marginEnd * 1f - labelledSlider.valueCurrentLabel.width
                            )
                }
            }
        }

        /**
         * Applies the same centring and clamp for thumb 1, but the overlap shift moves the label
         * one step above values[1], away from the first label. It is only posted when there are
         * two values.
         */
        private fun positionSecondLabel(labelledSlider: LabelledRangeSlider) {
            with(labelledSlider.valueCurrentLabel1) {
                x = (labelledSlider.slider.thumbXPositions[1] - (labelledSlider.valueCurrentLabel1.width / 2f)).coerceIn(
                    0f,
                    labelledSlider.right - labelledSlider.marginEnd * 1f - labelledSlider.valueCurrentLabel1.width
                )

                val label1Rect = Rect()
                val labelRect = Rect()
                labelledSlider.valueCurrentLabel1.getGlobalVisibleRect(label1Rect)
                labelledSlider.valueCurrentLabel.getGlobalVisibleRect(labelRect)
                val label1Position =
                    labelledSlider.slider.trackSidePadding + (labelledSlider.slider.normalizeValue(labelledSlider.slider.stepSize + labelledSlider.values[1]) * labelledSlider.slider.trackWidth).toInt()
                // The label is moved one step aside only when it overlaps the other label after its own value changed
                val isZeroIntersection =
                    labelledSlider.oldValues.isEmpty() || !label1Rect.intersect(labelRect) || labelledSlider.values[0] == labelledSlider.values[1] || labelledSlider.oldValues[1] == labelledSlider.values[1]
                if (!isZeroIntersection)
                    labelledSlider.valueCurrentLabel1.x =
                        (label1Position - (labelledSlider.valueCurrentLabel1.width / 2f)).coerceIn(
                            0f,
                            labelledSlider.right - labelledSlider.marginEnd * 1f - labelledSlider.valueCurrentLabel1.width
                        )
            }
            // This is the only write to oldValues, so both overlap checks compare against values
            // from the last second-label pass. With a single thumb it stays empty.
            labelledSlider.oldValues = labelledSlider.values
        }
    }
}
