/*
 * Hooks EditText views by wrapping their focus listener in a proxy that times focus. When focus is
 * lost and the view holds new non-blank text, the proxy dispatches a ViewFocusedChanged UiEvent
 * carrying the focus time and the activity name captured at registration. register installs the
 * proxy unless one is already in place. unregister forces the same focus-lost report on demand.
 * The proxy passes every focus change that is not a nested call on to the listener it replaced.
 */
package com.soltefen.mobile.views.filter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.util.Clock;
import com.soltefen.mobile.util.ElapsedTimer;
import com.soltefen.mobile.util.StackTraceUtils;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewstack.ViewStackManager;
import com.soltefen.mobile.views.ViewUtils;

public class EditTextFilter extends AbstractViewFilter {

    public static final Logger LOG = LogFactory.getLogger(EditTextFilter.class);
    public final EventDispatcher dispatcher;
    public final ViewStackManager settings;

    public EditTextFilter(EventDispatcher dispatcher, ViewStackManager settings) {
        // The base class drives acceptsClass, so a manager that picks filters by class sends only
        // EditText and its subclasses here.
        super(EditText.class);
        this.dispatcher = dispatcher;
        this.settings = settings;
    }

    @Override
    public boolean register(View view) {
        if (view == null) {
            return false;
        }
        View.OnFocusChangeListener real = view.getOnFocusChangeListener();
        boolean haveSoltefenProxy = false;
        boolean isListenerSet = real != null;
        // Views that already hold a proxy are skipped, so register never stacks a second proxy
        // that would dispatch the same event twice.
        if (!isListenerSet || !(real instanceof FocusListenerProxy)) {
            // wrap the existing listener, if any
            view.setOnFocusChangeListener(new FocusListenerProxy(real, new ElapsedTimer(), settings.getTopActivityName(), view));
        } else {
            LOG.log('d', "edit text wasn't injected as it's already have a soltefen listener.");
            // Returns false, telling the caller nothing new was registered.
            return haveSoltefenProxy;
        }
        LOG.log('d', "editText injected with soltefen focus listener proxy, edit text had listener : %b", isListenerSet);
        // we've succeeded with wrapping listener.
        return !haveSoltefenProxy;
    }

    @Override
    public boolean unregister(View view) {
        boolean rc = false;
        if (view == null) {
            return false;
        }
        View.OnFocusChangeListener proxy = view.getOnFocusChangeListener();
        // Views without the proxy are left untouched and false is returned.
        if (proxy instanceof FocusListenerProxy) {
            ((FocusListenerProxy) proxy).reportFocusLost(view);
            rc = true;
        }
        return rc;
    }

    public class FocusListenerProxy implements View.OnFocusChangeListener {
        public final View.OnFocusChangeListener delegate;
        public final Clock timer;
        public final String contextName;
        /**
         * A single space counts as no user input in hasUserText.
         */
        public final CharSequence blankText = Editable.Factory.getInstance().newEditable(" ");
        /**
         * Text seen at construction or at the last report; text equal to it is not reported again.
         */
        public CharSequence lastText;

        public FocusListenerProxy(View.OnFocusChangeListener delegate, Clock timer, String contextName, View originalView) {
            this.delegate = delegate;
            this.timer = timer;
            this.timer.reset();
            this.contextName = contextName;
            captureText(originalView);
        }

        private boolean hasUserText(View view) {
            boolean isUserDefinedText = false;
            // Precondition: the view must be an EditText, or this cast throws ClassCastException.
            EditText edText = (EditText) view;
            Editable editable = edText.getText();
            if (!TextUtils.isEmpty(editable)) {
                // not empty
                if (!TextUtils.equals(blankText, editable) && !TextUtils.equals(lastText, editable)) {
                    isUserDefinedText = true;
                }
            }
            return isUserDefinedText;
        }

        private void captureText(View view) {
            String text = "";
            if (view instanceof TextView) {
                CharSequence chars = ((TextView) view).getText();
                text = chars != null ? chars.toString() : null;
            }
            this.lastText = text;
        }


        public void reportFocusLost(View view)  {
            if (hasUserText(view)) {
                // Stored before dispatch, so a second focus loss with the same text sends no
                // further event.
                captureText(view);
                UiEvent event = new UiEvent(view);
                event.putProperty("Focus", false);
                // Milliseconds or ticks counted since construction or since the last focus gain,
                // because onFocusChange resets the timer on gain.
                event.putProperty("FocusTime", timer.elapsed());
                event.putProperty("Context", contextName);
                dispatcher.dispatch(EventDispatcher.EventType.ViewFocusedChanged, event);
            }
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Counts proxy frames on the current stack. More than one means this callback was
            // re-entered from inside an outer proxy call, so the nested call is dropped and the
            // delegate is not invoked for it.
            int framesCount = StackTraceUtils.countStackFramesByClass(FocusListenerProxy.class.getName());
            if (framesCount > 1) {
                // might have the cycle of focus events.
                LOG.log('w', "detecting possible recursion call state. aborting...");
                return;
            }
            if (hasFocus) {
                timer.reset();
            }
            if (!hasFocus) {
                reportFocusLost(view);
            }
            LOG.log('d', "view %s has focus %b", ViewUtils.getResourceEntryName(view), hasFocus);
            // The wrapped listener receives every change that passed the recursion check, after
            // the proxy's own reporting.
            if (delegate != null) {
                delegate.onFocusChange(view, hasFocus);
            }
        }
    }

}
