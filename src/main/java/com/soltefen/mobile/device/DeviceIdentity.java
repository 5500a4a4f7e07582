/*
 * Supplies identifiers for the app install. The first is a device id, taken from the secure
 * Android id or from a random id persisted in ConfigPreferences. The other two are time-based
 * UUIDs that can be regenerated on demand. The device id is memoized in storedDeviceId after the
 * first load, so later calls skip the settings and preferences lookups, while the time-based
 * values live only in memory.
 */
package com.soltefen.mobile.device;

import android.content.Context;
import android.provider.Settings;

import com.fasterxml.uuid.Generators;
import com.soltefen.mobile.util.ConfigPreferences;

public class DeviceIdentity {

    /**
     * Android id value treated as unusable; when the setting returns it, resolution falls back to
     * the stored or generated id.
     */
    public static final String placeholderAndroidId = "9774d56d682e549c";
    public static final String deviceIdKey = "device_id";

    public String cachedDeviceId;
    public String timeBasedId;
    public String storedDeviceId;

    public static String generateTimeUuid() {
        return Generators.timeBasedGenerator().generate().toString();
    }

    private String resolveDeviceId(Context context, ConfigPreferences preferences) {
        String deviceId = getSecureSetting(context, Settings.Secure.ANDROID_ID);
        // fall back to a stored id when the android id is missing or the placeholder value
        if (null == deviceId ||
                placeholderAndroidId.equals(deviceId)) {
            // Reuses an id persisted on an earlier run, so the value stays stable across launches
            // while the Android id is unusable.
            deviceId = preferences.getString(deviceIdKey);
            if (null == deviceId) {
                deviceId = generateStoredId(preferences);
            }
        }
        return deviceId;
    }

    private String getSecureSetting(Context context, String field) {
        return Settings.Secure.getString(context.getContentResolver(), field);
    }

    private String generateStoredId(ConfigPreferences preferences) {
        // Random UUID, also assigned to storedDeviceId so the memo is filled here as well as by
        // loadDeviceId.
        storedDeviceId = Generators.randomBasedGenerator().generate().toString();
        preferences.putString2(deviceIdKey, storedDeviceId);
        return storedDeviceId;
    }

    private void setTimeBasedId(String timeBasedId) {
        this.timeBasedId = timeBasedId;
    }

    public String getDeviceId(Context context) {
        // Unsynchronized fast path; when the memo is empty, the synchronized loadDeviceId resolves
        // and stores it.
        if (storedDeviceId != null) {
            return storedDeviceId;
        }
        ConfigPreferences preferences = new ConfigPreferences(context);
        return loadDeviceId(context, preferences);
    }

    public synchronized String refreshTimeBasedId() {
        setTimeBasedId(generateTimeUuid());
        return timeBasedId;
    }

    public synchronized String loadDeviceId(Context context, ConfigPreferences preferences) {
        if (null == storedDeviceId) {
            storedDeviceId = resolveDeviceId(context, preferences);
        }
        return storedDeviceId;
    }

    public void setCachedDeviceId(String cachedDeviceId) {
        this.cachedDeviceId = cachedDeviceId;
    }

    public synchronized String getTimeBasedId() {
        return timeBasedId;
    }

    public synchronized String getCachedDeviceId() {
        if (cachedDeviceId == null) {
            setCachedDeviceId(generateTimeUuid());
        }
        return cachedDeviceId;
    }

    /**
     * Regenerates the cached id unconditionally, but the time-based id only if refreshTimeBasedId
     * has already set one, so a null timeBasedId stays null.
     */
    public synchronized void refreshIds() {
        setCachedDeviceId(generateTimeUuid());
        if (timeBasedId != null) {
            setTimeBasedId(generateTimeUuid());
        }
    }

}
