/*
 * Wraps an intercept listener and passes each of the four intercept callbacks to it with their
 * arguments unchanged. The listener field is public and mutable, so it can be swapped at any time;
 * while it is null, callbacks are dropped.
 */
package app.collect;

import com.medallia.digital.mobilesdk.MDEngagementType;
import com.medallia.digital.mobilesdk.MDInterceptListener;

public class ForwardingListener implements MDInterceptListener {

    public MDInterceptListener listener;

    public ForwardingListener(MDInterceptListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInterceptDisplayed(long id, String name, MDEngagementType type) {
        MDEngagementType.form.equals(type);
        // Read into a local once so a concurrent change to the field cannot make the null check
        // and the call see different listeners.
        MDInterceptListener target = this.listener;
        if (target != null) {
            target.onInterceptDisplayed(id, name, type);
        }
    }

    @Override
    public void onInterceptDeclined(long id, String name, MDEngagementType type) {
        MDEngagementType.form.equals(type);
        MDInterceptListener target = this.listener;
        if (target != null) {
            target.onInterceptDeclined(id, name, type);
        }
    }

    @Override
    public void onInterceptAccepted(long id, String name, MDEngagementType type) {
        MDEngagementType.form.equals(type);
        MDInterceptListener target = this.listener;
        if (target != null) {
            target.onInterceptAccepted(id, name, type);
        }
    }

    @Override
    public void onInterceptDeferred(long id, String name, String detail, MDEngagementType type) {
        MDEngagementType.form.equals(type);
        MDInterceptListener target = this.listener;
        if (target != null) {
            target.onInterceptDeferred(id, name, detail, type);
        }
    }
}
