/*
 * Sends HTTP requests through a CommunicationClient: it fetches application configuration and
 * posts events, encrypted reports, batches and payloads. Each request method first rebuilds the
 * cookie-style header string held in the shared RequestParams, then derives its URL with the
 * StringTransformer, then gets or posts. The client reads that header back through getUrl. The
 * headers map is also shared across calls, so per-request keys are put before a post and
 * correlation keys are removed after it. Configuration responses are checked by status code before
 * the body is returned.
 */
package com.soltefen.mobile.dispatch;

import android.text.TextUtils;

import com.soltefen.mobile.dispatch.communication.CommunicationClient;
import com.soltefen.mobile.config.PayloadEncryptor;
import text.StringUtils;
import com.soltefen.mobile.errors.ApplicationIdException;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.LocaleUtils;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;

public class ServerTransport implements Transport {

    public static final Logger LOG = LogFactory.getLogger(ServerTransport.class);

    public final ServiceApi.AppConfig appSettings;
    public final CommunicationClient httpClient;
    public final RequestParams requestParams;
    public final StringTransformer urlBuilder;
    /**
     * Starts with only Content-Type. Each send puts its client key here, overwriting the previous
     * one.
     */
    public final Map<String, String> headers;
    public final PayloadEncryptor payloadEncoder;

    public ServerTransport(CommunicationClient client, ServiceApi.AppConfig settings, StringTransformer urlBuilder, PayloadEncryptor encryptor, String sessionId) {
        appSettings = settings;
        httpClient = client;
        this.urlBuilder = urlBuilder;
        payloadEncoder = encryptor;
        // The value from getCert is passed as integrationId and stored as the CLSINTEGRID param.
        requestParams = new RequestParams(settings.getAppId(),
                settings.getUserProperties(),
                settings.getCert());
        RequestParams.setSessionId(requestParams, sessionId);
        headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/octet-stream");
    }

    /**
     * Maps the status to an outcome. 404 throws ApplicationIdException with the app id, and -1
     * throws ConnectException with the body as its message. Any other non-200 throws
     * ConnectException naming the code, so 500 ends with "HTTP error 500". A 200 with a null or
     * empty body throws ApplicationIdException. Only positive codes are logged.
     */
    private String handleConfigResponse(CommunicationClient.Response responseValue) throws ApplicationIdException, ConnectException {
        final int responseCode = responseValue.getStatusCode();
        if (responseCode > 0) {
            LOG.log('i', "Fetch app configuration result %d", responseCode);
        }
        if (responseCode == 404) {
            LOG.log('w', "No application configuration for app %s", appSettings.getAppId());
            throw new ApplicationIdException(appSettings.getAppId());
        }
        else if (responseCode == -1) {
            String errorMessage = responseValue.getBody();
            LOG.log('e', "Error fetching application configuration: %s", errorMessage);
            throw new ConnectException(errorMessage);
        }
        else if (responseCode != 200) {
            LOG.log('w', "Unexpected state, response should be 200");
            throw new ConnectException(StringUtils.concat("Error fetching application configuration: HTTP error ", responseCode));
        }
        String jsonConfString = responseValue.getBody();
        if (TextUtils.isEmpty(jsonConfString)) {
            throw new ApplicationIdException(jsonConfString);
        }
        return jsonConfString;
    }

    // fetch user id cookie from cached config.
    private void addUserIdCookie() {
        // Copies the CUID value from the cached config JSON into the live params map, so it stays
        // in every header encoded afterwards. A read failure is logged and the header is built
        // without it.
        String CUIDKey = "CUID";
        if (appSettings.getConfigJson().has(CUIDKey)) {
            try {
                String CUID = appSettings.getConfigJson().getString(CUIDKey);
                Map paramsMap = RequestParams.getParams(requestParams);
                paramsMap.put(CUIDKey, CUID);
                LOG.log('d', "put cookie %s=%s", CUIDKey, CUID);
            } catch (JSONException e) {
                LOG.log('e', "failed add user id into cookie", e);
            }
        }
    }

    private String buildConfigUrl(){
        // The configuration URL is the base; without one, the report URL is used.
        String url = appSettings.getApplicationConfigUrl();
        if (url == null) {
            url = appSettings.getUrl();
        }
        return urlBuilder.transform(url, appSettings.getAppId());
    }


