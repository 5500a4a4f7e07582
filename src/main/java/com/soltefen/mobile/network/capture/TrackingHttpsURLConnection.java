package com.soltefen.mobile.network.capture;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * The HTTPS form of {@link TrackingHttpURLConnection}: the request goes through a tracking
 * wrapper of the platform's connection, so it is captured the same way, and the TLS calls go to
 * the platform's connection itself.
 */
public class TrackingHttpsURLConnection extends HttpsURLConnection {

    public final HttpsURLConnection delegate;
    public final TrackingHttpURLConnection tracker;

    public TrackingHttpsURLConnection(URL url, HttpsURLConnection delegate, HttpEventReporter reporter) {
        super(url);
        this.delegate = delegate;
        this.tracker = new TrackingHttpURLConnection(url, delegate, reporter);
    }

    @Override
    public void addRequestProperty(String key, String value) {
        tracker.addRequestProperty(key, value);
    }

    @Override
    public void connect() throws IOException {
        tracker.connect();
    }

    @Override
    public void disconnect() {
        tracker.disconnect();
    }

    @Override
    public boolean getAllowUserInteraction() {
        return tracker.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return tracker.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        return tracker.getContent();
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        return tracker.getContent(types);
    }

    @Override
    public String getContentEncoding() {
        return tracker.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        return tracker.getContentLength();
    }

    @Override
    public long getContentLengthLong() {
        return tracker.getContentLengthLong();
    }

    @Override
    public String getContentType() {
        return tracker.getContentType();
    }

    @Override
    public long getDate() {
        return tracker.getDate();
    }

    @Override
    public boolean getDefaultUseCaches() {
        return tracker.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return tracker.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return tracker.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
        return tracker.getErrorStream();
    }

    @Override
    public long getExpiration() {
        return tracker.getExpiration();
    }

    @Override
    public String getHeaderField(int pos) {
        return tracker.getHeaderField(pos);
    }

    @Override
    public String getHeaderField(String key) {
        return tracker.getHeaderField(key);
    }

    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        return tracker.getHeaderFieldDate(field, defaultValue);
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        return tracker.getHeaderFieldInt(field, defaultValue);
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        return tracker.getHeaderFieldKey(posn);
    }

    @Override
    public long getHeaderFieldLong(String field, long defaultValue) {
        return tracker.getHeaderFieldLong(field, defaultValue);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return tracker.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return tracker.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return tracker.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return tracker.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified() {
        return tracker.getLastModified();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return tracker.getOutputStream();
    }

    @Override
    public Permission getPermission() throws IOException {
        return tracker.getPermission();
    }

    @Override
    public int getReadTimeout() {
        return tracker.getReadTimeout();
    }

    @Override
    public String getRequestMethod() {
        return tracker.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return tracker.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return tracker.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        return tracker.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return tracker.getResponseMessage();
    }

    @Override
    public URL getURL() {
        return tracker.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return tracker.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        tracker.setAllowUserInteraction(newValue);
    }

    @Override
    public void setChunkedStreamingMode(int chunklen) {
        tracker.setChunkedStreamingMode(chunklen);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        tracker.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        tracker.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        tracker.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        tracker.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        tracker.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        tracker.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        tracker.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        tracker.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        tracker.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        tracker.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        tracker.setRequestProperty(field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        tracker.setUseCaches(newValue);
    }

    @Override
    public boolean usingProxy() {
        return tracker.usingProxy();
    }

    @Override
    public String getCipherSuite() {
        return delegate.getCipherSuite();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return delegate.getLocalCertificates();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        return delegate.getServerCertificates();
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        return delegate.getPeerPrincipal();
    }

    @Override
    public Principal getLocalPrincipal() {
        return delegate.getLocalPrincipal();
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier verifier) {
        delegate.setHostnameVerifier(verifier);
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return delegate.getHostnameVerifier();
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory factory) {
        delegate.setSSLSocketFactory(factory);
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return delegate.getSSLSocketFactory();
    }

    @Override
    public String toString() {
        return tracker.toString();
    }
}
