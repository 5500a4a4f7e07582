/*
 * Input collector for the user email. Its setValue stores the given value through the base class
 * and logs it.
 */
package app.collect;

import timber.log.Timber;

import androidx.fragment.app.i0_2;

import java.util.Locale;

public class EmailCollector extends InputCollectorBase {

    public EmailCollector(com.medallia.digital.mobilesdk.t2_2 requestHandler) {
        super(requestHandler);
    }

    @Override
    public i0_2 getFragment() {
        return FeatureSettings.userEmail;
    }

    @Override
    public void setValue(Object value) {
        // A non-String value fails here with ClassCastException before anything is stored; null
        // passes the cast.
        String email = (String) value;
        super.setValue(email);
        Timber.d( String.format(Locale.US,"Collectors > set user email: %s", email));
    }

}