    /**
     * Uses the same base URL fallback as buildConfigUrl, but passes it through reverseTransform.
     */
    private String buildSecretKeyUrl() {
        String url = appSettings.getApplicationConfigUrl();
        if (url == null) {
            url = appSettings.getUrl();
        }
        return urlBuilder.reverseTransform(url, appSettings.getAppId());
    }

    /**
     * Uses the reverse-transformed URL, type index 3 and no extra headers. Unlike
     * fetchConfigurationWithHeaders, it adds no CUID param.
     */
    @Override
    public String fetchConfiguration() throws ConnectException, ApplicationIdException {
        String url = buildSecretKeyUrl();
        LOG.log('d', "secret Key Config Url %s", url);
        requestParams.buildEventHeader(appSettings.getConfigPath(), 0, EventType.configuration, 3);

        CommunicationClient.Response responseValue = httpClient.get(url, requestParams, null);
        return handleConfigResponse(responseValue);
    }

    /**
     * The headers parameter hides the field, so the caller's map is sent instead of the shared one
     * with its Content-Type.
     */
    @Override
    public String fetchConfigurationWithHeaders(Map<String,String> headers) throws ApplicationIdException, ConnectException {
        String url = buildConfigUrl();
        LOG.log('d', "Application Configuration url %s", url);
        addUserIdCookie();
        requestParams.buildEventHeader(appSettings.getConfigPath(), 0, EventType.configuration, 2);

        CommunicationClient.Response responseValue= httpClient.get(url, requestParams, headers);
        return handleConfigResponse(responseValue);
    }

    /**
     * The jsonMetadata argument is what gets logged and posted to as the URL, and value is the
     * body. The caller's headers replace the shared map.
     */
    @Override
    public boolean sendEvent(String jsonMetadata, Object value, Map<String, String> headers, String endPoint) {
        LOG.log('d', "http info : [url : %s; headers : %s]", jsonMetadata, headers);
        requestParams.buildHeaderWithSession(endPoint);
        CommunicationClient.Response response = httpClient.post(jsonMetadata, value, headers, requestParams);

        return response.isAccepted();
    }

    /**
     * Encrypts the JSON payload and sends it as a batch.
     */
    @Override
    public boolean sendReport(String jseon, String endPoint, int index, EventType eventType, UUID correlationId, String correlationLabel) {
        // A null string throws NullPointerException before anything is encrypted. The encryptor's
        // payload group becomes the client key header.
        Objects.requireNonNull(jseon, "json");

        String key = payloadEncoder.getPayloadGroup();
        byte[] encryptedScreenShot = payloadEncoder.encrypt(jseon);

        return  sendBatch(encryptedScreenShot,endPoint,index,eventType,key,correlationId,correlationLabel);
    }

    /**
     * Builds the event header with type index 0. The URL comes from reverseTransformWithOptions,
     * which also gets the offline-permission flag. The correlation id header is set only when the
     * id is non-null, and the group key only when the label is non-empty.
     */
    @Override
    public boolean sendBatch(byte[] metadata, String endPoint, int index, EventType eventType, String key, UUID correlationId,String correlationLabel) {
        Objects.requireNonNull(metadata, "metadata");

        requestParams.buildEventHeader(endPoint, index, eventType, 0);
        String jsonMetadata = urlBuilder.reverseTransformWithOptions(appSettings.getApplicationConfigUrl(),
                appSettings.getAppId(), endPoint, index, appSettings.isOfflineExecutionPermitted());

        LOG.log('d', "Json url %s", jsonMetadata);

        // Headers persist in the shared map: a correlation UUID or group key set by an earlier
        // call would stay on later requests that pass none, so both are removed after the post.
        headers.put("X-Glassbox-Client-Key", key);

        if (correlationId != null) {
            headers.put("X-Glassbox-Correlation-UUID", correlationId.toString());
        }

        if (!TextUtils.isEmpty(correlationLabel)) {
            headers.put("X-Glassbox-Group-Key", correlationLabel);
        }

        CommunicationClient.Response response = httpClient.post(jsonMetadata, metadata, headers, requestParams);
        headers.remove("X-Glassbox-Correlation-UUID");
        headers.remove("X-Glassbox-Group-Key");

        return response.isAccepted();
    }

