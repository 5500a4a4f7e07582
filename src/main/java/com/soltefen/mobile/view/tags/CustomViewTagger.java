package com.soltefen.mobile.view.tags;

import android.view.View;

/**
 * Keeps the tags that the app sets on views for the SDK, so a tagged view is reported under its
 * tag.
 */
public interface CustomViewTagger {

    String getTag(View view);

    boolean hasTag(View view);

    void setTag(View view, String tag);
}
