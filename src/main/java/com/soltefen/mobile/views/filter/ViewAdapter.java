package com.soltefen.mobile.views.filter;

import android.view.View;

/**
 * Hooks views through the registered filters.
 */
public interface ViewAdapter {

    /**
     * Adapt the {@link View} for hooking.
     *
     * @param view The view to adapt
     * @return True if adapted false otherwise.
     */
    boolean adapt(View view);

    /**
     * Verifies if the given view is already registered with one of the filters.
     *
     * @param view The {@link View} to check
     * @return TRUE if registered before, FALSE otherwise
     */
    boolean isFiltered(View view);

}
