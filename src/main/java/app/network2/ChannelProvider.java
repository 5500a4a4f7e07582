/*
 * Zero-argument function that always returns the fixed channel value "APP", which PlacesConfig
 * sends as a request header.
 */
package app.network2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelProvider extends Lambda implements Function0 {
    public static final ChannelProvider INSTANCE = new ChannelProvider();

    public ChannelProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return "APP";
    }
}
