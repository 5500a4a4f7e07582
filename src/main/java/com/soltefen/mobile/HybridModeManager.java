package com.soltefen.mobile;

import android.view.View;

/**
 * Tells whether a view is a hybrid (web) view whose events the web page reports itself.
 */
public interface HybridModeManager {

    boolean isHybridView(View view);
}
