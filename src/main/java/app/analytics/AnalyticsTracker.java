/*
 * Collects app analytics and forwards it through the UsAnalyticsTracker bridge: screen views
 * become page views carrying user profile fields, taps become action events, and errors and popups
 * become events of their own. A shared tracker is reached through several static names, and many
 * alias methods funnel into trackAction or trackView. buildUserParams reads the current user from
 * UserRepository and consumes the one-shot loginPending flag, so the next call to it (each
 * trackView makes one) carries the login fields. initTealium creates the Tealium instance named
 * "tealium" and registers three remote commands on it. Adobe Target responses come back through
 * handleTargetCallback, which may open the feedback screen.
 */
package app.analytics;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.EldaZa.us.core.analytics.model.USAnalyticsModule;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.TargetParameters;
import com.adobe.marketing.mobile.TargetRequest;
import com.tealium.library.Tealium;

import app.core2.PhoneValidator;



import it.nornevel.move.core.common.user.model.Cliente;
import it.nornevel.move.core.common.user.model.Registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


import app.torledor.TorledorRepository;

import timber.log.Timber;

import tracking.ScreenIdProvider;

import app.user.UserRepository;

import app.analytics.bridge.CallbackAdapter;
import app.analytics.bridge.DataLayerCommand;
import app.analytics.bridge.LinkCommand;
import app.analytics.bridge.MidCallback;
import app.analytics.bridge.PageNameCommand;
import app.analytics.bridge.UsAnalyticsTracker;

import util.DateFormatter;


public final class AnalyticsTracker {
    /**
     * Backing field read by getInstance; writing it directly leaves INSTANCE pointing at the old
     * tracker, so replace the tracker with setInstance.
     */
    public static AnalyticsTracker instance;

    /**
     * Screen names passed to trackPageView on each trackView call; this class only fills it in the
     * constructor.
     */
    public final ArrayList<String> screenNames;
    /**
     * One-shot flag: buildUserParams reads and clears it, adding login_flag and login_type to that
     * one result only when it was true.
     */
    public boolean loginPending;

    /**
     * Sent as login_type next to login_flag; "classic" until setLoginType changes it.
     */
    public String loginType;

    /**
     * The shared tracker, made on first use (the lazy creation the screens do before tracking).
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /** The shared tracker, as the Kotlin screens call it (AnalyticsTracker.instance()). */
    public static AnalyticsTracker instance() {
        return getInstance();
    }

    /** The shared tracker (getInstance under its other name). */
    public static AnalyticsTracker get() {
        return getInstance();
    }

    /** The shared tracker under the name the Java screens read and fill when it is missing. */
    public static AnalyticsTracker INSTANCE = getInstance();

    /** The shared tracker, as ServiceListFragment and ModifyPlateDialog call it. */
    public static AnalyticsTracker initialize() {
        return getInstance();
    }

    /** Replaces the shared tracker under both of its names. */
    public static void setInstance(AnalyticsTracker tracker) {
        // Both static names must change together, because getInstance reads only instance while
        // Java callers read INSTANCE; INSTANCE was filled by getInstance when the class loaded, so
        // both start as the same object.
        instance = tracker;
        INSTANCE = tracker;
    }

    /** trackAction$default under the names its Java callers give it (the same twelve arguments). */
    public static void trackAction(AnalyticsTracker analyticsTracker, Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos, HashMap extraData, int mask) {
        trackAction$default(analyticsTracker, context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, extraData, mask);
    }

    /**
     * trackEvent, trackEventDefault and logSingletonEvents all forward unchanged to
     * trackAction$default, so the same mask rule applies to each.
     */
    public static void trackEvent(AnalyticsTracker analyticsTracker, Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos, HashMap extraData, int mask) {
        trackAction$default(analyticsTracker, context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, extraData, mask);
    }

    public static void trackEventDefault(AnalyticsTracker analyticsTracker, Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos, HashMap extraData, int mask) {
        trackAction$default(analyticsTracker, context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, extraData, mask);
    }

    public static void logSingletonEvents(AnalyticsTracker analyticsTracker, Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos, HashMap extraData, int mask) {
        trackAction$default(analyticsTracker, context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, extraData, mask);
    }

    /** The feedback screens' form: their eleventh argument is always null. */
    public static void trackEvent$default(AnalyticsTracker analyticsTracker, Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos, Long unused, int mask) {
        // The Long argument is not read and null goes on as the extra data, so trackAction starts
        // from a new map here whatever the mask.
        trackAction$default(analyticsTracker, context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, null, mask);
    }

