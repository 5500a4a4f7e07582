/*
 * Sends app analytics through the Tealium instance named "tealium" and fetches Adobe Target
 * content. trackPageView and trackEvent both stamp the shared static mcId, which MidCallback fills
 * in, and integrationId onto the caller's map, reading null as an empty string. trackPageView also
 * keeps the shared PageStack in step and derives a breadcrumb trail from it. trackPopup builds an
 * event map and goes through trackEvent, while trackAppEvent derives a profile parameter and goes
 * through loadTarget.
 */
package app.analytics.bridge;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.TargetParameters;
import com.adobe.marketing.mobile.TargetRequest;
import com.tealium.library.Tealium;

import util.DateFormatter;

import tracking.UsAnalyticsCallbacks;

import navigation.PageStack;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public final class UsAnalyticsTracker implements UsAnalyticsCallbacks {
    /**
     * Stays null until MidCallback writes it, and tracking sends an empty mc_id meanwhile.
     */
    public static String mcId = null;
    public static final UsAnalyticsTracker INSTANCE = new UsAnalyticsTracker();
    public static String integrationId = "";

    /**
     * Returns the instance registered under the name "tealium"; the tracking methods skip sending
     * when this is null.
     */
    public final Tealium getTealium() {
        return Tealium.getInstance("tealium");
    }

    /**
     * Requests one Target location with the single profile parameter
     * profileParamKey=profileParamValue; the content string reaches callback through
     * CallbackAdapter, which skips the call when callback is null.
     */
    public void loadTarget(String name, String profileParamKey, String profileParamValue, boolean flag, Context context, String flavor, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(profileParamKey, "profileParamKey");
        Intrinsics.checkNotNullParameter(profileParamValue, "profileParamValue");
        Intrinsics.checkNotNullParameter(flavor, "flavor");
        HashMap profileParameters = new HashMap();
        profileParameters.put(profileParamKey, profileParamValue);
        // Non-production flavors request the "coll_" prefixed location
        String requestName = (Intrinsics.areEqual(flavor, "store") || Intrinsics.areEqual(flavor, "prod")) ? name : Intrinsics.stringPlus("coll_", name);
        // Request-level parameters stay empty; only the profile parameters below carry data.
        HashMap<String, String> parameters = new HashMap<>();
        TargetParameters.Builder builder = new TargetParameters.Builder();
        builder.parameters(parameters);
        TargetParameters targetParameters = builder.build();
        ArrayList requests = new ArrayList();
        // defaultContent is the content used when the location returns none.
        requests.add(new TargetRequest(requestName, targetParameters, "defaultContent", new CallbackAdapter(callback)));
        TargetParameters.Builder profileBuilder = new TargetParameters.Builder();
        profileBuilder.profileParameters(profileParameters);
        Target.retrieveLocationContent(requests, profileBuilder.build());
    }

    /**
     * Example: position "home|banner|2", suffix "click", eventName "login" gives location
     * "app_event_login" and a profile key and value both equal to "event_home_banner_2_click"; a
     * null suffix is appended as "null".
     */
    public void trackAppEvent(String actionElementPosition, String suffix, String eventName, Context context, String flavor, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(actionElementPosition, "actionElementPosition");
        String targetName = Intrinsics.stringPlus("app_event_", eventName);
        // The pipe is escaped because a bare '|' is regex alternation and would match the empty
        // string.
        Pattern pattern = Pattern.compile("\\|");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        String position = pattern.matcher(actionElementPosition).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(position, "nativePattern.matcher(in…).replaceAll(replacement)");
        StringBuilder keyBuilder = new StringBuilder("event_");
        keyBuilder.append(position);
        keyBuilder.append('_');
        keyBuilder.append(suffix);
        String profileKey = keyBuilder.toString();
        Pattern pattern2 = Pattern.compile("\\|");
        Intrinsics.checkNotNullExpressionValue(pattern2, "compile(pattern)");
        String position2 = pattern2.matcher(actionElementPosition).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(position2, "nativePattern.matcher(in…).replaceAll(replacement)");
        StringBuilder valueBuilder = new StringBuilder("event_");
        valueBuilder.append(position2);
        valueBuilder.append('_');
        valueBuilder.append(suffix);
        loadTarget(targetName, profileKey, valueBuilder.toString(), true, context, flavor, callback);
    }

    /**
     * Mutates the caller's map, adding mc_id, the integration id and the page fields, then tracks
     * it as a view.
     */
    public void trackPageView(HashMap<String, String> map, String pageId, boolean isLoggedIn, ArrayList<String> pageIdForClearStack, String pageEnvironment, String scope) {
        Intrinsics.checkNotNullParameter(pageIdForClearStack, "pageIdForClearStack");
        String mcIdValue = mcId;
        if (mcIdValue == null) {
            mcIdValue = "";
        }
        map.put("mc_id", mcIdValue);
        String integrationIdValue = integrationId;
        if (integrationIdValue == null) {
            integrationIdValue = "";
        }
        map.put("glassbox_integration_id", integrationIdValue);
        HashMap<String, String> pageData = new HashMap<>();
        pageData.put("page_id", pageId);
        PageStack pageStack = PageStack.INSTANCE;
        // A page already on the stack is popped together with everything above it
        int depth = PageStack.stack.search(pageId);
        // With search counting 1 for the top item, depth 3 pops the page and the two above it; the
        // page is pushed back below, so it ends on top.
        if (depth != -1 && depth > 0) {
            int i = 0;
            do {
                i++;
                PageStack.stack.pop();
            } while (i < depth);
        }
        String clearingPageId = null;
        // Matching ignores case, so "Home" in the list clears the stack for pageId "home".
        for (String candidate : pageIdForClearStack) {
            if (StringsKt.equals(candidate, pageId, true)) {
                clearingPageId = candidate;
                break;
            }
        }
        // A clearing page restarts the trail: afterwards the stack holds only pageId, whatever was
        // popped above.
        if (clearingPageId != null) {
            PageStack.stack.clear();
            PageStack.stack.push(pageId);
        }
        if (clearingPageId == null) {
            PageStack pageStack2 = PageStack.INSTANCE;
            PageStack.stack.push(pageId);
        }
        // Each id gets a trailing '>', and the last one is cut below, so ids home and cart become
        // "home>cart" in iteration order.
        Iterator it = PageStack.stack.iterator();
        String breadcrumbs = "";
        while (it.hasNext()) {
            breadcrumbs = breadcrumbs + ((String) it.next()) + ">";
        }
        if (breadcrumbs.length() > 2) {
            String substring = breadcrumbs.substring(0, breadcrumbs.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            breadcrumbs = substring;
        }
        pageData.put("page_breadcrumbs", breadcrumbs);
        pageData.put("page_environment", pageEnvironment);
        pageData.put("scope", scope);
        pageData.put("login_status", isLoggedIn ? "logged" : "notlogged");
        map.putAll(pageData);
        // Tracking is skipped when no Tealium instance exists.
        Tealium tealium = INSTANCE.getTealium();
        if (tealium != null) {
            tealium.trackView("exampleScreenTitle", map);
        }
    }

    /**
     * Writes mc_id and the integration id into the caller's map before sending, so an immutable
     * map throws here.
     */
    public void trackEvent(Map<String, String> map, String eventName) {
        Intrinsics.checkNotNullParameter(map, "map");
        String mcIdValue = mcId;
        if (mcIdValue == null) {
            mcIdValue = "";
        }
        map.put("mc_id", mcIdValue);
        String integrationIdValue = integrationId;
        map.put("glassbox_integration_id", integrationIdValue != null ? integrationIdValue : "");
        Tealium tealium = getTealium();
        if (tealium != null) {
            if (eventName == null) {
                eventName = "exampleEventTitle";
            }
            tealium.trackEvent(eventName, map);
        }
    }

    public void trackPopup(String popupType, String popupDetail, HashMap<String, String> extras) {
        // Any Exception, including one from trackEvent, is logged under "USAnalytics" and not
        // passed on to the caller.
        try {
            HashMap data = new HashMap();
            String timestamp = DateFormatter.format(System.currentTimeMillis());
            data.put("virtual", "action");
            data.put("action_timestamp", timestamp);
            data.put("popup_type", popupType == null ? "" : popupType);
            data.put("popup_detail", popupDetail == null ? "" : popupDetail);
            // Extras are merged last, so a key such as popup_type in extras overrides the value
            // set above.
            if (extras != null) {
                data.putAll(extras);
            }
            // Without an event name trackEvent uses the default event title.
            trackEvent(data, null);
        } catch (Exception e) {
            Log.d("USAnalytics", Log.getStackTraceString(e));
        }
    }
}
