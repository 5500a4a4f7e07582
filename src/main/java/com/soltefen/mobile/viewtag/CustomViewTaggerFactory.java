package com.soltefen.mobile.viewtag;

import com.soltefen.mobile.util.ReflectionUtils;
import com.soltefen.mobile.view.tags.CustomViewTagger;

public class CustomViewTaggerFactory {
    public static CustomViewTagger create() {
        // Picks the resource-key tagger only when the R class is present, since
        // ClassNameViewTagger reads R.integer.soltefen_tag.
        if(ReflectionUtils.isRPresent()) {
            return new ClassNameViewTagger();
        } else {
            return new SparseViewTagger();
        }
    }
}
