/*
 * Items that SubscriptionsViewModel turns into subscribe or unsubscribe API calls.
 */
package app.subscriptions;

public interface TopicSubscription {
    int getTopicId();

    int getIdSottoscrizione();

    boolean isSubscribed();
}
