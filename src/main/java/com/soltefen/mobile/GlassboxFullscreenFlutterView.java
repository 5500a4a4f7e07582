package com.soltefen.mobile;

/**
 * A screen that shows a full-screen Flutter view, reporting that view's id.
 */
public interface GlassboxFullscreenFlutterView {

    int flutterViewId();
}
