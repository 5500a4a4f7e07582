/*
 * Turns each captured EventInfo into a JSON payload description and attaches it to the event
 * through setMetrics. process routes by event kind: payload events pass through untouched, debug
 * events get an ErrorEvent-built description, and the rest go to buildEventDescription, which
 * switches on kind and hands touch, view and dialog events to buildViewDescription to read the
 * Gesture. The shared navigationPending flag is raised by Activity and Fragment events and cleared
 * by the next tap or long press, which is then marked as the first tap. Static tables choose a
 * display type name and an ordered list of attributes to try for description text for each view
 * class.
 */
package com.soltefen.mobile.capture;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.TextInfo;
import com.soltefen.mobile.events2.ControlEvent;
import com.soltefen.mobile.events2.ErrorEvent;
import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Orientation;
import com.soltefen.mobile.views.ClassKeyedMap;
import com.soltefen.mobile.views.Gesture;
import com.soltefen.mobile.views.ViewUtils;
import com.soltefen.mobile.webview.event.DomEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewEventDescriber extends EventProcessor {
    public static final String TYPE_LABEL = "Label";
    public static final String TYPE_INPUT = "Input";
    public static final String TYPE_BUTTON = "Button";
    public static final String TYPE_CHECK_BOX = "CheckBox";
    public static final String TYPE_RADIO_BUTTON = "RadioButton";
    public static final String TYPE_DATE_SELECTOR = "DateSelector";
    public static final String TYPE_ACTIVITY = "Activity";
    public static final String TYPE_ALERT_DIALOG = "AlertDialog";
    public static final String TYPE_WEB_VIEW = "WebView";
    public static final String TYPE_IMAGE_VIEW = "ImageView";

    /**
     * Replaces both the input value and the visual name of a sensitive gesture in
     * buildViewDescription.
     */
    public static final String MASK_VALUE = "*****";

    public static final Logger LOGGER = LogFactory.getLogger(ViewEventDescriber.class);
    /**
     * Read by getTypeName, which falls back to the class's simple name when the lookup gives null
     * or an empty string.
     */
    public static ClassKeyedMap<String> TYPE_NAMES;
    /**
     * Used by getAttributesFor whenever ATTRIBUTES_BY_CLASS has no list for the class.
     */
    public static List<ViewAttribute> DEFAULT_ATTRIBUTES;
    public static ClassKeyedMap<List<ViewAttribute>> ATTRIBUTES_BY_CLASS;

    /**
     * Set true when a screen changes and read-and-cleared in one atomic step by the next tap or
     * long press.
     */
    public final AtomicBoolean navigationPending;

    static {
        TYPE_NAMES = new ClassKeyedMap<>();
        TYPE_NAMES.put(TextView.class, TYPE_LABEL);
        TYPE_NAMES.put(EditText.class, TYPE_INPUT);
        TYPE_NAMES.put(Button.class, TYPE_BUTTON);
        TYPE_NAMES.put(CompoundButton.class, TYPE_CHECK_BOX);
        TYPE_NAMES.put(RadioButton.class, TYPE_RADIO_BUTTON);
        TYPE_NAMES.put(DatePicker.class, TYPE_DATE_SELECTOR);
        TYPE_NAMES.put(Activity.class, TYPE_ACTIVITY);
        TYPE_NAMES.put(Dialog.class, TYPE_ALERT_DIALOG);
        TYPE_NAMES.put(WebView.class, TYPE_WEB_VIEW);
        TYPE_NAMES.put(ImageView.class, TYPE_IMAGE_VIEW);


        // List order is the lookup order: resolveText returns the first attribute that yields a
        // non-empty value, so Tag wins over Text, and Class comes last as the fallback.
        DEFAULT_ATTRIBUTES = new ArrayList<ViewAttribute>(
                Arrays.asList(ViewAttribute.Tag, ViewAttribute.Text, ViewAttribute.ContentDescription,
                        ViewAttribute.Id, ViewAttribute.Class));
        ATTRIBUTES_BY_CLASS = new ClassKeyedMap<>();
        ATTRIBUTES_BY_CLASS.put(TextView.class, new ArrayList<ViewAttribute>(Arrays.asList(ViewAttribute.Tag,
                ViewAttribute.Text, ViewAttribute.ContentDescription, ViewAttribute.Id,
                ViewAttribute.Class)));
        ATTRIBUTES_BY_CLASS.put(CompoundButton.class, new ArrayList<ViewAttribute>(Arrays.asList(ViewAttribute.Tag,
                ViewAttribute.Id, ViewAttribute.Text, ViewAttribute.Class)));
        // The EditText entry lists Hint rather than Text, so the typed content is never tried as
        // the description.
        ATTRIBUTES_BY_CLASS.put(EditText.class, new ArrayList<ViewAttribute>(Arrays.asList(ViewAttribute.Tag,
                ViewAttribute.Hint, ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class)));
        // The DomEvent and Dialog lists have no Class entry, so resolveText can return null for
        // them when every listed attribute is empty.
        ATTRIBUTES_BY_CLASS.put(DomEvent.class, new ArrayList<ViewAttribute>(Arrays.asList(ViewAttribute.Tag,ViewAttribute.ContentDescription)));
        ATTRIBUTES_BY_CLASS.put(Dialog.class, new ArrayList<ViewAttribute>(Arrays.asList(ViewAttribute.Tag,ViewAttribute.ContentDescription,ViewAttribute.Text)));

    }

    /**
     * Returned by toString.
     */
    public static final String NAME = "n";

    public ViewEventDescriber(AtomicBoolean navigationPending) {
        this.navigationPending = navigationPending;
    }

    /**
     * Used only for Debug events; copies level, timestamp, page name, page title and records from
     * the event into the error-event builder.
     */
    private JsonSupplier buildDebugDescription(EventInfo eventInfo) {
         return ErrorEvent.builder()
                 .withId(eventInfo.getLevel())
                 .withTimestamp(eventInfo.getTimestamp())
                 .withMessage(eventInfo.getPageName())
                 .withErrorMessage(eventInfo.getPageTitle())
                 .withPrevious(eventInfo.getRecords())
                 .build();
    }

    /**
     * Used to default a missing component id to "0".
     */
    public static <T> T firstNonNull(final T obj1, final T obj2){
        return obj1 != null ? obj1 : obj2;
    }
	
    /**
     * Example: a TextView with an empty tag and the text "OK" tries Tag, gets nothing, then
     * returns "OK" from Text.
     */
    private String resolveText(Gesture gesture) {
        List<ViewAttribute> attributes = getAttributesFor(gesture.getViewClass());

        for (ViewAttribute attribute : attributes) {
            String name = resolveAttribute(gesture, attribute);
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return null;
    }

    private String resolveAttribute(Gesture gesture, ViewAttribute attribute) {
        // Text and ContentDescription give null for sensitive gestures, so resolveText skips them
        // and moves on to the next attribute.
        switch (attribute) {
            case Text:
                return gesture.isSensitive() ? null : gesture.getText();
            case Hint:
                return gesture.getHint();
            case Id:
                return gesture.getId();
            case Rect:
                ViewUtils.toFlatString(gesture.getRect());
                // falls through to the tag
            case Tag:
                return gesture.getTag();
            case Class:
                // A named class always has a non-empty simple name, so where Class appears in a
                // list it ends the search.
                return gesture.getViewClass().getSimpleName();
            case ContentDescription:
                return gesture.isSensitive() ? null : gesture.getContentDescription();
            default:
                return null;
        }
    }

    /**
     * Example: an ImageView maps to "ImageView", while a class with no entry returns its own
     * simple name.
     */
    private String getTypeName(Class<?> viewClazz) {
        final String name = TYPE_NAMES.get(viewClazz);
        if (TextUtils.isEmpty(name)) {
            return viewClazz.getSimpleName();
        }
        return name;
    }

    // Collects the text of entries that were not rendered and removes those entries from the given collection.
    private Collection<String> collectAndRemoveNames(Collection<TextInfo> listToRemove) {
        // Returns null rather than an empty collection for null or empty input; the result goes
        // straight into setViewContent.
        if (CollectionUtils.isNullOrEmpty(listToRemove)) {
            return null;
        }
        Collection<String> names = new ArrayList<String>(listToRemove.size());
        for (Iterator<TextInfo> iterator = listToRemove.iterator(); iterator.hasNext();) {
            TextInfo info = iterator.next();
            // Rendered entries stay in the caller's collection; with three entries, one of them
            // rendered, two texts come back and one entry is left, so a second call on the same
            // collection returns an empty list.
            if (info.isRendered()) {
                continue;
            }
            names.add(info.getEncryptedText());
            iterator.remove();
        }
        return  names;
    }

    /**
     * Sensitive gestures yield no value at all.
     */
    public static String getStateValue(Gesture gesture) {
        if (gesture.isSensitive()) {
            return null;
        }
        final Class<?> clazz = gesture.getViewClass();
        // RadioButton must be checked before CompoundButton because it is a subclass; in the other
        // order a radio button would report ON or OFF instead of its text.
        if (RadioButton.class.isAssignableFrom(clazz)) {
            return gesture.getText();
        } else if (CompoundButton.class.isAssignableFrom(clazz)) {
            // Example: a checked CheckBox gives "ON" and an unchecked one gives "OFF".
            return gesture.isChecked() ? "ON" : "OFF";
        } else {
            return gesture.getText();
        }
    }

    /**
     * Returns the shared static list itself, so callers must not modify it.
     */
    private List<ViewAttribute> getAttributesFor(Class<?> viewClazz) {
        List<ViewAttribute> attributes = ATTRIBUTES_BY_CLASS.get(viewClazz);
        if (attributes == null) {
            attributes = DEFAULT_ATTRIBUTES;
        }
        return attributes;
    }

    /**
     * Returns null when the event carries no gesture.
     */
    private ControlEvent buildViewDescription(EventInfo eventInfo) {

        final Gesture gesture = eventInfo.getGesture();
        if (gesture == null) {
            return null;
        }

        final Point topLeft = ViewUtils.getTopLeft(gesture.getRect());

        ControlEvent.Builder builder = ControlEvent.builder();

        // The touch end point is preferred; without one, the top-left corner of the view's
        // rectangle stands in as the location.
        Point point = eventInfo.getEndPoint() != null ? eventInfo.getEndPoint() : topLeft;
        builder.setLocation(point);

        String stateValue;
        String visualName;
        // getStateValue would return null for a sensitive gesture, so the mask is applied here to
        // keep the fields non-empty.
        if (gesture.isSensitive()) {
            stateValue = visualName = MASK_VALUE;
        } else {
            stateValue = getStateValue(gesture);
            visualName = gesture.getVisualName();
        }
        final int selectedIdx = gesture.getSelectedIndex();
        // A negative index means nothing is selected, and the field is left unset.
        if (selectedIdx >= 0) {
            builder.setSelectedIdx(selectedIdx);
        }

        // The && short-circuits, so only a tap or long press clears the flag: after an Activity
        // event a swipe leaves it true, and the following tap gets firstTap true and resets it.
        boolean firstTap = UserActionType.isTapOrLongPress(eventInfo.getEventType())  && navigationPending.getAndSet(false);
        final Class<?> viewClazz = gesture.getViewClass();

        // The description comes from resolveText, the component id defaults to "0", and building
        // the view content removes unrendered pointer entries from the event's own collection.
        return builder
                .setAction(eventInfo.getEventType())
                .setFirstTap(firstTap)
                .setVisualName(visualName)
                .setInput(stateValue)
                .setClassName(getTypeName(viewClazz))
                .setNativeClassName(viewClazz.getSimpleName())
                .setDescription(resolveText(gesture))
                .setParent(eventInfo.getLabel())
                .setNativeScreen(eventInfo.getActivity())
                .setComponentId(firstNonNull(gesture.getId(), String.valueOf('0')))
                .setTouchStart(eventInfo)
                .setTouchEnd(eventInfo)
                .setSelector(gesture.getSelector())
                .setViewId(gesture.getViewId())
                .setViewContent(collectAndRemoveNames(eventInfo.getPointers()))
                .setAccLabel(gesture.isSensitive() ? null : gesture.getContentDescription()).build();
    }

    /**
     * The constant order has no effect on lookup; the attribute lists set the order.
     */
    public enum ViewAttribute {
        ContentDescription,
        Text,
        Hint,
        Id,
        Class,
        Rect,
        Tag
    }

    @Override
    public ProcessResult process(EventInfo eventInfo, ActivityListener.EventKind eventKind) {
        // Payload events are reported as processed without a description being built or attached.
        if (ActivityListener.EventKind.PayLoad == eventKind) {
            return ProcessResult.Processed;
        }
        // The flag is raised before the description is built, so the next tap or long press is
        // marked as the first one.
        if (ActivityListener.EventKind.Activity == eventKind ||
                ActivityListener.EventKind.Fragment == eventKind) {
            navigationPending.set(true);
        }

        final JsonSupplier description = eventKind == ActivityListener.EventKind.Debug ?
                buildDebugDescription(eventInfo) :
                buildEventDescription(eventKind, eventInfo);
        // For example, a Touch, View or Dialog event without a gesture yields null here and is
        // discarded.
        if (description == null) {
            LOGGER.log('w', "Could not build a ViewDescription for " + eventInfo.getGesture());
            return ProcessResult.Discard;
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.log('i', "event %s", description);
        }
        // Attaching the description to the event is this processor's output.
        eventInfo.setMetrics(description);
        return ProcessResult.Processed;
    }

    /**
     * Builds a description according to the event kind; a kind with no case, such as Debug or
     * PayLoad, gets only what builderFor sets from the event type and label.
     */
    public ControlEvent buildEventDescription(ActivityListener.EventKind eventKind, EventInfo eventInfo) {

        String viewName = eventInfo.getLabel();
        String label = eventInfo.getLabel();
        // The tag is used as the previous page name for screen events.
        String activityName = eventInfo.getTag();
        ControlEvent.Builder builder = ControlEvent.builderFor(eventInfo.getEventType(), viewName);

        switch (eventKind) {
            case Key:
                builder.setDescription(eventInfo.getEventType().toString()).setViewContent(collectAndRemoveNames(eventInfo.getPointers())).setClassName("Hardware Key");
                break;
            case Tilt:
                builder.setDescription(Orientation.orientationName(eventInfo.getOrder())).setClassName("Device");
                break;
            case PageUnload:
            case Activity:
            case Fragment:
                // When a view class is known, it sets the type name and stands in for an empty
                // label.
                Class<?> viewClazz = eventInfo.getViewClass();
                if (viewClazz != null) {
                    builder.setClassName(getTypeName(viewClazz));
                    label =  TextUtils.isEmpty(label) ? viewClazz.getSimpleName(): label;
                }
                // For fragments, the class name becomes "Fragment" and the event is marked as a
                // segment; the label is replaced by the activity name, or by the view name when
                // that is empty, discarding the class-name fallback.
                if (eventKind == ActivityListener.EventKind.Fragment) {
                    builder = builder.setClassName("Fragment").setSegment(true);
                    label = TextUtils.isEmpty(eventInfo.getActivityName()) ? eventInfo.getViewName() : eventInfo.getActivityName();

                }
                if (!TextUtils.isEmpty(activityName)) {
                    builder.setPrevApplicationPage(activityName);
                }
                // The same label serves as both the description and the parent.
                builder.setDescription(label).setNativeScreen(eventInfo.getActivity()).setParent(label).setViewContent(collectAndRemoveNames(eventInfo.getPointers()));
                break;
            case Web:
                // Web events copy their fields from the DOM event, including its own sensitive
                // flag.
                final DomEvent domData = eventInfo.getMotion();
                builder.setDescription(domData.getIdentifier()).setClassName(domData.getClassName()).setInput(domData.getInput()).setVisualName(domData.getVisualName()).setBeaconValue(domData.getBeaconValue()).setSensitive(domData.isSensitive());
                break;
            case Touch:
            case View:
            case Dialog:
                // The gesture is checked here so the warning can be logged; buildViewDescription
                // would otherwise just return null.
                if (eventInfo.getGesture() == null) {
                    LOGGER.log('w', "View Info is null, there won't be a EventDescription associated with last User event");
                    return null;
                }
                return buildViewDescription(eventInfo);
            case AppBackground:
                // The event type's text becomes the class name, and the view info is attached as
                // session aggregation.
                builder.setDescription("AppBackground").setClassName(eventInfo.getEventType().toString()).setSessionAggregation(eventInfo.getViewInfo());
                break;
        }
        return builder.build();
    }

    @Override
    public String toString() {
        // Returns the short NAME constant, "n".
        return NAME;
    }
}
