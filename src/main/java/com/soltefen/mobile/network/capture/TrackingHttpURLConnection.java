/*
 * HttpURLConnection wrapper that forwards every call to a delegate while gathering what the
 * reporter needs for one raw HTTP capture event. It keeps a copy of the request headers, the time
 * of the first request-touching call, and a capturing wrapper around the request body. When the
 * response body is read, it also wraps the input or error stream. Exactly one report goes out,
 * either from the stream wrapper's payload callback or from a task scheduled after response
 * metadata is read.
 */
package com.soltefen.mobile.network.capture;

import android.annotation.TargetApi;
import android.os.Build;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class TrackingHttpURLConnection extends HttpURLConnection implements PayloadSink, HttpRequestInfo {

	public final HttpURLConnection delegate;

	public final HttpEventReporter reporter;
	/*
	 * Set once the input or error stream was requested; the wrapped stream then reports the request
	 */
	public boolean inputStreamRequested;

	/**
	 * Every metadata getter calls scheduleCompletion, and this flag keeps it to one queued task.
	 */
	public boolean completionScheduled;
	/**
	 * compareAndSet in reportOnce lets only one of the scheduled task and the stream callback
	 * report, even if they run on different threads.
	 */
	public AtomicBoolean reported = new AtomicBoolean();

	public static final Logger LOGGER = LogFactory.getLogger(TrackingHttpURLConnection.class);

	/**
	 * Mirror of the headers the caller set, kept because reportRequest reads them through
	 * getRequestHeaders.
	 */
	public final Map<String, List<String>> requestHeaders;
	public CaptureOutputStream requestBodyRecorder;

	/**
	 * Zero means not started yet; markStarted sets it once and never moves it.
	 */
	public long startTime;
	/**
	 * Set when completion is scheduled, then overwritten if a response payload is captured, so the
	 * reported duration ends at the later of the two.
	 */
	public long completionTime;

	public TrackingHttpURLConnection(URL url, HttpURLConnection delegate, HttpEventReporter reporter) {
		super(url);
		// Throws NullPointerException with this message before any state is built.
		Objects.requireNonNull(delegate, "Internal url-connection must be provided!");

		this.delegate = delegate;
		this.reporter = reporter;

		// the host property is not passed to addRequestProperty, so we should extract it from the url
		requestHeaders = new HashMap<>();
		String host;
		if ((host = url.getHost()) != null) {
			requestHeaders.put(URL_KEY, Arrays.asList(host));
		}
	}


	/**
	 * The flag is set before reportRequest runs, so from then on scheduleCompletion and the stream
	 * getters treat the request as reported. If reportRequest throws, the flag stays set and
	 * nothing retries.
	 */
	private void reportOnce(byte[] callBackBuffer, long callBackSize, boolean truncated, int responseCode) throws IOException {
		if (reported.compareAndSet(false, true)) {
			reporter.reportRequest(this, callBackBuffer, callBackSize, truncated, responseCode);
			LOGGER.log('i', "Reporting HTTP request for URL %s", getRequestUrl());

		} else {
			LOGGER.log('d', "HTTP request for URL %s is ignored since it is already reported", getRequestUrl());
		}
	}

	private void scheduleCompletion() {
		// Example: getResponseCode schedules a task; a following getHeaderField finds
		// completionScheduled true and does nothing. Once a report is out, neither call schedules.
		if (!completionScheduled && !reported.get()) {
			completionTime = System.currentTimeMillis();
			// schedulePayload calls onPayloadAction after one second, or calls it at once with
			// ACTION_FAIL if scheduling throws.
			reporter.schedulePayload(this);
			completionScheduled = true;
			LOGGER.log('d', "Scheduled HTTP completion task for URL %s", getRequestUrl());
		}
	}

	private void markStarted() {
		if (startTime == 0) {
			LOGGER.log('d', "Intercepted request: %s", getRequestUrl());
			startTime = System.currentTimeMillis();
		}
	}

	@Override
	public URL getRequestUrl() {
		return delegate.getURL();
	}

	@Override
	public void onPayloadAction(int action) throws IOException {
		// If a body stream was handed out, its wrapper will deliver the payload, so this bodyless
		// report is skipped. Otherwise the action value (1 when the task ran, 2 when scheduling
		// failed) is passed on as the response payload's code.
		if (!inputStreamRequested) {
			reportOnce(null, 0, false, action);
		} else {
			LOGGER.log('d', "Not reporting request for URL %s since getInputStreamCalled was called and will be reported later", getRequestUrl());
		}
	}

	@Override
	public void onPayloadCaptured(byte[] callBackPayload, long callBackSize, boolean truncated) throws IOException {
		// Completion is stamped before reporting, so the duration includes reading the body.
		completionTime = System.currentTimeMillis();
		reportOnce(callBackPayload, callBackSize, truncated, 0);
	}


	@Override
	public void addRequestProperty(String key, String value) {
		delegate.addRequestProperty(key, value);
		// Appends to any list already stored for the key, matching the delegate's add semantics;
		// setRequestProperty replaces instead.
		HttpUtils.addHeader(requestHeaders, key, value);
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public Map<String, List<String>> getResponseHeaders() {
		// Read straight from the delegate and copied, so building a report neither marks a start
		// nor schedules completion.
		return new HashMap<String, List<String>>(delegate.getHeaderFields());
	}

	@Override
	public void connect() throws IOException {
		// connect marks the start but schedules nothing, since no response exists yet.
		markStarted();
		delegate.connect();
	}

	@Override
	public Map<String, List<String>> getRequestHeaders() {
		return requestHeaders;
	}

	@Override
	public void disconnect() {
		delegate.disconnect();
	}

	@Override
	public CaptureOutputStream getRequestPayload() {
		return requestBodyRecorder;
	}

	@Override
	public boolean equals(final Object obj) {
		return delegate.equals(obj);
	}

	@Override
	public long getCompletionTime() {
		return completionTime;
	}

	@Override
	public int getResponseCode2() throws IOException {
		// Goes straight to the delegate, skipping the start and completion hooks that
		// getResponseCode runs.
		return delegate.getResponseCode();
	}

	@Override
	public boolean getAllowUserInteraction() {
		return delegate.getAllowUserInteraction();
	}

	@Override
	public int getConnectTimeout() {
		return delegate.getConnectTimeout();
	}

	@Override
	public Object getContent() throws IOException {
		markStarted();
		Object result = delegate.getContent();
		// Each metadata getter marks the start, calls the delegate, then schedules completion. If
		// the delegate throws, this call schedules nothing.
		scheduleCompletion();
		return result;
	}

	@Override
	public Object getContent(final Class[] types) throws IOException {
		markStarted();
		Object result = delegate.getContent(types);
		scheduleCompletion();
		return result;
	}

	@Override
	public String getContentEncoding() {
		markStarted();
		String result = delegate.getContentEncoding();
		scheduleCompletion();
		return result;
	}

	@Override
	public int getContentLength() {
		markStarted();
		int result = delegate.getContentLength();
		scheduleCompletion();
		return result;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.N)
	public long getContentLengthLong() {
		markStarted();
		long result = delegate.getContentLengthLong();
		scheduleCompletion();
		return result;
	}

	@Override
	public String getContentType() {
		markStarted();
		String result = delegate.getContentType();
		scheduleCompletion();
		return result;
	}

	@Override
	public long getDate() {
		markStarted();
		long result = delegate.getDate();
		scheduleCompletion();
		return result;
	}

	@Override
	public boolean getDefaultUseCaches() {
		return delegate.getDefaultUseCaches();
	}

	@Override
	public boolean getDoInput() {
		return delegate.getDoInput();
	}

	@Override
	public boolean getDoOutput() {
		return delegate.getDoOutput();
	}

	@Override
	public InputStream getErrorStream() {
		// Set first, so a task already scheduled leaves reporting to the stream wrapper.
		inputStreamRequested = true;
		markStarted();
		// After a report nothing more can be sent, so the raw stream is returned. wrapInputStream
		// returns null when the delegate's error stream is null.
		return reported.get() ? delegate.getErrorStream() : reporter.wrapInputStream(delegate.getErrorStream(), this);
	}

	@Override
	public long getExpiration() {
		markStarted();
		long result = delegate.getExpiration();
		scheduleCompletion();
		return result;
	}

	@Override
	public String getHeaderField(final int pos) {
		markStarted();
		String result = delegate.getHeaderField(pos);
		scheduleCompletion();
		return result;
	}

	@Override
	public String getHeaderField(final String key) {
		markStarted();
		String result = delegate.getHeaderField(key);
		scheduleCompletion();
		return result;
	}

	@Override
	public long getHeaderFieldDate(final String field, final long defaultValue) {
		markStarted();
		long result = delegate.getHeaderFieldDate(field, defaultValue);
		scheduleCompletion();
		return result;
	}

	@Override
	public int getHeaderFieldInt(final String field, final int defaultValue) {
		markStarted();
		int result = delegate.getHeaderFieldInt(field, defaultValue);
		scheduleCompletion();
		return result;
	}

	@Override
	public String getHeaderFieldKey(final int posn) {
		markStarted();
		String result = delegate.getHeaderFieldKey(posn);
		scheduleCompletion();
		return result;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.N)
	public long getHeaderFieldLong(final String field, final long defaultValue) {
		markStarted();
		long result = delegate.getHeaderFieldLong(field, defaultValue);
		scheduleCompletion();
		return result;
	}

	@Override
	public Map<String, List<String>> getHeaderFields() {
		markStarted();
		Map<String, List<String>> result = delegate.getHeaderFields();
		scheduleCompletion();
		return result;
	}

	@Override
	public long getIfModifiedSince() {
		return delegate.getIfModifiedSince();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		markStarted();
		InputStream in;
		try {
			in = delegate.getInputStream();
		} catch (IOException e) {
			// A failed open still schedules completion, so the request can get a bodyless report,
			// and the exception then reaches the caller. inputStreamRequested stays false on this
			// path.
			scheduleCompletion();
			throw e;
		}
		inputStreamRequested = true;
		return reported.get() ? in : reporter.wrapInputStream(in, this);
	}

	@Override
	public boolean getInstanceFollowRedirects() {
		return delegate.getInstanceFollowRedirects();
	}

	@Override
	public long getLastModified() {
		markStarted();
		long result = delegate.getLastModified();
		scheduleCompletion();
		return result;
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		markStarted();
		// Each call replaces the recorder, which is capped at the reporter's max payload size.
		// reportRequest later reads its captured bytes, byte count and truncation flag.
		return requestBodyRecorder = reporter.wrapOutputStream(delegate.getOutputStream());
	}

	@Override
	public Permission getPermission() throws IOException {
		return delegate.getPermission();
	}

	@Override
	public int getReadTimeout() {
		return delegate.getReadTimeout();
	}

	@Override
	public String getRequestMethod() {
		return delegate.getRequestMethod();
	}

	@Override
	public Map<String, List<String>> getRequestProperties() {
		return delegate.getRequestProperties();
	}

	@Override
	public String getRequestProperty(final String field) {
		return delegate.getRequestProperty(field);
	}

	@Override
	public int getResponseCode() throws IOException {
		markStarted();
		int result = delegate.getResponseCode();
		scheduleCompletion();
		return result;
	}

	@Override
	public String getResponseMessage() throws IOException {
		markStarted();
		String result = delegate.getResponseMessage();
		scheduleCompletion();
		return result;
	}

	@Override
	public URL getURL() {
		return delegate.getURL();
	}

	@Override
	public boolean getUseCaches() {
		return delegate.getUseCaches();
	}

	@Override
	public int hashCode() {
		// Matches the delegate's hash, consistent with equals forwarding to the delegate.
		return delegate.hashCode();
	}

	@Override
	public void setAllowUserInteraction(final boolean newValue) {
		delegate.setAllowUserInteraction(newValue);
	}

	@Override
	public void setChunkedStreamingMode(final int chunklen) {
		delegate.setChunkedStreamingMode(chunklen);
	}

	@Override
	public void setConnectTimeout(final int timeoutMillis) {
		delegate.setConnectTimeout(timeoutMillis);
	}

	@Override
	public void setDefaultUseCaches(final boolean newValue) {
		delegate.setDefaultUseCaches(newValue);
	}

	@Override
	public void setDoInput(final boolean newValue) {
		delegate.setDoInput(newValue);
	}

	@Override
	public void setDoOutput(final boolean newValue) {
		delegate.setDoOutput(newValue);
	}

	@Override
	public void setFixedLengthStreamingMode(final int contentLength) {
		delegate.setFixedLengthStreamingMode(contentLength);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void setFixedLengthStreamingMode(final long contentLength) {
		delegate.setFixedLengthStreamingMode(contentLength);
	}

	@Override
	public void setIfModifiedSince(final long newValue) {
		delegate.setIfModifiedSince(newValue);
	}

	@Override
	public void setInstanceFollowRedirects(final boolean followRedirects) {
		delegate.setInstanceFollowRedirects(followRedirects);
	}

	@Override
	public void setReadTimeout(final int timeoutMillis) {
		delegate.setReadTimeout(timeoutMillis);
	}

	@Override
	public void setRequestMethod(final String method) throws ProtocolException {
		delegate.setRequestMethod(method);
	}

	@Override
	public void setRequestProperty(final String field, final String newValue) {
		delegate.setRequestProperty(field, newValue);
		// Replaces the stored list with one holding only the new value.
		HttpUtils.putHeader(requestHeaders, field, newValue);
	}

	@Override
	public void setUseCaches(final boolean newValue) {
		delegate.setUseCaches(newValue);
	}

	@Override
	public String toString() {
		// Logs and debuggers show the underlying connection's description rather than this
		// wrapper's.
		return delegate.toString();
	}

	@Override
	public boolean usingProxy() {
		return delegate.usingProxy();
	}
}
