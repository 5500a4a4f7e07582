/*
 * Builds a text selector that finds a view by its path of ancestors, with each step written as an
 * anchor value plus an optional sibling index in brackets, and steps joined by '>'. Views are
 * pushed one per level, either from the root down or from a child up, and each step takes the
 * first anchor in the priority list that has text. buildPath renders the stack root first; with
 * anchor optimization and enough non-class-name anchors, it drops intermediate class-name steps
 * and the indexes of anchored steps. In managed-path mode the string is instead updated on every
 * push and pop.
 */
package com.soltefen.mobile.capture;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.views.ViewUtils;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SelectorBuilder {

    public static final String EMPTY_STRING = "";
    public static final String OPEN_BRACKET = "[";
    public static final String CLOSE_BRACKET = "]";
    public static final String SEPARATOR = ">";
    public static final char SEPARATOR_CHAR = '>';
    public static final char OPEN_BRACKET_CHAR = '[';
    /**
     * Largest value with 1 to 10 digits; the last entry is Integer.MAX_VALUE, so digitCount always
     * finds a match.
     */
    public static final int[] DIGIT_LIMITS = new int[]{9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};
    /**
     * Stack of path steps; push adds at the head, so the head is always the most recently added
     * view.
     */
    public final ArrayDeque<SelectorNode> nodes = new ArrayDeque<>();
    public final StringBuilder path = new StringBuilder(4000);
    public int minAnchors = 1;
    public List<String> anchorPriority = Arrays.asList(SelectorNode.ID, SelectorNode.HINT, SelectorNode.CONTENT_DESCRIPTION, SelectorNode.CLASS_NAME);
    public final boolean managePath;
    public final boolean optimizeByAnchors;
    public final boolean insertFromRoot;
    public boolean stopRequested;
    public boolean stopped;

    /**
     * Rejects combinations the path logic does not handle. Managed paths need root-first insertion
     * and cannot be combined with anchor optimization, which in turn needs at least one anchor and
     * a non-empty priority list. Null settings keep the defaults of one anchor and id, hint,
     * content description, class name.
     */
    public SelectorBuilder(boolean managePath, boolean insertFromRoot, boolean optimizeByAnchors, ClickMapSettings settings) {
        if (managePath && !insertFromRoot) {
            throw new IllegalArgumentException("Paths management is not supported if insertion is done from child view");
        }
        if (settings != null) {
            minAnchors = settings.getMinimumAnchors();
            anchorPriority = settings.getAnchorPriority();
        }
        if (optimizeByAnchors && minAnchors < 1) {
            throw new IllegalArgumentException("minimum Anchors In Path must be >= 1");
        }
        if (optimizeByAnchors && CollectionUtils.isNullOrEmpty(anchorPriority)) {
            throw new IllegalArgumentException("anchor priority list must contain at least 1 anchor");
        }
        if (optimizeByAnchors && managePath) {
            throw new IllegalArgumentException("optimize By Anchors available only when not managing path while insertion");
        }
        this.managePath = managePath;
        this.optimizeByAnchors = optimizeByAnchors;
        this.insertFromRoot = insertFromRoot;
    }
    
    /**
     * Counts decimal digits by finding the first limit not below num, e.g. 123 passes 9 and 99 and
     * stops at 999, giving 3. Values of 0 or below return 1.
     */
    public static int digitCount(int num) {
        int i=0;
        do {
            if (num <= DIGIT_LIMITS[i]) {
                return i + 1;
            }
            i++;
        } while (true);
    }

    public static SelectorBuilder create(ClickMapSettings cmp) {
        return new SelectorBuilder(false, false, true, cmp);
    }

    /**
     * The first tag whose value has text wins. If none has text, the key is the last tag tried and
     * the value is whatever that tag returned, possibly null. The index counts earlier siblings of
     * the same type.
     */
    private SelectorNode createNode(View v) {
        String value = null;
        String key = null;
        for(String tag : anchorPriority) {
            key = tag;
            value = attributeValue(tag,v);
            if (!TextUtils.isEmpty(value)) {
                break;
            }
        }

        return new SelectorNode(value, key, ViewUtils.countSameTypeSiblingsBefore(v, v.getParent()), ViewUtils.isListOrRecycler(v.getParent()));
    }

    /**
     * Collapses a run of '$' plus the characters after it up to one or more '[' into a single '[',
     * e.g. Outer$Inner[2] becomes Outer[2].
     */
    public static String normalize(String path) {
        return path.replaceAll("\\$+.*?.\\" + OPEN_BRACKET_CHAR + "+", OPEN_BRACKET);
    }

    @TestOnly
    public static SelectorBuilder createForTest() {
        return new SelectorBuilder(false, false, true, null);
    }

    public static SelectorBuilder createFromRoot(ClickMapSettings cmp) {
        return new SelectorBuilder(false, true, true, cmp);
    }

    public static String nullToEmpty(String str) {
        return null == str ? EMPTY_STRING : str;
    }

    /**
     * The first item in iteration order is the root in both insertion directions, so it is skipped
     * and only the steps below it are counted. E.g. with minAnchors 1, a root LinearLayout by
     * class, then a Button by id, then a leaf by class gives one anchor and returns true.
     */
    private boolean hasEnoughAnchors() {
        boolean hasAnchors = false;
        if (optimizeByAnchors && !nodes.isEmpty()) {
            int anchors = 0;
            Iterator<SelectorNode> nodeIterator = null;
            if (insertFromRoot) {
                nodeIterator = nodes.descendingIterator();
            }
            else {
                nodeIterator = nodes.iterator();
            }
            nodeIterator.next(); // skip first item
            while (nodeIterator.hasNext()) {
                SelectorNode node = nodeIterator.next();
                if (!SelectorNode.CLASS_NAME.equalsIgnoreCase(node.getKey())) {
                    anchors++;
                }
            }
            if (anchors >= minAnchors) {
                hasAnchors = true;
            }
        }
        return hasAnchors;
    }

    private boolean endsWithSeparator() {
        int pathLength = path.length();
        return pathLength > 0 && SEPARATOR_CHAR == path.charAt(pathLength - 1);
    }

    @TestOnly
    public static SelectorBuilder createRootForTest() {
        return new SelectorBuilder(false, true, true, null);
    }

    /**
     * In managed-path mode with a non-empty path, only the trailing separator is trimmed and the
     * stored string is returned; otherwise the path is rebuilt root first. E.g. a LinearLayout
     * root at index 0 over a Button with id ok at index 2 gives ok when enough anchors exist, and
     * LinearLayout[0]>ok[2] when they do not.
     */
    public String buildPath() {
        Iterator<SelectorNode> nodeIterator = null;
        if ((!managePath || path.length() <= 0)) {

            boolean hasEnoughAnchors = hasEnoughAnchors();
            path.setLength(0);
            if (insertFromRoot) {
                nodeIterator = nodes.descendingIterator();
            }
            else {
                nodeIterator = nodes.iterator();
            }
            while (nodeIterator.hasNext()) {
                SelectorNode node = nodeIterator.next();
                // intermediate class-name nodes are left out when enough anchors exist
                if (optimizeByAnchors &&
                        hasEnoughAnchors &&
                        nodeIterator.hasNext() &&
                        SelectorNode.CLASS_NAME.equalsIgnoreCase(node.getKey()) &&
                        !node.isInList()) {
                    continue;
                }
                path.append(node.getValue());
                // An index is written unless enough anchors exist and the step is an anchor
                // outside a list; class-name and list steps always keep theirs.
                if (!optimizeByAnchors ||
                        !hasEnoughAnchors ||
                        SelectorNode.CLASS_NAME.equalsIgnoreCase(node.getKey()) ||
                        node.isInList()) {
                    path.append(OPEN_BRACKET).append(node.getIndex()).append(CLOSE_BRACKET);
                }
                if (nodeIterator.hasNext()) {
                    path.append(SEPARATOR);
                }
            }
        }
        else if (endsWithSeparator()) {
            path.setLength(path.length() - 1);
        }
        return path.toString();
    }

    /**
     * Returns null for an empty key, a null view or an unknown key, and when the hint or content
     * description is empty. The key is matched case-insensitively by lowercasing it.
     */
    public String attributeValue(String key, View view) {

        String fngp = null;
        if(!TextUtils.isEmpty(key) && null != view) {
            switch (key.toLowerCase()) {

                case SelectorNode.ID:
                    fngp = ViewUtils.getResourceEntryName(view);
                    break;
                case SelectorNode.HINT:
                    if (view instanceof TextView) {
                        CharSequence hint = ((TextView) view).getHint();
                        if (!TextUtils.isEmpty(hint)) {
                            fngp = hint.toString();
                        }
                    }
                    break;
                case SelectorNode.CONTENT_DESCRIPTION:
                    CharSequence contentDesc = view.getContentDescription();
                    if (!TextUtils.isEmpty(contentDesc)) {
                        fngp = contentDesc.toString();
                    }
                    break;
                case SelectorNode.CLASS_NAME:
                    fngp = view.getClass().getSimpleName();
                    break;
            }
        }

        return fngp;
    }

    /**
     * In managed-path mode the step is appended as value[index]> with a trailing separator, and a
     * separator is added first if buildPath has trimmed the previous one.
     */
    public void push(View node) {
        SelectorNode selectorNode = createNode(node);
        nodes.push(selectorNode);
        if (managePath) {
            if (path.length() > 0 && !endsWithSeparator()) {
                path.append(SEPARATOR);
            }
            path.append(selectorNode.getValue()).append(OPEN_BRACKET).append(selectorNode.getIndex()).append(CLOSE_BRACKET).append(SEPARATOR);
        }
    }

    /**
     * Undoes push by cutting the step's length from the end, e.g. a value of Button with index 12
     * removes 6+1+2+1 = 10 characters, plus 1 more for a trailing '>'. Returns null on an empty
     * stack.
     */
    public SelectorNode pop() {
        if(!nodes.isEmpty()) {
            SelectorNode selectorNode = nodes.pop();
            if (managePath) {
                String value = selectorNode.getValue();
                int idx = selectorNode.getIndex();
                int toRemove = value.length() + //value
                        1 + // [
                        digitCount(idx) + //index
                        1; //]
                if (endsWithSeparator()) {
                    toRemove++;
                }
                path.setLength(path.length() - toRemove);
            }
            return selectorNode;
        }
        return null;
    }

    /**
     * A builder that takes views from a child up to the root.
     */
    public static SelectorBuilder of(ClickMapSettings settings) {
        return create(settings);
    }

    /**
     * Adds the view, unless the builder was stopped before an earlier add.
     */
    public void add(View view) {
        // stopped is set from the request only after the view is pushed, so a stop requested
        // before this call lets this view in and blocks every later one.
        if (stopped) {
            return;
        }
        push(view);
        stopped = stopRequested;
    }

    /**
     * The next view added is the last one.
     */
    public void stop() {
        stopRequested = true;
    }

    public String build() {
        return buildPath();
    }

    /**
     * The selector in its normal form; null stays null.
     */
    public static String build(String selector) {
        return selector == null ? null : normalize(selector);
    }

    public void reset() {
        path.setLength(0);
        nodes.clear();
    }
}