    /**
     * Sets the five default screen names, in the order trackPageView receives them, and the
     * default login type.
     */
    public AnalyticsTracker() {
        ArrayList<String> arrayList = new ArrayList<>();
        this.screenNames = arrayList;
        arrayList.add("home");
        arrayList.add("live");
        arrayList.add("live_guest");
        arrayList.add("menu");
        arrayList.add("menu_guest");
        this.loginType = "classic";
    }

    /**
     * Passes null extra data when the mask defaults it, so trackAction starts from a fresh map.
     */
    public static void trackAction$default(AnalyticsTracker analyticsTracker, Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos, HashMap extraData, int mask) {
        // Example: mask 512 sends null even when a map is given, so trackAction makes a fresh map;
        // mask 0 passes the caller's map, which trackAction then fills in place. No other mask bit
        // is read.
        analyticsTracker.trackAction(context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, (mask & 512) != 0 ? null : extraData);
    }

    /**
     * Builds the user profile map attached to page views: profile fields first, then the pending
     * login fields, then option, so a key in option overrides any same-named profile or login key.
     * UserRepository.mobUser must be non-null, since every field dereferences it. Side effect:
     * clears loginPending.
     */
    public final HashMap<String, String> buildUserParams(Map<String, String> option) {
        HashMap<String, String> hashMap = new HashMap<>();
        USAnalyticsModule uSAnalyticsModule = new USAnalyticsModule();
        uSAnalyticsModule.addValue("user_username", UserRepository.mobUser.getEmail());
        uSAnalyticsModule.addValue("user_service_level", UserRepository.mobUser.getServiceLevel());
        Registry registry = UserRepository.mobUser.getRegistry();
        String businessType = "PF";
        // user_type is empty when the registry or its type is null; otherwise "PG" for a business
        // user and "PF" for anyone else.
        String type = registry != null ? registry.getType() : null;
        String userType = "";
        if (type != null) {
            if (UserRepository.mobUser.isBusinessUser()) {
                businessType = "PG";
            }
            userType = businessType;
        }
        uSAnalyticsModule.addValue("user_type", userType);
        uSAnalyticsModule.addValue("user_email", UserRepository.mobUser.getEmail());
        // user_electronictoll is left out entirely while TorledorRepository.cachedStamp is null,
        // rather than sent as an empty value.
        Boolean cachedStamp = TorledorRepository.cachedStamp;
        if (cachedStamp != null) {
            uSAnalyticsModule.addValue("user_electronictoll", String.valueOf(cachedStamp.booleanValue()));
        }
        Registry registry2 = UserRepository.mobUser.getRegistry();
        // A missing registry counts as no authorization, giving "NoFea".
        uSAnalyticsModule.addValue("user_segment", (registry2 != null ? registry2.getFlagAutorizzazioneFea() : false) ? "Fea" : "NoFea");
        uSAnalyticsModule.addValue("user_category1", "");
        uSAnalyticsModule.addValue("user_category2", "");
        Registry registry3 = UserRepository.mobUser.getRegistry();
        uSAnalyticsModule.addValue("user_privacy_level", registry3 != null ? registry3.getPrivacyCommerciale() : null);
        uSAnalyticsModule.addValue("user_crm_id", String.valueOf(UserRepository.mobUser.getPartyId()));
        // Case-insensitive: a service level of "light" or "LIGHT" gives "prospect"; any other
        // value, null included, gives "cliente".
        uSAnalyticsModule.addValue("user_customer_type", StringsKt.equals(UserRepository.mobUser.getServiceLevel(), "light", true) ? "prospect" : "cliente");
        // Three outcomes: not logged in gives an empty string; logged in with cachedDefault
        // exactly Boolean.TRUE gives "non registrato app hub"; logged in with cachedDefault false
        // or null gives "registrato app hub".
        uSAnalyticsModule.addValue("user_registration_type", UserRepository.mobUser.isLogged() ? Intrinsics.areEqual(UserRepository.cachedDefault, Boolean.TRUE) ? "non registrato app hub" : "registrato app hub" : "");
        uSAnalyticsModule.addValue("user_party_id", String.valueOf(UserRepository.mobUser.getPartyId()));
        Cliente cliente = UserRepository.mobUser.getCliente();
        String taxCodeHash = null;
        if (cliente != null) {
            String taxCode = cliente.getTaxCode();
            if (taxCode != null) {
                // The tax code is sent only as its sha256Hex result; a missing customer or tax
                // code sends null for user_hash_cf.
                taxCodeHash = PhoneValidator.INSTANCE.sha256Hex(taxCode);
            }
        }
        uSAnalyticsModule.addValue("user_hash_cf", taxCodeHash);
        // Copies the module's params first so the login and option entries below are added on top
        // of them.
        hashMap.putAll(uSAnalyticsModule.getParams());
        // Read-then-clear: only the first call after loginPending is set adds the login keys;
        // later calls see false.
        boolean wasLoginPending = this.loginPending;
        this.loginPending = false;
        if (wasLoginPending) {
            hashMap.put("login_flag", "true");
            hashMap.put("login_type", this.loginType);
        }
        if (option != null) {
            hashMap.putAll(option);
        }
        return hashMap;
    }


