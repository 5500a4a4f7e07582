/*
 * Draws a camera guide overlay: onDraw computes a frame rectangle from the view size,
 * addRoundedRect traces it into a path, and everything outside that path is filled with one solid
 * color. The isSquared flag, read once at construction from index 0 of the styled attributes,
 * chooses between a centered square of fixed size and a wide box spanning the width minus margins.
 * The path, rectF and paints are reused across draws.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import it.nornevel.move.R
import app.styleables.StyleableIds

class CameraGuideLine(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paintWhite = Paint()
    private lateinit var mTransparentPaint: Paint
    private lateinit var mSemiBlackPaint: Paint
    private val path = Path()
    var rectF = RectF()
    private var mMargin = 0
    private var radius = 0f
    private var strokeWidth = 0f
    private var squaredSize = 0
    private var isSquared = false

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, StyleableIds.switchAttrs, 0, 0)
        try {
            isSquared = attributes.getBoolean(0, false)
        } finally {
            attributes.recycle()
        }

        initPaints()
    }

    // Appends a rounded rectangle to the path, clamping each radius to half of the matching side.
    private fun addRoundedRect(
        fLeft: Float,
        top: Float,
        right: Float,
        bottom: Float,
        fRadiusX: Float,
        fRadiusY: Float,
    ) {
        var radiusX = fRadiusX
        var radiusY = fRadiusY

        if (radiusX < 0) radiusX = 0f

        if (radiusY < 0) radiusY = 0f

        val width = right - fLeft
        val height = bottom - top
        if (radiusX > width / 2) radiusX = width / 2
        if (radiusY > height / 2) radiusY = height / 2
        val widthMinusCorners = width - 2 * radiusX
        val heightMinusCorners = height - 2 * radiusY
        // The path starts on the right edge just below the top-right corner and runs
        // counter-clockwise through the top edge, the left edge and the bottom edge back to the
        // start. For example, a 100 by 60 box with radius 80 is clamped to 50 by 30, which leaves
        // zero-length straight edges.
        path.moveTo(right, top + radiusY)

        path.rQuadTo(0f, -radiusY, -radiusX, -radiusY)
        path.rLineTo(-widthMinusCorners, 0f)
        path.rQuadTo(-radiusX, 0f, -radiusX, radiusY)
        path.rLineTo(0f, heightMinusCorners)
        path.rQuadTo(0f, radiusY, radiusX, radiusY)
        path.rLineTo(widthMinusCorners, 0f)
        path.rQuadTo(radiusX, 0f, radiusX, -radiusY)
        path.rLineTo(0f, -heightMinusCorners)
        path.close()
    }

    private fun initPaints() {
        mTransparentPaint = Paint()
        mTransparentPaint.color = Color.TRANSPARENT
        mSemiBlackPaint = Paint()
        mSemiBlackPaint.color = Color.TRANSPARENT

        mMargin = resources.getDimensionPixelSize(R.dimen.bottom_space_40)
        radius = 0f
        strokeWidth = resources.getDimensionPixelSize(R.dimen.margin_5).toFloat()
        squaredSize = resources.getDimensionPixelSize(R.dimen.camera_width)
        paintWhite.strokeWidth = strokeWidth
        paintWhite.isAntiAlias = true
        paintWhite.style = Paint.Style.STROKE
        paintWhite.color = ContextCompat.getColor(context, R.color.white)
    }

    public override fun onDraw(canvas: Canvas) {
        // Without this reset, each frame would append another rectangle to the reused path.
        path.reset()

        if (isSquared) {
            val translateX = width / 2 - squaredSize / 2
            // height / 2 is integer division before the Double division. With height 1350 and
            // squaredSize 300, the centre is 500, the top is 420 and the bottom is 700. The frame
            // is then 280 tall for 300 wide, because the top is shifted by 70 and the bottom by
            // 50.
            val translateY = height / 2 / 1.35 - squaredSize / 2 + 70

            rectF.set(
                translateX.toFloat(),
                translateY.toFloat(),
                (width / 2 + squaredSize / 2).toFloat(),
                (height / 2 / 1.35 + squaredSize / 2 + 50).toFloat(),
            )
        } else {
            val boxWidth = width - mMargin * 2
            val midY = height / 3
            // The box height is 45 percent of its width, centred on a third of the view height.
            // With width 1000, height 1500 and margin 100, heightDelta is 180 and the rectangle
            // runs from (100, 320) to (900, 680).
            val heightDelta = (boxWidth * 0.45).toInt() / 2

            rectF.set(
                mMargin.toFloat(),
                (midY - heightDelta).toFloat(),
                (width - mMargin).toFloat(),
                (height / 3 + heightDelta).toFloat(),
            )
        }

        addRoundedRect(
            rectF.left + strokeWidth,
            rectF.top + strokeWidth,
            rectF.right - strokeWidth,
            rectF.bottom - strokeWidth,
            radius,
            radius,
        )

        // Inverse fill so that only the area outside the guide frame gets painted.
        path.fillType = Path.FillType.INVERSE_EVEN_ODD

        canvas.drawRoundRect(rectF, radius, radius, mTransparentPaint)
        canvas.drawPath(path, mSemiBlackPaint)
        // Clipping to the inverse path limits drawColor to the area outside the frame, which is
        // inset by strokeWidth from rectF. The two draws before this use fully transparent paints.
        canvas.clipPath(path)
        canvas.drawColor(Color.parseColor("#0f3250"))
    }
}
