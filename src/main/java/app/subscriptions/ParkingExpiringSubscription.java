/*
 * Local setting item holding a notification flag and a timer string, both read from preferences by
 * SubscriptionsResponseMapper. SubscriptionsViewModel writes both back and then starts a reminder
 * update for it, with no topic id involved.
 */
package app.subscriptions;

import kotlin.jvm.internal.Intrinsics;


public final class ParkingExpiringSubscription extends BaseSubscription implements SubscriptionAction {
    public final boolean subscribed;
    public final String timer;

    public ParkingExpiringSubscription(boolean subscribed, String timer) {
        super(subscribed, null);
        this.subscribed = subscribed;
        this.timer = timer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingExpiringSubscription)) {
            return false;
        }
        ParkingExpiringSubscription parkingExpiringSubscription = (ParkingExpiringSubscription) obj;
        // Equal when the flag matches and the timers match under Intrinsics.areEqual.
        return this.subscribed == parkingExpiringSubscription.subscribed && Intrinsics.areEqual(this.timer, parkingExpiringSubscription.timer);
    }

    public int hashCode() {
        boolean subscribed = this.subscribed;
        int hash = 1;
        if (!subscribed) {
            hash = subscribed ? 1 : 0;
        }
        // The flag adds 31 when true and 0 when false to the timer's hash, for example 31 + timer
        // hash; timer must be non-null.
        return this.timer.hashCode() + (hash * 31);
    }

    public String toString() {
        return "SostaInScadenzaSubscription(subscribed=" + this.subscribed + ", timer=" + this.timer + ")";
    }
}
