/*
 * Turns a captured user action into a Gesture record for the touched view or the dialog on screen.
 * process picks the path by event kind: touch and view events go through buildViewInfo, which
 * walks up from the source view with SelectorViewVisitor to build id and class selectors, then
 * looks up masking flags in the shared MaskRegistry before filling the builder. Dialog alerts are
 * walked with DialogViewVisitor, which gathers a title and texts ordered by screen height. When no
 * gesture can be built, the event is discarded.
 */
package com.soltefen.mobile.capture;

import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events2.Vector2D;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.lifecycle.ScreenMaskingManager;
import com.soltefen.mobile.lifecycle.SensitiveScreenRules;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.view.tags.CustomViewTagger;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.views.Gesture;
import com.soltefen.mobile.views.ViewTraverser;
import com.soltefen.mobile.views.ViewTraverser.Options;
import com.soltefen.mobile.views.ViewTraverser.ViewVisitor;
import com.soltefen.mobile.views.ViewTraverser.ViewVisitor2;
import com.soltefen.mobile.views.ViewTraverser.VisitResult;
import com.soltefen.mobile.views.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.NavigableMap;
import java.util.TreeMap;

public class ViewInfoProcessor extends EventProcessor {

    public static final Logger LOG = LogFactory.getLogger(ViewInfoProcessor.class);
    public static final String NAME = "n0";
    /**
     * Replaces description, resource name and both selectors when analytics are omitted, and
     * becomes the dialog title when the only text found was sensitive.
     */
    public static final String MASK = "*****";

    public final MaskRegistry maskRegistry;
    public CustomViewTagger tagger;
    public ViewTraverser viewWalker;
    public ViewTraverser dialogWalker;
    /**
     * findDescription checks parents at levels 0 to 3, so it looks at up to four ancestors before
     * giving up.
     */
    public static final int MAX_DEPTH = 3;
    /**
     * Defaults to false; only the four-argument constructor sets it, and it lets a view with no
     * content description borrow one from an ancestor.
     */
    public boolean forceDescription;


    /**
     * Takes the registry from locator key 7 and the tagger from key 16, and stores the locator in
     * the inherited context field that SelectorViewVisitor later reads.
     */
    public ViewInfoProcessor(ServiceLocator context, ViewTraverser viewWalker, ViewTraverser dialogWalker) {
        this((MaskRegistry) context.get(7), viewWalker, dialogWalker);
        this.context = context;
        tagger = (CustomViewTagger) context.get(16);
    }

    public ViewInfoProcessor(ServiceLocator context, ViewTraverser viewWalker, ViewTraverser dialogWalker, boolean forceDescription) {
        this(context, viewWalker, dialogWalker);
        this.forceDescription = forceDescription;
    }

    /**
     * Leaves tagger and context unset; readTag copes with a null tagger.
     */
    public ViewInfoProcessor(MaskRegistry maskRegistry, ViewTraverser viewWalker, ViewTraverser dialogWalker) {
        this.maskRegistry = maskRegistry;
        this.viewWalker = viewWalker;
        this.dialogWalker = dialogWalker;
    }

    /**
     * With an activity name, the view and activity rules are merged; otherwise only the view's
     * rules apply.
     */
    private DialogViewVisitor createDialogVisitor(EventInfo eventInfo) {
        if (TextUtils.isEmpty(eventInfo.getActivityName())) {
            return new DialogViewVisitor(eventInfo.getViewName());
        } else {
            return new DialogViewVisitor(eventInfo.getViewName(), eventInfo.getActivityName());
        }
    }

    private CharSequence getDescription(View view) {
        // Falls back to ancestors only when the view's own description is empty and forcing is on;
        // otherwise the view's description is returned even if empty.
        return TextUtils.isEmpty(((View) view).getContentDescription()) && isForceDescription() ? findDescription(view, 0) : view.getContentDescription();
    }

