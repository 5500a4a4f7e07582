/*
 * Policies that load their settings from a ConfigNode and report ratio values.
 */
package com.soltefen.mobile.config;

import java.util.Collection;

public interface SamplingPolicy {

    void load(ConfigNode config);

    Collection<Integer> getRatios();

}