    /**
     * Only types 0 and 1 are accepted, and they pick the CLSTYPE letter from TYPE_NAMES. Other
     * values throw IllegalArgumentException before any header is built. index goes into the header
     * but not into the URL.
     */
    @Override
    public boolean sendPayload(byte[] metadata, String endPoint, int index, String key, int type) {
        Objects.requireNonNull(metadata, "metadata");
        if ( type != 0 && type != 1) {
            throw new IllegalArgumentException(StringUtils.concat("Type ", type, " is not supported"));
        }

        requestParams.buildBatchHeader(endPoint, index, type);
        String jsonMetadata = urlBuilder.transformFlagged(appSettings.getApplicationConfigUrl(),
                appSettings.getAppId(), endPoint, appSettings.isOfflineExecutionPermitted());

        LOG.log('d', "batch url %s", jsonMetadata);
        headers.put("X-Glassbox-Client-Key", key);

        CommunicationClient.Response response = httpClient.post(jsonMetadata, metadata, headers, requestParams);

        return response.isAccepted();
    }

    /**
     * The URL comes from transformWithOptions, and the header uses userEvent with type index 1.
     * Only the correlation UUID header is added and removed here.
     */
    @Override
    public boolean sendPayloadWithKey(byte[] metadata, String endPoint, int index, String key, UUID correlationId) {
        
        String jsonMetadata = urlBuilder.transformWithOptions(appSettings.getApplicationConfigUrl(),
                appSettings.getAppId(), endPoint, index, appSettings.isOfflineExecutionPermitted());

        LOG.log('d', "screenshot url %s", jsonMetadata);
        requestParams.buildEventHeader(endPoint, index, EventType.userEvent, 1);
        headers.put("X-Glassbox-Client-Key", key);

        if (correlationId != null) {
            headers.put("X-Glassbox-Correlation-UUID", correlationId.toString());
        }
        CommunicationClient.Response response = httpClient.post(jsonMetadata, metadata, headers, requestParams);
        headers.remove("X-Glassbox-Correlation-UUID");

        return response.isAccepted();
    }
    
    /**
     * Encrypts raw bytes rather than a string, then delegates with the payload group as the key.
     */
    @Override
    public boolean sendPayloadById(byte[] screenshotMetadata, String endPoint, int index, UUID correlationId) {
        final String key = payloadEncoder.getPayloadGroup();
        final byte[] encryptedPayload = payloadEncoder.encrypt(screenshotMetadata);
        return sendPayloadWithKey(encryptedPayload, endPoint, index, key, correlationId);
        
    }


    /**
     * Checks reachability of the URL and header that fetchConfigurationWithHeaders would use,
     * without fetching anything.
     */
    @Override
    public boolean isConnected() {
        String url = buildConfigUrl();
        requestParams.buildEventHeader(appSettings.getConfigPath(), 0, EventType.configuration, 2);
        return httpClient.isReachable(url, requestParams);
    }


    /**
     * Request context holding the cookie header value and the session id.
     *
     */
    public static class RequestParams implements CommunicationClient.RequestContext {
        public final String appId;
        public final Map<String,String> params ;
        /**
         * Overwritten by every build method and handed to the client through getUrl. It is null
         * until the first build.
         */
        public String headerValue;
        public String sessionId;

        /**
         * Indexed by the type argument of the build methods to give the CLSTYPE value.
         */
        public static final String[] TYPE_NAMES = new String[]{"a", "s", "c", "d"};
        public static final String EVENT_HEADER_FORMAT = "_cls_s=%s; CLSAPPID=%s; CLSMOBILESID=%s; CLSHITID=%d; CLSEVENT=%s;CLSTYPE=%s";
        public static final String EVENT_HEADER_FORMAT_WITH_EXTRA = "_cls_s=%s; CLSAPPID=%s; CLSMOBILESID=%s; CLSHITID=%d; CLSEVENT=%s;CLSTYPE=%s;%s";
        public static final String BATCH_HEADER_FORMAT = "CLSAPPID=%s;CLSMOBILESID=%s;_cls_s=%s;CLSTYPE=%s;CLSBATCH=%d;CLSVER=3";
        public static final String BATCH_HEADER_FORMAT_WITH_EXTRA = "CLSAPPID=%s;CLSMOBILESID=%s;_cls_s=%s;CLSTYPE=%s;CLSBATCH=%d;CLSVER=3;%s";
        public static final String SESSION_COOKIE_NAME = "_cls_s";

