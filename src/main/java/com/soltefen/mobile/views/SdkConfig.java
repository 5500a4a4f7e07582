package com.soltefen.mobile.views;

/**
 * The SDK-wide view traversers: down the tree for masking, content and click maps, topmost child
 * first for finding the view under a touch, and up from a view for its selector.
 */
public class SdkConfig {

    private static final SdkConfig INSTANCE = new SdkConfig();

    private final ViewTraverser downTraverser = new ViewTraverser(ViewTraverser.Direction.Down);
    private final ViewTraverser hitTestTraverser = new ViewTraverser(ViewTraverser.Direction.DownTopmostFirst);
    private final ViewTraverser upTraverser = new ViewTraverser(ViewTraverser.Direction.Up);

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public ViewTraverser getViewTraverser() {
        return downTraverser;
    }

    public ViewTraverser getViewHelper() {
        return downTraverser;
    }

    public ViewTraverser getTapTargetResolver() {
        return hitTestTraverser;
    }

    /**
     * Walks up from a view, for the selector of the view.
     */
    public ViewTraverser getViewInfoProvider() {
        return upTraverser;
    }

    public ViewTraverser getViewConfig() {
        return upTraverser;
    }

    public ViewTraverser getCaptureConfig() {
        return downTraverser;
    }
}
