package com.soltefen.mobile;

import android.view.View;
import android.webkit.WebView;

/**
 * How user interactions are captured: in hybrid mode, the web views' own events are recorded
 * through their page hooks.
 */
public class InteractionSettings implements HybridModeManager {

    public final boolean hybridMode;

    public InteractionSettings(boolean hybridMode) {
        this.hybridMode = hybridMode;
    }

    @Override
    public boolean isHybridView(View view) {
        return hybridMode && view instanceof WebView;
    }
}
