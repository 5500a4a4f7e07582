/*
 * Runs the home top bar's click actions. Type 0 navigates to the auth flow with
 * NAV_ACTION_VERIFY_PHONE. Any other type loads the view model's request through SessionManager,
 * writes the outcome into a new LiveData, and hands it to a TopBarObserver tied to the fragment's
 * view lifecycle.
 */
package app.home;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.nav.event.NavigationEvent;
import app.nav.event.AuthNavEventData;
import app.torledor.vm.LiveDataSetter;
import app.torledor.vm.TorledorCacheViewModel;
import operators.ClaimsErrorOperator;
import app.parking.SessionManager;

import it.nornevel.move.core.home.HomeTopBarFragment;

import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class TopBarClickListener implements View.OnClickListener {

    // Selects which top bar action this listener performs.
    public final int type;

    public final HomeTopBarFragment fragment;

    /**
     * Only type 0 is special, and every other value runs the load.
     */
    public TopBarClickListener(HomeTopBarFragment homeTopBarFragment, int type) {
        this.type = type;
        this.fragment = homeTopBarFragment;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.type;
        HomeTopBarFragment homeTopBarFragment = this.fragment;
        switch (clickType) {
            case 0: {
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeTopBarFragment, "this$0");
                homeTopBarFragment.navigate(new NavigationEvent.AuthActivityStart<>("NAV_ACTION_VERIFY_PHONE", new AuthNavEventData()));
                return;
            }
            default: {
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeTopBarFragment, "this$0");
                TorledorCacheViewModel viewModel = homeTopBarFragment.getViewModel();
                // A null view model throws here, before any load starts.
                Objects.requireNonNull(viewModel);
                MutableLiveData liveData = new MutableLiveData<>();
                CompositeDisposable disposables = viewModel.cache;
                // The load runs on the io scheduler and delivers on the main thread.
                // LiveDataSetter mode 0 takes success values and mode 1 is handed to
                // ClaimsErrorOperator for errors, and both write the same liveData.
                Single single = SessionManager.INSTANCE.load(viewModel.request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new LiveDataSetter(liveData, 0));
                LiveDataSetter errorSetter = new LiveDataSetter(liveData, 1);
                // The subscription is added to the view model's CompositeDisposable, so disposing
                // that composite cancels a load still in progress.
                disposables.add(new ClaimsErrorOperator<>(single, errorSetter).subscribe());
                // Observing after subscribing loses nothing, because results come later on the
                // main thread and LiveData also gives a new observer its latest value. Each click
                // creates a fresh liveData and observer, and the observer stops once the view
                // lifecycle ends.
                liveData.observe(homeTopBarFragment.getViewLifecycleOwner(), new TopBarObserver(homeTopBarFragment, 5));
                return;
            }
        }
    }
}
