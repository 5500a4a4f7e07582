/*
 * Defines the contract for sending events and event ids to a background service and getting
 * results back through callbacks. It also holds the request-type codes, intent extra keys and
 * result code that both sides share. ResultReader gives key-based access to a result, and
 * AppConfig names the configuration keys and getters an agent configuration exposes.
 */
package com.soltefen.mobile.dispatch;

import com.soltefen.mobile.capture.touch.BaseEvent;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface ServiceApi {

    /**
     * Indexed by request type: 0 is Event, 1 EventIds, 2 FetchConfiguration, 4 FAILURE and 5
     * BatchEvent. ServiceClient sizes its per-type callback slots from this array's length, so any
     * new request type needs an entry here.
     */
    String[] REQUEST_NAMES = {
            "Event",
            "EventIds",
            "FetchConfiguration",
            "DatabaseStore",
            "FAILURE",
            "BatchEvent",
    };

    int EVENT_REQUEST = 0;
    int EVENT_IDS_TYPE = 1;
    int EVENT_IDS_REQUEST = 1;
    int FETCH_CONFIGURATION_TYPE = 2;
    int FETCH_CONFIGURATION_REQUEST = 2;
    int FAILURE_REQUEST = 4;
    int BATCH_EVENT_REQUEST = 5;

    String EXTRA_REQUEST = "Request";
    String EXTRA_EVENTS = "events";
    String EXTRA_EVENT_IDS = "event_ids";
    String EXTRA_SESSION = "session";
    String EXTRA_RESULT = "result";
    String EXTRA_RECEIVER = "receiver";
    String EXTRA_COMPLETED_EVENTS = "completedEvents";
    String EXTRA_CUSTOM_DATA = "customData";
    String EXTRA_AGENT_METADATA = "agentMetadata";
    String EXTRA_TOKEN = "token";
    String EXTRA_SECURITY_BREACH = "securityBreach";

    /**
     * ServiceClient's result receiver ignores any result whose code differs from this value.
     */
    int RESULT_CODE = 85492;

    void sendEvents(List<? extends BaseEvent> events, boolean shouldBatch, ResultCallback resultCallback);
    void sendEventIds(List<Integer> ids, String sessionId, ResultCallback resultCallback);
    /**
     * True while a callback is registered for the given request type, that is, between sending and
     * its result or error.
     */
    boolean isProcessing(int action);

    interface ResultCallback {
        void onResult(ResultReader result);
        void onError(Throwable error);
    }

    interface ResultReader {

        String getString(String key);

        int getInt(String key);

        boolean getBoolean(String key);
    }

    interface AppConfig {
        String URL_KEY = "url";
        String APPLICATION_CONFIG_URL_KEY = "applicationConfigUrl";
        String IS_INTERNAL_CONFIG_KEY = "isInternalConfig";
        String IS_HYBRID_MODE_KEY = "isHybridMode";
        String DISABLE_NEW_SESSIONIZING_KEY = "disableNewSessionizing";
        String APP_ID_KEY = "appid";
        String USER_PROPERTIES_KEY = "userProperties";
        String CERT_KEY = "cert";
        String SDK_TYPE_KEY = "sdkType";
        String IS_FRAGMENTS_SUPPORTED_KEY = "isFragmentsSupported";
        String IS_ANDROIDX_SUPPORTED_KEY = "isAndroidXSupported";
        String CONFIG_PATH_KEY = "configPath";
        String PERMIT_OFFLINE_EXECUTION_KEY = "permitOfflineExecution";
        String CUID_KEY = "CUID";
        String DISABLE_NATIVE_DETECTION_KEY = "disableNativeDetection";
        String REACT_NATIVE_KEY = "ReactNative";

        String getUrl();
        String getApplicationConfigUrl();
        JSONObject getConfigJson();

        String getAppId();
        boolean isInternalConfig();
        Map<String, String> getUserProperties();
        String getCert();
        String getSdkType();
        String getConfigPath();
        boolean isOfflineExecutionPermitted();
    }

}
