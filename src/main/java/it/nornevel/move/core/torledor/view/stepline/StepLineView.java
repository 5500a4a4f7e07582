package it.nornevel.move.core.torledor.view.stepline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One row of a vertical step line: a marker in the middle, the line above it in startLineColor and
 * the line below it in endLineColor. The line type tells which of the two halves show: 0 a middle
 * row (both), 1 the first row (only below), 2 the last row (only above), 3 a single row (none).
 */
public class StepLineView extends View {

    public static final int LINE_MIDDLE = 0;
    public static final int LINE_FIRST = 1;
    public static final int LINE_LAST = 2;
    public static final int LINE_SINGLE = 3;

    public int startLineColor = Color.GRAY;

    public int endLineColor = Color.GRAY;

    /** False hides the line above the marker whatever the line type. */
    public boolean drawStartLine = true;

    private boolean drawEndLine = true;

    private boolean startLineVisible = true;

    private Drawable marker;

    private int markerSize;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepLineView(Context context) {
        this(context, null);
    }

    public StepLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = Math.round(8 * density);
        linePaint.setStrokeWidth(2 * density);
    }

    /** The line type of the row at position in a list of count rows. */
    public static int lineTypeFor(int position, int count) {
        if (count == 1) {
            return LINE_SINGLE;
        }
        if (position == 0) {
            return LINE_FIRST;
        }
        if (position == count - 1) {
            return LINE_LAST;
        }
        return LINE_MIDDLE;
    }

    /** Shows the halves of the line that the type asks for, in the current colours. */
    public void applyLineType(int lineType) {
        drawEndLine = lineType == LINE_MIDDLE || lineType == LINE_FIRST;
        boolean startVisible = lineType == LINE_MIDDLE || lineType == LINE_LAST;
        startLineVisible = startVisible;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(markerSize * 3 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float half = markerSize / 2f;
        if (drawStartLine && startLineVisible) {
            linePaint.setColor(startLineColor);
            canvas.drawLine(centerX, 0, centerX, centerY - half, linePaint);
        }
        if (drawEndLine) {
            linePaint.setColor(endLineColor);
            canvas.drawLine(centerX, centerY + half, centerX, getHeight(), linePaint);
        }
        if (marker != null) {
            marker.setBounds(Math.round(centerX - half), Math.round(centerY - half), Math.round(centerX + half), Math.round(centerY + half));
            marker.draw(canvas);
        }
    }
}
