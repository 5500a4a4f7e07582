/*
 * Immutable value for the topic subscription that SubscriptionsResponseMapper builds from the
 * group with category "SB" and id "strisceblu". It implements TopicSubscription, so
 * SubscriptionsViewModel turns it into a subscribe or unsubscribe request. equals, hashCode and
 * toString cover all five fields.
 */
package app.subscriptions;


import kotlin.jvm.internal.Intrinsics;

public final class ParkingEndedSubscription extends BaseSubscription implements TopicSubscription {
    public final int topicId;
    /**
     * 0 when the topic had no subscription; the view model passes it to unsubscribe when
     * subscribed is false.
     */
    public final int idSottoscrizione;
    public final boolean subscribed;
    public final String name;
    public final String description;

    /**
     * Parameter order is topicId, idSottoscrizione, subscribed, unlike OffersSubscription and
     * TollSubscription, which take subscribed first.
     */
    public ParkingEndedSubscription(int topicId, int idSottoscrizione, boolean subscribed, String name, String description) {
        super(subscribed, null);
        this.topicId = topicId;
        this.idSottoscrizione = idSottoscrizione;
        this.subscribed = subscribed;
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
        if (!(obj instanceof ParkingEndedSubscription)) {
            return false;
        }
        ParkingEndedSubscription parkingEndedSubscription = (ParkingEndedSubscription) obj;
        // Compares every field; strings go through Intrinsics.areEqual, so two nulls count as
        // equal.
        return this.topicId == parkingEndedSubscription.topicId && this.idSottoscrizione == parkingEndedSubscription.idSottoscrizione && this.subscribed == parkingEndedSubscription.subscribed && Intrinsics.areEqual(this.name, parkingEndedSubscription.name) && Intrinsics.areEqual(this.description, parkingEndedSubscription.description);
    }

    public int hashCode() {
        // Follows field order instead of the order used by the other topic items; for topicId 2
        // and id 3 this partial hash is (2*31+3)*31 = 2015.
        int hash = ((this.topicId * 31) + this.idSottoscrizione) * 31;
        boolean subscribed = this.subscribed;
        int subscribedHash = 1;
        if (!subscribed) {
            subscribedHash = subscribed ? 1 : 0;
        }
        // Continuing the example with subscribed true: 2015 + 1 = 2016, then (2016*31 + name
        // hash)*31 + description hash; name and description must be non-null.
        return this.description.hashCode() + ((hash + subscribedHash) * 31 + this.name.hashCode()) * 31;
    }

    public String toString() {
        int topicId = this.topicId;
        int idSottoscrizione = this.idSottoscrizione;
        boolean subscribed = this.subscribed;
        String name = this.name;
        String description = this.description;
        StringBuilder sb = new StringBuilder("SostaTerminataSubscription(topicId=");
        sb.append(topicId);
        sb.append(", idSottoscrizione=");
        sb.append(idSottoscrizione);
        sb.append(", subscribed=");
        sb.append(subscribed);
        sb.append(", nome=");
        sb.append(name);
        sb.append(", descrizione=");
        return sb.append(description).append(")").toString();
    }
}
