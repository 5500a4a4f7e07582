/*
 * Captures a view's text and on-screen rectangle together with its visibility flags. When the
 * flags ask for encryption of a visible text view that has text, it also keeps the masking info
 * built from that text. Equality and hashing use only bounds and text, so two captures of the same
 * text at the same place count as one.
 */
package com.soltefen.mobile.capture;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.touch.TextInfo;
import com.soltefen.mobile.util.Internal;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.views.ViewUtils;

public class MaskedView {
    public final VisibilityFlags flags;
    public final Rect bounds;
    public final String text;
    public final TextInfo textInfo;

    @TestOnly
    public MaskedView(Rect bnds, String txt) {
        this(bnds,txt, VisibilityFlags.builder().build(),null);
    }

    @TestOnly
    public MaskedView(Rect bnds, String txt, VisibilityFlags fgp, TextInfo ti) {
        bounds = bnds;
        text = txt;
        flags = fgp;
        textInfo = ti;
    }
    
    /**
     * A true scale takes full screen bounds; otherwise only the visible part is taken, with
     * fullList passed through. textInfo stays null whenever shouldMask is false.
     */
    public static MaskedView create(View view, VisibilityFlags fgs, boolean scale, boolean fullList) {
        String text = ViewUtils.getTextOf((Object) view);
        Rect bounds = scale ? ViewUtils.getScreenBounds(view) : ViewUtils.getVisibleBounds(view, fullList);
        TextInfo textInfo = shouldMask(fgs,view) ? TextInfo.create((TextView)view, text, bounds).withTransformation(fgs.getGroup()) : null;
        return new MaskedView(bounds, text, fgs, textInfo);
    }

    @Internal
    public static boolean shouldMask(VisibilityFlags flags, View view) {
        return null != flags &&
                flags.shouldEncrypt() &&
                (view instanceof TextView) &&
                ViewUtils.isVisibleOnScreen(view) &&
                !TextUtils.isEmpty(ViewUtils.getTextOf((Object) view));
    }

    public VisibilityFlags getFlags() {
        return flags;
    }

    public Rect getBounds() {
        return bounds;
    }

    public String getText() {
        return text;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MaskedView)) {
            return false;
        }
        MaskedView mv = (MaskedView)obj;
        // only bounds and text are compared
        return bounds.equals(mv.bounds) && TextUtils.equals(text, mv.text);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects hash alike; a null text
        // contributes the word null to the string.
        return (""+bounds+text).hashCode();
    }
}
