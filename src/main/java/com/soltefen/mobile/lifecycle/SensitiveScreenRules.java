/*
 * Holds one screen's masking rules and works out the visibility flags for a view on that screen. A
 * probe rule built from the view is compared with each stored rule. The flags of matching rules
 * are sorted so encryption outranks sensitivity, and the first one wins. When nothing matches, the
 * screen's numeric mode is compared with a mode derived from the view's class. The rule list is a
 * synchronized list whose iterations take its lock, and hasIdRules and hasPathRules are only ever
 * set, never reset, by addRule. Static tables map config words to mode and strategy numbers.
 */
package com.soltefen.mobile.lifecycle;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Predicate;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.views.ClassKeyedMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SensitiveScreenRules {

    public static final String WEBVIEW_CLASS_NAME = "WebView";

    public static final String EDITABLE_KEY = "editable";
    public static final String INPUT_KEY = "input";
    public static final String TEXTUAL_KEY = "textual";
    public static final String ANALYTICS_KEY = "analytics";
    public static final String STRICT_KEY = "strict";

    public static final String DRAW_KEY = "draw";
    public static final String TEXT_KEY = "text";

    /**
     * A higher mode masks more view classes, since getFlags masks when mode >= the class mode. For
     * example, MODE_TEXTUAL (3) masks EditText (1), WebView (2) and TextView (3), while only
     * MODE_STRICT reaches 5, the mode of unmapped classes.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_EDITABLE = 1;
    public static final int MODE_INPUT = 2;
    public static final int MODE_TEXTUAL = 3;
    public static final int MODE_ANALYTICS = 4;
    public static final int MODE_STRICT = 5;

    public static final int STRATEGY_DRAW = 0;
    public static final int STRATEGY_TEXT = 1;

    public static final String LABEL_CLASS_NAME = "Label";
    public static final String INPUT_CLASS_NAME = "Input";
    public static final String DATE_SELECTOR_CLASS_NAME = "DateSelector";

    /**
     * The labels here are the names modeForClassName turns into a class mode; a class the map does
     * not resolve gives MODE_STRICT.
     */
    public static ClassKeyedMap<String> VIEW_CLASS_NAMES = new ClassKeyedMap<>();

    static {
        VIEW_CLASS_NAMES.put(TextView.class, LABEL_CLASS_NAME);
        VIEW_CLASS_NAMES.put(EditText.class, INPUT_CLASS_NAME);
        VIEW_CLASS_NAMES.put(DatePicker.class, DATE_SELECTOR_CLASS_NAME);
        VIEW_CLASS_NAMES.put(WebView.class, WEBVIEW_CLASS_NAME);
    }

    public static final Map<String, Integer> MASKING_MODES;

    static {
        Map<String, Integer> map = new HashMap<>();
        map.put(EDITABLE_KEY, MODE_EDITABLE);
        map.put(INPUT_KEY, MODE_INPUT);
        map.put(TEXTUAL_KEY, MODE_TEXTUAL);
        map.put(STRICT_KEY, MODE_STRICT);
        map.put(ANALYTICS_KEY, MODE_ANALYTICS);

        // The lookup ignores case, so "Strict" and "STRICT" both give 5. MODE_NONE has no word and
        // cannot be set from config.
        MASKING_MODES = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        MASKING_MODES.putAll(map);
    }

    public static final Map<String, Integer> MASK_STRATEGIES;

    static {
        Map<String, Integer> map = new HashMap<>();
        map.put(DRAW_KEY, STRATEGY_DRAW);
        map.put(TEXT_KEY, STRATEGY_TEXT);

        // Unlike MASKING_MODES, this map is a plain case-sensitive HashMap.
        MASK_STRATEGIES = map;
    }

    /**
     * Orders encrypting flags first, then other sensitive flags, then the rest; ties return 0, so
     * the stable Collections.sort keeps rule-list order among equals.
     */
    public static final Comparator<VisibilityFlags> FLAGS_PRIORITY = new Comparator<VisibilityFlags>() {
        @Override
        public int compare(VisibilityFlags o1, VisibilityFlags o2) {
            if (o1.shouldEncrypt()) {
                if (o2.shouldEncrypt()) {
                    return 0;
                }
                return -1;
            } else if (o2.shouldEncrypt()) {
                return 1;
            }

            if (o1.isSensitive()) {
                if (o2.isSensitive()) {
                    return 0;
                }
                return -1;
            } else if (o2.isSensitive()) {
                return 1;
            }

            return 0;
        }
    };

    /**
     * Each thread gets one scratch list, which getFlags clears in its finally block so every call
     * starts empty.
     */
    public static final ThreadLocal<List<VisibilityFlags>> TEMP_FLAGS_LIST = new ThreadLocal<List<VisibilityFlags>>() {
        @Override
        public List<VisibilityFlags> initialValue() {
            return new ArrayList<>();
        }
    };

    public static final Logger LOGGER = LogFactory.getLogger(SensitiveScreenRules.class);
    public final Collection<MaskViewProperty> rules;
    /**
     * Boxed and mutable through setMode, which ScreenMaskingManager.load uses for the default
     * entry.
     */
    public Integer mode;
    public final String screenName;
    public boolean hasIdRules;
    public boolean hasPathRules;
    /**
     * Reported by isHidden; config-built entries receive the screen's excludeOnSwipe value here.
     */
    public final boolean hidden;

    public final int maskStrategy;

    public SensitiveScreenRules(String screenName, int mode) {
        this(screenName, mode, null, null, null, false, STRATEGY_DRAW);
    }

    @TestOnly
    public SensitiveScreenRules(String screenName, int mode, Collection<MaskViewProperty> unmaskRules, Collection<MaskViewProperty> maskRules, Collection<MaskViewProperty> encryptRules, boolean hidden) {
        this(screenName, mode, unmaskRules, maskRules, encryptRules, hidden, STRATEGY_DRAW);
    }

    public SensitiveScreenRules(String screenName, int mode, Collection<MaskViewProperty> unmaskRules, Collection<MaskViewProperty> maskRules, Collection<MaskViewProperty> encryptRules, boolean hidden, int maskStrategy) {
        // An empty name throws, so ScreenMaskingManager callers must strip names to something
        // non-empty.
        if (TextUtils.isEmpty(screenName)) {
            LOGGER.log('s', "Try set SensitiveScreenRules with empty name");
            throw new IllegalArgumentException("screen name can't by empty");
        }

        // Synchronized list, but iteration in getFlags and removeTransientRules is not itself
        // locked by the list, so they take its lock.
        rules = Collections.synchronizedList(new LinkedList<MaskViewProperty>());

        this.screenName = screenName;
        // Rules are added as unmask, then mask, then encrypt; since addRule replaces equal rules,
        // a later list overrides an earlier one for the same target.
        addRules(unmaskRules);
        addRules(maskRules);
        addRules(encryptRules);
        this.hidden = hidden;
        this.maskStrategy = maskStrategy;

        this.mode = mode;
        hasIdRules = hasIdRule(rules);
        hasPathRules = hasPathRule(rules);
    }

    public SensitiveScreenRules(String screenName, int mode, Collection<MaskViewProperty> rules, boolean hidden, int maskStrategy) {
        this(screenName, mode, rules, null, null, hidden, maskStrategy);
    }

    public SensitiveScreenRules(String screenName, int mode, boolean hidden) {
        this(screenName, mode, null, null, null, hidden, STRATEGY_DRAW);
    }

    /**
     * Names are matched ignoring case; null or unknown names give MODE_STRICT. For example,
     * "Input" gives MODE_EDITABLE and "Label" gives MODE_TEXTUAL.
     */
    public static int modeForClassName(String className) {
        if (INPUT_CLASS_NAME.equalsIgnoreCase(className) || DATE_SELECTOR_CLASS_NAME.equalsIgnoreCase(className)) {
            return MODE_EDITABLE;
        } else if (WEBVIEW_CLASS_NAME.equalsIgnoreCase(className)) {
            return MODE_INPUT;
        } else if (LABEL_CLASS_NAME.equalsIgnoreCase(className)) {
            return MODE_TEXTUAL;
        }
        return MODE_STRICT;
    }

    /**
     * Combines two screens' rules: a named (non-default) override wins and, when the base is
     * named as well, receives the union of both rule sets.
     */
    public static SensitiveScreenRules merge(SensitiveScreenRules base, SensitiveScreenRules override) {
        // A null or default-named override returns base unchanged, which may be null. The merged
        // result takes the override's name, mode, hidden flag and strategy, and each rule list is
        // locked only while it is copied.
        if (override != null && !ScreenMaskingManager.DEFAULT_SCREEN_KEY.equals(override.screenName) && !TextUtils.isEmpty(override.screenName)) {
            if (base != null && !ScreenMaskingManager.DEFAULT_SCREEN_KEY.equals(base.screenName) && !TextUtils.isEmpty(base.screenName)) {
                HashSet<MaskViewProperty> mergedRules = new HashSet<>();
                synchronized (override.rules) {
                    mergedRules.addAll(override.rules);
                }
                synchronized (base.rules) {
                    mergedRules.addAll(base.rules);
                }
                return new SensitiveScreenRules(override.screenName, override.mode.intValue(), mergedRules, override.hidden, override.maskStrategy);
            }
            return override;
        }
        return base;
    }

    /**
     * True when any rule passing the non-null filter has a non-empty selector path.
     */
    private boolean hasPathRule(Collection<MaskViewProperty> rules) {
        return !CollectionUtils.filterNonNull(rules, new Predicate<MaskViewProperty>() {
            @Override
            public boolean test(MaskViewProperty maskViewProperty) {
                return !CollectionUtils.isNullOrEmpty(maskViewProperty.getSelectorPath());
            }
        }).isEmpty();
    }

    /**
     * Checks the selector string, not the numeric view id; it returns true when any rule has a
     * non-empty selector.
     */
    public static boolean hasIdRule(Collection<MaskViewProperty> rules) {
        for (MaskViewProperty rule : rules) {
            if (!TextUtils.isEmpty(rule.getSelector())) {
                return true;
            }
        }

        return false;
    }

    public VisibilityFlags getFlags(final MaskViewProperty testRule, Class<? extends View> viewClass) {
        final List<VisibilityFlags> flags = TEMP_FLAGS_LIST.get();
        if (flags == null) {
            return ScreenMaskingManager.NOT_MASKED_FLAGS;
        }
        try {
            synchronized (rules) {
                for (MaskViewProperty rule : rules) {
                    // Every rule equal to the probe contributes its flags; rules carrying null
                    // flags are skipped.
                    if (rule.equals(testRule)) {
                        VisibilityFlags flag = rule.getVisibilityFlags();
                        if (flag == null) {
                            continue;
                        }
                        flags.add(flag);
                    }
                }
            }

            if (!flags.isEmpty()) {
                if (flags.size() > 1) {
                    // Sorting only matters with two or more matches; after it, an encrypting rule
                    // beats a plain sensitive one.
                    Collections.sort(flags, FLAGS_PRIORITY);
                }
                return flags.get(0);
            }

            // Example: a screen in MODE_INPUT (2) masks an EditText ("Input", mode 1) but not a
            // TextView ("Label", mode 3).
            int ruleMode = modeForClassName(VIEW_CLASS_NAMES.get(viewClass));
            if (mode >= ruleMode) {
                return ScreenMaskingManager.MODE_MASK_FLAGS;
            } else {
                return ScreenMaskingManager.NOT_MASKED_FLAGS;
            }
        } finally {
            // Clearing in finally keeps the per-thread list empty for the next call, even when a
            // comparison throws.
            flags.clear();
        }
    }

    public void removeTransientRules() {
        // Iterating and removing happen under the list lock; hasIdRules and hasPathRules keep
        // their values.
        synchronized (rules) {
            Iterator<MaskViewProperty> iterator = rules.iterator();
            while (iterator.hasNext()) {
                MaskViewProperty property = iterator.next();
                if (property.isStrictMatch()) {
                    iterator.remove();
                }
            }
        }
    }

    public void addRule(MaskViewProperty rule) {
        // Removing before adding moves an equal rule to the end with the new instance's flags, so
        // the list never holds two equal rules.
        rules.remove(rule);
        rules.add(rule);
        if (!hasPathRules && !(rule.getSelectorPath() == null || rule.getSelectorPath().isEmpty())) {
            hasPathRules = true;
        }
        if (!hasIdRules && !TextUtils.isEmpty(rule.getSelector())) {
            hasIdRules = true;
        }
    }

    public void addRules(Collection<MaskViewProperty> newRules) {
        if (!CollectionUtils.isNullOrEmpty(newRules)) {
            for (MaskViewProperty property : newRules) {
                addRule(property);
            }
        }
    }

    public static boolean isStrictOrAnalyticsMode(int mode) {
        return MODE_STRICT == mode || MODE_ANALYTICS == mode;
    }

    public int getMaskStrategy() {
        return maskStrategy;
    }

    @TestOnly
    public void setMode(int newMode) {
        mode = newMode;
    }

    public String getScreenName() {
        return screenName;
    }

    public int getMode() {
        return mode;
    }

    public Collection<MaskViewProperty> getRules() {
        return rules;
    }

    public boolean hasPathRules() {
        return hasPathRules;
    }

    public boolean hasIdRules() { return hasIdRules; }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean equals(final Object o) {
        boolean result = false;
        if (o instanceof SensitiveScreenRules) {
            final SensitiveScreenRules rules = (SensitiveScreenRules) o;
            // Names are compared ignoring case, the boxed mode is unboxed for the numeric
            // comparison, and rule lists must match in order.
            result = screenName.equalsIgnoreCase(rules.getScreenName()) && mode == rules.getMode() && this.rules.equals(rules.rules);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return getScreenName().hashCode();
    }

}
