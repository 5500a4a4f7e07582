/*
 * Collects device and app facts for an event payload by writing each setter's value straight into
 * one shared JSON object, and the getters read values back out of it. The weighted rank is kept
 * only in a plain field, and the connection type is kept both in a field and in the JSON. The
 * constructor seeds the OS name and a screen scale of 1 before any setter runs. toJson hands out
 * the JSON and then strips the transient keys, so one-shot facts such as first launch or rooting
 * appear only in the next payload generated after they are set.
 */
package com.soltefen.mobile.events2;

import android.graphics.Point;

import com.soltefen.mobile.config.QualitySettings;
import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.NetworkUtils;

import java.util.Arrays;
import java.util.Collection;

import org.json.JSONObject;

public class DeviceInfo implements JsonSupplier {

    /**
     * Live JSON that every setter overwrites key by key; toJson may remove transient keys from it,
     * so a value set here does not always stay here.
     */
    public final JSONObject json = new JSONObject();

    public static final String qualityKey = "quality";
    public static final String firstLaunchKey = "firstLaunch";
    public static final String firstLaunchAfterUpgradeKey = "firstLaunchAfterUpgrade";
    public static final String liteModeKey = "liteMode";
    public static final String referrerInfoKey = "referrerInfo";
    public static final String avgCpuKey = "avgCPU";
    public static final String batteryLevelKey = "batteryLevel";
    public static final String avgNetworkKey = "avgNetwork";
    public static final String performanceGradeKey = "performanceGrade";
    public static final String manufacturerKey = "manufacturer";
    public static final String modelKey = "model";
    public static final String osVersionKey = "osVersion";
    public static final String appVersionKey = "appVersion";
    public static final String fullAppVersionKey = "fullAppVersion";
    /**
     * Joins the app version and the build number with a dash, as setFullAppVersion uses it.
     */
    public static final String versionFormat = "%s-%s";
    public static final String appNameKey = "appName";
    public static final String osNameKey = "osName";
    public static final String screenResolutionKey = "screenResolution";
    public static final String ramKey = "ram";
    public static final String screenSizeKey = "screenSize";
    public static final String coreKey = "core";
    public static final String screenHeightKey = "screenHeight";
    public static final String screenWidthKey = "screenWidth";
    public static final String connectionKey = "connection";
    public static final String longitudeKey = "longitude";
    public static final String latitudeKey = "latitude";
    public static final String orientationKey = "orientation";
    public static final String screenScaleKey = "screenScale";
    public static final String renderResolutionKey = "renderResolution";
    public static final String rootedKey = "rooted";
    public static final String compressionValuesKey = "compressionValues";
    public static final String scaleFactorKey = "scaleFactor";
    /**
     * Held only as a field and set through setWeightedRank; it is never written into the JSON.
     */
    public int rank;
    /**
     * Enum copy of the type last given to setConnection; it stays null until that setter runs.
     */
    public NetworkUtils.NetworkType connection;
    /**
     * List of JSON Element keys that are considered to be <i>transient</i>:
     * They are removed from this object's JSON once it has been generated,
     * so only the first generated JSON contains them.
     */
    public static final Collection<String> transientKeys =
            Arrays.asList(
                    firstLaunchKey,
                    rootedKey,
                    firstLaunchAfterUpgradeKey,
                    referrerInfoKey
            );

    /**
     * Creates an instance of {@link DeviceInfo}
     */
    public DeviceInfo() {
        JsonUtils.putSafely(json, osNameKey, "Android"); // this should never be transient
        // Screen scale starts at 1, and no setter in this class changes it.
        JsonUtils.putSafely(json, screenScaleKey, 1);
    }

    // only sets if the screen resolution != null
    public void setScreenResolution(android.graphics.Point resolution) {
        if (resolution != null) {
            JsonUtils.putSafely(json, screenResolutionKey, JsonUtils.pointToJson(resolution));
        }
    }

    public void setPerformanceGrade(int performanceGrade) {
        JsonUtils.putSafely(json, performanceGradeKey, performanceGrade);
    }

    public int getPerformanceGrade() {
        // Passes 0 as the fallback, so a grade that was never set reads the same as a stored 0.
        return JsonUtils.getIntOrDefault(json, performanceGradeKey, 0);
    }

    public void setAvgCpu(int cpu) {
        JsonUtils.putSafely(json, avgCpuKey, cpu);
    }

    public void setConnection(NetworkUtils.NetworkType type) {
        // type must be non-null because its enum name is what gets stored; the JSON holds that
        // name while the field keeps the enum for getConnection.
        JsonUtils.putSafely(json, connectionKey, type.name());
        connection = type;
    }

    public void setAppName(String appName) {
        JsonUtils.putSafely(json, appNameKey, appName);
    }

    public String getAppName() {
        return JsonUtils.getStringOrNull(json, appNameKey);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        JsonUtils.putSafely(json, firstLaunchKey, firstLaunch);
    }

    public void setAppVersion(String appVersion) {
        JsonUtils.putSafely(json, appVersionKey, appVersion);
    }

    public String getAppVersion() {
        return JsonUtils.getStringOrNull(json, appVersionKey);
    }

