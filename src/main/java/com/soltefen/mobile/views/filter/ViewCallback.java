package com.soltefen.mobile.views.filter;

import android.view.View;

/**
 * Receives each view visited during a traversal.
 */
public interface ViewCallback {
    /**
     * Called for a visited view.
     * @param view The visited UI {@link View}.
     */
    void onViewVisited(View view);
}