    /**
     * Example: a view with empty-description parents p1, p2, p3 and a described p4 recurses at
     * levels 0, 1, 2, 3 and returns p4's description. At level 3 the parent's description is
     * returned even if empty, and a non-ViewGroup parent gives null.
     */
    private CharSequence findDescription(View view, int level) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            return TextUtils.isEmpty(parentGroup.getContentDescription()) && level < MAX_DEPTH ?
                    findDescription(parentGroup, level + 1) : parentGroup.getContentDescription();
        }
        return null;
    }

    /**
     * A masked view always yields null. An EditText reports only its hint and never its typed
     * text, so an EditText with text "secret" and no hint gives null. Any other view gives its
     * text, or null when that is empty.
     */
    public static String pickText(Class<? extends View> viewClass, CharSequence hint, CharSequence most, boolean masked) {
        String value = null;
        if (masked) {
            return value;
        }

        if (EditText.class.isAssignableFrom(viewClass)) {
            value = TextUtils.isEmpty(hint) ? value : hint.toString();
        } else {
            if (!TextUtils.isEmpty(most)) {
                value = most.toString();
            }
        }
        return value;
    }

    public static boolean shouldOmitAnalytics(VisibilityFlags visibilityFlags) {
        // Null flags count as not omitted.
        return visibilityFlags != null && visibilityFlags.isOmitAnalytics();
    }

    private String readTag(View view) {
        return tagger != null ? tagger.getTag(view) : null;
    }

    private Gesture buildAlertInfo(EventInfo eventInfo) {
        // Only Alert events produce dialog info; other kinds routed here give null and the event
        // is discarded.
        if (eventInfo.getEventType() != UserActionType.Alert) {
            return null;
        }

        DialogViewVisitor alertVisitor = createDialogVisitor(eventInfo);
        View targetView = eventInfo.getTargetView();
        dialogWalker.traverse(targetView, alertVisitor);

        Gesture.Builder builder = Gesture.builder();
        // The title is read before the main text; resolveTitle may move the topmost text into the
        // title, so the main text comes from what is left.
        builder.type(android.app.Dialog.class).text(alertVisitor.getDialogTitle()).description(alertVisitor.getMainText());

        return builder.build();
    }

    private Gesture buildTouchInfo(EventInfo eventInfo) {
        View view = eventInfo.getSourceView();
        if (view == null) {
            return null;
        }
        // Touch events stop selectors at the first interactive ancestor and may have their end
        // point rewritten.
        return buildViewInfo(view, eventInfo, true);
    }

    private Gesture buildViewTypeInfo(EventInfo eventInfo) {
        if (eventInfo.getSourceView() == null) {
            return null;
        }
        // View events build full selectors and never touch the end point.
        return buildViewInfo(eventInfo.getSourceView(), eventInfo, false);
    }

    public Gesture buildViewInfo(View view, EventInfo eventInfo, boolean keyOnEmpty) {
        if (view == null) {
            LOG.log('w', "No view associated with latest user action, ViewInfo processing skipped");
            return null;
        }
        Gesture.Builder builder = Gesture.builder();

        CharSequence desc = getDescription(view);
        String resourceName = ViewUtils.getResourceEntryName(view);

        // First pass: with keyOnEmpty set, the visitor stops growing the selectors once it reaches
        // an interactive view.
        SelectorViewVisitor visitor = new SelectorViewVisitor(keyOnEmpty, maskRegistry, context);
        viewWalker.traverse(view, visitor);
        String idSelector = visitor.getIdSelector();
        String classSelector = visitor.getClassSelector();
        boolean unmasked = SelectorViewVisitor.isUnmasked2(visitor);

        // If that limited pass left the id selector empty, a second pass without the interactive
        // stop rebuilds both selectors and the unmasked flag.
        if (keyOnEmpty && TextUtils.isEmpty(idSelector)) {
            visitor = new SelectorViewVisitor(false, maskRegistry, context);
            viewWalker.traverse(view, visitor);
            idSelector = visitor.getIdSelector();
            classSelector = visitor.getClassSelector();
            unmasked = SelectorViewVisitor.isUnmasked2(visitor);
        }

        Pair<WeakReference<View>, VisibilityFlags> maskedViewPair = maskRegistry.findMaskedViewByName(view, idSelector);
        VisibilityFlags visibilityFlags = maskedViewPair == null ? null : maskedViewPair.second;
        // A view the registry cannot resolve, or resolves without flags, gives no gesture, which
        // makes process discard the event.
        if (visibilityFlags == null) {
            LOG.log('w', "No view associated with latest user action, ViewInfo processing skipped");
            return null;
        }

        // Only touch events with sensitive flags get their end point rewritten; a cleared weak
        // reference reaches applyTouchSensitivity as null and sets the point to (-2, -2).
        if (keyOnEmpty && eventInfo != null) {
            if (visibilityFlags.isSensitive()) {
                applyTouchSensitivity(maskedViewPair.first.get(), visibilityFlags, eventInfo);
            }
        }

        // An unmasked view found during the walk cancels sensitivity only when that sensitivity
        // came by default; explicit sensitivity stays.
        boolean sensitive = visibilityFlags.isSensitive() && !(unmasked && visibilityFlags.isSensitiveByDefault());
        boolean encrypt = visibilityFlags.shouldEncrypt();
        boolean omitAnalytics = visibilityFlags.isOmitAnalytics();

        if (omitAnalytics) {
            desc = MASK;
            resourceName = MASK;
            idSelector = MASK;
            classSelector = MASK;
        }

        Class<? extends View> viewClass = view.getClass();
        builder.type(viewClass)
                .description(desc)
                .id(view.hashCode())
                .tag(readTag(view))
                .resourceName(resourceName)
                .idSelector(idSelector)
                .classSelector(classSelector)
                .bounds(ViewUtils.getScreenBounds(view));

        CharSequence most = null;
        CharSequence hint = null;

        if (view instanceof TextView) {
            LOG.log('d', "View is a TextView");

            TextView textView = (TextView) view;
            most = textView.getText();

            builder.text(most);
            hint = textView.getHint();
            builder.hint(hint);

            int type = textView.getInputType();

            // Input types with bit 0x80, the password variation in android.text.InputType, force
            // masking even when the registry flags do not; for example 0x81 gives 0x81 & 0x80 =
            // 128, so the field is sensitive.
            sensitive = sensitive || 128 == (type & 0x80)
                    || 144 == (type & 0x90);

        }

        if (view instanceof ProgressBar) {
            // A failure reading progress is logged and the gesture is built without a progress
            // value.
            try {
                int progress = ((ProgressBar) view).getProgress();
                builder.progress(progress);
            } catch (Exception e) {
                LOG.log('e', "Exception when trying to extract progress from progress bar %s", e, view);
            }
        }
        // Encryption takes precedence, so a view that is both encrypted and sensitive is not also
        // masked.
        if (encrypt) {
            builder.encrypt();
        } else if (sensitive) {
            builder.mask();
        }
        if (view instanceof CompoundButton) {
            LOG.log('d', "view is CompoundButton");
            builder.checked(((CompoundButton) view).isChecked());
        }
        // Uses the final sensitivity, including the input-type check, so a password field always
        // reports a null value.
        builder.value(pickText(viewClass, hint, most, sensitive));
        return builder.build();
    }

    @Override
    public ProcessResult process(EventInfo event, ActivityListener.EventKind kind) {
        Gesture viewInfo;
        // Kinds other than Touch, View and Dialog are passed on as Processed with no gesture
        // attached.
        switch (kind) {
            case Touch:
                viewInfo = buildTouchInfo(event);
                break;
            case View:
                viewInfo = buildViewTypeInfo(event);
                break;
            case Dialog:
                viewInfo = buildAlertInfo(event);
                break;
            default:
                LOG.log('d', "ViewInfo should not be created for trigger methods %s", kind);
                return ProcessResult.Processed;
        }
        if (viewInfo == null) {
            return ProcessResult.Discard;
        }

        event.setGesture(viewInfo);
        // The gesture is printed at info level, but only while debug logging is enabled.
        if (LOG.isDebugEnabled()) {
            LOG.log('i', viewInfo.toString());
        }

        return ProcessResult.Processed;
    }

    public void applyTouchSensitivity(View maskedView, VisibilityFlags visibilityFlags, EventInfo info) {
        if (visibilityFlags == null || maskedView == null) {
            LOG.log('d', "bad params on applyTouchSensitivity, visibilityFlags=%s, view=%s", visibilityFlags, maskedView);
            info.setEndPoint(new Point(-2, -2));
            return;
        }
        Point point;
        // CENTER replaces the end point with the masked view's center and NONE with UNSET_POINT;
        // any other touch state leaves the recorded end point as it was.
        switch (visibilityFlags.getTouchState()) {
            case CENTER:
                point = ViewUtils.getCenterPoint(maskedView);
                break;
            case NONE:
                point = EventInfo.UNSET_POINT;
                break;
            default:
                return;
        }
        info.setEndPoint(point);
    }

    public static Logger getLogger() {
        return LOG;
    }

    @TestOnly
    public boolean isForceDescription() {
        return forceDescription;
    }

    @Override
    public String toString() {
        return NAME;
    }


    /**
     * Collects an id selector built from the fixed attributes "id" and "class_name" and a class
     * selector whose settings come from config node 11, plus a flag telling whether any visited
     * view resolved as unmasked.
     */
    public static class SelectorViewVisitor extends ViewVisitor {

        public final SelectorBuilder idSelector;
        public final SelectorBuilder classSelector;
        public final boolean matchOnKey;
        public boolean keyCaptured = false;
        public final MaskRegistry visibilityRegistry;
        public boolean unmaskedFound = false;

        public SelectorViewVisitor(boolean matchOnKey, MaskRegistry visibilityRegistry, ServiceLocator context) {
            this.matchOnKey = matchOnKey;
            this.visibilityRegistry = visibilityRegistry;
            ClickMapSettings idSettings = new ClickMapSettings(Integer.MAX_VALUE, Arrays.asList("id", "class_name"));
            this.idSelector = SelectorBuilder.of(idSettings);
            ClickMapSettings classSettings = ClickMapSettings.load((ConfigNode) context.get(11));
            this.classSelector = SelectorBuilder.of(classSettings);
        }

        /**
         * Adds the view to the id and class selectors while walking up the hierarchy.
         * Once an interactive view is reached and {@code matchOnKey} is set, the selectors stop growing.
         *
         * @param v The View to add to the selectors
         */
        @Override
        public VisitResult visit(View v) {
            ViewParent parent = v.getParent();
            boolean isParentViewGroup = parent instanceof ViewGroup;
            // stop at the root of the hierarchy
            if (parent == null || !isParentViewGroup || v == parent) {
                LOG.log('d', "SelectorViewVisitor: stopping traversal on view %s", v);
                return VisitResult.Stop;
            } else {
                boolean interactive = ViewUtils.isInteractive(v);
                // keyCaptured makes the stop happen once, at the first interactive view, and only
                // when matchOnKey is set.
                if (!keyCaptured && matchOnKey && interactive) {
                    keyCaptured = true;
                    idSelector.stop();
                    classSelector.stop();
                }
                // Once any visited view resolves as unmasked the flag stays true for the rest of
                // the walk.
                if (visibilityRegistry.resolveVisibility(v, null, false).isUnmasked()) {
                    unmaskedFound = true;
                }
                idSelector.add(v);
                classSelector.add(v);
                return VisitResult.Continue;
            }
        }

        public String getIdSelector() {
            return idSelector.build();
        }

        public String getClassSelector() {
            return classSelector.build();
        }

        public static boolean isUnmasked2(SelectorViewVisitor visitor) {
            return visitor.unmaskedFound;
        }

    }


    /**
     * Inner class so it can reach the outer maskRegistry; one instance serves a single dialog
     * traversal, because resolveTitle changes its state.
     */
    public class DialogViewVisitor implements ViewVisitor2 {

        public static final int DEFAULT_LEVEL = 1;

        public final SensitiveScreenRules visibilityFilter;
        public final boolean isMasked;
        public NavigableMap<Integer, CharSequence> textByPosition = new TreeMap<>();
        public CharSequence dialogTitle;
        public boolean hasSensitiveText = false;

        public DialogViewVisitor(String viewName) {
            this.visibilityFilter = maskRegistry.getViewState(viewName);
            // The traversal is marked masked whenever the screen rules hold any path or id rules.
            isMasked = visibilityFilter.hasPathRules() || visibilityFilter.hasIdRules();
        }

        public DialogViewVisitor(String viewName, String activityName) {
            SensitiveScreenRules viewState = maskRegistry.getViewState(viewName);
            SensitiveScreenRules activityState = maskRegistry.getViewState(activityName);
            this.visibilityFilter = SensitiveScreenRules.merge(viewState, activityState);
            isMasked = visibilityFilter.hasPathRules() || visibilityFilter.hasIdRules();
        }

        @Override
        public VisitResult visit(String viewName, String window, View v, Vector2D vector2D) {

            boolean viewVisible = v.getVisibility() == View.VISIBLE;
            boolean isButton = v instanceof Button;

            VisibilityFlags visibilityFlags = visibilityFilter.getFlags(
                    ScreenMaskingManager.createMaskRule(v, viewName, ScreenMaskingManager.DEFAULT_VIEW_FLAGS, true),
                    v.getClass());
            // Sensitive, hidden and Button views have their whole subtree skipped; only the
            // sensitive ones mark that text was withheld.
            if (visibilityFlags.isSensitive() || !viewVisible || isButton) {
                getLogger().log('d', "DialogViewVisitor: skipping view %s", v);
                if (visibilityFlags.isSensitive()) {
                    hasSensitiveText = true;
                }
                return VisitResult.IgnoreChildren;
            } else if (v instanceof TextView) {
                CharSequence text = ((TextView) v).getText();
                // A TextView whose simple class name is "DialogTitle" becomes the title, even if
                // its text is empty.
                if (v.getClass().getSimpleName().equals("DialogTitle")) {
                    dialogTitle = text;
                } else if (!TextUtils.isEmpty(text)) {
                    // texts are ordered by their vertical position on screen
                    int[] coordinates = new int[2];
                    v.getLocationOnScreen(coordinates);
                    // Keyed by the view's top y coordinate, so two texts at the same height keep
                    // only the one visited last.
                    textByPosition.put(coordinates[1], text);
                }
            }

            return VisitResult.Continue;
        }

        @Override
        public ClickMapSettings getExtras() {
            // No extra click-map settings are supplied for dialog walks.
            return null;
        }

        @Override
        public Options buildVisitResult() {
            Options.Builder builder = Options.Builder.create();
            if (isMasked) {
                builder.setMasked();
            }
            return builder.build();
        }

        private void resolveTitle() {
            if (dialogTitle == null && !textByPosition.isEmpty()) {
                // fallback to the top Text View
                dialogTitle = textByPosition.pollFirstEntry().getValue();
            }
            // An empty title is replaced by MASK only when some text was skipped as sensitive.
            if (TextUtils.isEmpty(dialogTitle) && hasSensitiveText) {
                dialogTitle = MASK;
            }
        }

        public String getMainText() {
            resolveTitle();
            String mainMessage = null;
            // The main text is set only when exactly one text remains; with two or more left, as
            // when three texts and no DialogTitle were found, it is null.
            if (textByPosition.size() == 1) {
                mainMessage = textByPosition.firstEntry().getValue().toString();
            }
            return mainMessage;
        }

        public String getDialogTitle() {
            resolveTitle();
            // Empty titles are returned as null rather than as an empty string.
            return TextUtils.isEmpty(dialogTitle) ? null : dialogTitle.toString();
        }
    }

}
