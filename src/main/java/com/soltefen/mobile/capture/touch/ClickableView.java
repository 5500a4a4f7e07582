/*
 * Holds a view's selector, view id and on-screen rectangle in final public fields, each also
 * readable through a getter.
 */
package com.soltefen.mobile.capture.touch;

import android.graphics.Rect;

public class ClickableView {
    public final String selector;
    /**
     * The Rect object is kept as passed in, so later changes to it show through this field too.
     */
    public final Rect rect;
    public final String viewId;

    public ClickableView(String selector, String viewId, Rect rect) {
        this.selector = selector;
        this.rect = rect;
        this.viewId = viewId;
    }

    public Rect getRect() {
        return this.rect;
    }

    public String getSelector() {
        return this.selector;
    }

    public String getViewId() {
        return this.viewId;
    }

    @Override
    public String toString() {
        return "ClickableView{selector='" + this.selector + '\'' + ", rect=" + this.rect + ", viewId='" + this.viewId + '\'' + '}';
    }
}
