/*
 * Immutable value for the topic subscription that SubscriptionsResponseMapper builds from the
 * group with category "A" and id "mcg". Through TopicSubscription, SubscriptionsViewModel reads
 * its topic id, subscription id and state to choose subscribe or unsubscribe. equals, hashCode and
 * toString cover all five fields.
 */
package app.subscriptions;


import kotlin.jvm.internal.Intrinsics;

public final class TollSubscription extends BaseSubscription implements TopicSubscription {
    /**
     * 0 when the mapper found no subscription under the topic; it is the key sent to unsubscribe.
     */
    public final int idSottoscrizione;
    public final String name;
    public final String description;
    public final int topicId;
    public final boolean subscribed;

    public TollSubscription(boolean subscribed, int topicId, int idSottoscrizione, String name, String description) {
        // BaseSubscription stores nothing, so the flag is kept again in this class.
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
        if (!(obj instanceof TollSubscription)) {
            return false;
        }
        TollSubscription tollSubscription = (TollSubscription) obj;
        // Equal only for another TollSubscription with all five fields equal; Intrinsics.areEqual
        // treats two null strings as equal.
        return this.subscribed == tollSubscription.subscribed && this.topicId == tollSubscription.topicId && this.idSottoscrizione == tollSubscription.idSottoscrizione && Intrinsics.areEqual(this.name, tollSubscription.name) && Intrinsics.areEqual(this.description, tollSubscription.description);
    }

    public int hashCode() {
        boolean subscribed = this.subscribed;
        int hash = 1;
        if (!subscribed) {
            hash = subscribed ? 1 : 0;
        }
        // Multiplier 31 over subscribed (1 or 0), topicId, idSottoscrizione, name, description;
        // for example subscribed, topicId 2 and id 3 give 1026, then (1026*31 + name hash)*31 +
        // description hash. Both strings must be non-null.
        return this.description.hashCode() + (((((hash * 31) + this.topicId) * 31) + this.idSottoscrizione) * 31 + this.name.hashCode()) * 31;
    }

    public String toString() {
        boolean subscribed = this.subscribed;
        int topicId = this.topicId;
        int idSottoscrizione = this.idSottoscrizione;
        String name = this.name;
        String description = this.description;
        StringBuilder sb = new StringBuilder("TorledorSubscription(subscribed=");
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
