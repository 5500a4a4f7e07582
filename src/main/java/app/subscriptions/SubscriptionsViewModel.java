package app.subscriptions;

import a6.l0_2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x_2;

import app.address.AddressNormalizer;
import app.api.SubscriptionApi;
import app.auth.viewmodel.ViewModelCallback;
import app.core2.SingleEvent;
import app.dispatch.BluLinesRepository;
import app.dispatch.TorledorResponseMapper;
import app.mapping.ApiServices;
import app.mapping.CallbackDispatcher;
import app.mapping.ResponseMapper2;
import app.mapping.SubscribeResultMapper;
import app.mapping.UnsubscribeResultMapper;
import app.parking.PrefetchTask;
import app.parking4.ParkingNotifier;
import app.resource.ResourceAction;
import app.resource.ResourceManager;
import app.tasks.ContinuationTask;

import dd.n_2;
import dd.w_2;

import hd.p_2;

import it.nornevel.move.network.model.RequestSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tc.q_2;

import ui.PreferencesHelper;

import zi.l_2;

/**
 * Holds the subscription list and applies the user's pending changes, both server topics and local
 * preferences.
 */
public final class SubscriptionsViewModel extends androidx.lifecycle.a_2 {
    public final x_2<List<BaseSubscription>> subscriptionItems = new x_2<>();
    /**
     * Changes collected by the screen and applied by updateSubscriptions; this class only reads
     * it.
     */
    public final List<BaseSubscription> pendingItems = new ArrayList<>();
    public x_2<SingleEvent<Boolean>> updateResult = new x_2<>();
    public final vc.a_2 disposables = new vc.a_2(0);

    public SubscriptionsViewModel(Application application) {
        super(application);
        l0_2.e(application, "application");
    }

    @Override
    public void onCleared() {
        // Disposing here stops in-flight update requests once the view model is gone.
        this.disposables.c();
        super.onCleared();
    }

