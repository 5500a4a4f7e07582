/*
 * Paints a marker bubble from two layered resource drawables: the mask is drawn and filled with
 * the chosen colour, then the shadow is drawn on top, with bounds and padding kept in step across
 * both layers.
 */
package bubble;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import it.nornevel.move.R;

/**
 * A drawable instance to add colour and a drop shadow to a marker bubble - style infowindow.
 */
public class BubbleDrawable extends Drawable {
    public final Drawable mask;
    public final Drawable shadow;

    // Fill colour of the bubble
    public int color = Color.WHITE;

    public BubbleDrawable(Resources res) {
        mask = res.getDrawable(R.drawable.amu_bubble_mask);
        shadow = res.getDrawable(R.drawable.amu_bubble_shadow);
    }

    @Override
    public void draw(Canvas canvas) {
        mask.draw(canvas);
        // SRC_IN keeps the alpha of pixels already on the canvas and replaces their colour, so
        // only the mask's shape takes the fill colour; drawing the shadow afterwards leaves it
        // untinted.
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        shadow.draw(canvas);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Padding comes from the mask alone; BubbleRenderer copies it onto its container.
        return mask.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(Rect bounds) {
        mask.setBounds(bounds);
        shadow.setBounds(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        mask.setBounds(left, top, right, bottom);
        shadow.setBounds(left, top, right, bottom);
    }
}
