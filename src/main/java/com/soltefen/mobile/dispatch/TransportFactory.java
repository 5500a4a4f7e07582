/*
 * Builds Transport instances backed by ServerTransport, along with the helpers they need.
 * createTransportFromContainer pulls the configuration node, config listener, key provider,
 * context and payload encryptor from a ServiceLocator. It then builds a user-agent string and a
 * RequestFactoryImpl, reads an optional correlation cookie, and passes all of it to
 * createTransport. The shared urlBuilder turns a base URL and application id into configuration,
 * key and report URLs, and appends a cls query suffix unless debug is forced. Failures while
 * constructing the transport are logged rather than thrown, so the result can be null.
 */
package com.soltefen.mobile.dispatch;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import it.nornevel.move.R;
import com.soltefen.mobile.dispatch.communication.ClientFactory;
import com.soltefen.mobile.dispatch.communication.ConfigListener;
import com.soltefen.mobile.dispatch.communication.RequestFactoryImpl;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.KeyProvider;
import com.soltefen.mobile.config.PayloadEncryptor;
import com.soltefen.mobile.cookies.CookieReader;
import com.soltefen.mobile.cookies.CookieReaderFactory;
import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.LocaleUtils;
import com.soltefen.mobile.util.ReflectionUtils;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;

public class TransportFactory {
    public static final Logger LOGGER = LogFactory.getLogger(TransportFactory.class);
    public static final String USER_AGENT_FORMAT = "SoltefenSDK/%s %s/%s Android/%s %s DeviceType/%s";
    public static final String CONFIG_PATH_FORMAT = "%s/thickclient/configuration/%s";
    public static final String CLS_SUFFIX_FORMAT = "?_cls_s=%s";
    public static final String KEY_PATH_FORMAT = "%s/thickclient/key/%s";
    public static final String DEVICE_MOBILE = "mobile";
    public static final String DEVICE_TABLET = "tablet";
    public static final String UNKNOWN_VALUE = "unknown";

    /**
     * Default transformer used by createTransportFromContainer; every format call uses the US
     * locale, so the %d index is written with ASCII digits whatever the device locale.
     */
    public static StringTransformer urlBuilder = new StringTransformer() {
        public static final String REPORT_FORMAT = "%s/thickclient/report/%s/%d%s";
        public static final String REPORT_PATH_FORMAT = "%s/thickclient/report/%s%s";
        /**
         * Builds the configuration URL.
         *
         * @param base base URL.
         * @return configuration URL
         */
        @Override
        public String transform(String base, String appId) {
            // Example: base B and app id A give B/thickclient/configuration/A; no cls suffix is
            // added to this URL.
            return String.format(LocaleUtils.getUsLocale(), CONFIG_PATH_FORMAT, base, appId);
        }

        @Override
        public String transformWithOptions(String base, String appId, String clsSuffix, int i,boolean forceDebug) {
            // Example: base B, app id A, index 3, suffix x and forceDebug false give
            // B/thickclient/report/A/3?_cls_s=x; with forceDebug true the query part is left off.
            return String.format(
                    LocaleUtils.getUsLocale(),
                    REPORT_FORMAT,
                    base,
                    appId,
                    i,
                    getClsSuffix(forceDebug,clsSuffix)
            );
        }

        @Override
        public String transformFlagged(String base, String appId, String clsSuffix, boolean forceDebug) {
            // Same as the indexed report URL but without the index segment, for example
            // B/thickclient/report/A?_cls_s=x.
            return String.format(
                LocaleUtils.getUsLocale(),
                REPORT_PATH_FORMAT,
                base,
                appId,
                   getClsSuffix(forceDebug,clsSuffix)
                    );
        }

        /**
         * Builds the key URL.
         *
         * @param base base URL.
         * @return key URL
         */
        @Override
        public String reverseTransform(String base, String appId) {
            // Example: base B and app id A give B/thickclient/key/A.
            return String.format(LocaleUtils.getUsLocale(), KEY_PATH_FORMAT, base, appId);
        }

        /**
         * Builds the report URL.
         *
         * @param base base URL.
         * @return report URL
         */
        @Override
        public String reverseTransformWithOptions(String base, String appId, String clsSuffix, int i, boolean forceDebug) {
            // Produces exactly the same string as transformWithOptions for the same arguments.
            return String.format(
                    LocaleUtils.getUsLocale(),
                    REPORT_FORMAT,
                    base,
                    appId,
                    i,
                    getClsSuffix(forceDebug,clsSuffix)
            );
        }
    };

