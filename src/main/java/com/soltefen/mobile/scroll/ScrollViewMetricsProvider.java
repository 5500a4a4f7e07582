/*
 * Supplies scroll metrics for a view. A ScrollingView has its vertical offset, horizontal offset,
 * height and width, in that order, passed to the inherited computeScrollVector; any other view
 * gets the superclass result.
 */
package com.soltefen.mobile.scroll;

import android.view.View;

import com.soltefen.mobile.events2.Vector2D;
import com.soltefen.mobile.views.ServiceBridge;

import androidx.core.view.ScrollingView;

public class ScrollViewMetricsProvider extends ServiceBridge {

    @Override
    public Vector2D getScrollMetrics(View v) {
        if(v instanceof ScrollingView) {
            ScrollingView s = (ScrollingView)v;
            return computeScrollVector(s.computeVerticalScrollOffset(), s.computeHorizontalScrollOffset(),
                                        v.getHeight(), v.getWidth());
        }
        return super.getScrollMetrics(v);
    }


}
