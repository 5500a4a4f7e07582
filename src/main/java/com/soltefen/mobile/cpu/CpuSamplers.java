package com.soltefen.mobile.cpu;

import android.os.Build;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.List;

/**
 * A class with two CPU sampling methods. Returns the correct sampler to use depending on Android API levels
 */
public class CpuSamplers {
    public static final Logger LOG = LogFactory.getLogger(CpuSamplers.class);
    /**
     * Both samplers are built once in the static block; if construction throws, the exception is
     * logged and the field stays null.
     */
    public static CpuSampler noopSampler;
    public static CpuSampler procStatSampler;

    static {
        try {
            noopSampler = new CpuSampler() {
                @Override
                public void sample() {
                }

                @Override
                public boolean isEnabled() {
                    return false;
                }

                @Override
                public List<Integer> getSamples() {
                    return null;
                }
            };

            // The /proc/stat sampler is only used below API level 26
            if (Build.VERSION.SDK_INT < 26) {
                String pid = Integer.toString(android.os.Process.myPid());
                procStatSampler = new ProcStatCpuSampler(pid);
            }
        } catch (Exception e) {
            LOG.log('e', "Exception initializing profilers", e);
        }
    }

    /**
     * Below API level 26 this returns procStatSampler, which is null if the static block failed;
     * otherwise it returns the sampler that is never enabled and reports null samples.
     */
    public CpuSampler getSampler() {
        if (Build.VERSION.SDK_INT < 26)
            return procStatSampler;
        return noopSampler;
    }
}
