/*
 * Reports one of three device facts chosen by collectorType: 0 gives the short time zone name, 1
 * the manufacturer, and any other value the mobile network operator name. getFragment returns the
 * matching FeatureSettings entry. getValue collects afresh and logs on each call through
 * collectAndLog, and readValue computes the same string without logging.
 */
package app.collect;

import timber.log.Timber;

import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.fragment.app.i0_2;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import platform.ServiceLocator;

public class DeviceInfoCollector2 extends BaseCollector {
    /**
     * Fixed at construction; values other than 0 and 1, such as 2 or -1, all fall to the network
     * provider case.
     */
    public final int collectorType;

    public DeviceInfoCollector2(CollectorContext config, com.medallia.digital.mobilesdk.t2_2 requestHandler, int collectorType) {
        super(config, requestHandler);
        this.collectorType = collectorType;
    }

    @Override
    public i0_2 getFragment() {
        switch (collectorType) {
            case 0:
                return FeatureSettings.timezone;
            case 1:
                return FeatureSettings.deviceVendor;
            default:
                return FeatureSettings.networkProvider;
        }
    }

    @Override
    public Object getValue() {
        switch (collectorType) {
            case 0:
                return collectAndLog();
            case 1:
                return collectAndLog();
            default:
                return collectAndLog();
        }
    }

    /**
     * Follows the same rules as collectAndLog but writes no debug log. It returns an empty string
     * if the time zone lookup throws.
     */
    public final String readValue() {
        String value = "";
        switch (collectorType) {
            case 0: {
                try {
                    // daylight=false with SHORT yields the standard-time abbreviation, for example
                    // EST for America/New_York even during summer.
                    value = Calendar.getInstance().getTimeZone().getDisplayName(false, TimeZone.SHORT);
                } catch (Exception exc) {
                    Timber.e(exc.getMessage());
                }
                break;
            }
            case 1: {
                value = Build.MANUFACTURER;
                break;
            }
            default: {
                // "phone" is the telephony service name. A missing manager or a null operator name
                // both become UNKNOWN, while an empty name is passed through unchanged.
                TelephonyManager telephonyManager = (TelephonyManager) ServiceLocator.getInstance().getContext().getSystemService("phone");
                if (telephonyManager != null) {
                    value = telephonyManager.getNetworkOperatorName() != null ? telephonyManager.getNetworkOperatorName() : "UNKNOWN";
                } else {
                    Timber.e("TelephonyManager memory is not available");
                    value = "UNKNOWN";
                }
                break;
            }
        }
        return value;
    }

    public String collectAndLog() {
        String collectAndLog = "";

        switch (collectorType) {
            case 0: {
                try {
                    String timezoneStr = Calendar.getInstance().getTimeZone().getDisplayName(false, TimeZone.SHORT);
                    collectAndLog = timezoneStr;
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                }
                // The log line is written even when the lookup threw, in which case it shows an
                // empty value.
                Timber.d(String.format(Locale.US, "Collectors > Timezone : %s", collectAndLog));
                break;
            }
            case 1: {
                collectAndLog = Build.MANUFACTURER;
                Timber.d(String.format(Locale.US, "Collectors > Device vendor : %s", collectAndLog));
                break;
            }
            default: {
                TelephonyManager telephonyManager = (TelephonyManager) ServiceLocator.getInstance().getContext().getSystemService("phone");
                if (telephonyManager == null) {
                    Timber.e("TelephonyManager memory is not available");
                    collectAndLog = "UNKNOWN";
                } else if (telephonyManager.getNetworkOperatorName() != null) {
                    collectAndLog = telephonyManager.getNetworkOperatorName();
                } else {
                    collectAndLog = "UNKNOWN";
                }
                Timber.d(String.format(Locale.US, "Collectors > Network provider : %s", collectAndLog));
                break;
            }
        }

        return collectAndLog;
    }
}
