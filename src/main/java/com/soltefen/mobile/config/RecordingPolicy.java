/*
 * Maps the recordAndUploadPolicy config value to one of three network policies and answers whether
 * recording and uploading are allowed. The device's connection type is queried on each call. Until
 * load runs the policy is All, so both answers are true.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.util.NetworkUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RecordingPolicy implements SamplingPolicy {

    private static final String POLICY_KEY = "recordAndUploadPolicy";
    private static final String POLICY_ALL_NAME = "All";
    private static final int POLICY_ALL = 0;
    private static final int POLICY_WIFI = 1;
    private static final int POLICY_RECORD_ALL_UPLOAD_WIFI = 2;

    /**
     * Names are matched exactly, case included; in load an unknown or missing name falls back to
     * All.
     */
    private static final Map<String, Integer> POLICY_CODES = new HashMap<>();

    static {
        POLICY_CODES.put(POLICY_ALL_NAME, POLICY_ALL);
        POLICY_CODES.put("WiFi", POLICY_WIFI);
        POLICY_CODES.put("RecordAllUploadWiFi", POLICY_RECORD_ALL_UPLOAD_WIFI);
    }

    private DeviceInfo deviceProfile;
    private Integer policy = POLICY_ALL;

    public RecordingPolicy(DeviceInfo deviceProfile) {
        this.deviceProfile = deviceProfile;
    }

    private boolean isWifiConnected() {
        return (NetworkUtils.NetworkType.Wifi == deviceProfile.getConnection());
    }

    private boolean isWifiOnlyPolicy() {
        return (POLICY_WIFI == policy || POLICY_RECORD_ALL_UPLOAD_WIFI == policy);
    }

    @Override
    public void load(ConfigNode config) {
        String policyName = config.resolve(POLICY_KEY, POLICY_ALL_NAME);
        Integer value = POLICY_CODES.get(policyName);
        policy = value != null ? value :POLICY_ALL;
    }

    public boolean canRecord() {
        // Only the WiFi policy blocks recording off Wi-Fi; RecordAllUploadWiFi still records on
        // any connection.
        return (POLICY_WIFI != policy || isWifiConnected());
    }

    public boolean canUpload() {
        // Both WiFi and RecordAllUploadWiFi block uploads when the connection is not Wi-Fi.
        return (!isWifiOnlyPolicy() || isWifiConnected());
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.RATIOS;
    }
}
