package com.soltefen.mobile.config;

import java.util.Collection;

/**
 * A query object returned after parsing remote config
 * given a device info give true or false if it matches the query
 */
public interface Query {

    /**
     * indicate if the device matches the compiled query
     * @param deviceInfo - the profile of the device
     * @param excludedFields - a collection of fields to be excluded from the filter
     * @return true if the device matches the query, and false otherwise
     */
    boolean matches(com.soltefen.mobile.events2.DeviceInfo deviceInfo, Collection<String> excludedFields);
}
