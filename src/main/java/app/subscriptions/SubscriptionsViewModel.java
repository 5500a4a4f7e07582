/*
 * Holds the subscription items on display and sends the items in pendingItems.
 * SubscriptionsResponseMapper fills subscriptionItems. updateSubscriptions turns each
 * TopicSubscription into a subscribe or unsubscribe API call and each SubscriptionAction into
 * preference writes, plus a reminder update for the expiring item. It runs the requests one after
 * another and posts the AND of their results to updateResult. Every chain is added to disposables,
 * which onCleared clears.
 */
package app.subscriptions;


import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.mapping2.AddressNormalizer;
import mobilityapis.HubSubscriptionsApi;
import app.auth.viewmodel.ViewModelCallback;
import app.core2.SingleEvent;
import app.dispatch.BluLinesRepository;
import app.dispatch.TorledorResponseMapper;
import app.mapping.ApiServices;
import app.mapping.ResponseMapper2;
import app.mapping.SubscribeResultMapper;
import app.mapping.UnsubscribeResultMapper;
import app.parking.PrefetchTask;
import app.parking4.ParkingNotifier;
import app.resource.ResourceAction;
import app.resource.ResourceManager;



import it.nornevel.move.network.model.RequestSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import ui.PreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.AndroidViewModel;