    public static Transport createTransport(ServiceApi.AppConfig appConfig, ClientFactory clientFactory,
                                            StringTransformer urlBuilder, PayloadEncryptor payloadEncoder,
                                            int configurationType, final String clsSuffix) {
        Transport transport = null;
        try {
            // createClient is called inside the try, so a failure while building either the client
            // or the ServerTransport is caught here.
            transport = new ServerTransport(clientFactory.createClient(configurationType, appConfig.getUrl()),
                    appConfig, urlBuilder, payloadEncoder, clsSuffix);
        }catch (Exception e) {
            // The exception is logged and swallowed, leaving transport null, so callers get null
            // instead of an exception.
            LOGGER.log('e', e.getMessage(), e);
        }
        return transport;
    }

    public static Transport createTransportFromContainer(ServiceApi.AppConfig appConfig, ServiceLocator serviceLocator) {
        Transport transport;

        // The casts throw ClassCastException if the locator returns an object of another type, and
        // this method does not catch it.
        final ConfigNode node = (ConfigNode)serviceLocator.getService(11);
        final ConfigListener configListener = (ConfigListener) serviceLocator.getService(15);
        final KeyProvider keyProvider = (KeyProvider)serviceLocator.getService(18);
        final Context context = (Context)serviceLocator.getService(6);
        PayloadEncryptor encryptor = (PayloadEncryptor)serviceLocator.
                getService(20);

        String urlPrefix = buildUserAgent(context);

        // user agent
        RequestFactoryImpl clientFactory = new RequestFactoryImpl(
                urlPrefix,
                configListener,
                context,
                keyProvider,
                node
        );
        // cookie readers are only needed when correlation cookie names are configured
        final Collection<String> correlationCookieNames = node.getValue("correlationCookies", Collections.emptySet());

        // Context-based readers are created only when at least one cookie name is configured;
        // otherwise the empty list makes readCorrelationCookie return null.
        final Collection<CookieReader> readers = correlationCookieNames.isEmpty() ? Collections.<CookieReader>emptyList() :
                CookieReaderFactory
                        .getReaders(context);

        String cookieValue = readCorrelationCookie(readers, correlationCookieNames);

        // The cookie value, possibly null, becomes the cls suffix used in report URLs; the
        // returned transport is null when createTransport caught a failure.
        transport = createTransport(
                appConfig,
                clientFactory,
                urlBuilder,
                encryptor,
                10000,
                cookieValue
        );
        return transport;
    }


    public static String buildUserAgent(Context context) {
        DeviceInfo info = com.soltefen.mobile.device.DeviceInfo.getProfile(context);
        String deviceType;
        if (isTabletDevice(context)) {
            deviceType = DEVICE_TABLET;
        } else {
            deviceType = DEVICE_MOBILE;
        }
        // Only the app name goes through urlEncode, so an empty name becomes unknown; version, OS
        // version and model are inserted exactly as returned.
        return String.format(USER_AGENT_FORMAT,
                "6.618",
                urlEncode(info.getAppName()), info.getFullAppVersion(), info.getOsVersion(), info.getModel(),
                deviceType);
    }

    public static String urlEncode(String appName) {
        // Null or empty names map to the literal unknown, the same text as UNKNOWN_VALUE.
        if (TextUtils.isEmpty(appName)) {
            return "unknown";
        }
        try {
            return URLEncoder.encode(appName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.log('e', "URLEncoder.encode unsupportedEncoding exception %s", e.getMessage());

        } catch (Exception e) {
            LOGGER.log('e', "Unexpected exception %s while trying to encode app name", e.getMessage());
        }
        // Reached only when encoding threw; the unencoded name is returned so the user agent can
        // still be built.
        return appName;
    }

    /**
     * Returns the first cookie value found by the given readers, or null if none is found.
     */
    public static String readCorrelationCookie(Collection<CookieReader> readers, Collection<String> cookieNames) {
        // Readers are tried in the collection's iteration order and the first non-null value wins;
        // an empty collection yields null.
        for (CookieReader reader : readers) {
            String cookieValue = reader.readCookies(cookieNames);
            if (cookieValue != null) {
                return cookieValue;
            }
        }
        return null;
    }

    public static String getClsSuffix(boolean forceDebug, String clsSuffix) {
        return formatClsSuffix(forceDebug,clsSuffix);
    }

    public static String formatClsSuffix(boolean forceDebug, String clsSuffix) {
        // forceDebug true yields an empty string; otherwise, for example, suffix x yields
        // ?_cls_s=x.
        return forceDebug ? "" : String.format(CLS_SUFFIX_FORMAT,clsSuffix);
    }

    public static boolean isTabletDevice(Context context) {
        boolean tabletSize = false;
        // When the R class is absent the resource is never read, and the device counts as mobile.
        if(ReflectionUtils.isRPresent()) {
            try {
                tabletSize = context.getResources().getBoolean(R.bool.soltefen_isTablet);
            } catch (Resources.NotFoundException e) {
                // A missing resource is logged and the default false is kept, so the device is
                // reported as mobile.
                LOGGER.log('e', "Exception %s when trying to obtain value for resource soltefen_isTablet",e.getMessage());
            }
        }
        return tabletSize;
    }

}
