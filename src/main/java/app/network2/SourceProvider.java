/*
 * Always returns the fixed string "mobile", which PlacesConfig sends as the source request header.
 */
package app.network2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SourceProvider extends Lambda implements Function0 {
    public static final SourceProvider INSTANCE = new SourceProvider();

    public SourceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return "mobile";
    }
}
