/*
 * Turns a subscriptions response into the five items shown in the list and posts them to the view
 * model's subscriptionItems. Three passes over the response groups each look for one group by
 * category and id, take its first topic, and derive the subscribed state, subscription id, name
 * and description from it. A missing group or topic leaves that item null. The two remaining items
 * come from local preferences and are built on every non-null response. apply returns the view
 * model's LiveData whether or not anything was posted.
 */
package app.subscriptions;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.network.model.GruppiItem;
import it.nornevel.move.network.model.SottoscrizioniItem;
import it.nornevel.move.network.model.SottoscrizioniResponse;
import it.nornevel.move.network.model.TopicsItem;

import java.util.Collection;
import java.util.List;

import ui.PreferencesHelper;
import androidx.arch.core.util.Function;


/**
 * Keeps a reference to the view model whose LiveData it fills and returns.
 */
public final class SubscriptionsResponseMapper<I, O> implements Function {
    public final SubscriptionsViewModel viewModel;

    public SubscriptionsResponseMapper(SubscriptionsViewModel subscriptionsViewModel) {
        this.viewModel = subscriptionsViewModel;
    }

    @Override
    public Object apply(Object obj) {
        // A non-null argument of any other type throws ClassCastException.
        SottoscrizioniResponse response = (SottoscrizioniResponse) obj;
        // A null response posts nothing and leaves the current list as it was.
        if (response != null) {
            SubscriptionsViewModel viewModel = this.viewModel;
            MutableLiveData subscriptionItems = viewModel.subscriptionItems;

            // Blue-lines group, built from its first topic
            Iterable gruppi = response.getGruppi();
            // Declared up front because it is only assigned in the third pass; it and the other
            // two topic items stay null unless their group and topic are found.
            TollSubscription tollSubscription = null;
            ParkingEndedSubscription parkingEndedSubscription = null;
            if (gruppi != null) {
                GruppiItem group = null;
                for (Object next : gruppi) {
                    GruppiItem item = (GruppiItem) next;
                    // The first group matching both category and id wins; any later duplicate is
                    // ignored.
                    if (Intrinsics.areEqual(item.getCategoriaGruppo(), "SB") && Intrinsics.areEqual(item.getIdGruppo(), "strisceblu")) {
                        group = item;
                        break;
                    }
                }
                if (group != null) {
                    List<TopicsItem> topics = group.getTopics();
                    if (topics != null) {
                        // Only the first topic is used; an empty or null topic list leaves the
                        // item null.
                        TopicsItem topic = CollectionsKt.firstOrNull(topics);
                        if (topic != null) {
                            Collection sottoscrizioni = topic.getSottoscrizioni();
                            // The subscribed state is inferred from the topic's list: true if it
                            // holds any entry, false if it is null or empty.
                            boolean subscribed = sottoscrizioni == null ? false : !sottoscrizioni.isEmpty();
                            int idTopic = topic.getIdTopic();
                            List<SottoscrizioniItem> sottoscrizioniList = topic.getSottoscrizioni();
                            SottoscrizioniItem sottoscrizione;
                            int idSottoscrizione;
                            // For example, a list whose first entry has id 57 gives 57, and an
                            // empty list gives 0, so an unsubscribed item carries 0.
                            if (sottoscrizioniList != null && (sottoscrizione = CollectionsKt.firstOrNull(sottoscrizioniList)) != null) {
                                idSottoscrizione = sottoscrizione.getIdSottoscrizione();
                            } else {
                                idSottoscrizione = 0;
                            }
                            String nomeGruppo = group.getNomeGruppo();
                            // Nulls become "" so the built item always holds non-null strings,
                            // which its hashCode relies on.
                            String nome = nomeGruppo == null ? "" : nomeGruppo;
                            String descrizioneGruppo = group.getDescrizioneGruppo();
                            String descrizione = descrizioneGruppo == null ? "" : descrizioneGruppo;
                            parkingEndedSubscription = new ParkingEndedSubscription(idTopic, idSottoscrizione, subscribed, nome, descrizione);
                        }
                    }
                }
            }

            // Commercial offers group
            Iterable gruppi2 = response.getGruppi();
            OffersSubscription offersSubscription = null;
            if (gruppi2 != null) {
                GruppiItem group = null;
                for (Object next : gruppi2) {
                    GruppiItem item = (GruppiItem) next;
                    // Same steps as the previous pass, for category "A" and id "commerciali".
                    if (Intrinsics.areEqual(item.getCategoriaGruppo(), "A") && Intrinsics.areEqual(item.getIdGruppo(), "commerciali")) {
                        group = item;
                        break;
                    }
                }
                if (group != null) {
                    List<TopicsItem> topics = group.getTopics();
                    if (topics != null) {
                        TopicsItem topic = CollectionsKt.firstOrNull(topics);
                        if (topic != null) {
                            Collection sottoscrizioni = topic.getSottoscrizioni();
                            boolean subscribed = sottoscrizioni == null ? false : !sottoscrizioni.isEmpty();
                            int idTopic = topic.getIdTopic();
                            List<SottoscrizioniItem> sottoscrizioniList = topic.getSottoscrizioni();
                            SottoscrizioniItem sottoscrizione;
                            int idSottoscrizione;
                            if (sottoscrizioniList != null && (sottoscrizione = CollectionsKt.firstOrNull(sottoscrizioniList)) != null) {
                                idSottoscrizione = sottoscrizione.getIdSottoscrizione();
                            } else {
                                idSottoscrizione = 0;
                            }
                            String nomeGruppo = group.getNomeGruppo();
                            String nome = nomeGruppo == null ? "" : nomeGruppo;
                            String descrizioneGruppo = group.getDescrizioneGruppo();
                            String descrizione = descrizioneGruppo == null ? "" : descrizioneGruppo;
                            // OffersSubscription takes subscribed first, while
                            // ParkingEndedSubscription takes topicId first.
                            offersSubscription = new OffersSubscription(subscribed, idTopic, idSottoscrizione, nome, descrizione);
                        }
                    }
                }
            }

            // Toll group
            Iterable gruppi3 = response.getGruppi();
            if (gruppi3 != null) {
                GruppiItem group = null;
                for (Object next : gruppi3) {
                    GruppiItem item = (GruppiItem) next;
                    // Shares category "A" with the offers group and differs from it only in the id
                    // "mcg".
                    if (Intrinsics.areEqual(item.getCategoriaGruppo(), "A") && Intrinsics.areEqual(item.getIdGruppo(), "mcg")) {
                        group = item;
                        break;
                    }
                }
                if (group != null) {
                    List<TopicsItem> topics = group.getTopics();
                    if (topics != null) {
                        TopicsItem topic = CollectionsKt.firstOrNull(topics);
                        if (topic != null) {
                            Collection sottoscrizioni = topic.getSottoscrizioni();
                            boolean subscribed = sottoscrizioni == null ? false : !sottoscrizioni.isEmpty();
                            int idTopic = topic.getIdTopic();
                            List<SottoscrizioniItem> sottoscrizioniList = topic.getSottoscrizioni();
                            SottoscrizioniItem sottoscrizione;
                            int idSottoscrizione;
                            if (sottoscrizioniList != null && (sottoscrizione = CollectionsKt.firstOrNull(sottoscrizioniList)) != null) {
                                idSottoscrizione = sottoscrizione.getIdSottoscrizione();
                            } else {
                                idSottoscrizione = 0;
                            }
                            String nomeGruppo = group.getNomeGruppo();
                            String nome = nomeGruppo == null ? "" : nomeGruppo;
                            String descrizioneGruppo = group.getDescrizioneGruppo();
                            String descrizione = descrizioneGruppo == null ? "" : descrizioneGruppo;
                            // Same argument order as OffersSubscription.
                            tollSubscription = new TollSubscription(subscribed, idTopic, idSottoscrizione, nome, descrizione);
                        }
                    }
                }
            }

            PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
            Application application = viewModel.getApplication();
            // Throws if getApplication() returns null, before any preference is read.
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            // These two items do not depend on the response and are rebuilt from preferences on
            // every non-null response.
            boolean notifyEndOfParking = preferencesHelper.isEndOfParkingNotifyEnabled(application);
            Application application2 = viewModel.getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
            String timer = preferencesHelper.getEndOfParkingTimer(application2);
            ParkingExpiringSubscription parkingExpiringSubscription = new ParkingExpiringSubscription(notifyEndOfParking, timer);
            Application application3 = viewModel.getApplication();
            Intrinsics.checkNotNullExpressionValue(application3, "getApplication()");
            Intrinsics.checkNotNullParameter(application3, "context");
            // Defaults to true when the key is absent; updateSubscriptions writes the same key
            // when a ParkingReminderSubscription is pending.
            boolean notifyGeofence = preferencesHelper.getPreferences(application3).getBoolean(preferencesHelper.getUserKey("KEY_BLULINES_NOTIFY_GEOFENCE"), true);
            // Fixed slot order: ended, offers, expiring, reminder, toll, with null in any topic
            // slot that was not found. postValue delivers the list later on the main thread, so
            // this may run on any thread.
            subscriptionItems.postValue(CollectionsKt.listOf(new BaseSubscription[]{parkingEndedSubscription, offersSubscription, parkingExpiringSubscription, new ParkingReminderSubscription(notifyGeofence), tollSubscription}));
        }
        // Returns the same LiveData instance on every call, including when the response is null.
        return this.viewModel.subscriptionItems;
    }
}