    public void setFullAppVersion(String appVersion, long buildNumber) {
        // Example: appVersion "2.3.1" and buildNumber 45 produce "2.3.1-45"; a null appVersion is
        // formatted as the text null.
        JsonUtils.putSafely(json, fullAppVersionKey, String.format(versionFormat, appVersion, buildNumber));
    }

    public String getFullAppVersion() {
        return JsonUtils.getStringOrNull(json, fullAppVersionKey);
    }

    public void setLongitude(double longitude) {
        JsonUtils.putSafely(json, longitudeKey, longitude);
    }

    public void setLatitude(double latitude) {
        JsonUtils.putSafely(json, latitudeKey, latitude);
    }

    public void setOsVersion(String osVersion) {
        JsonUtils.putSafely(json, osVersionKey, osVersion);
    }

    public String getOsVersion() {
        return JsonUtils.getStringOrNull(json, osVersionKey);
    }

    public void setManufacturer(String manufacturer) {
        JsonUtils.putSafely(json, manufacturerKey, manufacturer);
    }

    public String getManufacturer() {
        return JsonUtils.getStringOrNull(json, manufacturerKey);
    }

    public void setModel(String model) {
        JsonUtils.putSafely(json, modelKey, model);
    }

    public String getModel() {
        return JsonUtils.getStringOrNull(json, modelKey);
    }

    public void setScreenSize(double size) {
        JsonUtils.putSafely(json, screenSizeKey, size);
    }

    public void setOrientation(String orientation) {
        JsonUtils.putSafely(json, orientationKey, orientation);
    }

    public String getOrientation() {
        return JsonUtils.getStringOrNull(json, orientationKey);
    }

    public String getOsName() {
        return JsonUtils.getStringOrNull(json, osNameKey);
    }

    public void setWeightedRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setScreenHeight(double height) {
        JsonUtils.putSafely(json, screenHeightKey, height);
    }

    public void setScreenWidth(double width) {
        JsonUtils.putSafely(json, screenWidthKey, width);
    }

    public void setRam(int ram) {
        JsonUtils.putSafely(json, ramKey, ram);
    }

    public int getRam() {
        // Falls back to -1, unlike the performance grade's 0, so an unset RAM value reads as -1.
        return JsonUtils.getIntOrDefault(json, ramKey, -1);
    }

    public void setCore(String core) {
        JsonUtils.putSafely(json, coreKey, core);
    }

    public String getCore() {
        return JsonUtils.getStringOrNull(json, coreKey);
    }

    public void setAvgNetwork(int avgNetwork) {
        JsonUtils.putSafely(json, avgNetworkKey, avgNetwork);
    }

    public NetworkUtils.NetworkType getConnection() {
        return connection;
    }

    public void setRenderResolution(int width, int height) {
        // Builds a Point from width and height and stores it through the same pointToJson
        // conversion that setScreenResolution uses.
        JsonUtils.putSafely(json, renderResolutionKey, JsonUtils.pointToJson(new android.graphics.Point(width, height)));
    }

    public void setCompressionValues(QualitySettings qs) {
        // Stores a nested object holding the scale factor and quality read from qs; qs must be
        // non-null, and each call replaces the whole nested object.
        JSONObject compressionJson = new JSONObject();
        JsonUtils.putSafely(compressionJson, scaleFactorKey, qs.getScaleFactor());
        JsonUtils.putSafely(compressionJson, qualityKey, qs.getQuality());
        JsonUtils.putSafely(json, compressionValuesKey, compressionJson);
    }

    public void setReferrerInfo(String referrerInfo) {
        JsonUtils.putSafely(json, referrerInfoKey, referrerInfo);
    }

    public void setFirstLaunchAfterUpgrade(boolean firstLaunchAfterUpgrade) {
        JsonUtils.putSafely(json, firstLaunchAfterUpgradeKey, firstLaunchAfterUpgrade);
    }

    public void setRooted(boolean isRooted) {
        JsonUtils.putSafely(json, rootedKey, isRooted);
    }

    public void setLiteMode(boolean liteMode) {
        JsonUtils.putSafely(json, liteModeKey, liteMode);
    }

    public String getConnectionName() {
        // String.valueOf turns an unset connection into the text null instead of throwing.
        return String.valueOf(connection);
    }

    @Override
    public JSONObject toJson() {
        // Starts out pointing at the live JSON; if no transient key is present, that same object
        // is returned and no copy is made.
        JSONObject result = json;
        boolean copied = false;
        for (String next : transientKeys) {
            if (json.has(next)) {
                // The copy is taken once, before the first removal, so it still holds every
                // transient key while the removals touch only the live JSON.
                if (!copied) {
                    result = JsonUtils.copyJson(json);
                    copied = true;
                }
                // Removing from the live JSON is what makes these keys one-shot. For example,
                // after setFirstLaunch(true) and setRooted(false), the first call returns a copy
                // with both keys, and the second call finds neither and returns the live JSON
                // itself.
                json.remove(next);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Returns a fixed label, not the JSON contents.
        return "Device";
    }


}