    /**
     * Builds one request per pending item, runs them one after another and reports through
     * updateResult.
     */
    public final LiveData<SingleEvent<Boolean>> updateSubscriptions(ResourceManager resources) {
        vc.a_2 compositeDisposable = this.disposables;
        Iterable items = this.pendingItems;
        ArrayList topicItems = new ArrayList<>();
        for (Object obj : items) {
            // Topic items become network calls; local preference items are handled in the second
            // pass.
            if (obj instanceof TopicSubscription) {
                topicItems.add(obj);
            }
        }
        ArrayList topicRequests = new ArrayList<>(l_2.V(topicItems, 10));
        for (TopicSubscription topicSubscription : (ArrayList<TopicSubscription>) topicItems) {
            p_2 source;
            // A subscribed item means subscribe by topic id; otherwise unsubscribe by the stored
            // subscription id, which is 0 when none was known.
            if (topicSubscription.isSubscribed()) {
                ParkingNotifier parkingNotifier = ParkingNotifier.INSTANCE;
                RequestSubscription subscription = new RequestSubscription(String.valueOf(topicSubscription.getTopicId()), null, 2, null);
                q_2 request = ((SubscriptionApi) ParkingNotifier.cache.service).subscribe(subscription).s(PrefetchTask.alwaysTrue);
                SubscribeResultMapper resultMapper = SubscribeResultMapper.INSTANCE;
                source = new p_2<>(request, resultMapper);
            } else {
                ParkingNotifier parkingNotifier2 = ParkingNotifier.INSTANCE;
                String idSottoscrizione = String.valueOf(topicSubscription.getIdSottoscrizione());
                l0_2.e(idSottoscrizione, "idSottoscrizione");
                ApiServices services = ParkingNotifier.cache;
                Objects.requireNonNull(services);
                q_2 request = ((SubscriptionApi) services.service).unsubscribe(idSottoscrizione).s(TrueCallable.INSTANCE);
                UnsubscribeResultMapper resultMapper = UnsubscribeResultMapper.INSTANCE;
                source = new p_2<>(request, resultMapper);
            }
            topicRequests.add(source);
        }
        Iterable items2 = this.pendingItems;
        ArrayList actionItems = new ArrayList<>();
        for (Object obj2 : items2) {
            if (obj2 instanceof SubscriptionAction) {
                actionItems.add(obj2);
            }
        }
        ArrayList actionRequests = new ArrayList<>(l_2.V(actionItems, 10));
        for (SubscriptionAction subscriptionAction : (ArrayList<SubscriptionAction>) actionItems) {
            q_2 source;
            // Preferences are written right away while building the list, before any request runs,
            // so they persist even if a later request fails.
            if (subscriptionAction instanceof ParkingExpiringSubscription) {
                PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                Application application = this.a_5;
                l0_2.d(application, "getApplication()");
                ParkingExpiringSubscription expiringSubscription = (ParkingExpiringSubscription) subscriptionAction;
                boolean subscribed = expiringSubscription.subscribed;
                preferencesHelper.getPreferences(application).edit().putBoolean(preferencesHelper.buildKey("KEY_BLULINES_NOTIFY_END_OF_PARKING"), subscribed).apply();
                Application application2 = this.a_5;
                l0_2.d(application2, "getApplication()");
                String timer = expiringSubscription.timer;
                l0_2.e(timer, "timer");
                preferencesHelper.getPreferences(application2).edit().putString(preferencesHelper.buildKey("KEY_BLULINES_NOTIFY_END_OF_PARKING_TIMER"), timer).apply();
                BluLinesRepository bluLinesRepository = BluLinesRepository.INSTANCE;
                // After saving the expiring-parking setting, parking data is fetched again so the
                // continuation can act on the new timer.
                tc.k_2 requestSingle = BluLinesRepository.api.service.fetchParkingData().o(ResponseMapper2.MAPPER_3).m(TorledorResponseMapper.BLU_LINES_PARKING);
                ContinuationTask continuation = new ContinuationTask(this, subscriptionAction);
                q_2 completed = new fd.b_2<>(requestSingle, continuation, false).s(TrueCallable.INSTANCE);
                AddressNormalizer normalizer = AddressNormalizer.INSTANCE;
                source = new p_2<>(completed, normalizer);
            } else {
                // Only two action kinds are handled; any other SubscriptionAction throws here.
                if (!(subscriptionAction instanceof ParkingReminderSubscription)) {
                    throw new d1.e_2(2);
                }
                PreferencesHelper preferencesHelper3 = PreferencesHelper.INSTANCE;
                Application application3 = this.a_5;
                l0_2.d(application3, "getApplication()");
                boolean subscribed = ((ParkingReminderSubscription) subscriptionAction).subscribed;
                preferencesHelper3.getPreferences(application3).edit().putBoolean(preferencesHelper3.buildKey("KEY_BLULINES_NOTIFY_GEOFENCE"), subscribed).apply();
                // The reminder needs no server call, so it is represented by an already-completed
                // true result.
                source = q_2.n(Boolean.TRUE);
            }
            actionRequests.add(source);
        }
        // Topic requests come first, then local actions; the concatenation keeps that order.
        List requests = zi.q_2.w0(topicRequests, actionRequests);
        int defaultBufferSize = tc.f_2.c0;
        dd.k_2 requestSource = new dd.k_2<>(requests);
        zc.b_2.a(2, "prefetch");
        // Requests are concatenated so each starts only after the previous one finishes.
        dd.g_2 concatenated = new dd.g_2<>(requestSource, hd.l_2.INSTANCE, 2, 1);
        tc.p_2 scheduler = rd.a_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        w_2 scheduled = new w_2<>(concatenated, scheduler, true);
        tc.p_2 resultScheduler = uc.a_2.a();
        int bufferSize = tc.f_2.c0;
        zc.b_2.a(bufferSize, "bufferSize");
        // Work runs on the background scheduler and results are delivered on the scheduler from
        // uc.a_2.a().
        n_2 observed = new n_2<>(scheduled, resultScheduler, false, bufferSize);
        ViewModelCallback callback = new ViewModelCallback(resources, 8);
        xc.f_2 requestConsumer = zc.a_2.f;
        xc.a_2 emptyAction = zc.a_2.c;
        tc.f_2 flowable = new dd.i_2<>(observed, callback, requestConsumer, emptyAction);
        ContinuationTask errorTask = new ContinuationTask(resources, this);
        xc.c_2<Object> emptyConsumer = zc.a_2.d;
        // Chain of error handling, a completion action on resources and the result dispatcher; the
        // subscription is kept so onCleared can dispose it.
        compositeDisposable.b(flowable.d(emptyConsumer, errorTask, emptyAction, emptyAction).d(emptyConsumer, emptyConsumer, new ResourceAction(resources, 4), emptyAction).d(new CallbackDispatcher(this), emptyConsumer, emptyAction, emptyAction).f());
        return this.updateResult;
    }
}
