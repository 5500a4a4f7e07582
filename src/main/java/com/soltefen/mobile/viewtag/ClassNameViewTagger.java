/*
 * Reads a view's tag from its keyed slot under R.integer.soltefen_tag, falling back to a plain
 * String tag that starts with cls_, returned without that prefix; setTag writes only the keyed
 * slot.
 */
package com.soltefen.mobile.viewtag;

import android.view.View;

import it.nornevel.move.R;
import com.soltefen.mobile.view.tags.CustomViewTagger;

public class ClassNameViewTagger implements CustomViewTagger {

    public static final String CLASS_PREFIX = "cls_";

    @Override
    public String getTag(View view) {
        Object tag = view.getTag(R.integer.soltefen_tag);
        if(tag != null){
            return (String)tag;
        }
        Object t = view.getTag();
        String encodedTag = t instanceof String ? (String)t : null;
        if(encodedTag != null && !encodedTag.startsWith(CLASS_PREFIX)) {
            encodedTag = null;
        }
        // replace drops every cls_ occurrence, not only the leading one: "cls_Button" gives
        // "Button", but "cls_a_cls_b" gives "a_b".
        return encodedTag != null ? encodedTag.replace(CLASS_PREFIX, "") : null;
    }

    @Override
    public boolean hasTag(View view) {
        return getTag(view) != null;
    }

    @Override
    public void setTag(View view, String tag) {
        view.setTag(R.integer.soltefen_tag, tag);
    }
}
