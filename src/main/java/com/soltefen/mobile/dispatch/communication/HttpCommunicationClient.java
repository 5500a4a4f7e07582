/*
 * Performs HTTP GET and POST calls over HttpURLConnection. Each public method opens a connection
 * through openConnection2, which sets timeouts, user agent, optional keep-alive and challenge
 * header, the cookie and cache headers, and lastly applies the SSL trust adapter. get, post and
 * postJson then add headers, send, and read at most maxPayloadSize characters of the body. Every
 * public method disconnects in a finally block. Set-Cookie values are parsed into a map and handed
 * to the ConfigListener. An SSLException caused by a CertificateException becomes
 * AgentRuntimeException; most other failures are logged and show as NO_RESPONSE or a null body.
 */
package com.soltefen.mobile.dispatch.communication;

import com.soltefen.mobile.errors.AgentRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

public class HttpCommunicationClient implements
        CommunicationClient {

    //<editor-fold desc="Class fields">
    public static final int DEFAULT_MAX_PAYLOAD_SIZE = 1024 * 1024;
    public static final String HTTP_GET = "GET";
    public static final String HTTP_POST = "POST";
    public static final String COOKIE_HEADER = "Cookie";
    public static final String SET_COOKIE_HEADER = "Set-Cookie";
    public static final Logger LOG = LogFactory.getLogger(HttpCommunicationClient.class);
    public final SSLTrustAdapter trustAdapter;
    public final RequestConfig config;
    public final UrlFactory urlFactory;
    public final ConfigListener sessionCallback;
    /**
     * Limit on body length in characters, not bytes; the four-argument constructor passes 1024 *
     * 1024 = 1,048,576.
     */
    public final int maxPayloadSize;
    /**
     * Cached after the first non-null key from config; while the provider returns null, it is
     * asked again for every request that wants a challenge.
     */
    public String challengeKey;

    //</editor-fold>

    //<editor-fold desc="Constructor Methods">
    public HttpCommunicationClient(SSLTrustAdapter trustAdapter,
                            RequestConfig config,
                            ConfigListener sessionCallback,
                            UrlFactory urlFactory) {
        this(trustAdapter, config, sessionCallback, urlFactory, DEFAULT_MAX_PAYLOAD_SIZE);
    }

    public HttpCommunicationClient(SSLTrustAdapter trustAdapter,
                                      RequestConfig config,
                                      ConfigListener sessionCallback,
                                      UrlFactory urlFactory,
                                      int maxPayloadSize) {
        this.trustAdapter = trustAdapter;
        this.config = config;
        this.urlFactory = urlFactory;
        this.sessionCallback = sessionCallback;
        this.maxPayloadSize = maxPayloadSize;
    }

    //</editor-fold>

    //<editor-fold desc="Private Methods">
    private int writeString(String message, HttpURLConnection con) throws IOException {
        // Writes with the writer's default charset, then getResponseCode sends the request and
        // waits for the status; a failure to close the writer is only logged, so the status is
        // still returned.
        OutputStreamWriter out = null;
        int connectionResult;
        try {
            out = new OutputStreamWriter(con.getOutputStream());
            out.write(message);
            out.flush();
            connectionResult = con.getResponseCode();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException io) {
                    LOG.log('d', "Failed closing OutputStreamWriter object", io);
                }
            }
        }
        return connectionResult;
    }

    /**
     * Byte counterpart of writeString; the array is written as is.
     */
    private int writeBytes(byte[] message, HttpURLConnection con) throws IOException {
        DataOutputStream out = null;
        int connectionResult;
        try {
            out = new DataOutputStream(con.getOutputStream());
            out.write(message);
            connectionResult = con.getResponseCode();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException io) {
                    LOG.log('d', "Failed closing DataOutPutStream object", io);
                }
            }
        }
        return connectionResult;
    }

    /**
     * Reads one character at a time and throws SecurityException once more than maxPayloadSize
     * characters arrive. With 1,048,576, a body of exactly that length passes because the next
     * read returns -1; one more character makes counter 1,048,577 and throws. The reader is closed
     * either way.
     */
    private String readResponse(InputStream is) throws IOException {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            int next;
            int counter = 0;
            while (counter <= maxPayloadSize && (next = in.read()) != -1) {
                sb.append((char) next);
                counter++;
            }
            if (counter > maxPayloadSize) {
                throw new SecurityException("Response payload exceed sdk thresholds");
            }
            return sb.toString();
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Returns null if the URL or connection can't be created; callers check it or fail with a
     * NullPointerException, which their own catches handle. Unless the method is POST, the
     * connection keeps its default method.
     */
    private HttpURLConnection openConnection2(String url,
                                             String httpMethod,
                                             boolean keepAlive,
                                             boolean withChallenge,
                                              String cookie) {

        LOG.log('d', "Cookie set %b", cookie != null);
        HttpURLConnection con = null;
        try {
            URL urlConnection = urlFactory.createUrl(url);
            con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlConnection.openConnection());
            // The same config timeout bounds both connecting and each read.
            con.setConnectTimeout(config.getTimeout());
            con.setReadTimeout(config.getTimeout());
            con.setRequestProperty("User-Agent", config.getUserAgent());
            if (keepAlive) {
                con.setRequestProperty("Connection", "Keep-Alive");
            }
            if (withChallenge) {
                if(challengeKey == null) {
                    challengeKey = config.getChallengeKey();
                }
                if (challengeKey != null) {
                    if(LOG.isDebugEnabled()) {
                        LOG.log('i', "using challenge key");
                    }
                    con.setRequestProperty(CHALLENGE_HEADER, challengeKey);
                }
            }
            if (HTTP_POST.equals(httpMethod)) {
                con.setRequestMethod(HTTP_POST);
                con.setDoOutput(true);
            }
            if (cookie != null) {
                con.setRequestProperty(COOKIE_HEADER, cookie);
            }
            // addRequestProperty appends, so both Cache-Control values are sent; a Cache-Control
            // entry in the caller's headers, set later with setRequestProperty, would replace
            // both.
            con.addRequestProperty("Cache-Control", "no-cache");
            con.addRequestProperty("Cache-Control", "max-age=0");
            // Applied after every header is set and before any I/O on the connection.
            trustAdapter.adapt(con);
        } catch (IOException e) {
            LOG.log('e', "Exception when trying to obtain URL connection for URL %s", e, url);
        }
        return con;
    }

    private void disconnect(HttpURLConnection con) {
        if (con != null) {
            con.disconnect();
        }
    }

    /**
     * Skips a null context and a null or empty referrer.
     */
    private void setReferrerHeader(HttpURLConnection con, RequestContext referrer) {
        String referrerHeader = referrer != null ? referrer.getReferrer() : null;
        if (referrerHeader != null && referrerHeader.length() > 0) {
            con.setRequestProperty(REFERRER_COOKIE_HEADER, referrer.getReferrer());
        }
    }

    /**
     * Uses setRequestProperty, so each entry replaces a same-named header set earlier; get calls
     * this before setReferrerHeader and post after it, so a caller's referrer cookie header wins
     * only in post.
     */
    private void setHeaders(HttpURLConnection con, Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> i = headers.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<String, String> entry = i.next();
                String key = entry.getKey();
                if(COOKIE_HEADER.equals(key)){
                    // the Cookie header is only taken from the request context
                    continue;
                }
                con.setRequestProperty(key, entry.getValue());
            }
        }
    }

    /**
     * A CertificateException cause is rethrown as AgentRuntimeException with its message; any
     * other SSLException is only logged, and the caller returns the status it had so far.
     */
    private void handleSslException(SSLException ssl) {
        if (ssl.getCause() instanceof CertificateException) {
            throw new AgentRuntimeException(ssl.getCause().getMessage());
        }
        LOG.log('e', "Security exception when trying to open URL connection", ssl);
    }

    /**
     * Splits each Set-Cookie value on ';' and each part on '='. For example, "sid=abc; Path=/;
     * HttpOnly" gives sid=abc, Path=/ and HttpOnly=null, and "a=" also becomes a bare key. Parts
     * with two or more '=' signs such as "t=a=b", and parts such as "=b" whose key is empty, are
     * dropped. A repeated key keeps its last value across all headers.
     */
    private void processCookies(HttpURLConnection c){
        Map<String, List<String>> headerFields = c.getHeaderFields();
        if(headerFields == null) {
            LOG.log('d', "Response headers are null, can't process");
            return;
        }
        List<String> cookies = headerFields.get(SET_COOKIE_HEADER);
        if(cookies == null || cookies.isEmpty()) {
            LOG.log('d', "No cookie header set by reporting server");
            return;
        }
        HashMap<String, String> cookiesMap = new HashMap<>();
        for (String c2 : cookies) {
            String[] params = c2.split(";");
            for (int i = 0; i < params.length; i++) {
                String[] values = params[i].split("=");
                if (values.length == 2) {
                    String key = values[0].trim();
                    String value = values[1].trim();
                    if (!key.isEmpty()) {
                        cookiesMap.put(key, value);
                    }
                } else if (values.length == 1) {
                    String key = values[0].trim();
                    if (!key.isEmpty()) {
                        cookiesMap.put(key, null);
                    }
                }
            }
        }
        // The listener is called at most once per response, and only when a key was found.
        if(!cookiesMap.isEmpty()){
            sessionCallback.onConfig(cookiesMap);
        }
    }

    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @Override
    public Response get(String url, RequestContext referrer, Map<String, String> headers) {
        // The status is read before the body, so it is kept when getInputStream throws for an
        // error status; in that case cookies are not processed.
        int statusCode = Response.NO_RESPONSE;
        String response = null;
        HttpURLConnection con = null;
        try {
            // referrer must be non-null; a NullPointerException here is not caught by this method.
            con = openConnection2(url, HTTP_GET, false, false, referrer.getUrl());
            if (con == null) {
                throw new IOException("Unable to obtain URL connection");
            }
            setHeaders(con, headers);
            setReferrerHeader(con, referrer);
            statusCode = con.getResponseCode();
            // A SecurityException from an oversized body is not caught here; it leaves the method
            // after the finally block disconnects.
            response = readResponse(con.getInputStream());
            processCookies(con);
            LOG.log('d', "HTTP response = %d; HTTP message = %s", statusCode, response);
        } catch (SSLException ssl) {
            // SSLException is an IOException, so this catch must stay before the IOException one.
            handleSslException(ssl);
        } catch (IOException io) {
            LOG.log('e', "Exception when trying to GET URL connection for URL %s", io, url);
            // The placeholder text is set only when no status was read; a failure after the status
            // keeps a null body.
            if (statusCode == Response.NO_RESPONSE) {
                response = "Network is unreachable";
            }
        } finally {
            disconnect(con);
        }
        return new ResponseImpl(statusCode, response);
    }

    /**
     * Unlike get, cookies are processed before the body is read, so they are kept even when that
     * read fails. Every Exception is logged and gives a ResponseImpl with the status read so far.
     * This includes an oversized body, a payload that is neither String nor byte[], and a null
     * connection.
     */
    @Override
    public Response post(String url, Object payload, Map<String, String> headers, RequestContext referrer) {
        int statusCode = Response.NO_RESPONSE;
        String body = null;
        HttpURLConnection c = null;
        long now = System.currentTimeMillis();
        try {
            c = openConnection2(url, HTTP_POST, true, true, referrer.getUrl());
            setReferrerHeader(c, referrer);
            setHeaders(c, headers);
            // A String payload goes through writeString; anything else is cast to byte[].
            if (payload instanceof String) {
                statusCode = writeString((String) payload, c);
            } else {
                statusCode = writeBytes((byte[]) payload, c);
            }
            processCookies(c);
            body = readResponse(c.getInputStream());
            LOG.log('d', "HTTP response = %d; package data %s; time %d", statusCode, payload, System.currentTimeMillis() - now);
        } catch (SSLException ssl) {
            handleSslException(ssl);
        } catch (Exception ex) {
            LOG.log('e', "Exception when trying to POST data to URL %s", ex, url);
        } finally {
            disconnect(c);
        }
        return new ResponseImpl(statusCode, body);
    }

    /**
     * True only for exactly 200; an SSLException is an IOException here, so it gives false rather
     * than AgentRuntimeException; no headers are added and no body is read.
     */
    @Override
    public boolean isReachable(String url, RequestContext referrer) {
        boolean isReachable = false;
        HttpURLConnection con = null;
        int statusCode = Response.NO_RESPONSE;
        try {
            con = openConnection2(url, HTTP_GET, false, false, referrer.getUrl());
            if (con == null) {
                throw new IOException("Unable to obtain URL connection");
            }
            statusCode = con.getResponseCode();
        } catch (IOException io) {
            LOG.log('e', "Exception when trying to obtain URL connection for URL %s", io, url);
        } finally {
            disconnect(con);
        }
        if (HttpCommunicationClient.Response.HTTP_OK == statusCode) {
            isReachable = true;
        }
        return isReachable;
    }

    @Override
    public boolean postJson(String url, String json, RequestContext referrer) {
        HttpURLConnection con = null;
        boolean accepted = false;
        int statusCode = Response.NO_RESPONSE;
        try {
            con = openConnection2(url, HTTP_POST, true, true, referrer.getUrl());
            setReferrerHeader(con, referrer);
            // Always JSON, since no caller headers are applied in this method.
            con.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            statusCode = writeString(json, con);
            processCookies(con);
            // The body is read only to be discarded; an oversized one throws SecurityException,
            // which the Exception catch logs while the status already read is kept.
            readResponse(con.getInputStream());
            LOG.log('d', "HTTP response = %d", statusCode);
        } catch (SSLException ssl) {
            handleSslException(ssl);
        } catch (Exception io) {
            LOG.log('e', "Exception when trying to POST URL connection for url %s", io, url);
        } finally {
            disconnect(con);
        }

        // Same rule as ResponseImpl.isAccepted: 200, or 500 and above, so 502 is accepted while
        // 404 and NO_RESPONSE are not.
        if (HttpCommunicationClient.Response.HTTP_OK == statusCode || statusCode >= Response.HTTP_SERVER_ERROR) {
            accepted = true;
        }
        return accepted;
    }
    //</editor-fold>

    public interface UrlFactory {

        /**
         * MalformedURLException is an IOException, so a bad URL is logged in openConnection2 and
         * yields a null connection.
         */
        URL createUrl(String url) throws MalformedURLException;
    }
}
