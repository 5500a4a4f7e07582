/*
 * Intercepts HTTP and HTTPS connections opened through java.net.URL by using reflection to reach
 * URL's static protocol-to-handler map and replacing the http and https handlers with
 * interceptors. Each interceptor forwards URLStreamHandler calls to the handler it replaced
 * through cached reflective Method objects. It also wraps the connections it opens in tracking
 * connections that report to an HttpEventReporter, unless that reporter filters the URL.
 * UrlHookManager drives this from the session lifecycle: onSessionStarted builds the reporter and
 * installs hooks, load reconfigures the reporter and reinstalls, and onSessionStopped disables and
 * forgets the interceptors. Reflection setup is tracked in the static hookState, and once it
 * reaches STATE_DISABLED no later call hooks again.
 */
package com.soltefen.mobile.network.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.errors.ConfigurationException;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.util.ReflectionUtils;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * Captures payloads transmitted using {@link java.net.URL#openConnection()} and its variants.
 * <p>
 * The class uses reflection to obtain the static field holding the stream handlers of class <code>URL</code>, which is
 * a <code>Map<String,URLStreamHandler></code> mapping protocol to stream handler.
 * <p>
 * The http and https entries of that map are replaced with instances of {@link UrlStreamHandlerInterceptor}, which
 * delegate method calls to the original handler and wrap the connections it opens for capturing.
 */
public class UrlHookManager implements SamplingPolicy, Listeners.SessionListener {

    /**
     * Proxy for an instance of {@link URLStreamHandler}: all methods delegate to the original handler
     * through reflection, and opened connections are wrapped for capturing.
     */
    public static class UrlStreamHandlerInterceptor extends URLStreamHandler implements Listeners.SessionListener {

        /**
         * The handler that sat in URL's map before hooking; hookProtocol unwraps an existing
         * interceptor before constructing one, so this is the underlying handler rather than
         * another interceptor.
         */
        public final URLStreamHandler delegate;
        /**
         * Decides through isUrlFiltered which connections are skipped, and is handed to every
         * tracking connection so it receives their reports.
         */
        public final HttpEventReporter filter;
        /**
         * Cleared by onSessionStopped and set again by onSessionStarted; only wrapConnection reads
         * it, so the forwarding methods keep delegating while it is false.
         */
        public boolean enabled;
        public static final Logger logger = LogFactory.getLogger(UrlStreamHandlerInterceptor.class);
        /**
         * delegate methods found by reflection, keyed by method signature
         */
        public final Map<String, Method> cachedMethods = new ConcurrentHashMap<String, Method>();
        /**
         * methods we failed to invoke by reflection, these fall back to the default implementation
         */
        public final Set<String> failedMethods = Collections.synchronizedSet(new HashSet<String>());

        /**
         * @param filter    decides which urls are captured
         * @param toProxy   delegate, on which all methods will be invoked
         */
        public UrlStreamHandlerInterceptor(HttpEventReporter filter, URLStreamHandler toProxy) {
            delegate = toProxy;
            this.filter = filter;
            // Starts enabled so connections opened right after hookProtocol installs this handler
            // are wrapped.
            enabled = true;
        }

        /**
         * use reflection to invoke method
         * @param m         method to invoke
         * @param params    optional parameters
         * @return          method result
         */
        private Object invokeDelegate(Method m, Object... params) {
            // A RuntimeException thrown by the delegate, such as a SecurityException, is rethrown
            // unchanged so the caller sees what the unhooked handler would throw, and the callers'
            // catch blocks can turn it into a fallback. Checked causes, Errors and
            // IllegalAccessException are only logged, and the method then returns null.
            try {
                return m.invoke(delegate, params);
            } catch (InvocationTargetException e) {
                logger.log('e', "InvocationTargetException Exception %s when trying to invoke method %s with %d parameters on class %s",
                        e.getMessage(), m.getName(), params != null ? params.length : 0, delegate.getClass().getName());
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
            } catch (IllegalAccessException e) {
                logger.log('e', "IllegalAccessException Exception %s when trying to invoke method %s with %d parameters on class %s",
                        e.getMessage(), m.getName(), params != null ? params.length : 0, delegate.getClass().getName());
            }
            return null;
        }

        /**
         * use reflection to find method
         * @param methodName        method name
         * @param theClass          owner of the method, i.e. class which we want to access
         * @param params            method parameters to help identify the method
         * @return                  method or <code>null</code> if not found
         */
        private Method findMethod(Class theClass, String methodName, Class... params) {
            // getDeclaredMethod only sees methods declared by exactly this class, not inherited
            // ones, which is why cacheMethod calls this once per class in the hierarchy;
            // setAccessible is needed because URLStreamHandler's methods are protected.
            try {
                Method m = theClass.getDeclaredMethod(methodName, params);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                logger.log('w', "Failed getting method %s with %d parameters from class %s", methodName, params != null ? params.length : 0, theClass.getName());
            }
            return null;
        }

        /**
         * wrap connection to report back log results
         * @param url   url
         * @param conn  stream
         * @return      a tracking wrapper for captured urls, and <code>conn</code> otherwise
         */
        private URLConnection wrapConnection(URL url, URLConnection conn) {
            // HttpsURLConnection is tested first because it extends HttpURLConnection. For
            // example, an unfiltered https URL while enabled yields a TrackingHttpsURLConnection.
            // When disabled, for a null url or for a filtered URL, the debug line is logged and
            // the delegate's connection is returned as is.
            if (enabled && url != null && !filter.isUrlFiltered(url.toString())) {
                return conn instanceof HttpsURLConnection
                        ? new TrackingHttpsURLConnection(url, (HttpsURLConnection) conn, filter)
                        : new TrackingHttpURLConnection(url, (HttpURLConnection) conn, filter);
            }
            logger.log('d', "filter out payload for url %s", url);
            return conn;
        }

        /**
         * Finds a method to invoke on the <code>delegate</code> handler, searching its class hierarchy, and caches it
         * under <code>key</code>.
         *
         * @throws ConfigurationException if the method cannot be found
         */
        private void cacheMethod(String key, String methodName, Class... params) {
            // The walk starts at the delegate's own class and stops at the first class declaring a
            // matching method, so an override in a handler subclass wins over URLStreamHandler's
            // version. Once the class reaches Object, isAssignableFrom fails and the loop ends.
            // The ConfigurationException is thrown outside the callers' try blocks, so it reaches
            // whoever called into URL.
            Method m = null;
            Class<? extends URLStreamHandler> aClass = delegate.getClass();
            //iterate over class hierarchy in case method is declared in super class
            while ((URLStreamHandler.class.isAssignableFrom(aClass)) && m == null) {
                m = findMethod(aClass, methodName, params);
                aClass = (Class<? extends URLStreamHandler>) aClass.getSuperclass();
            }

            if (m != null) {
                // Two threads calling for the first time may both search; the later put just
                // replaces an equal Method under the same key.
                cachedMethods.put(key, m);
            } else {
                logger.log('e', "Failed getting method %s for class %s cannot delegate execution...",
                        methodName, delegate.getClass().getName());
                throw new ConfigurationException(String.format("Examplesoft java.net.URL Hooking manager could " +
                        "not delegate call to method %s of class %s. Please contact examplesoft support", methodName, delegate.getClass().getName()));
            }
        }

        /**
         * Used by hookProtocol to unwrap an already installed interceptor, so hooking a second
         * time does not stack interceptors.
         */
        public URLStreamHandler getDelegate() {
            return delegate;
        }

        @Override
        public void onSessionStarted(ServiceLocator serviceLocator) {
            enabled = true;
        }

        @TestOnly
        public boolean isEnabled(){
            return enabled;
        }

        @Override
        public void onSessionPaused() {
        }

        @Override
        public boolean equals(URL url1, URL url2) {
            if (!failedMethods.contains("equals")) {
                if (!cachedMethods.containsKey("equals")) {
                    cacheMethod("equals", "equals", URL.class, URL.class);
                }

                try {
                    Method method = cachedMethods.get("equals");
                    return (Boolean) invokeDelegate(method, url1, url2);
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("equals");
                }
            }
            return super.equals(url1, url2);
        }

        @Override
        public int getDefaultPort() {
            if (!failedMethods.contains("getDefaultPort")) {
                if (!cachedMethods.containsKey("getDefaultPort")) {
                    cacheMethod("getDefaultPort", "getDefaultPort");
                }

                try {
                    Method method = cachedMethods.get("getDefaultPort");
                    return (Integer) invokeDelegate(method);
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("getDefaultPort");
                }
            }
            return super.getDefaultPort();
        }

        @Override
        public InetAddress getHostAddress(URL url) {
            if (!failedMethods.contains("getHostAddress")) {
                if (!cachedMethods.containsKey("getHostAddress")) {
                    cacheMethod("getHostAddress", "getHostAddress", URL.class);
                }

                try {
                    Method method = cachedMethods.get("getHostAddress");
                    return (InetAddress) invokeDelegate(method, url);
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("getHostAddress");
                }
            }
            return super.getHostAddress(url);
        }

        @Override
        public void onSessionStopped() {
            // the interceptor stays installed; connections are no longer wrapped while disabled
            this.enabled = false;
        }

        @Override
        public int hashCode(URL url) {
            if (!failedMethods.contains("hashCode_URL")) {
                if (!cachedMethods.containsKey("hashCode_URL")) {
                    cacheMethod("hashCode_URL", "hashCode", URL.class);
                }

                try {
                    Method method = cachedMethods.get("hashCode_URL");
                    return (Integer) invokeDelegate(method, url);
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("hashCode_URL");
                }
            }
            return super.hashCode(url);
        }

        @Override
        public boolean hostsEqual(URL a, URL b) {
            if (!failedMethods.contains("hostsEqual_URL_URL")) {
                if (!cachedMethods.containsKey("hostsEqual_URL_URL")) {
                    cacheMethod("hostsEqual_URL_URL", "hostsEqual", URL.class, URL.class);
                }

                try {
                    Method method = cachedMethods.get("hostsEqual_URL_URL");
                    return (Boolean) invokeDelegate(method, a, b);
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("hostsEqual_URL_URL");
                }
            }
            return super.hostsEqual(a, b);
        }

        @Override
        public URLConnection openConnection(URL url) {
            if (!cachedMethods.containsKey("openConnection_url")) {
                cacheMethod("openConnection_url", "openConnection", URL.class);
            }

            Method method = cachedMethods.get("openConnection_url");
            Object result = invokeDelegate(method, url);
            return wrapConnection(url, (URLConnection) result);
        }

        @Override
        public URLConnection openConnection(URL url, Proxy proxy) {
            if (!cachedMethods.containsKey("openConnection_url_proxy")) {
                cacheMethod("openConnection_url_proxy", "openConnection", URL.class, Proxy.class);
            }

            Method method = cachedMethods.get("openConnection_url_proxy");
            Object result = invokeDelegate(method, url, proxy);
            return wrapConnection(url, (URLConnection) result);
        }

        @Override
        public void parseURL(URL u, String spec, int start, int limit) {
            if (!failedMethods.contains("parseURL_url_spec_start_end")) {
                if (!cachedMethods.containsKey("parseURL_url_spec_start_end")) {
                    cacheMethod("parseURL_url_spec_start_end", "parseURL", URL.class, String.class, int.class, int.class);
                }

                try {
                    Method method = cachedMethods.get("parseURL_url_spec_start_end");
                    invokeDelegate(method, u, spec, start, limit);
                    return;
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("parseURL_url_spec_start_end");
                }
            }
            super.parseURL(u, spec, start, limit);
        }

        @Override
        public boolean sameFile(URL u, URL other) {
            if (!failedMethods.contains("sameFilel_URL_URL")) {
                if (!cachedMethods.containsKey("sameFilel_URL_URL")) {
                    cacheMethod("sameFilel_URL_URL", "sameFile", URL.class, URL.class);
                }

                try {
                    Method method = cachedMethods.get("sameFilel_URL_URL");
                    return (Boolean) invokeDelegate(method, u, other);
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("sameFilel_URL_URL");
                }
            }
            return super.sameFile(u, other);
        }

        @Override
        public void setURL(URL u, String proto, String host, int port, String file, String ref) {
            if (!failedMethods.contains("setURL_URL_protocol_host_port_file_ref")) {
                if (!cachedMethods.containsKey("setURL_URL_protocol_host_port_file_ref")) {
                    cacheMethod("setURL_URL_protocol_host_port_file_ref", "setURL", URL.class, String.class, String.class, int.class, String.class, String.class);
                }

                try {
                    Method method = cachedMethods.get("setURL_URL_protocol_host_port_file_ref");
                    invokeDelegate(method, u, proto, host, port, file, ref);
                    return;
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("setURL_URL_protocol_host_port_file_ref");
                }
            }
            super.setURL(u, proto, host, port, file, ref);
        }

        @Override
        public void setURL(URL u, String proto, String host, int port, String authority, String userInfo, String path, String query, String ref) {
            if (!failedMethods.contains("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref")) {
                if (!cachedMethods.containsKey("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref")) {
                    cacheMethod("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref", "setURL", URL.class, String.class, String.class, int.class, String.class, String.class, String.class, String.class, String.class);
                }

                try {
                    Method method = cachedMethods.get("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref");
                    invokeDelegate(method, u, proto, host, port, authority, userInfo, path, query, ref);
                    return;
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref");
                }
            }
            super.setURL(u, proto, host, port, authority, userInfo, path, query, ref);
        }

        @Override
        public String toExternalForm(URL u) {
            if (!failedMethods.contains("toExternalForm_url")) {
                if (!cachedMethods.containsKey("toExternalForm_url")) {
                    cacheMethod("toExternalForm_url", "toExternalForm", URL.class);
                }

                try {
                    Method method = cachedMethods.get("toExternalForm_url");
                    return (String) invokeDelegate(method, u);
                } catch (SecurityException e) {
                    // we do not want to use reflection this time around
                    failedMethods.add("toExternalForm_url");
                }
            }
            return super.toExternalForm(u);
        }

    }

    public static final Logger logger = LogFactory.getLogger(UrlHookManager.class);
    /**
     * Static and set only by initReflection; hookProtocol reads it with a null receiver because
     * the field it reflects is static on URL.
     */
    public static Field streamHandlersField;
    public static final int STATE_UNINITIALIZED = 1;
    public static final int STATE_DISABLED = 2;
    public static final int STATE_READY = 3;
    /**
     * Shared by all manager instances. It moves from STATE_UNINITIALIZED to STATE_READY or
     * STATE_DISABLED, and READY can later become DISABLED through hookProtocol. Nothing shown here
     * resets it to STATE_UNINITIALIZED.
     */
    public static int hookState = STATE_UNINITIALIZED;

    /**
     * Set by installHooks when the environment reports the second monitoring library, never reset
     * here, and read by load to add a warning to the config.
     */
    public boolean firebaseParallel;
    /**
     * Holds weak references so this list does not keep replaced interceptors reachable.
     * installHooks replaces it with a fresh list, and disableHooking replaces it with an empty
     * unmodifiable one.
     */
    public List<WeakReference<UrlStreamHandlerInterceptor>> interceptors = Collections.synchronizedList(new ArrayList<WeakReference<UrlStreamHandlerInterceptor>>());
    public final ReflectionUtils environment;
    /**
     * Null until the first onSessionStarted; load does nothing while it is null.
     */
    public HttpEventReporter urlFilter;
    /**
     * Assigned in onSessionStarted before urlFilter, so load's urlFilter null check also
     * guarantees this is set before installHooks reads it.
     */
    public FeatureSamplingPolicy featureConfig;

    public UrlHookManager(ReflectionUtils environment) {
        this.environment = environment;
    }

    /**
     * Each interceptor still referenced is disabled and then the list is emptied; the handlers
     * stay in URL's map, so connections still pass through them but are no longer wrapped.
     * References already cleared by the garbage collector are skipped.
     */
    private void releaseInterceptors() {
        if (!interceptors.isEmpty()) {
            for (WeakReference<UrlStreamHandlerInterceptor> ref : interceptors) {
                UrlStreamHandlerInterceptor interceptor = ref.get();
                if (interceptor != null) {
                    interceptor.onSessionStopped();
                }
            }
            interceptors.clear();
        }
    }

    /**
     * Returns true when URL accepts the scheme, meaning a handler exists for it; a
     * MalformedURLException, which URL throws for an unknown protocol, is logged and yields false.
     */
    private boolean isProtocolSupported(String protocol) {
        try {
            URL url = new URL(String.format("%s://dummy.com", protocol));
            return true;
        } catch (MalformedURLException e) {
            logger.log('e', "Failed creating url for protocol %s", protocol, e);
            return false;
        }
    }

    /**
     * A null handler returns false without touching hookState. Access or cast failures instead
     * disable hooking permanently, because the map itself cannot be used. For example, if a second
     * session finds interceptor I1 wrapping handler H, it installs I2 wrapping H, replacing I1 in
     * the map.
     */
    private boolean hookProtocol(String protocol) {
        try {
            // URL's static map from protocol to stream handler
            @SuppressWarnings("unchecked")
            Map<String, URLStreamHandler> streamHandlers = (Map<String, URLStreamHandler>) streamHandlersField.get(null);
            URLStreamHandler delegate = streamHandlers.get(protocol);

            if (delegate == null) {
                logger.log('w', "UnExpected Handler for %s is null", protocol);
                return false;
            } else if (delegate instanceof UrlStreamHandlerInterceptor) {
                delegate = ((UrlStreamHandlerInterceptor) delegate).getDelegate();
            }
            logger.log('i', "Hooking handler %s for protocol %s with URLStreamHandlerInterceptor",
                    delegate.getClass().getName(),
                    protocol
            );
            URLStreamHandler value = new UrlStreamHandlerInterceptor(urlFilter, delegate);
            streamHandlers.put(protocol, value);
            interceptors.add(new WeakReference<UrlStreamHandlerInterceptor>((UrlStreamHandlerInterceptor) value));
            return true;
        } catch (IllegalAccessException e) {
            disableHooking();
            logger.log('e', "Exception while trying to obtain streamHandlers field of URL", e);
        } catch (ClassCastException e) {
            disableHooking();
            logger.log('e', "Exception when trying to cast streamHandlers field to Map<String, URLStreamHandler>", e);
        }
        return false;
    }

    /**
     * The reflection and protocol checks must succeed before hookProtocol reads the map. Starting
     * a fresh list drops references from an earlier install without disabling those interceptors.
     * Because of the short-circuit, https is not hooked when hooking http fails.
     */
    private void installHooks() {
        if (!featureConfig.isEnabled(CaptureFeature.rawCapture)) {
            // feature not enabled, release any active interceptors
            releaseInterceptors();
            return;
        }
        if (initReflection()) {
            if (isProtocolSupported("http") && isProtocolSupported("https")) {
                if (environment.isFirebasePerfPresent()) {
                    logger.log('s', "Running in parallel with firebase performance");
                    firebaseParallel = true;
                }
                interceptors = Collections.synchronizedList(new ArrayList<WeakReference<UrlStreamHandlerInterceptor>>());
                if (!hookProtocol("http") || !hookProtocol("https")) {
                    logger.log('w', "Hooking http and https protocol failed");
                }
            }
        }
    }

    /**
     * The empty unmodifiable list leaves releaseInterceptors nothing to disable.
     */
    private void disableHooking() {
        hookState = STATE_DISABLED;
        interceptors = Collections.unmodifiableList(new ArrayList<WeakReference<UrlStreamHandlerInterceptor>>());
    }

    /**
     * The field name comes from ReflectionUtils. Any exception disables hooking for good, while a
     * field found once is reused and never looked up again.
     */
    private boolean initReflection() {
        if (hookState == STATE_UNINITIALIZED) {
            try {
                streamHandlersField = URL.class.getDeclaredField(ReflectionUtils.streamHandlersFieldName);
                streamHandlersField.setAccessible(true);
                hookState = STATE_READY;
            } catch (Exception e) {
                logger.log('e', "Failed to initialize reflection fields for URL hooking", e);
                // we do not try to hook the next time around
                disableHooking();
            }
        }
        return hookState == STATE_READY;
    }

    @Override
    public void load(ConfigNode config) {
        if (urlFilter != null) {
            urlFilter.configure(config);
            installHooks();
            if (firebaseParallel) {
                config.put("warnMsg",
                        "We\u2019ve detected both Firebase performance monitoring and examplesoft are activated, Please consider using only one of the two");
            }
        }
    }

    @Override
    public void onSessionStarted(ServiceLocator serviceLocator) {
        featureConfig = (FeatureSamplingPolicy) serviceLocator.getService(12);
        EventDispatcher dispatcher = (EventDispatcher) serviceLocator.getService(4);
        ConfigNode config = (ConfigNode) serviceLocator.getService(11);
        TaskScheduler scheduler = (TaskScheduler) serviceLocator.getService(10);
        urlFilter = new HttpEventReporter(dispatcher, config, scheduler);
        installHooks();
    }

    @Override
    public void onSessionPaused() {

    }

    @TestOnly
    public int getHookState() {
        return hookState;
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.SAMPLING_RATIOS;
    }

    @Override
    public void onSessionStopped() {
        releaseInterceptors();
    }

    @TestOnly
    public List<WeakReference<UrlStreamHandlerInterceptor>> getInterceptors() {
        return interceptors;
    }
}
