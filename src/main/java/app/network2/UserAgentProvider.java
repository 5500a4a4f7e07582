/*
 * Builds the User-Agent text on each invoke from the app's version name and code plus the device's
 * Android release, model, brand and device name, e.g. "ExampleApp/<version> Version Code <code>
 * (Android <release>; <model>; <brand> <device>;)".
 */
package app.network2;

import android.os.Build;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserAgentProvider extends Lambda implements Function0 {
    public static final UserAgentProvider INSTANCE = new UserAgentProvider();

    public UserAgentProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Locale locale = Locale.ITALY;
        return String.format(locale, "ExampleApp/%s Version Code %s (Android %s; %s; %s %s;)", "1.0.24", 10140, Build.VERSION.RELEASE, Build.MODEL, Build.BRAND, Build.DEVICE);
    }
}
