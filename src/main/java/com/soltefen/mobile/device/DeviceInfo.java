/*
 * Collects a device and app profile and keeps one shared instance in the static profile field.
 * getProfile builds it on first use through buildProfile. That fills display size and metrics,
 * package version and label, OS and hardware fields, RAM, ABI, density, network type, orientation
 * and a root check, then derives first-launch flags from ConfigPreferences. Later getProfile calls
 * only refresh the screen and connection values. markLaunched writes the flags that buildProfile
 * reads, so when it is called decides what the next build reports, and the system-property and
 * root helpers block on child shell processes.
 */
package com.soltefen.mobile.device;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ConfigPreferences;
import com.soltefen.mobile.util.LocaleUtils;
import com.soltefen.mobile.util.NetworkUtils;
import com.soltefen.mobile.util.Orientation;
import com.soltefen.mobile.util.TestOnly;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Objects;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfo {

    public static final Logger logger = LogFactory.getLogger(DeviceInfo.class);

    public static com.soltefen.mobile.events2.DeviceInfo profile;

    /**
     * Shared formatter reused by round; its pattern is reset on every call.
     */
    public static DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance(LocaleUtils.getUsLocale());

    public final static String appLaunchedKey = "appLaunched";
    public final static String appLaunchedVersionKey = "appLaunchedVersion";
    public final static String appReportLaunchedKey = "appReportLaunched";

    /**
     * Rounds to at most two decimals by formatting with pattern ##.## and parsing back, e.g.
     * 6.1364 becomes "6.14" and then 6.14; the formatter's rounding mode decides ties.
     */
    public static double round(double doubleValue) {
        decimalFormat.applyPattern("##.##");
        return Double.parseDouble(decimalFormat.format(doubleValue));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static int getRamMb(ActivityManager activityManager) {
        try {

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Bytes to whole MiB, then snapped to the nearest power of two on a log scale: 3800 MB
            // gives log2 ≈ 11.89, rounded to 12, so 4096 is reported; any failure returns -1.
            long totalMemory = memoryInfo.totalMem / (1024 * 1024);
            return (int) Math.pow(2, Math.round(Math.log(totalMemory) / Math.log(2)));
        } catch (Exception exception) {
            logger.log('e', "failed to get device RAM", exception);
            return -1;
        }
    }

    /**
     * Returns the full display size in pixels via getRealSize, or null when no window manager is
     * available.
     */
    public static Point getScreenSize(WindowManager windowManager, Context context) {

        if (null == windowManager) {
            logger.log('e', "failed to retrieve windowManager");
            return null;
        }
        Display display = windowManager.getDefaultDisplay();
        Point screenSize = new Point();
        display.getRealSize(screenSize);

        return screenSize;
    }

    public static synchronized com.soltefen.mobile.events2.DeviceInfo getProfile(Context context) {
        // An existing profile is refreshed only for resolution, connection and display metrics;
        // launch flags and package fields keep their built values until updateProfile runs.
        if (null != profile) {
            refreshProfile(DeviceInfo.getWindowManager(context), context);
            return profile;
        }
        //init
        profile = new com.soltefen.mobile.events2.DeviceInfo();
        // buildProfile fills the static profile field instead of creating one, so the field must
        // hold an instance before the call.
        profile = buildProfile(context, DeviceInfo.getWindowManager(context));

        return profile;
    }

    @SuppressWarnings("MissingPermission")
    public static com.soltefen.mobile.events2.DeviceInfo buildProfile(Context context, WindowManager windowManager) {

        Objects.requireNonNull(context, "Context can't be null");

        // Writes into the static profile, which must already be non-null; getProfile and
        // updateProfile ensure that before calling.
        profile.setScreenResolution(getScreenSize(windowManager, context));
        fillDisplayMetrics(profile, windowManager);
        fillPackageInfo(context, profile);
        profile.setOsVersion(getOsVersion());
        profile.setManufacturer(getManufacturer());
        profile.setModel(getModel());

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        profile.setRam(getRamMb(activityManager));

        profile.setCore(getAbi());
        profile.setWeightedRank(getDensityDpi(context));
        profile.setConnection(NetworkUtils.getNetworkType(context));
        // Orientation comes from a window manager looked up again from context, not from the
        // windowManager argument.
        profile.setOrientation(getRotation2(context));
        profile.setRooted(isRooted());

        ConfigPreferences preferences = new ConfigPreferences(context);
        boolean noConfiguration = preferences.getString("soltefen_configuration") == null;
        boolean launchReported = preferences.getString(appReportLaunchedKey) != null;
        // First launch needs no appLaunched flag and either no stored configuration or an earlier
        // report mark; a fresh install with no configuration gives true, while configuration
        // present without a report mark gives false.
        boolean isFirstLaunch = preferences.getString(appLaunchedKey) == null && (noConfiguration || launchReported);
        profile.setFirstLaunch(isFirstLaunch);
        // Relies on fillPackageInfo above having set the app version; version 2.1 checks key
        // appLaunchedVersion2.1, so each new version name starts unmarked.
        String appLaunchedVersionKey = DeviceInfo.appLaunchedVersionKey + profile.getAppVersion();
        boolean isFirstLaunchAfterUpgrade = preferences.getString(appLaunchedVersionKey) == null;
        profile.setFirstLaunchAfterUpgrade(isFirstLaunchAfterUpgrade);
        // Sets the report mark while no configuration is stored, so a build after configuration
        // arrives still counts as first launch until markLaunched sets appLaunched.
        if (noConfiguration) {
            preferences.putString2(appReportLaunchedKey, Boolean.TRUE.toString());
        }
        return profile;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String getAbi() {
        // Reads the secondary ABI property through getprop; when absent, uses the first entry of
        // SUPPORTED_ABIS, and returns null if that array is also empty.
        String abi2 = getSystemProperty("ro.product.cpu.abi2");
        if (abi2 == null) {
            if (Build.SUPPORTED_ABIS.length > 0) {
                abi2 = Build.SUPPORTED_ABIS[0];
            }
        }
        return abi2;
    }

    public static void fillPackageInfo(Context context, com.soltefen.mobile.events2.DeviceInfo profile) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            profile.setFullAppVersion(packageInfo.versionName, packageInfo.versionCode);
            profile.setAppVersion(packageInfo.versionName);
            // Uses "unknown" when applicationInfo is null; lookup failures below are logged and
            // leave earlier profile values in place.
            CharSequence appName = packageInfo.applicationInfo != null ?
                    packageManager.getApplicationLabel(packageInfo.applicationInfo) : "unknown";
            if (appName != null) {
                profile.setAppName(appName.toString());
            }
        } catch (PackageManager.NameNotFoundException nameEx) {
            logger.log('e', "could not retrieve PackageInfo for package %s", context.getPackageName());
        } catch (Resources.NotFoundException resourceEx) {
            logger.log('e', "could not found resource string for app label");
        }
    }

    /**
     * Sets appLaunched and the per-version key once each; does nothing until a profile exists,
     * since the version key needs its app version.
     */
    public static void markLaunched(ConfigPreferences preferences) {
        if (null == profile) {
            return;
        }
        if (preferences.getString(appLaunchedKey) == null) {
            preferences.putString2(appLaunchedKey, Boolean.TRUE.toString());
        }

        String versionKey = appLaunchedVersionKey + profile.getAppVersion();

        if (preferences.getString(versionKey) == null) {
            preferences.putString2(versionKey, Boolean.TRUE.toString());
        }
    }


    @TestOnly
    public static void setProfile(com.soltefen.mobile.events2.DeviceInfo profile) {
        DeviceInfo.profile = profile;
    }


    /**
     * Leaves the size fields untouched when no display is available.
     */
    public static void fillDisplayMetrics(com.soltefen.mobile.events2.DeviceInfo profile, WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        if (display != null) {
            display.getMetrics(metrics);
        } else {
            logger.log('e', "failed to retrieve window Manager");
            return;
        }
        float wpx = metrics.widthPixels;
        float hpx = metrics.heightPixels;
        float xdpi = metrics.xdpi;
        float ydpi = metrics.ydpi;
        // Physical inches are pixels over dpi per axis: 1080 px at 420 xdpi gives 2.57, 2340 px at
        // 420 ydpi gives 5.57, and the diagonal below is sqrt(2.57² + 5.57²) ≈ 6.14.
        double wInch = wpx / xdpi;
        double hInch = hpx / ydpi;
        profile.setScreenHeight(round(hInch));
        profile.setScreenWidth(round(wInch));

        //Compute diagonal 
        double screenDiag = Math.sqrt(Math.pow(wInch, 2) + Math.pow(hInch, 2));
        profile.setScreenSize(round(screenDiag));
    }


    /**
     * True only when the command starts and prints at least one line to standard output; any
     * throwable yields false, and the process is destroyed before its reader closes.
     */
    public static boolean commandSucceeds(String command) {
        Process process = null;
        BufferedReader reader = null;
        boolean result = false;
        try {
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            result = reader.readLine() != null;
        } catch (Throwable ignored) {
        } finally {
            if (process != null)
                process.destroy();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeEx) {
                    logger.log('e', "Failed closing stream", closeEx);
                }
            }
        }
        return result;
    }

    /**
     * Requires a non-null static profile and updates only values that change with rotation or
     * network.
     */
    public static void refreshProfile(WindowManager windowManager, Context context) {
        profile.setScreenResolution(getScreenSize(windowManager, context));
        profile.setConnection(NetworkUtils.getNetworkType(context));
        fillDisplayMetrics(profile, windowManager);
    }

    public static String getRotation2(Context context) {
        WindowManager windowManager = DeviceInfo.getWindowManager(context);
        Display display = windowManager.getDefaultDisplay();
        return Orientation.simpleOrientationName(display.getRotation());
    }

    public static float getDensity(Context context) {
        // Falls back to 160 when context, resources or metrics are missing.
        float density = 160;
        if (null != context) {
            Resources resources = context.getResources();
            if (null != resources) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (null != metrics) {
                    density = metrics.density;
                }
            }
        }

        return density;
    }

    public static int getDensityDpi(Context context) {
        // Defaults to 320 when resources or metrics are missing; context itself must be non-null.
        int dpi = 320;

        Resources resources = context.getResources();
        if (null != resources) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (null != metrics) {
                dpi = metrics.densityDpi;
            }
        }

        return dpi;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Full rebuild, first-launch flags included, but only once getProfile has created the profile.
     */
    public static synchronized void updateProfile(Context context) {
        if (null == profile) {
            return;
        }
        buildProfile(context, DeviceInfo.getWindowManager(context));

    }

    public static boolean isEmulator() {
        try {
            // Matches known emulator model, manufacturer, brand/device and product markers; an
            // exception while reading Build fields falls through to false.
            return Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    //Genymotion
                    || Build.MANUFACTURER.contains("Genymotion")
                    //Other
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT);

        } catch (Exception e) {
            logger.log('e', "Failed checking if device is emulator", e);
        }
        return false;
    }

    public static boolean isRooted() {
        // emulators are never reported as rooted
        if (isEmulator()) {
            return false;
        }

        // Any existing path counts as rooted; a failed existence check is logged and the loop
        // moves on to the next path.
        String[] paths = {"/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"};
        for (String path : paths) {
            try {
                if (new File(path).exists()) {
                    return true;
                }
            } catch (Exception e) {
                logger.log('e', "exception while trying to check existence of file " +
                        "%s", e, path);
            }
        }

        // Tries which su from two absolute locations, then through the shell's own path lookup,
        // stopping at the first that prints output.
        return commandSucceeds("/system/xbin/which su") || commandSucceeds("/system/bin/which su") || commandSucceeds("which su");
    }

    public static String getSystemProperty(String name) {
        // Spawns getprop and parses its full output on every call.
        Properties properties = getSystemProperties();
        return properties.getProperty(name);
    }

    public static Properties getSystemProperties() {
        Properties props = new Properties();
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec("getprop");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Matches lines like [ro.product.cpu.abi]: [arm64-v8a], capturing the bracketed key
            // and the last bracketed value; lines with an empty value do not match and are
            // skipped.
            Pattern pattern = Pattern.compile("^\\[(.+)\\]:.*\\[(.+?)\\]$");
            while ((line = reader.readLine()) != null) {
                Matcher matcher = pattern.matcher(line);
                if (matcher.matches()) {
                    String key = matcher.group(1);
                    String value = matcher.group(2);
                    props.put(key, value);
                }
            }
        } catch (Exception e) {
            // A failure mid-read keeps the properties parsed so far.
            logger.log('e', "getDeviceProperties", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeEx) {
                    logger.log('e', "Failed closing stream", closeEx);
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        return props;
    }

}
