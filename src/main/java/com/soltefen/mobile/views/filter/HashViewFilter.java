package com.soltefen.mobile.views.filter;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Uses seen hashes for filtering purposes. Accepts no view types. A view counts as registered once its hash
 * was recorded, ie, to filter everything seen before.
 */

public class HashViewFilter implements ViewFilter {
    /**
     * Hash collisions between distinct views make the later view count as already registered.
     */
    public Set<Integer> seenHashes = new HashSet<Integer>();
    @Override
    public boolean isRegistered(View view) {
        return seenHashes.contains(view.hashCode());
    }

    @Override
    public boolean acceptsClass(Class<?> viewClass) {
        return false;
    }

    @Override
    public boolean register(View view) {
        // Returns false for a hash that was seen before, so each view is reported at most once.
        return seenHashes.add(view.hashCode());
    }

    @Override
    public boolean unregister(View view) {
        return false;
    }
}
