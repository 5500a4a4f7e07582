/*
 * Attaches device performance readings to each processed event. load reads whether cpu, memory and
 * battery metrics are on, then restarts background sampling. That sampling is a fast repeating cpu
 * task and a slower memory task, which publishes a MemoryState through an atomic reference.
 * process, called for each event, reads the latest memory snapshot, the cpu samples and the
 * battery level, adds page or text timings depending on the event kind, and stores the result on
 * the event. Until the first memory sample runs, the snapshot holds -1 in every field.
 */
package com.soltefen.mobile.capture;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.errors.TaskScheduleException;
import com.soltefen.mobile.events2.PerformanceMetrics;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.monitor.ViewTimers;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.util.BatteryLevelMonitor;
import com.soltefen.mobile.util.LocaleUtils;
import com.soltefen.mobile.cpu.CpuSampler;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This class is responsible for capturing cpu and memory usage.
 */

public class PerformanceProcessor extends EventProcessor implements SamplingPolicy {

    public static final String MEMORY_FORMAT = "[dalvikPss : %d; dalvikPrivateDirty : %d; dalvikSharedDirty : %d; " +
            "nativePss : %d nativePrivateDirty : %d; nativeSharedDirty : %d; nativePrivateDirty : %d; nativeSharedDirty : %d ]";
    public static final Logger LOGGER = LogFactory.getLogger(PerformanceProcessor.class);
    public static final String NAME = "r";
    public static final Locale US_LOCALE = LocaleUtils.getUsLocale();

    public final Context context;
    public final CpuSampler cpuSampler;
    /**
     * Last memory snapshot, written by the scheduled task and read by process on whatever thread
     * calls it. The atomic reference lets a whole snapshot be swapped at once; -1 marks a value
     * not yet sampled.
     */
    public final AtomicReference<MemoryState> memoryState = new AtomicReference<>(new MemoryState(-1, -1, -1));
    public ActivityManager activityManager;
    public BatteryLevelMonitor batteryMonitor;
    /**
     * The flags default to on and are overwritten by load; process reads them on each call, so a
     * later load changes what is reported.
     */
    public Boolean cpuEnabled = Boolean.TRUE;
    public final TaskScheduler taskScheduler;
    public Boolean memoryEnabled = Boolean.TRUE;
    public Boolean batteryEnabled = Boolean.TRUE;
    public final FeatureSamplingPolicy featureSamplingPolicy;

    /**
     * Dependencies are looked up in the service locator by numeric key; the activity manager is
     * kept for reading total device memory later.
     */
    public PerformanceProcessor(ServiceLocator serviceLocator, CpuSampler cpuSampler) {
        super(serviceLocator);
        this.cpuSampler = cpuSampler;
        batteryMonitor = (BatteryLevelMonitor) serviceLocator.get(23);
        context = ((Context) serviceLocator.get(6));
        activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        featureSamplingPolicy = (FeatureSamplingPolicy) serviceLocator.get(12);
        taskScheduler = (TaskScheduler) serviceLocator.get(10);
    }

    private long totalMemory() {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        return memInfo.totalMem;
    }

