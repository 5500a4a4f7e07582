/*
 * Collects the intercept-enabled flag, storing the incoming value through the base class and
 * logging it.
 */
package app.collect;

import timber.log.Timber;

import java.util.Locale;

public class InterceptCollector extends InputCollectorBase {

    public InterceptCollector(com.medallia.digital.mobilesdk.t2_2 inputHost) {
        super(inputHost);
    }

    @Override
    public androidx.fragment.app.i0_2 getType() {
        return FeatureSettings.INTERCEPT_ENABLED;
    }

    @Override
    public void setValue(Object inputValue) {
        // Any non-Boolean input fails this cast before anything is stored, while null passes
        // through and is logged as null.
        Boolean obj = (Boolean) inputValue;
        super.setValue(obj);
        Timber.d((String) String.format(Locale.US, "Collectors > Intercept Enabled : %s", obj));
    }

}
