package com.soltefen.mobile.network.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.task.TaskScheduler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Encapsulates all Http captured data from supported HTTP APIs.
 *
 */
public class HttpEventReporter extends CaptureSettings {

	/**
	 * Receives the raw capture events built by reportRequest.
	 */
	public final EventDispatcher captureModule;
	public final TaskScheduler scheduler;

	public static final int ACTION_RUN = 1;
	public static final int ACTION_FAIL = 2;

	public static final Logger LOGGER = LogFactory.getLogger(HttpEventReporter.class);

	/**
	 * Constructs a reporter that will receive reported http io.
	 *
	 * @param args - configuration information
	 */
	public HttpEventReporter( EventDispatcher captureModule , ConfigNode args , TaskScheduler scheduler) {
		super(args);
		this.captureModule = captureModule;
		this.scheduler = scheduler;
	}


	/**
	 * Static bridge used by the scheduled task so the anonymous Runnable can reach the private
	 * executePayload.
	 */
	public static void runPayloadTask(final HttpEventReporter server, final PayloadSink payload, int ACTION_RUN) {
		server.executePayload(payload, ACTION_RUN);
	}

	private void executePayload(final PayloadSink payload, int action) {
		try {
			// Errors from the sink are logged and dropped so a failing payload never propagates
			// into the scheduler or caller.
			payload.onPayloadAction(action);
		} catch (Exception e) {
			LOGGER.log('e', "Failed handling payload event", e);
		}
	}


	/**
	 * Wraps the provided stream so that bytes read from it will be captured.
	 *
	 * @param stream   - The stream to wrap. If the stream is null, will return null.
	 * @param consumer - The consumer for the captured data.
	 *
	 * @return A CapturingInputStream wrapping the given stream, or null if
	 * the given stream was null.
	 */
	public CapturingInputStream wrapInputStream(final InputStream stream, final PayloadSink consumer) {
		if (stream == null) {
			return null;
		}

		// The wrapper stops capturing at the current maximum payload size; bytes beyond it still
		// pass through to the reader.
		final CapturingInputStream inputStream = new CapturingInputStream(stream, getMaxPayloadSize());
		inputStream.setPayloadSink(consumer);
		return inputStream;
	}

	/**
	 * Wraps the provided stream so that bytes written to it will be captured.
	 *
	 * @param stream - The stream to wrap. If the stream is null, will return null.
	 *
	 * @return A CaptureOutputStream wrapping the given stream, or null if
	 * the given stream was null.
	 */
	public CaptureOutputStream wrapOutputStream(OutputStream stream) {
		if (stream == null) {
			return null;
		}
		return new CaptureOutputStream(stream, getMaxPayloadSize());
	}


	/**
	 * Raises a raw http capture event if the request passes the filters.
	 *
	 * @param payloadRequestInfo the captured request
	 * @param callBackBuffer     the response payload buffer
	 * @param callBackSize       the size of the response , maybe different then buffer size if the payload was truncated
	 * @param truncated          if true then maxPayloadSize was smaller then callBackSize and only maxPayloadSize has been
	 *                           parsed into the buffer
	 * @param responseCode       the value stored with the response payload data
	 */
	public void reportRequest(HttpRequestInfo payloadRequestInfo,
	                             byte[] callBackBuffer, long callBackSize, boolean truncated,
	                             int responseCode) throws IOException {
		// The upload payload is null when no output stream was requested, leaving size 0, no bytes
		// and not truncated.
		CaptureOutputStream uploadPayloadInfo = payloadRequestInfo.getRequestPayload();
		long uploadSize = 0;
		byte[] uploadBytes = null;
		boolean isTruncated = false;
		if (uploadPayloadInfo != null) {
			uploadBytes = uploadPayloadInfo.getCapturedBytes();
			uploadSize = uploadPayloadInfo.getBytesWritten();
			isTruncated = uploadPayloadInfo.isTruncated();
		}
		// Filtering happens after collecting upload bytes because the filters may inspect both
		// bodies.
		if (!passesFilters(payloadRequestInfo, callBackBuffer, uploadBytes)) {
			return;
		}

		final UiEvent event = new UiEvent("rawCapture");
		// The request side carries status 0; only the response carries the real code.
		final PayloadData request = new PayloadData(payloadRequestInfo.getRequestHeaders(), uploadBytes, uploadSize, isTruncated, 0);
		final PayloadData response = new PayloadData(payloadRequestInfo.getResponseHeaders(), callBackBuffer, callBackSize, truncated, responseCode);
		// Duration is zero or negative if start or completion time was never set, such as a
		// completion that is still 0.
		long duration = payloadRequestInfo.getCompletionTime() - payloadRequestInfo.getStartTime();
		final RawHttpEvent httpEvent = new RawHttpEvent(payloadRequestInfo.getRequestUrl().toExternalForm(),
				payloadRequestInfo.getRequestMethod(),
				payloadRequestInfo.getResponseCode2(),
				request,
				response,
				duration,
				payloadRequestInfo.getStartTime(), 1);
		event.putProperty("rawhttp", httpEvent);
		captureModule.dispatch(EventDispatcher.EventType.PayLoad, event);
	}

	public void schedulePayload(final PayloadSink payload) {
		try {
			// Completion is delayed 1 second in the Payload group so a streamed response can
			// report first and make this a no-op.
			scheduler.scheduleBounded(new Runnable() {
				@Override
				public void run() {
					runPayloadTask(HttpEventReporter.this, payload, ACTION_RUN);
				}
			}, TaskScheduler.BoundedTaskGroup.Payload, 1L, TimeUnit.SECONDS);
		} catch (Exception e) {
			LOGGER.log('e', "Failed scheduling payload event", e);
			// If scheduling fails the sink is run right away with ACTION_FAIL instead of
			// ACTION_RUN.
			executePayload(payload, ACTION_FAIL);
		}
	}
}
