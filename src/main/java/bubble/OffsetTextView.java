/*
 * Measures itself as a square of its larger side and draws shifted by half the added space, which
 * centres the text in the square.
 */
package bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class OffsetTextView extends TextView {

    public int offsetX = 0;
    public int offsetY = 0;

    public OffsetTextView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.translate(offsetX / 2, offsetY / 2 );
        super.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = Math.max(width, height);
        // For example, 100 wide by 40 high gives size 100, offsetY 60 and a 30-pixel downward
        // shift in draw; an odd difference loses a pixel to integer halving.
        if(width > height) {
            offsetX = 0;
            offsetY = width - height;
        } else {
            offsetX = height - width;
            offsetY = 0;
        }
        setMeasuredDimension(size, size);
    }
}
