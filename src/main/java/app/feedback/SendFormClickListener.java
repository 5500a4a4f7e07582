/*
 * A click handler for a feedback form screen, chosen by caseIndex. Index 0 reads the typed text
 * and shows the loader on the owning fragment. It then fetches the current user and sends the
 * request built by sendForm, with the chain subscribed on the IO scheduler. Success hides the
 * loader and posts a busy-state event, and errors go to ViewModelCallback index 5 with the
 * fragment as its manager. Any other index records a skip event and closes the activity with an
 * exit animation.
 */
package app.feedback;


import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.core2.SingleEvent;

import app.binding.ActionFormBinding;


import it.nornevel.move.R;
import it.nornevel.move.network.model.SendFormRequest;

import app.location4.LocationViewModel;

import app.model.ValueHolder;

import app.resource.ResourceManager;

import app.network.ApiHolder;
import app.network.FormApi;

import app.user.UserRepository;

import app.auth.viewmodel.ViewModelCallback;

import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import it.nornevel.move.core.common.user.model.MobUser;
import io.reactivex.schedulers.Schedulers;
import androidx.viewbinding.ViewBinding;

public final class SendFormClickListener implements View.OnClickListener {
    // selects which button's handler runs
    public final int caseIndex;
    public final FeedbackSendFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                FeedbackSendFragment feedbackSendFragment = this.owner;
                FeedbackSendFragment.Companion companion = FeedbackSendFragment.Companion;
                Intrinsics.checkNotNullParameter(feedbackSendFragment, "this$0");
                LocationViewModel locationViewModel = feedbackSendFragment.getViewModel();
                ViewBinding viewBinding = feedbackSendFragment.binding;
                // The binding exists only while the view does; if it is null, this throws before
                // the loader is shown.
                Intrinsics.checkNotNull(viewBinding);
                // String.valueOf turns a null text into the string "null" instead of failing.
                String valueOf = String.valueOf(((ActionFormBinding) viewBinding).inputField.getText());
                // This throws if there is no view model, again before any loading state changes.
                Objects.requireNonNull(locationViewModel);
                ResourceManager.Companion.showLoading$default(feedbackSendFragment, false, 1, (Object) null);
                // The holder starts with an empty request, and sendForm replaces it once the user
                // arrives, so it ends up holding the request actually sent.
                ValueHolder holder = new ValueHolder();
                // request with every field left at its default
                holder.value = new SendFormRequest(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                CompositeDisposable compositeDisposable = locationViewModel.disposables;
                UserRepository userRepository = UserRepository.INSTANCE;
                // fetchMobUser needs the application. The user it emits is mapped by
                // flatMapCompletable into the send call, so a failure in either the fetch or the
                // send reaches the same error consumer.
                Application application = locationViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                // The subscription is added to the view model's composite so it can be disposed
                // with it. Schedulers.io() chooses the scheduler the chain subscribes on.
                compositeDisposable.add(UserRepository.fetchMobUser(application).flatMapCompletable(user -> sendForm(holder, user, valueOf)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    // Sent: the loader goes and the screen hears of it through busyState.
                    ResourceManager.Companion.hideLoading(feedbackSendFragment, false, 1, null);
                    locationViewModel.busyState.postValue(new SingleEvent<>(true));
                }, new ViewModelCallback(feedbackSendFragment, 5)));
                return;
            // Any index other than 0 lands here.
            default:
                Fragment fragment = this.owner;
                FeedbackSendFragment.Companion companion2 = FeedbackSendFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = view.getContext();
                if (context != null) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(analyticsTracker);
                    // This is the same skip event the request prompt records, except that the
                    // screen label is left empty.
                    AnalyticsTracker.trackEvent$default(analyticsTracker, context, "salta feedback", "tap", "salta", "button", "button|salta", "mainpage", "", "pos1", (Long) null, 512);
                }
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // The activity is finished first and the transition is set after, which makes
                    // bottom_down the closing animation; the 0 means no enter animation for the
                    // screen shown next.
                    activity.finish();
                }
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.overridePendingTransition(0, R.anim.bottom_down);
                    return;
                }
                return;
        }
    }

    /**
     * The form with the user's contacts, this device and the text typed, sent as the assistance
     * form is ("priv" for a logged-in user); the holder keeps the request that was sent.
     */
    static Completable sendForm(ValueHolder holder, MobUser user, String text) {
        // The version string and the constant 1 are fixed. The OS field is "Android " followed by
        // the release string, and the device field is the brand and model joined by a space.
        // Fields passed as null stay unset.
        holder.value = new SendFormRequest(user.getName(), user.getSurname(), "1.0.24", "Android " + Build.VERSION.RELEASE, 1, user.getPhone(), null, Build.BRAND + " " + Build.MODEL, text, user.getEmail(), null, null, null, null, null, null);
        // The cast throws if the shared api object is not a FormApi. The Completable returned here
        // is what flatMapCompletable subscribes to.
        return ((FormApi) ApiHolder.services.api).sendForm(user.isLogged() ? "priv" : "pub", (SendFormRequest) holder.value);
    }

    /**
     * The index is fixed once. The fragment passed in also serves as the ResourceManager for the
     * loader and error calls.
     */
    public SendFormClickListener(FeedbackSendFragment feedbackSendFragment, int i) {
        this.caseIndex = i;
        this.owner = feedbackSendFragment;
    }
}
