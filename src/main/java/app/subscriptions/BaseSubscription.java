/*
 * Common supertype of the subscription items; its constructor ignores both arguments.
 */
package app.subscriptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseSubscription {
    public BaseSubscription(boolean subscribed, DefaultConstructorMarker marker) {
    }
}