        public RequestParams(String appId, Map<String,String> params, String integrationId) {
            this.appId = appId;
            // Copied, so later puts through getParams don't reach the caller's map.
            this.params = new HashMap<String,String>(params);
            if (integrationId != null) {
                this.params.put("CLSINTEGRID", integrationId);
            }
        }

        /**
         * Returns the live map, so a put on it changes every header built later.
         */
        public static Map getParams(RequestParams requestParams) {
            return requestParams.params;
        }
        public static void setSessionId(RequestParams requestParams, String sessionId){
            requestParams.assignSessionId(sessionId);
        }
        private void assignSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        /**
         * Build param string with format "param1=value1;param2=value2".
         * @return A string which present params in the format above.
         */
        private String encodeParams() {
            // Params {x=1, y=null} give "x=1;y" or "y;x=1", since HashMap order is unspecified. An
            // empty map gives "".
            final StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // If value is null, only key will be added to the string.
                builder.append(entry.getValue() != null ? entry.getKey() + '=' + entry.getValue() : entry.getKey()).append(';');
            }

            // Drop the last ';' if needed.
            if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }

            return builder.toString();
        }

        private boolean hasParams(){
            return (this.params != null && !this.params.isEmpty());
        }

        /**
         * Returns the session id set at construction, not the header.
         */
        @Override
        public String getReferrer() {
            return sessionId;
        }

        /**
         * endPoint fills both the CLSMOBILESID and _cls_s slots. Take appId A, endPoint E, type 0,
         * index 2 and no params: the result is
         * CLSAPPID=A;CLSMOBILESID=E;_cls_s=E;CLSTYPE=a;CLSBATCH=2;CLSVER=3. With params, the
         * encoded params follow after one more semicolon.
         */
        public void buildBatchHeader(String endPoint, int index, int type) {
            headerValue = this.hasParams() ?
                    String.format(LocaleUtils.getUsLocale(), BATCH_HEADER_FORMAT_WITH_EXTRA, appId, endPoint, endPoint, TYPE_NAMES[type], index, encodeParams()) :
                    String.format(LocaleUtils.getUsLocale(), BATCH_HEADER_FORMAT, appId, endPoint, endPoint, TYPE_NAMES[type], index);
        }

        /**
         * The sessionId parameter, not the field, fills both the _cls_s and CLSMOBILESID slots.
         * The event type is written in its string form, and clickMap is sent as userEvent.
         */
        public void buildEventHeader(String sessionId, int index, EventType eventType, int type) {
            if (eventType ==  EventType.clickMap) {
                eventType = EventType.userEvent;
            }
            headerValue = this.hasParams() ?
                    String.format(LocaleUtils.getUsLocale(), EVENT_HEADER_FORMAT_WITH_EXTRA, sessionId, appId, sessionId, index, eventType, TYPE_NAMES[type], encodeParams()) :
                    String.format(LocaleUtils.getUsLocale(), EVENT_HEADER_FORMAT, sessionId, appId, sessionId, index, eventType, TYPE_NAMES[type]);
        }

        @Override
        public String getUrl() {
            return headerValue;
        }

        /**
         * Puts endPoint first and again as the _cls_s value, so E with params x=1 gives
         * E;x=1;_cls_s=E.
         */
        public void buildHeaderWithSession(String endPoint) {
            headerValue = this.hasParams() ?
                    String.format(LocaleUtils.getUsLocale(), "%s;%s;%s=%s", endPoint, encodeParams(), SESSION_COOKIE_NAME, endPoint) :
                    String.format("%s;%s=%s", endPoint , SESSION_COOKIE_NAME, endPoint);
        }

        /**
         * The same live map that getParams returns.
         */
        public Map<String, String> getParamMap() {
            return params;
        }
    }
}
