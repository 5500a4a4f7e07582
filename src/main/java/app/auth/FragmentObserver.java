/*
 * Reacts to three LiveData streams for WaitPgFragment, picked by kind. Kind 0 handles the login
 * flag: on true it clears the cached user info, stores a new NavigateHomeAction on the fragment
 * and starts fetchData. Kind 1 forwards any non-null error to onError. Other kinds take the loaded
 * MobUser and send its e-mail, with the phone typed in the input, to the contacts update service.
 * The loading, completion and error callbacks of that request are bound to the fragment and its
 * view model.
 */
package app.auth;

import androidx.lifecycle.Observer;

import it.nornevel.move.core.common.user.model.MobUser;

import app.auth.viewmodel.AppHolderViewModel;
import app.binding.PhoneInputBinding;
import app.callbacks.ContactsUpdateCallback;
import app.contacts.ContactsUpdateAction;
import app.dialog.NavigableFragment;
import app.mapping.ApiServices;
import app.resource.ResourceCallback;
import app.user.UserRepository;
import di.providers.ProviderHolders;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class FragmentObserver implements Observer<Object> {
   // Selects which of the merged observers runs.
   public final int kind;
   public final WaitPgFragment fragment;

   public FragmentObserver(WaitPgFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            WaitPgFragment waitFragment = this.fragment;
            Boolean loggedIn = (Boolean) value;
            if (loggedIn != null && loggedIn) {
               // The cached user info is cleared before fetchData runs, so no earlier value is
               // left in UserRepository while the new data is fetched.
               UserRepository.cachedUserInfo = null;
               waitFragment.navigateHomeAction = new NavigateHomeAction(waitFragment);
               waitFragment.fetchData();
            }

            return;
         }
         case 1: {
            NavigableFragment baseFragment = this.fragment;
            Throwable error = (Throwable) value;
            if (error != null) {
               baseFragment.onError(error);
            }

            return;
         }
         default: {
            WaitPgFragment waitFragment = this.fragment;
            MobUser mobUser = (MobUser) value;
            if (mobUser != null) {
               AppHolderViewModel vm = waitFragment.getViewModel();
               String email = mobUser.getEmail();
               // A user without an e-mail is sent with an empty string rather than null.
               String safeEmail = email == null ? "" : email;
               String phone = String.valueOf(((PhoneInputBinding) waitFragment.getBinding()).phoneInput.getText());
               CompositeDisposable disposables = vm.disposables;
               ProviderHolders providers = UserRepository.providers;
               // The request runs on Schedulers.io() and its result is delivered on the thread from
               // AndroidSchedulers.mainThread(), so the callbacks may touch views.
               Completable update = ((ApiServices) providers.services).updateUserContacts(safeEmail, phone).subscribeOn(Schedulers.io());
               Scheduler mainThread = AndroidSchedulers.mainThread();
               // The subscription is added to the view model's CompositeDisposable so it is
               // disposed together with that composite. The empty error consumer in subscribe
               // keeps RxJava from raising an unhandled-error exception, since errors are already
               // handled in doOnError.
               disposables.add(update.observeOn(mainThread)
                     .doOnSubscribe(new ResourceCallback(waitFragment, 16))
                     .doOnComplete(new ContactsUpdateAction(waitFragment, vm))
                     .doOnError(new ContactsUpdateCallback(waitFragment, vm))
                     .subscribe(() -> { }, error -> { }));
            }

            return;
         }
      }
   }
}
