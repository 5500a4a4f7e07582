package com.soltefen.mobile.events2;

import android.text.TextUtils;

import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.capture.CrashReportHandler.ThreadInfo;
import com.soltefen.mobile.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSON Serialized Crash Report event.
 * {
 * "type": "java",
 * "detail": "BlaBla",
 * "stackTrace": "bla bla",
 * "name": "ah well",
 * "otherThreads": [],
 * "crashDuration": 0,
 * "isFatalException": true
 * "anr" :{"sequenceCounter":3}
 * }
 */
public class CrashReport implements JsonSupplier {

    public final JSONObject json = new JSONObject();

    public static final String typeKey = "type";
    public static final String detailKey = "detail";
    public static final String stackTraceKey = "stackTrace";
    public static final String nameKey = "name";

    public static final String stateKey = "state";
    public static final String otherThreadsKey = "otherThreads";
    public static final String crashDurationKey = "crashDuration";
    public static final String isFatalExceptionKey = "isFatalException";
    public static final String anrKey = "anr";
    public static final String sequenceCounterKey = "sequenceCounter";

    /**
     * create a new Crash Report
     *
     * @param crashTypeString   the String type of Crash
     * @param detailsString     the details String
     * @param stackTraceString  the stack trace as String
     * @param crashNameString   the string name of the crash
     * @param otherThreadsInfo  the collection of other thread info's
     * @param crashDuration     the duration of the crash
     * @param sequenceCounter   the sequence number of ANR
     * @param isFatalException  is the exception fatal ?
     */
    public CrashReport(String crashTypeString,
                       String detailsString,
                       String stackTraceString,
                       String crashNameString,
                       Collection<ThreadInfo> otherThreadsInfo,
                       long crashDuration,
                       int sequenceCounter,
                       boolean isFatalException
    ) {

        JsonUtils.putSafely(json, typeKey, crashTypeString);
        JsonUtils.putSafely(json, detailKey, detailsString);
        JsonUtils.putSafely(json, stackTraceKey, stackTraceString);
        JsonUtils.putSafely(json, nameKey, crashNameString);
        JsonUtils.putSafely(json, crashDurationKey, crashDuration);
        JsonUtils.putSafely(json, isFatalExceptionKey, isFatalException);
        // The key is left out entirely when there are no other threads, so readers must treat a
        // missing "otherThreads" as an empty list.
        if (otherThreadsInfo != null && !otherThreadsInfo.isEmpty()) {
            JsonUtils.putSafely(json, otherThreadsKey, new JSONArray(threadsToJson(otherThreadsInfo)));
        }
        // Only a positive counter marks an ANR; zero or a negative value leaves the "anr" object
        // out rather than sending {"sequenceCounter":0}.
        if (sequenceCounter > 0) {
            JSONObject sequenceNumJson = new JSONObject();
            JsonUtils.putSafely(sequenceNumJson,sequenceCounterKey,sequenceCounter);
            JsonUtils.putSafely(json,anrKey,sequenceNumJson);
        }
    }

    /**
     * Each thread becomes its own object with the same "name" and "stackTrace" keys as the top
     * level, plus "state"; order follows the collection's iteration order.
     */
    private List<JSONObject> threadsToJson(Collection<ThreadInfo> otherThreads) {
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (ThreadInfo threadInfo : otherThreads) {
            JSONObject threadJson = new JSONObject();
            JsonUtils.putSafely(threadJson, nameKey, threadInfo.getThreadName());
            JsonUtils.putSafely(threadJson, stateKey, threadInfo.getThreadState());
            JsonUtils.putSafely(threadJson, stackTraceKey, threadInfo.getStackTrace());
            result.add(threadJson);
        }
        return result;
    }

    /**
     * Returns the live object, not a copy, so later putIfNotEmpty calls change what earlier
     * callers hold.
     */
    @Override
    public JSONObject toJson() {
        return json;
    }

    /**
     * store a pair of data in the Json only if the key and value are not empty
     *
     * @param key   non empty key
     * @param value non empty value
     */
    public void putIfNotEmpty(String key, String value) {
        // Both checks treat null and "" alike; an empty value never overwrites an existing key, so
        // the earlier value stays.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            JsonUtils.putSafely(json, key, value);
        }
    }

    /**
     * @return String containing the crash report as Json String
     */
    @Override
    public String toString() {
        return json.toString();
    }
}
