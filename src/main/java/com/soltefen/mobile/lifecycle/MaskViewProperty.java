/*
 * Describes a view for masking by id, resource name, accessibility label, hash, class name,
 * selector and selector path, and uses equals to decide whether two descriptions refer to the same
 * view. If both sides are strict, nearly every field must agree; otherwise one identifying field
 * suffices, provided the selector path check passes. Id -1, hash 0 and empty strings or lists
 * count as unset and are skipped by the matchers, and reset restores them.
 */
package com.soltefen.mobile.lifecycle;

import android.text.TextUtils;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.util.CollectionUtils;

import java.util.List;

public class MaskViewProperty {

    public int hash;
    public Integer viewId;
    public String accessibilityLabel;
    public String selector;
    public String resourceName;
    public String className;
    public VisibilityFlags visibilityFlags;
    public List<String> selectorPath;
    /**
     * True on both sides switches equals to field-by-field comparison; true on one side decides
     * which side supplies the selector prefix and the selector path.
     */
    public boolean strictMatch = false;

    public MaskViewProperty() {
        reset();
    }

    /**
     * Leaves strictMatch false, and stores the label as the String given by its toString.
     */
    public MaskViewProperty(int id, String resourceName, CharSequence accessibilityLabel, String selector, List<String> selectorPath, String className, int hash, VisibilityFlags visibilityFlags) {
        viewId = id;
        this.resourceName = resourceName;
        this.selector = selector;
        this.selectorPath = selectorPath;
        this.className = className;
        this.accessibilityLabel = accessibilityLabel == null ? null : accessibilityLabel.toString();
        this.visibilityFlags = visibilityFlags;
        this.hash = hash;
    }

    /**
     * The hash is not assigned here and stays 0, so matchesHash never succeeds for such an
     * instance; matchById becomes strictMatch.
     */
    public MaskViewProperty( int id, String resourceName, String accessibilityLabel, String selector, List<String> selectorPath, String className, VisibilityFlags visibilityFlags, boolean matchById) {
        viewId = id;
        this.resourceName = resourceName;
        this.selector = selector;
        this.selectorPath = selectorPath;
        this.className = className;
        this.visibilityFlags = visibilityFlags;
        this.accessibilityLabel = accessibilityLabel;
        this.strictMatch = matchById;
    }

    /**
     * A loose match needs at least one identifying field to agree and the selector check to pass;
     * for example, equal ids with no selector paths on either side give true.
     */
    private boolean matches(MaskViewProperty other) {
        boolean propertyMath =
                matchesId(other) ||
                        matchesResourceName(other) ||
                        matchesHash(other) ||
                        matchesAccessibilityLabel(other) ||
                        matchesSelectorPrefix(other) ||
                        matchesClassName(other);

        return propertyMath && matchesSelector(other);
    }

    /**
     * Matches a selector path
     * e.g. MainActivity>LinearLayout>TextView
     * Each pattern element has to be found in the screen path in order, each followed by
     * '>', '[' or the end of the screen path.
     *
     * @param screenPath - the screen selector path to match against.
     * @param pattern    - the masking name.
     * @return {@code true} if the value matches the screen path.
     */
    private boolean matchesSelectorPath(String screenPath, List<String> pattern) {
        // An empty screen path or pattern places no constraint, so the check passes.
        if (TextUtils.isEmpty(screenPath) || CollectionUtils.isNullOrEmpty(pattern)) {
            return true;
        }

        int offset = 0;
        int index = 0;
        for (String str : pattern) {
            // Offset plus index (the previous element's length plus its position) starts the
            // search just past the previous match. For MainActivity>LinearLayout>TextView with
            // pattern [MainActivity, TextView], MainActivity is found at 0 and is followed by '>'.
            // TextView is then searched from 12 and found at 26, and 26 + 8 equals the path length
            // 34, so the result is true.
            index = screenPath.indexOf(str, Math.max(offset + index, 0));
            boolean matchFound = (index != -1);
            if (matchFound && str.length() + index == screenPath.length()) {
                return true;
            }
            if (!matchFound) {
                return false;
            }

            // This line is only reached when the element ends before the end of the path, so
            // charAt stays in range; for example, Text found inside TextView is followed by 'V'
            // and fails.
            char symbol = screenPath.charAt(str.length() + index);
            if (!matchFound || !(symbol == '>' || symbol == '[')) {
                return false;
            }
            offset = str.length();
        }
        return true;
    }

