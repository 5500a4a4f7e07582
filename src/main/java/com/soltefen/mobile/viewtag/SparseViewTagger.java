/*
 * Keeps tags in a SparseArray keyed by each view's hashCode, so views with equal hash codes share
 * one entry, and nothing here removes entries.
 */
package com.soltefen.mobile.viewtag;

import android.util.SparseArray;
import android.view.View;

import com.soltefen.mobile.view.tags.CustomViewTagger;

public class SparseViewTagger implements CustomViewTagger {

    public SparseArray<String> tags;

    public SparseViewTagger() {
        tags = new SparseArray();
    }

    @Override
    public String getTag(View view) {
        return tags.get(view.hashCode());
    }

    @Override
    public boolean hasTag(View v) {
        return tags.get(v.hashCode()) != null;
    }

    @Override
    public void setTag(View view, String tag) {
        tags.put(view.hashCode(), tag);
    }
}
