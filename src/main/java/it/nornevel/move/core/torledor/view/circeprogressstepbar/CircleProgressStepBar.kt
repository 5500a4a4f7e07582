/*
 * Draws a square ring divided into 2, 3, 5 or 6 equal segments, with the segments up to the
 * current step in the bar colour and the rest in white, or a single arc that turns when spinning
 * is on, plus text centred in the view. The constructor reads colours, sizes and text from XML
 * attributes. onMeasure makes the view square, and onSizeChanged centres that square by turning
 * the caller's padding into insets, then builds arcBounds and configures the paints. onDraw then
 * draws from that state. Setters change fields and some paints directly, but onSizeChanged sets
 * every paint again from the fields, so the fields take priority.
 */
package it.nornevel.move.core.torledor.view.circeprogressstepbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Style
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import it.nornevel.move.R
import kotlin.math.max
import kotlin.math.min

/**
 * Circular progress bar split into steps, with an optional spinning mode and centred text.
 */
class CircleProgressStepBar(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    // ***************************
    // Scales / Measurements:
    private var spinning = false              // if our gauge is spinning indefinely, this is true

    // View
    private var viewHeight: Float = 0f
    /**
     * Set from the new size in onSizeChanged, where the smaller of the two picks the side of the
     * square.
     */
    private var viewWidth: Float = 0f
    /**
     * The insets are the caller's padding plus the centring offset from onSizeChanged, and the
     * overridden padding getters return them, so View's own padding has no effect on this view.
     */
    private var topInset: Int = 0
    private var bottomInset: Int = 0
    private var leftInset: Int = 0
    private var rightInset: Int = 0
    /**
     * The padding exactly as the caller set it, kept apart from the insets so that each size
     * change starts again from it.
     */
    private var topPadding: Int = 0
    private var bottomPadding: Int = 0
    private var leftPadding: Int = 0
    private var rightPadding: Int = 0

    /**
     * Recomputed from the width on every size change, so a value set earlier doesn't last.
     */
    private var circleRadius = 80.0f           // radius of circle
    /**
     * Read only in spinning mode, where it is the sweep in degrees of the turning arc.
     */
    private var barLength = 60.0f            // length of the arc ( 0 = 0%, 360 = 100% )
    /**
     * Used as the stroke width of both the bar and highlight paints, and as the margin between the
     * insets and arcBounds.
     */
    private var barWidth = 20.0f              // width of arc
    private var stepStrokeWidth = 20.0f
    private var textSize = 20.0f
    private var outlineWidth = 0f

    /**
     * Kept one above the value given to setStepNumber. The default 0 with the default division of
     * 6 falls into the else branch of onDraw, which draws the whole ring in white.
     */
    private var stepNumber = 0

    /**
     * onDraw has branches only for 2, 3, 5 and 6. Any other value draws no ring unless the view is
     * spinning.
     */
    private var stepDivision = 6
    private var barColor = -0x56000000
    private var outlineColor = -0x56000000
    private var circleColor = 0
    private var progressColor = -0xff0100
    private var textColor = -0x1000000


    // ***************************
    // Our Paints
    private val barPaint = Paint()
    private val circlePaint = Paint()
    private val stepPaint = Paint()
    private val textPaint = Paint()
    private val outlinePaint = Paint()
    private val highlightPaint = Paint()
    /**
     * A placeholder until onSizeChanged replaces it with the square that all arcs are drawn on.
     */
    private var arcBounds = RectF()

    // ***************************
    // Animation
    private var spinSpeed = 2.0f

    // The number of milliseconds between each animation sample.
    private var frameDelay = 10

    // Start angle of the spinning arc.
    private var startAngle = 60.0f

    // Text to draw
    private var textLines = arrayOf<String>()

    /**
     * Each attribute is read by its position in the CircleProgressStepBar styleable array, and the
     * field's starting value is the fallback when the attribute is missing.
     */
    init {


        val a = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressStepBar)
        barWidth = a.getDimension(
            2,
            barWidth
        )
        stepStrokeWidth = a.getDimension(
            9,
            stepStrokeWidth
        )
        // Read with getDimension, so a dimension value comes back in pixels and becomes the
        // degrees added on each frame.
        spinSpeed = a.getDimension(
            10,
            spinSpeed
        )
        barLength = a.getDimension(
            1,
            barLength
        )
        stepNumber = a.getInteger(11, stepNumber)
        frameDelay =
            a.getInteger(6, frameDelay)
        // A negative delay is replaced with 10 ms.
        if (frameDelay < 0) frameDelay = 10

        // The text attribute is split into lines at once. The text property itself stays empty.
        if (a.hasValue(12)) {
            val progressText = a.getString(12)
            setText(progressText!!)
        }

        barColor = a.getColor(0, barColor)
        textColor = a.getColor(13, textColor)
        progressColor =
            a.getColor(8, progressColor)
        circleColor = a.getColor(3, circleColor)
        outlineColor = a.getColor(4, outlineColor)
        textSize = a.getDimension(14, textSize)
        outlineWidth =
            a.getDimension(5, outlineWidth)
        // The TypedArray has to be recycled after the last read. Reading it after this line is not
        // allowed.
        a.recycle()
    }

    fun getBarColor(): Int {
        return barColor
    }

    /**
     * Changes the paint as well, but onDraw runs only after the next invalidate.
     */
    fun setBarColor(value: Int) {
        barColor = value
        barPaint.color = value
    }

    fun getBarLength(): Int {
        return barLength.toInt()
    }

    /**
     * Only takes effect in spinning mode, at the next frame.
     */
    fun setBarLength(value: Int) {
        barLength = value.toFloat()
    }

    fun getBarWidth(): Int {
        return barWidth.toInt()
    }

    /**
     * arcBounds keeps its old margin until the next size change, so only the stroke width changes
     * at once.
     */
    fun setBarWidth(value: Int) {
        barWidth = value.toFloat()
        barPaint.strokeWidth = barWidth
    }

    fun getCircleColor(): Int {
        return circleColor
    }

    fun setCircleColor(value: Int) {
        circleColor = value
        circlePaint.color = value
    }

    fun getCircleRadius(): Int {
        return circleRadius.toInt()
    }

    /**
     * onSizeChanged overwrites this value.
     */
    fun setCircleRadius(value: Int) {
        circleRadius = value.toFloat()
    }

    fun getTextColor(): Int {
        return textColor
    }

    fun setTextColor(value: Int) {
        textColor = value
        textPaint.color = value
    }

    fun getTextSize(): Int {
        return textSize.toInt()
    }

    fun setTextSize(value: Int) {
        textSize = value.toFloat()
        textPaint.textSize = textSize
    }

    /**
     * Doesn't invalidate. The spin loop starts only when onDraw next runs, and stops at the first
     * frame drawn after this is set to false.
     */
    fun setSpinning(value: Boolean) {
        spinning = value
    }

    /**
     * Invalidates so the new division is drawn.
     */
    fun setStepDivision(value: Int) {
        stepDivision = value
        invalidate()
    }

    /**
     * Takes a zero-based step. For example, 0 stores 1, so the first segment is drawn in the bar
     * colour and the rest in white.
     */
    fun setStepNumber(value: Int) {
        stepNumber = value + 1
        invalidate()
    }

    /**
     * Returns the centring inset rather than View's padding, so onMeasure and onSizeChanged both
     * read the insets.
     */
    override fun getPaddingTop(): Int {
        return topInset
    }

    override fun getPaddingBottom(): Int {
        return bottomInset
    }

    override fun getPaddingLeft(): Int {
        return leftInset
    }

    override fun getPaddingRight(): Int {
        return rightInset
    }

    /**
     * Sets both fields. The inset keeps its value until the next size change adds the centring
     * offset.
     */
    fun setPaddingTop(value: Int) {
        topInset = value
        topPadding = value
    }

    fun setPaddingBottom(value: Int) {
        bottomInset = value
        bottomPadding = value
    }

    fun setPaddingLeft(value: Int) {
        leftInset = value
        leftPadding = value
    }

    fun setPaddingRight(value: Int) {
        rightInset = value
        rightPadding = value
    }


    /**
     * Draw the arcs and text into our view.
     *
     * @param canvas the canvas we draw on.
     *
     */
    override fun onDraw(canvas: Canvas) {
        // Angles follow Canvas.drawArc: 0° points to the right, -90° to the top, and sweeps go
        // clockwise.
        super.onDraw(canvas)

        // One arc starting at startAngle measured from the top, so startAngle 60 starts it at
        // -30°.
        if (spinning) {
            canvas.drawArc(arcBounds, (startAngle - 90), barLength, false, barPaint)
        } else {

            // In each branch, the completed segments start at -90° and are drawn in order with
            // barPaint. One highlightPaint arc then covers the rest of the circle back to 270°,
            // which is -90°.
            when (stepDivision) {
                2 -> {
                    when (stepNumber) {
                        // Two halves: step 1 fills the right half and draws the left half in
                        // white, and step 2 fills both.
                        1 -> {
                            canvas.drawArc(arcBounds, -90f, 180.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 90f, 180.0f, false, highlightPaint)
                        }
                        2 -> {
                            canvas.drawArc(arcBounds, -90f, 180.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 90f, 180.0f, false, barPaint)
                        }
                    }
                }
                3 -> {
                    when (stepNumber) {
                        // Each segment is 120°. For step 2, bar arcs cover -90°→30° and 30°→150°,
                        // and the highlight covers 150°→270°.
                        1 -> {
                            // -90° -> 30°
                            canvas.drawArc(arcBounds, -90f, 120.0f, false, barPaint)
                            // 30° -> -90°
                            canvas.drawArc(arcBounds, 30f, 240.0f, false, highlightPaint)
                        }
                        2 -> {
                            // -90° -> 30°
                            canvas.drawArc(arcBounds, -90f, 120.0f, false, barPaint)
                            //30°->150°
                            canvas.drawArc(arcBounds, 30f, 120.0f, false, barPaint)
                            //150°-> -90°
                            canvas.drawArc(arcBounds, 150f, 120.0f, false, highlightPaint)
                        }
                        3 -> {
                            // -90° -> 30°
                            canvas.drawArc(arcBounds, -90f, 120.0f, false, barPaint)
                            //30°-> 150°
                            canvas.drawArc(arcBounds, 30f, 120.0f, false, barPaint)
                            //150°-> -90°
                            canvas.drawArc(arcBounds, 150f, 120.0f, false, barPaint)
                        }
                    }
                }
                5 -> {
                    when (stepNumber) {
                        // Each segment is 72°. For step 3, bar arcs end at 126°, and the highlight
                        // sweeps 144° from there to 270°.
                        1 -> {
                            canvas.drawArc(arcBounds, -90f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, -18f, 288.0f, false, highlightPaint)
                        }
                        2 -> {
                            canvas.drawArc(arcBounds, -90f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, -18f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 54f, 216.0f, false, highlightPaint)
                        }
                        3 -> {
                            canvas.drawArc(arcBounds, -90f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, -18f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 54f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 126f, 144.0f, false, highlightPaint)
                        }
                        4 -> {
                            canvas.drawArc(arcBounds, -90f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, -18f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 54f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 126f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 198f, 72.0f, false, highlightPaint)
                        }
                        // With all five steps done, the whole ring is in the bar colour and
                        // nothing is white.
                        5 -> {
                            canvas.drawArc(arcBounds, -90f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, -18f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 54f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 126f, 72.0f, false, barPaint)
                            canvas.drawArc(arcBounds, 198f, 72.0f, false, barPaint)

                        }
                        else -> {
                            // A step of 0 or above 5 draws the whole ring in white.
                            canvas.drawArc(arcBounds, -90f, 360.0f, false, highlightPaint)
                        }
                    }
                }
                // Segments start every 60° from -90°, and the highlight sweeps 300, 240, 180, 120
                // and 60 degrees for steps 1 to 5.
                6 -> {
                    // the sweep of each completed step is the current start angle
                    when (stepNumber) {
                        1 -> {
                            canvas.drawArc(arcBounds, -90f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, -30f, 300.0f, false, highlightPaint)
                        }
                        2 -> {
                            canvas.drawArc(arcBounds, -90f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, -30f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 30f, 240.0f, false, highlightPaint)
                        }
                        3 -> {
                            canvas.drawArc(arcBounds, -90f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, -30f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 30f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 90f, 180.0f, false, highlightPaint)
                        }
                        4 -> {
                            canvas.drawArc(arcBounds, -90f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, -30f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 30f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 90f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 150f, 120.0f, false, highlightPaint)
                        }
                        5 -> {
                            canvas.drawArc(arcBounds, -90f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, -30f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 30f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 90f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 150f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 210f, 60.0f, false, highlightPaint)


                        }
                        6 -> {
                            canvas.drawArc(arcBounds, -90f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, -30f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 30f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 90f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 150f, startAngle, false, barPaint)
                            canvas.drawArc(arcBounds, 210f, startAngle, false, barPaint)
                        }
                        else -> {
                            // A step of 0 or above 6 draws the whole ring in white.
                            canvas.drawArc(arcBounds, -90f, 360.0f, false, highlightPaint)
                        }
                    }
                }
            }
        }

        //Draw the text into our view
        val textHeight = textPaint.descent() - textPaint.ascent()
        // Puts the baseline below the centre so the text's height is split evenly around it. With
        // ascent -15 and descent 5, textHeight is 20 and the offset is 5, so the text spans
        // height/2-10 to height/2+10.
        val textOffset = (textHeight / 2) - textPaint.descent()
        // Each line is centred on its own width, but all lines share the same baseline, so several
        // lines are drawn over one another.
        for (line in textLines) {
            canvas.drawText(
                line, (width / 2
                        - textPaint.measureText(line) / 2), height / 2
                        + textOffset, textPaint
            )
        }

        // Turns the arc by spinSpeed on each frame and wraps back to 0 once it passes 360.
        if (spinning) {
            startAngle += spinSpeed
            if (startAngle > 360) {
                startAngle = 0f
            }

            // Schedules the next frame, so the loop lasts as long as spinning stays true.
            postInvalidateDelayed(frameDelay.toLong())
        }


    }


    /**
     * Measure the view and its content to determine the measured width and the
     * measured height.
     *
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super fills measuredWidth and measuredHeight from the specs. They are then made square
        // around the content area.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        val height = measuredHeight

        val widthWithoutPadding = width - paddingLeft - paddingRight
        val heightWithoutPadding = height - paddingTop - paddingBottom

        var size = widthWithoutPadding
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // If either side is unconstrained, the larger content side is used. Otherwise the smaller
        // is used. For example, 300x200 with no insets gives 200x200.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            //Be whatever you want
            size = max(heightWithoutPadding, widthWithoutPadding)
        } else {
            // Pick the smaller of the two.
            if (widthWithoutPadding > heightWithoutPadding) {
                size = heightWithoutPadding
            }
        }

        // The insets are added back so that the square is the content area and not the whole view.
        setMeasuredDimension(size + paddingLeft + paddingRight, size + paddingTop + paddingBottom)

    }


    /**
     * Called when the size of this view has changed.
     * It does all of the various size calculations for
     * left/top/right/bottom/radius and sets up the paints.
     *
     * @param width width of our view
     * @param height height of our view
     * @param oldw old width
     * @param oldh old height
     */
    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        // Works out the centring insets and arcBounds for the new size and configures every paint.
        super.onSizeChanged(width, height, oldw, oldh)


        viewWidth = width.toFloat()
        viewHeight = height.toFloat()

        // here we try to fit height/width for gauge and know which way to center!
        val size = min(viewWidth, viewHeight)
        val smallest_size = size.toInt()

        // Half the height left over after the square. For 300x200 this is (200-200)/2 = 0, and the
        // sideways offset below is (300-200)/2 = 50.
        val diff = ((viewHeight - smallest_size).toInt() / 2)
        // Start again from the padding given through the setters, so the centring offset of an
        // earlier call is not added twice.
        topInset = topPadding
        bottomInset = bottomPadding
        leftInset = leftPadding
        rightInset = rightPadding
        // paddingTop now returns the inset that was just reset to the caller's padding, so the
        // result is padding plus diff.
        topInset = paddingTop + diff
        bottomInset = paddingBottom + diff

        val diffh = ((viewWidth - smallest_size).toInt() / 2)
        leftInset = paddingLeft + diffh
        rightInset = paddingRight + diffh


        val replace = this.width
        val heightToSet = this.height

        val pp = barWidth * 1.5f
        RectF(
            leftInset + pp, topInset + pp, replace - rightInset - pp,
            heightToSet - bottomInset - pp
        )
        // The square is pulled in by barWidth on each side, so the centred stroke keeps half its
        // width clear of the edge. For 300x200 with barWidth 20 this gives left 70, top 20, right
        // 230, bottom 180, a 160x160 square.
        arcBounds = RectF(
            leftInset + barWidth, topInset + barWidth, replace - rightInset - barWidth,
            heightToSet - bottomInset - barWidth
        )
        RectF(
            (arcBounds.left + stepStrokeWidth / 2.0f + outlineWidth / 2.0f),
            (arcBounds.top + stepStrokeWidth / 2.0f + outlineWidth / 2.0f),
            (arcBounds.right - stepStrokeWidth / 2.0f - outlineWidth / 2.0f),
            (arcBounds.bottom - stepStrokeWidth / 2.0f - outlineWidth / 2.0f)
        )
        RectF(
            (arcBounds.left - stepStrokeWidth / 2.0f - outlineWidth / 2.0f),
            (arcBounds.top - stepStrokeWidth / 2.0f - outlineWidth / 2.0f),
            (arcBounds.right + stepStrokeWidth / 2.0f + outlineWidth / 2.0f),
            (arcBounds.bottom + stepStrokeWidth / 2.0f + outlineWidth / 2.0f)
        )


        // Worked from the right edge of the square. For 300 wide, a right inset of 50 and barWidth
        // 20, this gives (300-50-20)/2 - 20 + 1 = 96.
        circleRadius = (replace - rightInset - barWidth) / 2 - barWidth + 1

        // The paints are set here, after the size is known, from the current fields, so colours or
        // widths set earlier through setters are applied again.
        barPaint.color = barColor
        barPaint.isAntiAlias = true
        barPaint.style = Style.STROKE
        barPaint.strokeWidth = barWidth
        highlightPaint.let {
            it.isAntiAlias = true
            it.style = Style.STROKE
            it.strokeWidth = barWidth
            // The colour of the remaining segments comes from the app's white resource, not from
            // an attribute.
            it.color = ContextCompat.getColor(context, R.color.white)
        }

        stepPaint.color = progressColor
        stepPaint.isAntiAlias = true
        stepPaint.style = Style.STROKE
        stepPaint.strokeWidth = stepStrokeWidth

        circlePaint.color = circleColor
        circlePaint.isAntiAlias = true
        circlePaint.style = Style.FILL

        textPaint.apply {
            color = textColor
            style = Style.FILL // Fill Style
            isAntiAlias = true
            textSize = this@CircleProgressStepBar.textSize
        }

        outlinePaint.apply {
            color = outlineColor
            isAntiAlias = true
            style = Style.STROKE
            strokeWidth = outlineWidth
        }

        // Redraws with the new arcBounds and paints.
        invalidate()
    }


    /** The centred text as the stepper assigns it; the same as setText. */
    var text: String = ""
        /**
         * The JVM setter is renamed so it doesn't clash with the setText(String) function below.
         * The getter returns only what was assigned through this property.
         */
        @JvmName("assignText")
        set(value) {
            field = value
            setText(value)
        }

    /**
     * Splits at "\n" and drops trailing empty pieces. "a\nb\n\n" becomes ["a", "b"], and ""
     * becomes an empty array, so no text is drawn.
     */
    fun setText(text: String) {
        // split into lines, ignoring trailing empty lines
        val lines = text.split("\n".toPattern().toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        // Only read by onDraw, so the new text appears at the next redraw.
        textLines = lines
    }


}
