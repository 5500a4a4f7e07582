/*
 * Checks which AuthEvent data items are missing for the user and whether a session token exists,
 * and publishes both through lazily built LiveData. checkMissingData runs one check per event,
 * combines them with Single.zip and hands the outcome to DataResultCallback. fetchUserDebit runs
 * SessionManager.hasToken and posts the result as the logged-in event. Both show loading through
 * ViewModelCallback on subscribe and keep their subscriptions in disposables, which onCleared
 * clears.
 */
package app.parking3;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.auth.viewmodel.ViewModelCallback;
import app.auth.AuthEvent;
import app.user.UserRepository;
import app.parking.SessionManager;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty0;

public final class UserDataViewModel extends AndroidViewModel {
   public final CompositeDisposable disposables;
   /**
    * Each LiveData is created by its factory on the first getValue; the Ref fields read the same
    * instances.
    */
   public final Lazy isUserLoggedLiveDataLazy = LazyKt.lazy(IsUserLoggedLiveDataFactory.INSTANCE);
   public final KProperty0 isUserLoggedRef = new IsUserLoggedProperty(this);
   public final Lazy missingDataListLiveDataLazy = LazyKt.lazy(MissingDataLiveDataFactory.INSTANCE);
   public final KProperty0 missingDataListRef = new MissingDataListProperty(this);
   public final Lazy userDebitLiveData = LazyKt.lazy(UserDebitLiveDataFactory.INSTANCE);

   public UserDataViewModel(Application application) {
      super(application);
      this.disposables = new CompositeDisposable();
      new UserDebitLiveDataProperty(this);
   }

   public final MutableLiveData<SingleEvent<Boolean>> getIsUserLoggedLiveData() {
      return (MutableLiveData)this.isUserLoggedLiveDataLazy.getValue();
   }

   public final MutableLiveData<List<AuthEvent>> getMissingDataListLiveData() {
      return (MutableLiveData)this.missingDataListLiveDataLazy.getValue();
   }

   public final LiveData<List<AuthEvent>> getMissingDataList() {
      return (LiveData)this.missingDataListRef.get();
   }

   /**
    * Reads the login state directly from UserRepository.mobUser, not from the isUserLogged
    * LiveData.
    */
   public final boolean isUserLogged() {
      return UserRepository.mobUser.isLogged();
   }

   public final void checkMissingData(List<? extends AuthEvent> missingDataUnpaid, ResourceManager callback) {
      // Presized to the list's size, since collectionSizeOrDefault uses 10 only for non-Collection
      // iterables; each entry is one event's checkIsDataMissing Single on the application context.
      ArrayList checks = new ArrayList(CollectionsKt.collectionSizeOrDefault(missingDataUnpaid, 10));

      for (AuthEvent item : missingDataUnpaid) {
         MissingDataCheckFunction checkFunction = new MissingDataCheckFunction(item);
         Application application = this.getApplication();
         checks.add((Single)checkFunction.invoke(application));
      }

      CompositeDisposable disposables = this.disposables;
      // The zipper receives each check's result in list order, together with the original event
      // list it was built with.
      TorledorCallback zipper = new TorledorCallback(this, missingDataUnpaid);
      // zip fails as soon as any check fails. An empty input list makes zip fail with
      // NoSuchElementException, and the id 0 handler then posts an empty list.
      Single zipped = Single.zip(checks, zipper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      // The ViewModelCallback with id 22 runs when the Single is subscribed, before any check
      // starts.
      Single withLoading = zipped.doOnSubscribe(new ViewModelCallback(callback, 22));
      // The outcome is handled in doOnError and doOnSuccess, so both subscribe consumers are
      // empty; the empty error consumer keeps a failure from reaching RxJava's global error
      // handler.
      disposables.add(withLoading.doOnError(new DataResultCallback(callback, this, 0))
            .doOnSuccess(new DataResultCallback(callback, this, 1)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
   }

   /**
    * The subscription is added to disposables, so onCleared cancels it.
    */
   public final void fetchUserDebit(Context context, ResourceManager callback) {
      // hasToken's Boolean arrives on the main thread, and DataResultCallback with id 2 posts it
      // as the logged-in event; an error goes to id 3, which posts false.
      Single tokenCheck = SessionManager.INSTANCE.hasToken(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      tokenCheck = tokenCheck.doOnSubscribe(new ViewModelCallback(callback, 23)).doOnSuccess(new DataResultCallback(callback, this, 2));
      this.disposables.add(tokenCheck.doOnError(new DataResultCallback(callback, this, 3)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
   }

   @Override
   public void onCleared() {
      // clear disposes the current subscriptions but, unlike dispose, leaves the container able to
      // take new ones.
      this.disposables.clear();
      super.onCleared();
   }
}
