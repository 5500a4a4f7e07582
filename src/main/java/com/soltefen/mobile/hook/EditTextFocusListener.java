/*
 * Global focus listener that passes the newly focused view to a ViewAdapter when focus moves to an
 * EditText and adaptation is enabled. Focus changes to any other kind of view are ignored.
 */
package com.soltefen.mobile.hook;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TypeMarker;
import com.soltefen.mobile.views.filter.ViewAdapter;

@TypeMarker
public class EditTextFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public static final Logger LOG = LogFactory.getLogger(EditTextFocusListener.class);

    public final ViewAdapter adapter;
    /**
     * Comes from the constructor's viewTag argument; when false, focus on an EditText is only
     * logged.
     */
    public final boolean adaptEditText;

    public EditTextFocusListener(ViewAdapter adapter, boolean viewTag) {
        this.adapter = adapter;
        adaptEditText = viewTag;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if(newFocus instanceof EditText){
            LOG.log('d', "The touch action was preformed on an EditText View!");
            if (!adaptEditText) { return; }
            // The adapter's boolean result only decides whether the success line is logged.
            if (adapter.adapt(newFocus)) {
                LOG.log('d', "successfully adapted edit text");
            }
        }
    }
}
