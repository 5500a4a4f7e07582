package app.subscriptions;

/**
 * A subscription kept on the device (preferences and local reminders), applied by
 * SubscriptionsViewModel without a topic call.
 */
public interface SubscriptionAction {
}
