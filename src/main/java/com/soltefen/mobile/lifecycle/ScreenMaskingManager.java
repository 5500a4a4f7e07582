/*
 * Keeps masking rules per screen name and decides whether a view should be masked, unmasked or
 * encrypted. The constructor seeds a default entry, and load reads the sensitiveData.android
 * config node: it sets the default mode and rebuilds each configured screen's entry, carrying over
 * rules that survive removeTransientRules. A lookup starts from a view, unwraps its Context to
 * find the owning Activity, and picks that screen's rules by pending request name, local class
 * name or simple class name, falling back to the default entry. It then matches a probe rule built
 * from the view against the stored rules. findMaskedViewByName applies this lookup across a view
 * subtree through MaskingVisitor, and screenRules is a plain HashMap shared and changed by load,
 * addMaskedName and addRuleForView.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.VisibilityFlagsFactory;
import com.soltefen.mobile.capture.SelectorBuilder;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewstack.ViewStackManager;
import com.soltefen.mobile.views.ViewTraverser;
import com.soltefen.mobile.views.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScreenMaskingManager implements MaskRegistry, SamplingPolicy {
    /**
     * The constructor inserts this entry, and getDefaultMaskingMode and findRulesForView read it
     * without a null check, so the map must always hold it.
     */
    public static final String DEFAULT_SCREEN_KEY = "defaultScreen";
    public static final String SENSITIVE_DATA_KEY = "sensitiveData";
    public static final String INCLUDE_VISIBLE_BOUNDS_KEY = "includeVisibleBoundsFallback";
    public static final String SCREENS_KEY = "screens";
    public static final String ANDROID_KEY = "android";
    public static final String MODE_KEY = "mode";
    public static final String NAME_KEY = "name";
    public static final String UNMASK_VIEWS_KEY = "unmask_views";
    public static final String MASK_VIEWS_KEY = "mask_views";
    public static final String ENCRYPT_VIEWS_KEY = "encrypt_views";
    public static final String MASK_STRATEGY_KEY = "mask_strategy";
    public static final String ID_KEY = "id";
    public static final String GROUP_KEY = "group";
    public static final String ACC_LABEL_KEY = "accLabel";
    public static final String SELECTOR_KEY = "selector";
    public static final String PATH_KEY = "path";
    public static final String CLASS_NAME_KEY = "className";
    public static final String EXCLUDE_ON_SWIPE_KEY = "excludeOnSwipe";
    public static final String TOUCH_MODE_KEY = "touchMode";
    public static final String OMIT_ANALYTICS_KEY = "omitAnalytics";

    public static final Logger LOGGER = LogFactory.getLogger(ScreenMaskingManager.class);
    /**
     * UNMASK_FLAGS, MASK_FLAGS and ENCRYPT_FLAGS are the base flags parseViewRules copies for
     * unmask_views, mask_views and encrypt_views. MODE_MASK_FLAGS and NOT_MASKED_FLAGS are what
     * SensitiveScreenRules.getFlags returns when no stored rule matches. DEFAULT_VIEW_FLAGS seeds
     * the probe rule in resolveVisibility.
     */
    public static final VisibilityFlags NOT_MASKED_FLAGS = VisibilityFlagsFactory.create(false).build();
    public static final VisibilityFlags MASK_FLAGS = VisibilityFlags.builder().build();
    public static final VisibilityFlags MODE_MASK_FLAGS = VisibilityFlagsFactory.mask().build();
    public static final VisibilityFlags UNMASK_FLAGS = VisibilityFlagsFactory.unmask().build();
    public static final VisibilityFlags ENCRYPT_FLAGS = VisibilityFlags.builder().encrypt().build();
    public static final VisibilityFlags DEFAULT_VIEW_FLAGS = VisibilityFlagsFactory.defaults().build();
    /**
     * Caps findActivity at 10 getBaseContext steps, so a deep or cyclic wrapper chain ends the
     * walk with null.
     */
    public static final int MAX_ANCESTOR_DEPTH = 10;
    /**
     * A WeakReference does not keep the Context alive; once it is cleared, applyScreensConfig
     * skips parsing the screens.
     */
    public final WeakReference<Context> contextRef;
    public final Map<String, SensitiveScreenRules> screenRules;
    public final ViewTraverser viewTraverser;
    public final ViewStackManager screenTracker;
    /**
     * Returned by isEnabled and reassigned on every load.
     */
    public boolean includeVisibleBoundsFallback = false;

    public ScreenMaskingManager(ViewStackManager screenTracker, Context context, ViewTraverser viewTraverser) {
        contextRef = new WeakReference<>(context);
        screenRules = new HashMap<>();
        // The default entry starts in MODE_INPUT until load reads a configured default mode.
        screenRules.put(DEFAULT_SCREEN_KEY, new SensitiveScreenRules(DEFAULT_SCREEN_KEY, SensitiveScreenRules.MODE_INPUT));
        this.viewTraverser = viewTraverser;
        this.screenTracker = screenTracker;
    }

    @Override
    public Pair<WeakReference<View>, VisibilityFlags> findMaskedView(View view) {
        return findMaskedViewByName(view, null);
    }

    @Override
    public Pair<WeakReference<View>, VisibilityFlags> findMaskedViewByName(View view, String screenName) {
        // The root is checked first: if it is explicitly unmasked, it is returned as not masked;
        // if it is sensitive by an explicit rule rather than by default, it is returned with its
        // flags and the subtree is never walked.
        VisibilityFlags visibilityFlags = resolveVisibility(view, screenName, false);
        if (visibilityFlags.isUnmasked()) {
            return new Pair<>(new WeakReference<>(view), NOT_MASKED_FLAGS);
        } else if (visibilityFlags.isSensitive() && !visibilityFlags.isSensitiveByDefault()) {
            return new Pair<>(new WeakReference<>(view), visibilityFlags);
        }
        // Otherwise the subtree is walked, and the visitor's result prefers the first explicitly
        // sensitive descendant over a sensitive-by-default one.
        MaskingVisitor maskingVisitor = new MaskingVisitor(view, screenName);
        viewTraverser.traverse(view, maskingVisitor);
        return maskingVisitor.getResult();
    }

    @Override
    public VisibilityFlags resolveVisibility(View view, String accessibilityId, boolean fromTouchEvent) {
        // Picks the screen from the view's Activity, builds a probe rule from the view's own
        // properties, and lets that screen compare it with its stored rules. If none match, the
        // screen mode is compared with the view class's mode.
        SensitiveScreenRules sensitiveScreenRules = findRulesForView(view);
        final MaskViewProperty testRule = createMaskRule(view, accessibilityId, DEFAULT_VIEW_FLAGS, fromTouchEvent);
        return sensitiveScreenRules.getFlags(testRule, view.getClass());
    }

    @Override
    public void setViewVisibility(View view, VisibilityFlags flags) {
        LOGGER.log('s', "on unMaskView, view=%s, flags=%s", ViewUtils.describe(view), flags);
        // Non-null flags are changed in place by setUnmask, so the caller's instance becomes an
        // unmask rule; null gets a freshly built unmask flag set.
        if (flags != null) {
            flags.setUnmask();
        } else {
            flags = VisibilityFlagsFactory.unmask().build();
        }
        addRuleForView(view, flags);
    }

    @Override
    public VisibilityFlags getVisibility(View view) {
        return resolveVisibility(view, null, false);
    }

    @Override
    public void load(final ConfigNode config) {
        ConfigNode sensitiveNode = config.child(SENSITIVE_DATA_KEY);
        ConfigNode android = sensitiveNode.child(ANDROID_KEY);
        // Read before the emptiness check, so this value is refreshed on every load, including one
        // that returns early.
        includeVisibleBoundsFallback = android.getBoolean(INCLUDE_VISIBLE_BOUNDS_KEY, Boolean.FALSE).booleanValue();
        // An empty android node leaves the default mode and every screen entry as they were before
        // this load.
        if (android.size() == 0) {
            LOGGER.log('d', "android isn\u2019t configured");
            return;
        }
        int defaultMode = readDefaultMaskingMode(android);
        // The default entry is updated in place, so rules already added to it are kept.
        SensitiveScreenRules defaultSensitiveScreenRules = screenRules.get(DEFAULT_SCREEN_KEY);
        defaultSensitiveScreenRules.setMode(defaultMode);
        applyScreensConfig(android, defaultMode);
    }

    @Override
    public boolean isEnabled() {
        return includeVisibleBoundsFallback;
    }

    @Override
    public void putVisibility(View view, VisibilityFlags flags) {
        LOGGER.log('s', "on hideView, view=%s, flags=%s", ViewUtils.describe(view), flags);
        addRuleForView(view, flags);
    }

    @Override
    public void addMaskedName(String screenName) {
        final Logger logger = LOGGER;
        logger.log('s', "on hideScreen, screenName=%s", screenName);
        // For example, "com.app.ui.HomeActivity" becomes "HomeActivity"; a null or empty result is
        // logged and ignored.
        String strippedScreenName = stripPackageName(screenName);
        logger.log('d', "Activity %s added to activity sensitive data collection", strippedScreenName);
        if (TextUtils.isEmpty(strippedScreenName)) {
            logger.log('d', "try to get activity with null");
            return;
        }
        if (!screenRules.containsKey(strippedScreenName)) {
            strippedScreenName = stripPackageName(strippedScreenName);
        }
        // Replaces any existing entry for this name, discarding its rules, with a hidden
        // MODE_STRICT entry, so isMasked then returns true for the stripped name.
        screenRules.put(strippedScreenName, new SensitiveScreenRules(strippedScreenName, SensitiveScreenRules.MODE_STRICT, true));
    }

    @Override
    public boolean isMasked(final String screenName) {
        // The name is looked up exactly as given, without stripping the package; an empty or
        // unknown name gives false.
        SensitiveScreenRules rules = getRulesByName(screenName);
        if (rules != null) {
            return rules.isHidden();
        }
        return false;
    }

    @Override
    public SensitiveScreenRules getViewState(final String screenName) {

        if (TextUtils.isEmpty(screenName)) {
            LOGGER.log('s', "try to get activity with null");
            // rules need a non-empty name, so fall back to the default screen's name
            return new SensitiveScreenRules(DEFAULT_SCREEN_KEY, getDefaultMaskingMode());
        }
        // An exact name match wins; unknown names get the shared default entry rather than null.
        if (screenRules.containsKey(screenName)) {
            return screenRules.get(screenName);
        }

        return screenRules.get(DEFAULT_SCREEN_KEY);
    }

    @Override
    public int getPriority(String screenName) {
        // The package is stripped before lookup, so "com.app.HomeActivity" and "HomeActivity" give
        // the same mode; unknown names get the default entry's mode.
        SensitiveScreenRules rules = getRulesByName(stripPackageName(screenName));
        if (rules != null) {
            return rules.getMode();
        }
        return getDefaultMaskingMode();
    }

    @Override
    public Integer getIdByName(String screenName) {
        // Returns the screen's mask strategy number (STRATEGY_DRAW or STRATEGY_TEXT), or null when
        // no entry exists, with no fallback to the default entry.
        SensitiveScreenRules rules = getRulesByName(stripPackageName(screenName));
        if (rules != null) {
            return rules.getMaskStrategy();
        }

        return null;
    }

    /**
     * Returns the live map itself, so any change through it affects every lookup here.
     */
    public Map<String, SensitiveScreenRules> getScreenRules() {
        return screenRules;
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.RATIOS;
    }

    private int getDefaultMaskingMode() {
        return screenRules.get(DEFAULT_SCREEN_KEY).getMode();
    }

    /**
     * Callers pass String.valueOf of a raw config value, so a missing key arrives as the text
     * "null", misses MASK_STRATEGIES and falls back to STRATEGY_DRAW. The map is case-sensitive,
     * so "Draw" also falls back.
     */
    private int parseMaskStrategy(String maskStrategy) {
        if (TextUtils.isEmpty(maskStrategy)) {
            LOGGER.log('w', "Failed to getMaskStrategy with empty value");
            return SensitiveScreenRules.STRATEGY_DRAW;
        }
        Map<String, Integer> map = SensitiveScreenRules.MASK_STRATEGIES;
        Integer value = map.get(maskStrategy);
        if (value == null) {
            LOGGER.log('w', "Failed to getMaskStrategy with %s value", maskStrategy);
            return SensitiveScreenRules.STRATEGY_DRAW;
        }
        return value;
    }

    /**
     * MASKING_MODES ignores case, so "STRICT" gives 5; an empty value, "null" (missing key) or an
     * unknown word gives defaultMode.
     */
    private int parseMaskingMode(String maskingMode, int defaultMode) {
        if (TextUtils.isEmpty(maskingMode)) {
            LOGGER.log('w', "Failed to getMaskingMode with empty value");
            return defaultMode;
        }
        Map<String, Integer> map = SensitiveScreenRules.MASKING_MODES;
        Integer value = map.get(maskingMode);
        if (value == null) {
            LOGGER.log('w', "Failed to getMaskingMode with %s value", maskingMode);
            return defaultMode;
        }
        return value;
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. It returns null for a
     * non-wrapper base or after 10 layers; for example, a ContextThemeWrapper around an Activity
     * returns the Activity on the second check.
     */
    private Activity findActivity(Context context) {
        int count = 0;
        if (context == null) {
            return null;
        }

        while (context instanceof ContextWrapper &&
                count++ < MAX_ANCESTOR_DEPTH) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }


    /**
     * The resource entry name is looked up only for touch events on views with an id. The content
     * description and class simple name are filled in only when the flags mark sensitivity by
     * them. The selector comes from the flags, or else is built from accessibilityId, and the path
     * is always empty.
     */
    public static MaskViewProperty createMaskRule(View view, String accessibilityId, VisibilityFlags visibilityFlags, boolean fromTouchEvent) {
        return new MaskViewProperty(view.getId(),
                fromTouchEvent && view.getId() != View.NO_ID ? ViewUtils.getResourceEntryName(view) : null,
                visibilityFlags.isSensitiveByContentDescription() ? view.getContentDescription() : null,
                TextUtils.isEmpty(visibilityFlags.getSelector()) ? SelectorBuilder.build(accessibilityId) : visibilityFlags.getSelector(),
                Collections.emptyList(),
                visibilityFlags.isSensitiveByClassName() ? view.getClass().getSimpleName() : null,
                view.hashCode(), visibilityFlags);
    }

    /**
     * Returns null when the key is absent or its list is empty; SensitiveScreenRules.addRules
     * ignores null. Each entry becomes a rule only if it yields at least one identifier.
     */
    private Collection<MaskViewProperty> parseViewRules(Context context, Map<String, Collection<Map<String, Object>>> screenConfig, String key, boolean extractGroup, VisibilityFlags baseFlags) {
        Collection<Map<String, Object>> viewsMasks = screenConfig.get(key);
        List<MaskViewProperty> masks = new ArrayList<>();
        if (viewsMasks != null && !viewsMasks.isEmpty()) {
            for (Map<String, Object> viewsMask : viewsMasks) {
                String idResource = null;
                int viewId = -1;
                if (viewsMask.containsKey(ID_KEY)) {
                    idResource = String.valueOf(viewsMask.get(ID_KEY));
                    // viewId stays -1 when the entry has no id key; otherwise the id name is
                    // resolved against the app's resources.
                    viewId = ViewUtils.getIdResourceId(context, idResource);
                }

                String accLabel = null;
                if (viewsMask.containsKey(ACC_LABEL_KEY)) {
                    accLabel = String.valueOf(viewsMask.get(ACC_LABEL_KEY));
                }

                String selector = null;
                if (viewsMask.containsKey(SELECTOR_KEY)) {
                    selector = String.valueOf(viewsMask.get(SELECTOR_KEY));
                }

                List<String> path = null;
                if (viewsMask.containsKey(PATH_KEY)) {
                    // The cast is unchecked; the path value is expected to be a list of strings.
                    path = (List<String>) viewsMask.get(PATH_KEY);
                }
                String className = null;
                if (viewsMask.containsKey(CLASS_NAME_KEY)) {
                    className = String.valueOf(viewsMask.get(CLASS_NAME_KEY));
                }
                // Each rule starts from a copy of the list's base flags, so changes made through
                // this builder do not touch the shared static instance.
                VisibilityFlags.VisibilityFlagsBuilder builder = VisibilityFlagsFactory.copy(baseFlags);
                if (extractGroup && viewsMask.containsKey(GROUP_KEY)) {
                    String group = String.valueOf(viewsMask.get(GROUP_KEY));
                    if (!TextUtils.isEmpty(group)) {
                        // For encrypt_views with a non-empty group, the copied base flags are
                        // discarded and replaced by a group builder with encryption set.
                        builder = VisibilityFlagsFactory.forGroup(group).encrypt();
                    }
                }
                // Accepts a Boolean or a String such as "TRUE" (parseBoolean ignores case); any
                // other type leaves omitAnalytics unset.
                if (viewsMask.containsKey(OMIT_ANALYTICS_KEY)) {
                    Object omitObj = viewsMask.get(OMIT_ANALYTICS_KEY);
                    Boolean omit = false;
                    if (omitObj instanceof Boolean) {
                        omit = (Boolean) omitObj;
                    } else if (omitObj instanceof String) {
                        omit = Boolean.parseBoolean(String.valueOf(omitObj));
                    }
                    if (omit) {
                        builder.omitAnalytics();
                    }
                }
                if (viewsMask.containsKey(TOUCH_MODE_KEY)) {
                    VisibilityFlags.TouchMode touchMode = VisibilityFlags.TouchMode.NONE;
                    try {
                        // The value is upper-cased before the enum lookup, so "tap" and "TAP"
                        // match the same constant; an unknown value falls back to NONE, which is
                        // still applied.
                        touchMode = VisibilityFlags.TouchMode.valueOf(String.valueOf(viewsMask.get(TOUCH_MODE_KEY)).toUpperCase());
                    } catch (Throwable t) {
                        // ignore
                    }
                    builder.touchMode(touchMode);
                }
                // A path alone is not enough: an entry needs a resolved id, an accLabel, a
                // selector or a className to produce a rule.
                if (-1 != viewId || !TextUtils.isEmpty(accLabel) || !TextUtils.isEmpty(selector) || !TextUtils.isEmpty(className)) {
                    masks.add(new MaskViewProperty(viewId, idResource, accLabel, selector, path, className, builder.build(), true));
                }
            }

            return masks;
        }
        return null;
    }


    private void applyScreensConfig(ConfigNode android, int defaultMode) {
        Context context = contextRef.get();
        if (context == null) {
            LOGGER.log('s', "cant parse config with null context");
            return;
        }
        // Drops the strict-match rules from every entry before reparsing. The entries themselves,
        // and rules not marked strict-match, stay.
        Iterator<Map.Entry<String, SensitiveScreenRules>> iterator = screenRules.entrySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().getValue().removeTransientRules();
        }
        Collection screens = android.getList(SCREENS_KEY, Collections.emptyList());
        LOGGER.log('d', "working on screens %s", screenRules);
        for (Map screen : (Collection<Map>) screens) {
            String maskedScreenName = stripPackageName(String.valueOf(screen.get(NAME_KEY)));
            Object screenMode = screen.get(MODE_KEY);
            int maskStrategy = parseMaskStrategy(String.valueOf(screen.get(MASK_STRATEGY_KEY)));
            // A screen without a valid mode falls back to the android node's default mode, not to
            // MODE_INPUT.
            int mode = parseMaskingMode(String.valueOf(screenMode), defaultMode);
            Collection<MaskViewProperty>
                    unmaskRules = parseViewRules(context, screen, UNMASK_VIEWS_KEY, false, UNMASK_FLAGS);
            Collection<MaskViewProperty>
                    hideRules = parseViewRules(context, screen, MASK_VIEWS_KEY, false, MASK_FLAGS);
            Collection<MaskViewProperty>
                    encryptRules = parseViewRules(context, screen, ENCRYPT_VIEWS_KEY, true, ENCRYPT_FLAGS);
            Object excludeOnSwipeObj = screen.get(EXCLUDE_ON_SWIPE_KEY);
            // Only a real Boolean true counts; the string "true" is treated as false.
            boolean excludeOnSwipe = excludeOnSwipeObj instanceof Boolean && (Boolean) excludeOnSwipeObj;
            List<MaskViewProperty> removedRules = new ArrayList<>();
            // Surviving rules from the old entry are appended after the config rules. Because
            // addRule removes an equal rule before adding, a surviving rule replaces an equal
            // config rule.
            if (screenRules.containsKey(maskedScreenName)) {
                removedRules.addAll(screenRules.get(maskedScreenName).getRules());
            }
            // excludeOnSwipe is passed as the hidden flag, so isMasked reports it for configured
            // screens.
            SensitiveScreenRules maskedActivityRules = new SensitiveScreenRules(maskedScreenName, mode, unmaskRules, hideRules, encryptRules, excludeOnSwipe, maskStrategy);
            maskedActivityRules.addRules(removedRules);
            screenRules.put(maskedScreenName, maskedActivityRules);
        }
    }

    private int readDefaultMaskingMode(ConfigNode android) {
        Object defaultMaskingMode = android.getValue(MODE_KEY);
        LOGGER.log('d', "DefaultMaskingMode = %s", defaultMaskingMode);
        // A missing mode key reaches parseMaskingMode as "null" and resolves to MODE_INPUT.
        return parseMaskingMode(String.valueOf(defaultMaskingMode), SensitiveScreenRules.MODE_INPUT);
    }

    /**
     * Tries the view's own Context first and then, for a ViewGroup, its first child's Context; a
     * null view or no matching screen gives the default entry.
     */
    private SensitiveScreenRules findRulesForView(View view) {
        if (view != null) {
            Activity activity = findActivity(view.getContext());
            SensitiveScreenRules rules = null;
            if (activity != null) {
                rules = findRulesForActivity(activity);
                if (rules != null) {
                    return rules;
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                if (group.getChildCount() > 0) {
                    activity = findActivity(group.getChildAt(0).getContext());
                    if (activity != null) {
                        rules = findRulesForActivity(activity);
                        if (rules != null) {
                            return rules;
                        }
                    }
                }
            }
        }
        return screenRules.get(DEFAULT_SCREEN_KEY);
    }

    private SensitiveScreenRules findRulesForActivity(Activity activity) {
        // Precedence is the tracker's pending request name, then the stripped local class name,
        // then the simple class name; an empty name is simply skipped.
        SensitiveScreenRules sensitiveScreenRules = getRulesByName(screenTracker.getPendingRequestName());
        if (sensitiveScreenRules != null) {
            return sensitiveScreenRules;
        }
        sensitiveScreenRules = getRulesByName(getLocalScreenName(activity));
        if (sensitiveScreenRules != null) {
            return sensitiveScreenRules;
        }
        sensitiveScreenRules = getRulesByName(getScreenName(activity));
        if (sensitiveScreenRules != null) {
            return sensitiveScreenRules;
        }
        return null;
    }

    private void addRuleForView(View view, VisibilityFlags flags) {
        SensitiveScreenRules screenRules;
        // Flags that carry a screen name target that screen, creating an entry in the current
        // default mode if needed; otherwise the view's own screen is used, which may be the
        // default entry.
        if (!TextUtils.isEmpty(flags.getScreenName())) {
            screenRules = this.screenRules.get(flags.getScreenName());
            if (screenRules == null) {
                screenRules = new SensitiveScreenRules(flags.getScreenName(), getDefaultMaskingMode());
                this.screenRules.put(flags.getScreenName(), screenRules);
            }
        } else {
            screenRules = findRulesForView(view);
        }
        // The rule is built with no accessibilityId and no touch lookup, and it replaces any equal
        // rule already stored.
        screenRules.addRule(createMaskRule(view, null, flags, false));
    }


    /**
     * strip the package name from local class name
     * for example, 'com.mycompany.myapp.views.home.HomeActivity' will result with 'HomeActivity'
     */
    public static String stripPackageName(String name) {

        // Null and empty names are returned unchanged. Because only a dot after index 0 counts,
        // ".HomeActivity" stays as is, while "Home." becomes an empty string.
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        int indexOfLastDot = name.lastIndexOf(".");
        if (indexOfLastDot > 0) {
            name = name.substring(indexOfLastDot + 1);
        }

        return name;
    }


    public static String getScreenName(Activity activity) {
        // The empty string for a null activity makes getRulesByName return null.
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    public SensitiveScreenRules getRulesByName(String screenName) {
        // Empty names give null here, with no fallback to the default entry.
        if (TextUtils.isEmpty(screenName)) {
            LOGGER.log('d', "try to get activity with null");
            return null;
        }

        return screenRules.get(screenName);
    }

    public static boolean hasVisibilityFlags(Pair<WeakReference<View>, VisibilityFlags> pair) {
        return pair != null && pair.second != null;
    }

    public static String getLocalScreenName(Activity activity) {
        // The activity must be non-null; the class name relative to the app package has any
        // remaining dots stripped.
        return stripPackageName(activity.getLocalClassName());
    }

    /**
     * Walks a subtree and records two candidates, both starting as the root with NOT_MASKED_FLAGS:
     * the first explicitly sensitive view, which stops the walk, and the last sensitive-by-default
     * view seen.
     */
    public class MaskingVisitor extends ViewTraverser.ViewVisitor {

        public Pair<WeakReference<View>, VisibilityFlags> sensitivePair;
        public Pair<WeakReference<View>, VisibilityFlags> defaultPair;
        public String screenName;

        public MaskingVisitor(View view, String screenName) {
            this.sensitivePair = new Pair<>(new WeakReference<>(view), NOT_MASKED_FLAGS);
            this.defaultPair = new Pair<>(new WeakReference<>(view), NOT_MASKED_FLAGS);
            this.screenName = screenName;
        }

        @Override
        public ViewTraverser.VisitResult visit(View view) {
            final VisibilityFlags flags = ScreenMaskingManager.this.resolveVisibility(view, screenName, false);
            if (flags.isUnmasked()) {
                return ViewTraverser.VisitResult.Continue;
            } else if (flags.isSensitive()) {
                if (flags.isSensitiveByDefault()) {
                    // Each later sensitive-by-default view overwrites this one, so the last one
                    // visited is kept.
                    defaultPair = new Pair<>(new WeakReference<>(view), flags);
                    return ViewTraverser.VisitResult.Continue;
                }
                sensitivePair = new Pair<>(new WeakReference<>(view), flags);
                return ViewTraverser.VisitResult.Stop;
            }
            return ViewTraverser.VisitResult.Continue;
        }

        public Pair<WeakReference<View>, VisibilityFlags> getResult() {
            // The explicitly sensitive view wins whenever its flags are sensitive; otherwise the
            // sensitive-by-default candidate, or the root, is returned.
            return sensitivePair.second.isSensitive() ? sensitivePair : defaultPair;
        }
    }

}
