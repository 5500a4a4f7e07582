/*
 * Gathers memory, CPU, battery and view timing figures into one JSON payload. The constructor
 * writes the three memory figures, each setter adds or replaces a single key, and the Long getters
 * read timing values back from the same JSON. setFragmentsMetrics turns per-view timers into an
 * array and keeps only views that have some recorded time.
 */
package com.soltefen.mobile.events2;

import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.monitor.ViewTimers;
import com.soltefen.mobile.util.JsonUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerformanceMetrics implements JsonSupplier {


    public static final String totalMemoryBytesKey = "totalMemoryBytes";
    public static final String usedMemoryBytesKey = "usedMemoryBytes";
    public static final String freeMemoryBytesKey = "freeMemoryBytes";
    public static final String cpuKey = "cpu";
    public static final String cpuTimeKey = "cpuTime";
    public static final String batteryLevelKey = "batteryLevel";
    public static final String renderTimeKey = "renderTime";
    public static final String dwellTimeKey = "dwellTime";
    public static final String focusTimeKey = "focusTime";
    public static final String fragmentsMetricsKey = "fragmentsMetrics";
    public static final String nameKey = "name";


    public final JSONObject json = new JSONObject();

    public PerformanceMetrics() {
        // -1 marks each memory figure as not measured.
        this(-1, -1, -1);
    }

    public PerformanceMetrics(long totalMemory, int usedMemory, long freeMemory) {
        JsonUtils.putSafely(json, totalMemoryBytesKey, totalMemory);
        JsonUtils.putSafely(json, usedMemoryBytesKey, usedMemory);
        JsonUtils.putSafely(json, freeMemoryBytesKey, freeMemory);
    }

    public void setCpuTime(long cpuTime) {
        JsonUtils.putSafely(json, cpuTimeKey, cpuTime);
    }

    public void setBatteryLevel(Float batteryLevel) {
        JsonUtils.putSafely(json, batteryLevelKey, batteryLevel);
    }

    public void setDwellTime(Long dwellTime) {
        JsonUtils.putSafely(json, dwellTimeKey, dwellTime);
    }

    public void setRenderTime(Long renderTime) {
        JsonUtils.putSafely(json, renderTimeKey, renderTime);
    }

    public void setFocusTime(Long focusTime) {
        JsonUtils.putSafely(json, focusTimeKey, focusTime);
    }

    public Long getDwellTime() {
        return JsonUtils.getLongOrNull(json, dwellTimeKey);
    }

    public Long getRenderTime() {
        return JsonUtils.getLongOrNull(json, renderTimeKey);
    }

    public Long getCpuTime() {
        return JsonUtils.getLongOrNull(json, cpuTimeKey);
    }

    public Long getFocusTime() {
        return JsonUtils.getLongOrNull(json, focusTimeKey);
    }

    public void setCpu(List<Integer> cpus) {
        // A null or empty list leaves any earlier cpu array in place rather than clearing it.
        if (cpus != null && !cpus.isEmpty()) {
            // The values go into the JSON array in the list's own order.
            JsonUtils.putSafely(json, cpuKey, new JSONArray(cpus));
        }
    }

    public void setFragmentsMetrics(Map<String, ViewTimers> viewTimers) {
        if (viewTimers != null && !viewTimers.isEmpty()) {
            final JSONArray viewTimersJson = new JSONArray();
            for (Map.Entry<String, ViewTimers> p : viewTimers.entrySet()) {
                JSONObject viewTimerJson = new JSONObject();
                final ViewTimers timer = p.getValue();
                // Render time comes from the visible timer and dwell time from the load timer;
                // each is written only when it is positive.
                final long viewRenderTime = timer.getVisibleTimer().getElapsed();
                if (viewRenderTime > 0) {
                    JsonUtils.putSafely(viewTimerJson, renderTimeKey, viewRenderTime);
                }
                final long viewDwellTime = timer.getLoadTimer().getElapsed();
                if (viewDwellTime > 0) {
                    JsonUtils.putSafely(viewTimerJson, dwellTimeKey, viewDwellTime);
                }
                // A view with neither time positive is left out entirely, and the name is added
                // only to kept entries; for example, render 120 and dwell 0 gives an entry with
                // renderTime 120 and the name, while 0 and 0 drops the view.
                if (viewRenderTime > 0 || viewDwellTime > 0) {
                    JsonUtils.putSafely(viewTimerJson, nameKey, p.getKey());
                    viewTimersJson.put(viewTimerJson);
                }
            }
            // A non-empty map whose views all drop out still stores an empty array here.
            JsonUtils.putSafely(json, fragmentsMetricsKey, viewTimersJson);
        }
    }

    @Override
    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }

}