    private boolean matchesClassName(MaskViewProperty other) {
        return !TextUtils.isEmpty(className) && className.equalsIgnoreCase(other.getClassName());
    }

    private boolean matchesAccessibilityLabel(MaskViewProperty other) {
        return !TextUtils.isEmpty(accessibilityLabel) && accessibilityLabel.equalsIgnoreCase(other.getAccessibilityLabel());
    }

    private boolean matchesHash(MaskViewProperty other) {
        return hash != 0 && hash == other.getHash();
    }

    private boolean matchesId(MaskViewProperty other) {
        return viewId != -1 && viewId.equals(other.getId());
    }

    private boolean matchesResourceName(MaskViewProperty other) {
        return !TextUtils.isEmpty(other.resourceName) && TextUtils.equals(resourceName, other.resourceName);
    }

    /**
     * Matches one side's selector against the other side's selector path.
     * With strict match this side supplies the path and the other side the selector.
     */
    private boolean matchesSelector(MaskViewProperty other) {
        if (CollectionUtils.isNullOrEmpty(selectorPath) && CollectionUtils.isNullOrEmpty(other.selectorPath)) {
            return true;
        }

        // With strictMatch, this side's path is tested against the other's selector; otherwise the
        // other side's path is tested against this selector, and an empty chosen path passes.
        List<String> maskPath = strictMatch ? selectorPath : other.selectorPath;
        String selectorPath = strictMatch ? other.selector : selector;
        return matchesSelectorPath(selectorPath, maskPath);
    }

    private boolean matchesSelectorPrefix(MaskViewProperty other) {
        if (TextUtils.isEmpty(selector) || TextUtils.isEmpty(other.selector)) {
            return false;
        }
        // The strict side's selector is the prefix: a strict other with MainActivity>List matches
        // this MainActivity>List>Item, while a non-strict other needs its own selector to start
        // with this one.
        return other.strictMatch ? selector.startsWith(other.getSelector()) : other.selector.startsWith(selector);
    }

    private boolean equalsStrict(MaskViewProperty other) {
        // Ids must match, and hash, label, selector, class name and selector path must all be
        // equal; the resource name takes no part.
        boolean isEquals = viewId == other.viewId
                || matchesId(other);

        isEquals &= hash == other.hash;
        isEquals &= TextUtils.equals(accessibilityLabel, other.accessibilityLabel);
        isEquals &= TextUtils.equals(selector, other.selector);
        isEquals &= TextUtils.equals(className, other.className);
        isEquals &= CollectionUtils.equalsInOrder(selectorPath, other.selectorPath);
        return isEquals;
    }

    public String getClassName() {
        return className;
    }

    public void setHash(int hash) {
        this.hash = hash;
    }

    public void setAccessibilityLabel(CharSequence accessibilityLabel) {
        this.accessibilityLabel = accessibilityLabel == null ? null : accessibilityLabel.toString();
    }

    public void setId(Integer id) {
        viewId = id;
    }

    public void setSelectorPath(List<String> selectorPath) {
        this.selectorPath = selectorPath;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getAccessibilityLabel() {
        return accessibilityLabel;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public int getHash() {
        return hash;
    }

    public Integer getId() {
        return viewId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public List<String> getSelectorPath() {
        return selectorPath;
    }

    public String getSelector() {
        return selector;
    }

    public VisibilityFlags getVisibilityFlags() {
        return visibilityFlags;
    }

    public boolean isStrictMatch() {
        return strictMatch;
    }

    public void reset() {
        viewId = -1;
        resourceName = null;
        visibilityFlags = ScreenMaskingManager.MASK_FLAGS;
        hash = 0;
        accessibilityLabel = null;
        strictMatch = false;
        selector = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MaskViewProperty)) {
            return false;
        }
        final MaskViewProperty other = (MaskViewProperty) obj;

        // Strict comparison applies only when both sides are strict; otherwise this side's loose
        // match against the other decides.
        if (strictMatch && other.strictMatch) {
            return equalsStrict(other);
        }

        return matches(other);
    }

    @Override
    public String toString() {
        return String.format("MaskViewProperty [id=%s; accLabel=%s; hash=%d; visibilityFlags=%s; selector=%s; className:%s]"
                , viewId
                , accessibilityLabel
                , hash
                , visibilityFlags
                , selector
                , className);
    }
}
