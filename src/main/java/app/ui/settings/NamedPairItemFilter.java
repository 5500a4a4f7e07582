/*
 * Predicate that returns true only for TollSubscription items; the toll branch of
 * SettingsSwitchListener uses it with CollectionsKt.removeAll to clear pending toll entries before
 * adding the new one.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.subscriptions.BaseSubscription;
import app.subscriptions.TollSubscription;

public final class NamedPairItemFilter extends Lambda implements Function1 {
    public NamedPairItemFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseSubscription baseSubscription = (BaseSubscription) obj;
        return Boolean.valueOf(baseSubscription instanceof TollSubscription);
    }
}