public final class SubscriptionsViewModel extends AndroidViewModel {
    /**
     * Posted by SubscriptionsResponseMapper.apply as five slots, any topic slot possibly null.
     */
    public final MutableLiveData<List<BaseSubscription>> subscriptionItems = new MutableLiveData<>();
    /**
     * Only read here; updateSubscriptions does not empty it, so a second call sends every item
     * still in it again.
     */
    public final List<BaseSubscription> pendingItems = new ArrayList<>();
    /**
     * Receives one SingleEvent per finished update; every call to updateSubscriptions returns this
     * same LiveData.
     */
    public MutableLiveData<SingleEvent<Boolean>> updateResult = new MutableLiveData<>();
    /**
     * Holds each update chain so onCleared can dispose of requests still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SubscriptionsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCleared() {
        // Disposing here stops pending requests from posting to updateResult after the view model
        // is gone.
        this.disposables.clear();
        super.onCleared();
    }

    public final LiveData<SingleEvent<Boolean>> updateSubscriptions(ResourceManager resources) {
        CompositeDisposable compositeDisposable = this.disposables;
        Iterable items = this.pendingItems;
        ArrayList topicItems = new ArrayList<>();
        for (Object obj : items) {
            // The first pass keeps only topic items, in pendingItems order.
            if (obj instanceof TopicSubscription) {
                topicItems.add(obj);
            }
        }
        // Sized to the filtered list, since collectionSizeOrDefault returns the size of a
        // Collection.
        ArrayList topicRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topicItems, 10));
        for (TopicSubscription topicSubscription : (ArrayList<TopicSubscription>) topicItems) {
            Single source;
            // A subscribed item sends its topic id, for example RequestSubscription("12", null);
            // otherwise unsubscribe gets its idSottoscrizione as a string, such as "57".
            if (topicSubscription.isSubscribed()) {
                ParkingNotifier parkingNotifier = ParkingNotifier.INSTANCE;
                RequestSubscription subscription = new RequestSubscription(String.valueOf(topicSubscription.getTopicId()), null);
                Single request = ((HubSubscriptionsApi) ParkingNotifier.cache.api).subscribe(subscription).toSingle(PrefetchTask.alwaysTrue);
                SubscribeResultMapper resultMapper = SubscribeResultMapper.INSTANCE;
                // An error is passed to SubscribeResultMapper, and the request continues with the
                // Single that mapper returns.
                source = request.onErrorResumeNext(resultMapper);
            } else {
                ParkingNotifier parkingNotifier2 = ParkingNotifier.INSTANCE;
                String idSottoscrizione = String.valueOf(topicSubscription.getIdSottoscrizione());
                Intrinsics.checkNotNullParameter(idSottoscrizione, "idSottoscrizione");
                ApiServices services = ParkingNotifier.cache;
                Objects.requireNonNull(services);
                Single request = ((HubSubscriptionsApi) services.api).unsubscribe(idSottoscrizione).toSingle(TrueCallable.INSTANCE);
                UnsubscribeResultMapper resultMapper = UnsubscribeResultMapper.INSTANCE;
                // Unsubscribe errors are passed to UnsubscribeResultMapper the same way.
                source = request.onErrorResumeNext(resultMapper);
            }
            topicRequests.add(source);
        }
        Iterable items2 = this.pendingItems;
        ArrayList actionItems = new ArrayList<>();
        for (Object obj2 : items2) {
            // The second pass keeps the locally handled items, again in list order.
            if (obj2 instanceof SubscriptionAction) {
                actionItems.add(obj2);
            }
        }
        ArrayList actionRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionItems, 10));
        for (SubscriptionAction subscriptionAction : (ArrayList<SubscriptionAction>) actionItems) {
            Single source;
            if (subscriptionAction instanceof ParkingExpiringSubscription) {
                PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                Application application = this.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                ParkingExpiringSubscription expiringSubscription = (ParkingExpiringSubscription) subscriptionAction;
                boolean subscribed = expiringSubscription.subscribed;
                // apply() updates the in-memory preferences at once, so the mapper sees the new
                // values on its next run.
                preferencesHelper.getPreferences(application).edit().putBoolean(preferencesHelper.getUserKey("KEY_BLULINES_NOTIFY_END_OF_PARKING"), subscribed).apply();
                Application application2 = this.getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
                String timer = expiringSubscription.timer;
                // Throws before the timer is written if it is null; the flag above has already
                // been saved by then.
                Intrinsics.checkNotNullParameter(timer, "timer");
                preferencesHelper.getPreferences(application2).edit().putString(preferencesHelper.getUserKey("KEY_BLULINES_NOTIFY_END_OF_PARKING_TIMER"), timer).apply();
                BluLinesRepository bluLinesRepository = BluLinesRepository.INSTANCE;
                Observable requestSingle = BluLinesRepository.api.api.getActiveUserServices().onErrorResumeNext(ResponseMapper2.MAPPER_3).map(TorledorResponseMapper.ACTIVE_BLU_LINES_PARKING);
                ReminderUpdateTask continuation = new ReminderUpdateTask(this, subscriptionAction);
                // Each mapped emission starts a ReminderUpdateTask; switchMapCompletable drops the
                // previous task's work when a new value arrives, and completion becomes TRUE.
                Single completed = requestSingle.switchMapCompletable(continuation).toSingle(TrueCallable.INSTANCE);
                AddressNormalizer normalizer = AddressNormalizer.ERROR_TO_TRUE_SINGLE;
                // Any failure in the fetch or the reminder update is passed to
                // AddressNormalizer.ERROR_TO_TRUE_SINGLE.
                source = completed.onErrorResumeNext(normalizer);
            } else {
                // Only the two known action types are handled; any other type throws while the
                // requests are still being built, before any request runs, though preference
                // writes for earlier items have already been made.
                if (!(subscriptionAction instanceof ParkingReminderSubscription)) {
                    throw new NoWhenBranchMatchedException();
                }
                PreferencesHelper preferencesHelper3 = PreferencesHelper.INSTANCE;
                Application application3 = this.getApplication();
                Intrinsics.checkNotNullExpressionValue(application3, "getApplication()");
                boolean subscribed = ((ParkingReminderSubscription) subscriptionAction).subscribed;
                preferencesHelper3.getPreferences(application3).edit().putBoolean(preferencesHelper3.getUserKey("KEY_BLULINES_NOTIFY_GEOFENCE"), subscribed).apply();
                // The preference write already happened while building, so this request always
                // yields true.
                source = Single.just(Boolean.TRUE);
            }
            actionRequests.add(source);
        }
        // Topic requests come first, then action requests, each group in pendingItems order.
        List requests = CollectionsKt.plus(topicRequests, actionRequests);
        // Requests are concatenated so each starts only after the previous one finishes. Work
        // runs on the background scheduler and results are delivered on the main thread.
        ViewModelCallback callback = new ViewModelCallback(resources, 8);
        // Gets the first error; concat stops there, so later requests never run and nothing is
        // posted to updateResult.
        UpdateErrorConsumer errorTask = new UpdateErrorConsumer(resources);
        // reduce ANDs the results, so true, false, true gives false. With no pending items the
        // stream is empty, reduce yields nothing and updateResult is not posted.
        compositeDisposable.add(Single.concat(requests).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(callback)
                .doOnError(errorTask).doOnComplete(new ResourceAction(resources, 4)).reduce((first, second) -> (Boolean) first && (Boolean) second)
                .doOnSuccess(result -> this.updateResult.postValue(new SingleEvent<>((Boolean) result))).subscribe());
        // Returned right away; the result arrives later through postValue.
        return this.updateResult;
    }
}
