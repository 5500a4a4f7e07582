/*
 * One-argument function that labels a numeric value in minutes, truncating toward zero: 12.7f
 * gives "12 min", and a non-Number argument throws ClassCastException.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MinutesFormatter extends Lambda implements Function1 {
    public static final MinutesFormatter instance = new MinutesFormatter();

    public MinutesFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return (int) ((Number) obj).floatValue() + " min";
    }
}
