/*
 * Inflates a bubble layout once and reuses that view tree to rasterise text or arbitrary content
 * into bitmaps: the constructor wires up the coloured background and text style, renderText or
 * setContent change what the bubble shows, and toBitmap measures, lays out and draws the tree on
 * each call.
 */
package bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import it.nornevel.move.R;

/**
 * Responsible for rendering {@link View}s to {@link Bitmap}s.
 */
public class BubbleRenderer {
    public final Context context;
    public ViewGroup container;
    public TextView textView;
    public RotationLayout rotationLayout;
    public BubbleDrawable background;

    public BubbleRenderer(Context context) {
        this.context = context;
        background = new BubbleDrawable(context.getResources());

        LayoutInflater inflater = LayoutInflater.from(context);
        container = (ViewGroup) inflater.inflate(R.layout.amu_text_bubble, null);

        // Assumes the inflated layout's first child is a RotationLayout; any other view type makes
        // this cast throw.
        rotationLayout = (RotationLayout) container.getChildAt(0);
        // May be null if the layout has no amu_text view; renderText then just redraws the current
        // content.
        textView = rotationLayout.findViewById(R.id.amu_text);
        background.color = Color.WHITE;
        setBackground(background);
        if (textView != null) {
            textView.setTextAppearance(this.context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    /**
     * Rasters {@link #container} into a {@link Bitmap}.
     */
    public Bitmap toBitmap() {
        // Measure Text and RotationLayout.
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED spec lets the container take its natural size instead of being limited by
        // any parent.
        container.measure(unspecifiedSpec, unspecifiedSpec);

        // Re-Layout with measured dimension.
        final int width = container.getMeasuredWidth();
        // If either measured size is zero, the createBitmap call below throws
        // IllegalArgumentException.
        final int height = container.getMeasuredHeight();
        container.layout(0, 0, width, height);

        // Generate the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Draw it to the canvas.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        container.draw(canvas);

        return bitmap;
    }

    public Bitmap renderText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return toBitmap();
    }

    /**
     * Sets the background for the bubble.
     */
    public void setBackground(Drawable drawable) {
        container.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect padding = new Rect();
            drawable.getPadding(padding);
            // Insets the content by the drawable's padding so it stays inside the bubble's body.
            container.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Sets the view for the content of the bubble.
     */
    public void setContent(View view) {
        rotationLayout.removeAllViews();
        rotationLayout.addView(view);
        // Looked up again because the old text view was removed; if the new content has no
        // TextView with that id, textView becomes null and renderText only redraws.
        View textView = rotationLayout.findViewById(R.id.amu_text);
        this.textView = textView instanceof TextView ? (TextView) textView : null;
    }
}
