/*
 * Supplies one of three device or app facts, chosen by the integer type given at construction: 0
 * gives a fixed version string, 1 gives the app's package name, and any other value gives the SIM
 * operator name. createFragment maps the same type to a FeatureSettings constant. getData
 * delegates to getInfo, which reads the value through readInfo and logs it.
 */
package app.collect;

import timber.log.Timber;

import android.content.pm.ApplicationInfo;
import android.telephony.TelephonyManager;

import androidx.fragment.app.i0_2;

import com.medallia.digital.mobilesdk.CollectorDataSource;

import java.util.Locale;

import core.ServiceLocator;

public class DeviceInfoCollector extends BaseCollector {
    public final int type;
    public DeviceInfoCollector(CollectorContext collectorContext, CollectorDataSource dataSource, int type) {
        super(collectorContext, dataSource);
        this.type = type;
    }

    @Override
    public i0_2 createFragment() {
        switch (this.type) {
            case 0:
                return FeatureSettings.sdkVersion;
            case 1:
                return FeatureSettings.appId;
            default:
                return FeatureSettings.networkCarrier;
        }
    }

    @Override
    public Object getData() {
        switch (this.type) {
            case 0:
                return getInfo();
            case 1:
                return getInfo();
            default:
                return getInfo();
        }
    }

    /**
     * Logs the value with Locale.US formatting so the debug text does not vary with the device
     * locale; the value may be null for type 1.
     */
    public String getInfo() {
        String str;
        switch (this.type) {
            case 0:
                str = readInfo();
                Timber.d(String.format(Locale.US, "Collectors > SDK version : %s", str));
                break;
            case 1:
                str = readInfo();
                Timber.d(String.format(Locale.US, "Collectors > App id : %s", str));
                break;
            default:
                str = readInfo();
                Timber.d(String.format(Locale.US, "Collectors > Network carrier : %s", str));
                break;
        }
        return str;
    }

    public final String readInfo() {
        String str;
        switch (this.type) {
            case 0:
                return "3.10.2";
            case 1:
                contextProvider.getClass();
                ApplicationInfo applicationInfo  = ServiceLocator.getInstance().getContext().getApplicationInfo();
                // Returns null rather than a default when ApplicationInfo is missing, so callers
                // of type 1 must allow null.
                if (applicationInfo  != null) {
                    str = applicationInfo .packageName;
                } else {
                    Timber.e("ApplicationInfo is null");
                    str = null;
                }
                return str;
        }
        contextProvider.getClass();
        // Reached for every type other than 0 and 1; "phone" is the telephony system service name.
        TelephonyManager telephonyManager = (TelephonyManager) ServiceLocator.getInstance().getContext().getSystemService("phone");
        if (telephonyManager == null) {
            Timber.e("TelephonyManager memory is not available");
        } else if (telephonyManager.getSimOperatorName() != null) {
            return telephonyManager.getSimOperatorName();
        }
        return "UNKNOWN";
    }
}
