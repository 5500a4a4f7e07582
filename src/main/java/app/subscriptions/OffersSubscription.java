/*
 * Immutable value for one server-side topic subscription, built by SubscriptionsResponseMapper
 * from the group with category "A" and id "commerciali". Through TopicSubscription it gives
 * SubscriptionsViewModel the topic id, subscription id and state that decide between a subscribe
 * and an unsubscribe call. equals, hashCode and toString cover all five fields.
 */
package app.subscriptions;


import kotlin.jvm.internal.Intrinsics;

public final class OffersSubscription extends BaseSubscription implements TopicSubscription {
    /**
     * Taken from the topic's first subscription, or 0 when the mapper found none; the view model
     * sends it as the key for unsubscribe.
     */
    public final int idSottoscrizione;
    public final String name;
    public final String description;
    public final int topicId;
    public final boolean subscribed;

    public OffersSubscription(boolean subscribed, int topicId, int idSottoscrizione, String name, String description) {
        // BaseSubscription keeps nothing, so the flag is stored again in this class.
        super(subscribed, null);
        this.subscribed = subscribed;
        this.topicId = topicId;
        this.idSottoscrizione = idSottoscrizione;
        this.name = name;
        this.description = description;
    }

    @Override
    public int getTopicId() {
        return this.topicId;
    }

    @Override
    public int getIdSottoscrizione() {
        return this.idSottoscrizione;
    }

    @Override
    public boolean isSubscribed() {
        return this.subscribed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffersSubscription)) {
            return false;
        }
        OffersSubscription offersSubscription = (OffersSubscription) obj;
        // Equal only for another OffersSubscription with all five fields equal;
        // Intrinsics.areEqual treats two null strings as equal.
        return this.subscribed == offersSubscription.subscribed && this.topicId == offersSubscription.topicId && this.idSottoscrizione == offersSubscription.idSottoscrizione && Intrinsics.areEqual(this.name, offersSubscription.name) && Intrinsics.areEqual(this.description, offersSubscription.description);
    }

    public int hashCode() {
        boolean subscribed = this.subscribed;
        int hash = 1;
        if (!subscribed) {
            hash = subscribed ? 1 : 0;
        }
        // Folds subscribed (1 or 0), topicId, idSottoscrizione, name and description with
        // multiplier 31; for example subscribed, topicId 2 and id 3 give (1*31+2)*31+3 = 1026,
        // then (1026*31 + name hash)*31 + description hash. Both strings must be non-null here.
        return this.description.hashCode() + (((((hash * 31) + this.topicId) * 31) + this.idSottoscrizione) * 31 + this.name.hashCode()) * 31;
    }

    public String toString() {
        boolean subscribed = this.subscribed;
        int topicId = this.topicId;
        int idSottoscrizione = this.idSottoscrizione;
        String name = this.name;
        String description = this.description;
        StringBuilder sb = new StringBuilder("OfferteSubscription(subscribed=");
        sb.append(subscribed);
        sb.append(", topicId=");
        sb.append(topicId);
        sb.append(", idSottoscrizione=");
        sb.append(idSottoscrizione);
        sb.append(", nome=");
        sb.append(name);
        sb.append(", descrizione=");
        return sb.append(description).append(")").toString();
    }
}