    /**
     * Runs when Adobe Target returns content for a request made in this class; only the word
     * "showFeedback", in any letter case, has an effect, and a null context makes the call a
     * no-op.
     */
    public final void handleTargetCallback(Context context, String data) {
        String message = "ADOBE TARGET CALLBACK " + data;
        Object[] args = new Object[0];
        Timber.d(message, args);
        if (!StringsKt.equals(data, "showFeedback", true) || context == null) {
            return;
        }
        // By class name: FeedbackActivity (core.feedback) leaves pending after this class.
        Intent feedbackIntent = new Intent().setClassName(context, "it.nornevel.move.core.feedback.FeedbackActivity");
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the Application; an Activity context starts it in its own task.
        if (!(context instanceof Activity)) {
            feedbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(feedbackIntent);
        // The slide-up animation can be set only on an Activity, so other contexts open the screen
        // with the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(it.nornevel.move.R.anim.bottom_up, 0);
        }
    }

    /**
     * Takes effect on the next buildUserParams call that finds loginPending set.
     */
    public final void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * Two steps that fail independently: errors while creating the instance or requesting the
     * Experience Cloud id are dropped silently, while errors while registering the remote commands
     * are logged at debug level.
     */
    public final void initTealium(String account, String profile, String environmentName, Application application) {
        try {
            Tealium.createInstance("tealium", Tealium.Config.create(application, account, profile, environmentName));
            Identity.getExperienceCloudId(MidCallback.INSTANCE);
        } catch (Throwable e) {
            // initialization failures are ignored
        }
        try {
            // Each wrapper pairs a Tealium remote command with one handler in this package: page
            // name, Glassbox link and data-layer event.
            PageNameCommand pageNameCommand = new PageNameCommand(PageNameRemoteCommand.INSTANCE);
            // Each lookup may return null when creation above failed, in which case that command
            // is skipped instead of throwing.
            Tealium tealium = Tealium.getInstance("tealium");
            if (tealium != null) {
                tealium.addRemoteCommand(pageNameCommand);
            }
            LinkCommand linkCommand = new LinkCommand(GlassboxLinkRemoteCommand.INSTANCE);
            Tealium tealium2 = Tealium.getInstance("tealium");
            if (tealium2 != null) {
                tealium2.addRemoteCommand(linkCommand);
            }
            DataLayerCommand dataLayerCommand = new DataLayerCommand(GlassboxEventRemoteCommand.INSTANCE);
            Tealium tealium3 = Tealium.getInstance("tealium");
            if (tealium3 != null) {
                tealium3.addRemoteCommand(dataLayerCommand);
            }
        } catch (Throwable e) {
            String stackTraceString = Log.getStackTraceString(e);
            Object[] args = new Object[0];
            Timber.d(stackTraceString, args);
        }
    }

    /**
     * Reports an error event; message must be non-null, since it is lower-cased with the default
     * locale, and a null errorType falls back to "sistema:bloccante".
     */
    public final void trackError(String errorType, String code, String message, String elements) {
        UsAnalyticsTracker usAnalyticsTracker = UsAnalyticsTracker.INSTANCE;
        HashMap<String, String> map = new HashMap<>();
        if (errorType != null) {
            map.put("error_type", errorType);
        } else {
            map.put("error_type", "sistema:bloccante");
        }
        map.put("error_id", code);
        String lowerMessage = message.toLowerCase();
        map.put("error_messages", lowerMessage);
        String mcId = UsAnalyticsTracker.mcId;
        // Missing ids are sent as empty strings so both keys are present in every error event.
        map.put("mc_id", mcId == null ? "" : mcId);
        String glassboxIntegrationId = UsAnalyticsTracker.integrationId;
        map.put("glassbox_integration_id", glassboxIntegrationId != null ? glassboxIntegrationId : "");
        // TextUtils.isEmpty is true for both null and "", so error_elements appears only with real
        // content.
        if (!TextUtils.isEmpty(elements)) {
            map.put("error_elements", elements);
        }
        usAnalyticsTracker.trackEvent(map, null);
    }

