/*
 * Passes EditText views to the ViewAdapter service as a step in the event chain. For Touch events
 * it checks the class recorded in the event's gesture and passes the event's source view. For
 * Activity events it takes the view at the top of the view stack and passes it if it is an
 * EditText, unless the metadata "sdkType" was "ReactNative" when the constructor ran. Each call
 * that returns gives Processed, so the chain goes on; a Touch event without gesture info throws
 * instead.
 */
package com.soltefen.mobile.capture;

import android.view.View;
import android.widget.EditText;

import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.dispatch.MetadataSource;
import com.soltefen.mobile.errors.ConfigurationException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.views.Gesture;
import com.soltefen.mobile.views.filter.ViewAdapter;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.viewstack.ViewStackManager;

public class EditTextAdapter extends EventProcessor {
    public static final String NAME = "a";
    public static final Logger logger3 = LogFactory.getLogger(EditTextAdapter.class);
    public ViewAdapter editTextAdapter;
    public ViewStackManager viewTracker;
    public final boolean focusAdaptable;

    public EditTextAdapter(ServiceLocator serviceLocator, ViewStackManager viewStack) {
        super(serviceLocator);
        this.viewTracker = viewStack;
        // Services are fetched by numeric id, and the casts require ids 8 and 3 to return a
        // ViewAdapter and a MetadataSource; anything else fails here with ClassCastException.
        editTextAdapter = (ViewAdapter) serviceLocator.getService(8);
        // The flag is read once, so a later change to the "sdkType" metadata does not affect an
        // existing adapter.
        focusAdaptable = !"ReactNative".equals(((MetadataSource) serviceLocator.getService(3)).getMetadata("sdkType"));
    }

    private void adaptTouch(EventInfo eventInfo) {
        Gesture gesture = eventInfo.getGesture();
        if (gesture == null) {
            logger3.log('e', "Event trigger is touch and view info is null, unexpected state...");
            // The exception leaves process uncaught, so the later chain steps do not run for this
            // event.
            throw new ConfigurationException("View info for trigger method Touch is null");
        } else {
            // isAssignableFrom also matches subclasses of EditText, not only EditText itself.
            if (EditText.class.isAssignableFrom(gesture.getViewClass())) {
                logger3.log('d', "The touch action was preformed on an EditText View!");
                if (editTextAdapter.adapt(eventInfo.getSourceView())) {
                    logger3.log('d', "successfully adapted edit text");
                }
            }
        }
    }

    private void adaptFocusedView() {
        View focusedView = viewTracker.getTopElement().getView();
        // instanceof is false for null, so a top element without a view is skipped.
        if (focusedView instanceof EditText) {
            if (editTextAdapter.adapt(focusedView)) {
                logger3.log('d', "successfully adapted edit text");
            }
        }
    }

    /**
     * Event kinds other than Touch and Activity match no case and pass through unchanged.
     */
    @Override
    public ProcessResult process(EventInfo eventInfo, ActivityListener.EventKind eventKind) {
        switch (eventKind) {
            case Touch:
                adaptTouch(eventInfo);
                break;
            case Activity:
                if (focusAdaptable) {
                    adaptFocusedView();
                } else {
                    logger3.log('d', "Avoid adapting focused view due to startup condition");
                }
                break;
        }
        return ProcessResult.Processed;
    }

    @Override
    public String toString() {
        return NAME;
    }
}
