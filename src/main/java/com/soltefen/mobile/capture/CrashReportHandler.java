/*
 * Turns a crash event into a CrashReport and stores it on the event as its metrics. The
 * constructor reads the app version and several string resources once, and addCrashMetadata copies
 * them into each report. The process method gathers the throwable's class, message and stack, the
 * crashing thread's name and a ThreadInfo for each captured thread stack, then builds the report.
 * Only Crash events are handled, and a crash without a throwable is discarded.
 */
package com.soltefen.mobile.capture;

import android.content.Context;

import com.soltefen.mobile.capture.touch.ActivityListener.EventKind;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.events2.CrashReport;
import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ResourceUtils;
import com.soltefen.mobile.util.StackTraceUtils;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Builds a crash report from a crash event.<br>
 * Each report contains the exception, the stack traces of all threads and the build metadata.
 */
public class CrashReportHandler extends EventProcessor {

	public static final Logger logger = LogFactory.getLogger(CrashReportHandler.class);

	/**
	 * Holds one thread's name, its state as an enum name, and its formatted stack trace, and is
	 * built by collectThreadStacks.
	 */
	public static class ThreadInfo {

		public String threadName;
		public String threadState;
		public String stackTrace;

		public ThreadInfo(String threadName, String threadState, String stackTrace) {
			this.threadName = threadName;
			this.stackTrace = stackTrace;
			this.threadState = threadState;
		}

		public String getThreadName() {
			return threadName;
		}

		public String getStackTrace() {
			return stackTrace;
		}

		public String getThreadState() {
			return threadState;
		}
	}

	public final String appVersion;
	public final String uuid;
	public final String taskVersion;
    public final String enableR8;
    public final String enableR8FullMode;

	/**
	 * The Android Context and the DeviceInfo are fetched from the locator by index and cast, so
	 * the locator must hold those types at those indices.
	 */
	public CrashReportHandler(ServiceLocator context) {
		Context androidContext = (Context) context.getService(6);
		appVersion = ((DeviceInfo) context.getService(13)).getAppVersion();
		uuid = ResourceUtils.getStringResource(androidContext, "GLASSBOX_UUID");
		taskVersion = ResourceUtils.getStringResource(androidContext, "GLASSBOX_TASK_VERSION");
        enableR8 = ResourceUtils.getStringResource(androidContext, "GLASSBOX_EnableR8");
        enableR8FullMode = ResourceUtils.getStringResource(androidContext, "GLASSBOX_EnableR8FullMode");
	}

	/**
	 * A null map yields an empty list rather than null, and the list order follows the map's
	 * iteration order.
	 */
	private Collection<ThreadInfo> collectThreadStacks(Map<Thread, StackTraceElement[]> threads) {
		List<ThreadInfo> threadsInfo = new ArrayList<>();
		if (threads != null) {
			for (Map.Entry<Thread, StackTraceElement[]> entry : threads.entrySet()) {
				final Thread t = entry.getKey();
				final String formattedStackTrace =
						StackTraceUtils.formatStackTrace(entry.getValue());
				// The state is stored as the enum constant name, for example "RUNNABLE" or
				// "BLOCKED".
				ThreadInfo threadInfo = new ThreadInfo(t.getName(), t.getState().name(),
						formattedStackTrace);
				threadsInfo.add(threadInfo);
			}
		}
		return threadsInfo;
	}

	private void addCrashMetadata(CrashReport crashReport) {
		// These values come from final fields set in the constructor, so every report from one
		// handler carries the same metadata.
		crashReport.putIfNotEmpty("uuid", uuid);
		crashReport.putIfNotEmpty("glassboxTaskVersion", taskVersion);
		crashReport.putIfNotEmpty("versionName", appVersion);
        crashReport.putIfNotEmpty("enableR8", enableR8);
        crashReport.putIfNotEmpty("enableR8FullMode", enableR8FullMode);
	}

	@Override
	public ProcessResult process(EventInfo eventInfo, EventKind kind) {
		if (EventKind.Crash == kind) {
			Throwable throwable = eventInfo.getThrowable();
			// A crash without a throwable yields Discard instead of Processed, and no report is
			// set on the event.
			if (throwable == null) {
				logger.log('e', "Throwable object is null, aborting...");
				return ProcessResult.Discard;
			}
			logger.log('d', "Processing application crash for throwable object", throwable);
			// prepare crash report
			final String exceptionClass = throwable.getClass().getCanonicalName();
			final String exceptionMessage = throwable.getMessage();
			final String exceptionStack = StackTraceUtils.stackTraceToString(throwable);
			final String exceptionThread = eventInfo.getCrashThread().getName();
			final Collection<ThreadInfo> threadsInfo = collectThreadStacks(eventInfo.getThreadStacks());
			CrashReport r = new CrashReport(exceptionClass, exceptionMessage, exceptionStack,
					exceptionThread, threadsInfo, eventInfo.getCrashTime(), eventInfo.getPriority(), 
					eventInfo.isCrashed());
			addCrashMetadata(r);
			eventInfo.setMetrics(r);
			logger.log('d', "handle crashEvent=%s", r);
			return ProcessResult.Processed;
		}
		// Non-crash events pass through untouched and still count as processed.
		return ProcessResult.Processed;
	}
}
