package com.soltefen.mobile.views;

import android.view.View;

import com.soltefen.mobile.events2.Vector2D;

/**
 * Tells how far a view's content has been scrolled: the far corner of the visible part, as the
 * scroll offset plus the visible size. Subclasses read the offsets of view kinds that keep them
 * elsewhere.
 */
public class ServiceBridge {

    public Vector2D getScrollMetrics(View v) {
        return computeScrollVector(v.getScrollY(), v.getScrollX(), v.getHeight(), v.getWidth());
    }

    public Vector2D computeScrollVector(int verticalOffset, int horizontalOffset, int height, int width) {
        return new Vector2D(horizontalOffset + width, verticalOffset + height);
    }
}
