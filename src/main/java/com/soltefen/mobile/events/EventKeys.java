/*
 * Holds the string constants used as event type names and as property keys on exception events; as
 * interface fields they are implicitly public, static and final.
 */
package com.soltefen.mobile.events;

public interface EventKeys {
    String DOM_TYPE = "dom";
    String CONTEXT_TYPE = "Context";
    String FOCUS_TYPE = "Focus";
    String FOCUS_TIME_TYPE = "FocusTime";
    String RAW_CAPTURE_TYPE = "rawCapture";
    String RAW_HTTP_TYPE = "rawhttp";

    String PAGE_UNLOAD_TYPE = "PageUnload";
    String PAGE_UNLOAD_METRICS_TYPE = "PageUnloadMetrics";
    String APP_BACKGROUND_TYPE = "AppBackground";
    String PAGE_UNLOAD_FRAGMENTS_METRICS_TYPE = "PageUnloadFragmentsMetrics";
    String ACTIVITY_LOADED_TYPE = "ActivityLoaded";
    String FRAGMENT_LOADED_TYPE = "FragmentLoaded";
    String EXCEPTION_TYPE = "exception";

    //exception keys
    String RUNNING_THREADS_KEY = "runningThreads";
    String CURRENT_THREAD_KEY = "currentThread";
    String CRASH_DURATION_KEY = "crashDuration";
    /**
     * FatalExceptionInterceptor checks a UiEvent property under this key for Boolean.TRUE to
     * detect a fatal exception.
     */
    String IS_FATAL_EXCEPTION_KEY = "isFatalException";
    String ANR_SEQUENCE_COUNT_KEY = "anrSequenceCount";
    /**
     * UiEvent.getFlutterViewId reads this key and expects an Integer value.
     */
    String FLUTTER_VIEW_ID_KEY = "flutterViewId";
}
