package app.feedback;


import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.assistance2.DispatchRunnable;

import app.binding.ActionFormBinding;


import it.nornevel.move.R;
import it.nornevel.move.network.model.SendFormRequest;

import app.location4.LocationViewModel;

import app.model.ValueHolder;

import app.resource.ResourceManager;

import app.tasks.ContinuationTask;

import app.user.UserRepository;

import app.auth.viewmodel.ViewModelCallback;

import java.util.Objects;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import androidx.viewbinding.ViewBinding;

/**
 * This listener serves two buttons. Case 0 sends the form, and any other caseIndex skips it and
 * closes the activity.
 */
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
                // The text is read before the request starts. binding must be non-null, so this
                // must only run while the view exists.
                LocationViewModel locationViewModel = feedbackSendFragment.getViewModel();
                ViewBinding viewBinding = feedbackSendFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                String valueOf = String.valueOf(((ActionFormBinding) viewBinding).inputField.getText());
                Objects.requireNonNull(locationViewModel);
                // The loader shown here is hidden by ViewModelCallback case 5 on error. The
                // success callback is expected to hide it otherwise.
                ResourceManager.Companion.showLoading$default(feedbackSendFragment, false, 1, (Object) null);
                ValueHolder holder = new ValueHolder();
                // request with every field left at its default
                holder.value = new SendFormRequest(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                CompositeDisposable compositeDisposable = locationViewModel.disposables;
                UserRepository userRepository = UserRepository.INSTANCE;
                Application application = locationViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                // The subscription is added to the view model's composite so it can be disposed
                // with it. Schedulers.io() chooses the scheduler the chain subscribes on.
                compositeDisposable.add(UserRepository.fetchMobUser(application).flatMapCompletable(new ContinuationTask(holder, valueOf)).subscribeOn(Schedulers.io()).subscribe(new DispatchRunnable(feedbackSendFragment, locationViewModel), new ViewModelCallback(feedbackSendFragment, 5)));
                return;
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
                    AnalyticsTracker.trackEvent$default(analyticsTracker, context, "salta feedback", "tap", "salta", "button", "button|salta", "mainpage", "", "pos1", (Long) null, 512);
                }
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                // The activity is fetched again and may be null by then. overridePendingTransition
                // runs after finish so that the bottom_down exit animation replaces the default
                // one.
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.overridePendingTransition(0, R.anim.bottom_down);
                    return;
                }
                return;
        }
    }

    public SendFormClickListener(FeedbackSendFragment feedbackSendFragment, int i) {
        this.caseIndex = i;
        this.owner = feedbackSendFragment;
    }
}