    /**
     * Builds an action event and sends it twice: as a data event through trackEvent, and as an app
     * event through trackAppEvent with a callback that can open the feedback screen. The string
     * parameters are checked for null before the try, so a null still throws; failures after that
     * are logged under the USAnalytics tag and swallowed.
     */
    public final void trackAction(Context context, String actionName, String actionTech, final String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos, HashMap<String, String> extraData) {
        // extraData is not copied: when a map is given, the action keys are written into the
        // caller's own map, overwriting any same-named keys it held.
        Map mutableMap = extraData;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(actionName, "actionName");
        Intrinsics.checkNotNullParameter(actionTech, "actionTech");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(actionElementIdElement, "actionElementIdElement");
        Intrinsics.checkNotNullParameter(actionElementIdName, "actionElementIdName");
        Intrinsics.checkNotNullParameter(actionElementPositionArea, "actionElementPositionArea");
        Intrinsics.checkNotNullParameter(mainPosition, "mainPosition");
        Intrinsics.checkNotNullParameter(actionElementPositionPos, "actionElementPositionPos");
        UsAnalyticsTracker usAnalyticsTracker = UsAnalyticsTracker.INSTANCE;
        // Forwards Adobe Target responses to handleTargetCallback
        final class ActionCallback extends Lambda implements Function1 {
            ActionCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                String data = (String) value;
                AnalyticsTracker.this.handleTargetCallback(context, data);
                return Unit.INSTANCE;
            }
        }
        ActionCallback actionCallback = new ActionCallback();
        // A null map is replaced by a new one so the put calls below have a target.
        if (mutableMap == null) {
            mutableMap = new HashMap();
        }
        try {
            String timestamp = DateFormatter.format(System.currentTimeMillis());
            mutableMap.put("virtual", "action");
            mutableMap.put("action_name", actionName);
            mutableMap.put("action_tech", actionTech);
            mutableMap.put("action_type", actionType);
            mutableMap.put("action_timestamp", timestamp);
            String elementId;
            // Joins the two id parts with "|" only when both are non-empty: "btn" and "ok" give
            // "btn|ok", "btn" and "" give "btn", "" and "ok" give "ok", both empty give "".
            if (actionElementIdElement.length() > 0) {
                if (actionElementIdName.length() > 0) {
                    elementId = actionElementIdElement + "|" + actionElementIdName;
                } else {
                    elementId = actionElementIdElement;
                }
            } else {
                elementId = actionElementIdName;
            }
            mutableMap.put("action_element_id", elementId == null ? "" : elementId);
            // Position is three parts joined by "|", empty ones included: main "home", area "" and
            // pos "2" give "home||2".
            mutableMap.put("action_element_position", mainPosition + "|" + actionElementPositionArea + "|" + actionElementPositionPos);
            usAnalyticsTracker.trackEvent(mutableMap, null);
            // The same position string and mainPosition go to trackAppEvent with the fixed
            // "storeGms" value; actionCallback hands any returned string to handleTargetCallback
            // with this call's context.
            usAnalyticsTracker.trackAppEvent(mainPosition + "|" + actionElementPositionArea + "|" + actionElementPositionPos, actionName, mainPosition, context, "storeGms", actionCallback);
        } catch (Exception e) {
            Log.e("USAnalytics", Log.getStackTraceString(e));
        }
    }

    /**
     * Reports a popup, not a page view: screenName and parameter become the popup type and detail,
     * with null extra data.
     */
    public final void trackScreen(String screenName, String parameter) {
        UsAnalyticsTracker.INSTANCE.trackPopup(screenName, parameter, null);
    }

    /** A dialog shown to the user, tracked as a popup with its title and text. */
    public final void trackModal(String title, String description) {
        trackScreen(title, description);
    }

    /**
     * Passes extraData as given; trackScreen(String, String) and trackModal reach the same call
     * with null.
     */
    public final void trackPopup(String popupType, String popupDetail, HashMap<String, String> extraData) {
        UsAnalyticsTracker.INSTANCE.trackPopup(popupType, popupDetail, extraData);
    }

    /** A screen view with extra data (trackView under the names its Kotlin callers give it). */
    public final void trackScreen(Context context, ScreenIdProvider trackable, Map<String, String> extraData) {
        trackView(context, trackable, extraData);
    }

    /**
     * Same as trackScreen(Context, ScreenIdProvider, Map): both forward to trackView.
     */
    public final void trackPage(Context context, ScreenIdProvider trackable, Map<String, String> extraData) {
        trackView(context, trackable, extraData);
    }

    /** trackAction without extra data, as the Kotlin screens call it (their extraData default). */
    public final void trackAction(Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos) {
        trackAction(context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, null);
    }

    /** trackAction under the name some screens call it, with or without extra data. */
    public final void trackEvent(Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos) {
        trackAction(context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, null);
    }

    public final void trackEvent(Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos, HashMap<String, String> extraData) {
        trackAction(context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, extraData);
    }

    /** A screen view reported as an event (the billing address saved): trackView. */
    public final void trackEvent(Context context, ScreenIdProvider trackable, Map<String, String> extraData) {
        trackView(context, trackable, extraData);
    }

    /**
     * Same action event as the nine-argument trackAction, with no extra data.
     */
    public final void sendWithProperty(Context context, String actionName, String actionTech, String actionType, String actionElementIdElement, String actionElementIdName, String actionElementPositionArea, String mainPosition, String actionElementPositionPos) {
        trackAction(context, actionName, actionTech, actionType, actionElementIdElement, actionElementIdName, actionElementPositionArea, mainPosition, actionElementPositionPos, null);
    }

    /**
     * Asks Adobe Target for content for the screen and does nothing when the screen id is null.
     * For screen id "home" the mbox is "coll_app_view_home" and the profile parameter is
     * view_home=view_home.
     */
    public final void trackTargetView(ScreenIdProvider trackable, Context context) {
        String mboxName;
        String screenId = trackable.getScreenId();
        if (screenId != null) {
            // Forwards Adobe Target responses to handleTargetCallback
            final class TargetCallback extends Lambda implements Function1 {
                TargetCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    String data = (String) value;
                    AnalyticsTracker.this.handleTargetCallback(context, data);
                    return Unit.INSTANCE;
                }
            }
            TargetCallback targetCallback = new TargetCallback();
            String name = Intrinsics.stringPlus("app_view_", screenId);
            String profileKey = Intrinsics.stringPlus("view_", screenId);
            String profileValue = Intrinsics.stringPlus("view_", screenId);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(profileKey, "profileParamKey");
            Intrinsics.checkNotNullParameter(profileValue, "profileParamValue");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(profileKey, profileValue);
            // Both comparisons are between fixed strings that differ, so the else branch runs and
            // the mbox name gets the "coll_" prefix.
            if (Intrinsics.areEqual("storeGms", "store") || Intrinsics.areEqual("storeGms", "prod")) {
                mboxName = name;
            } else {
                mboxName = Intrinsics.stringPlus("coll_", name);
            }
            HashMap<String, String> capturedParameters = new HashMap<>();
            TargetParameters.Builder builder = new TargetParameters.Builder();
            builder.parameters(capturedParameters);
            TargetParameters targetParameters = builder.build();
            // "defaultContent" is the request's default content; the adapter routes the response
            // string to targetCallback, which calls handleTargetCallback.
            TargetRequest targetRequest = new TargetRequest(mboxName, targetParameters, "defaultContent", new CallbackAdapter(targetCallback));
            ArrayList<TargetRequest> arrayList = new ArrayList<>();
            arrayList.add(targetRequest);
            TargetParameters.Builder profileBuilder = new TargetParameters.Builder();
            profileBuilder.profileParameters(hashMap);
            // One request per call, with the view_ profile parameter sent alongside it.
            Target.retrieveLocationContent(arrayList, profileBuilder.build());
        }
    }

    /**
     * Sends a page view: user params from buildUserParams, the screen id, whether the user is not
     * anonymous, screenNames and fixed environment and site values. A null context or trackable
     * throws before the try; any later Throwable is logged at debug level and dropped.
     */
    public final void trackView(Context context, ScreenIdProvider trackable, Map<String, String> extraData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(trackable, "trackable");
        try {
            String screenId = trackable.getScreenId();
            // buildUserParams clears loginPending here, before trackPageView runs, whatever
            // trackPageView then does.
            HashMap<String, String> userParams = buildUserParams(extraData);
            UsAnalyticsTracker usAnalyticsTracker = UsAnalyticsTracker.INSTANCE;
            // A screen without an id is still tracked, under an empty name.
            if (screenId == null) {
                screenId = "";
            }
            usAnalyticsTracker.trackPageView(userParams, screenId, !UserRepository.mobUser.isAnonymous(), this.screenNames, "prod", "app example mobility");
            Timber.d("Track View --> " + trackable.getClass().getName() + " -- " + userParams, new Object[0]);
        } catch (Throwable e) {
            Timber.d(Log.getStackTraceString(e), new Object[0]);
        }
    }
}
