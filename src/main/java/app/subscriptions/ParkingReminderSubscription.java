/*
 * Local setting item carrying only the flag the mapper reads from KEY_BLULINES_NOTIFY_GEOFENCE;
 * the view model writes it back with no network call.
 */
package app.subscriptions;

public final class ParkingReminderSubscription extends BaseSubscription implements SubscriptionAction {
    public final boolean subscribed;

    public ParkingReminderSubscription(boolean subscribed) {
        super(subscribed, null);
        this.subscribed = subscribed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingReminderSubscription)) {
            return false;
        }
        return this.subscribed == ((ParkingReminderSubscription) obj).subscribed;
    }

    public int hashCode() {
        boolean subscribed = this.subscribed;
        if (!subscribed) {
            // The hash is 1 when subscribed and 0 otherwise, which agrees with equals on the
            // single field.
            return subscribed ? 1 : 0;
        }
        return 1;
    }

    public String toString() {
        return "SostaReminderSubscription(subscribed=" + this.subscribed + ")";
    }
}
