/*
 * When the session has a callback set, this task packs an intercept id and engagement type into a
 * JSON object and hands it to the a_2 instance in two calls. Without a callback it does nothing.
 */
package app.collect;

import timber.log.Timber;

import org.json.JSONObject;

public class CustomInterceptTask extends SafeRunnable {
    public final InterceptSession session;
    public final String interceptId;
    public final com.medallia.digital.mobilesdk.MDEngagementType engagementType;

    public CustomInterceptTask(InterceptSession session, String interceptId, com.medallia.digital.mobilesdk.MDEngagementType engagementType) {
        this.session = session;
        this.interceptId = interceptId;
        this.engagementType = engagementType;
    }

    @Override
    public void execute() {
        if (session.callback != null) {
            com.medallia.digital.mobilesdk.a_2 sdk = com.medallia.digital.mobilesdk.a_2.b();
            // engagementType is read outside the try block, so it must not be null.
            String type = engagementType.toString();
            try {
                JSONObject object = new JSONObject();
                object.put("id", interceptId);
                object.put("engagementType", type);
                // q is called before r, and an exception from either is logged rather than
                // propagated.
                sdk.q(new com.medallia.digital.mobilesdk.f0_2(object, com.medallia.digital.mobilesdk.n_2.callback,
                        com.medallia.digital.mobilesdk.p_2.Session, "SetCustomInterceptCallback"));
                sdk.r(sdk.f.j(object));
            } catch (Exception e) {
                Timber.e(e.getMessage());
            }
        }
    }
}