    /**
     * getTotalPss reports kilobytes, so multiplying by 1024 gives bytes, e.g. 51200 kB becomes
     * 52428800. The per-region breakdown is formatted only when debug logging is on, so the
     * formatting cost is paid only then.
     */
    private int totalPssBytes() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        if(LOGGER.isDebugEnabled()){
            String memFormat = String.format(US_LOCALE, MEMORY_FORMAT,
                    memoryInfo.dalvikPss,
                    memoryInfo.dalvikPrivateDirty,
                    memoryInfo.dalvikSharedDirty,
                    memoryInfo.nativePss,
                    memoryInfo.nativePrivateDirty,
                    memoryInfo.nativeSharedDirty,
                    memoryInfo.nativePrivateDirty,
                    memoryInfo.nativeSharedDirty);
            LOGGER.log('d',"Process Metrics for application %s is %s",context.getPackageName(), memFormat);
        }
        return memoryInfo.getTotalPss()*1024;
    }

    /**
     * Both tasks are cancelled first, so calling load again replaces them instead of adding a
     * second pair. The snapshot is reset so that values from the previous run are not reported.
     */
    private void startProfiling() {
        taskScheduler.cancel(TaskScheduler.TaskType.ProfileCpu);
        taskScheduler.cancel(TaskScheduler.TaskType.ProfileMemory);
        memoryState.set(new MemoryState(-1L, -1L, -1));

        // profile cpu every 250 ms
        if (cpuEnabled && cpuSampler.isEnabled()) {
            try {
                taskScheduler.scheduleRepeating(new Runnable() {
                    @Override
                    public void run() {
                        cpuSampler.sample();
                    }
                }, TaskScheduler.TaskType.ProfileCpu,0,250);
            } catch (TaskScheduleException e) {
                LOGGER.log('e', "Could not schedule cpu profiling task due to exception", e);
            }
        }
        // sample memory every 3 seconds
        if (memoryEnabled && activityManager != null) {
            try {
                taskScheduler.scheduleRepeating(new Runnable() {
                    @Override
                    public void run() {
                        // The arguments map to level, free and used: total device memory, native
                        // heap free size and process PSS in bytes.
                        MemoryState state = new MemoryState(totalMemory(), Debug.getNativeHeapFreeSize(), totalPssBytes());
                        memoryState.set(state);
                        LOGGER.log('d',"calc state=%s", state);
                    }
                }, TaskScheduler.TaskType.ProfileMemory,5,3000);
            } catch (TaskScheduleException e) {
                LOGGER.log('e', "Could not schedule memory profiling task due to exception", e);
            }
        }
    }

    @Override
    public ProcessResult process(EventInfo event, ActivityListener.EventKind kind) {
        // Debug events are passed through without performance data.
        if (ActivityListener.EventKind.Debug == kind) {
            return ProcessResult.Processed;
        }
        // The reference is read once, so level, used and free all come from the same snapshot.
        MemoryState state = memoryState.get();
        PerformanceMetrics perf = new PerformanceMetrics(MemoryState.getLevel(state),
                MemoryState.getUsed(state), MemoryState.getFree(state));
        if (cpuEnabled) {
            perf.setCpu(cpuSampler.getSamples());
            if (event.getDuration() > 0) {
                perf.setCpuTime(event.getDuration());
            }
        }
        if (batteryEnabled) {
            perf.setBatteryLevel(batteryMonitor.getBatteryLevel());
        }
        switch (kind) {
            // On page unload, the visible timer gives render time and the load timer gives dwell
            // time, each set only when positive, plus per-fragment metrics from the event.
            case PageUnload:
                ViewTimers viewTimers = event.getPageState();
                long renderTime = viewTimers.getVisibleTimer().getElapsed();
                if (renderTime > 0) {
                    perf.setRenderTime(renderTime);
                }
                long pageLoadTime = viewTimers.getLoadTimer().getElapsed();
                if (pageLoadTime > 0) {
                    perf.setDwellTime(pageLoadTime);
                }
                perf.setFragmentsMetrics(event.getPageStates());
                break;
            case View:
                // For text entry on a view, the event's sequence value is stored as focus time.
                if (event.getEventType() == UserActionType.SetText)
                    perf.setFocusTime(event.getSequence());
                break;
        }
        event.setSensorData(perf);
        return ProcessResult.Processed;
    }

    @Override
    public void load(ConfigNode filterSettings) {
        ConfigNode monitorMetrics = filterSettings.getNode("monitorMetrics");
        cpuEnabled = monitorMetrics.getBoolean("cpu", Boolean.TRUE);
        cpuEnabled = cpuEnabled && featureSamplingPolicy.isEnabled(CaptureFeature.cpuProfiling);
        memoryEnabled = monitorMetrics.getBoolean("memory", Boolean.TRUE);
        batteryEnabled = monitorMetrics.getBoolean("battery", Boolean.TRUE);
        startProfiling();
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.RATIOS;
    }

    @Override
    public String toString() {
        return NAME;
    }

    /**
     * An immutable snapshot. The static getters read the fields of the given state and expect it
     * to be non-null, which the initial -1 state in this class ensures.
     */
    public static class MemoryState {
        public final long level;
        public final long free;
        public final int used;

        public MemoryState(long level, long free, int used) {
            this.level = level;
            this.free = free;
            this.used = used;
        }

        public static long getLevel(MemoryState state) {
            return state.level;
        }

        public static int getUsed(MemoryState state) {
            return state.used;
        }

        public static long getFree(MemoryState state) {
            return state.free;
        }

        @Override
        public String toString() {
            return "MemoryState{" +
                    "level=" + level +
                    ", free=" + free +
                    ", used=" + used +
                    '}';
        }

    }

}
