/*
 * Runs after login for LoginFragment and branches on the hosting activity. Inside
 * AuthenticationActivity it goes straight to the home activity. Inside
 * MissingMandatoryDataActivity it builds one Single check per mandatory step and zips the checks
 * into a StepResultsZipper result. The checks run on the io scheduler, and their result is
 * delivered on the main thread to the fragment's subscribe, error and success handlers. Any other
 * activity is only logged.
 */
package app.auth;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import actions.FragmentAction;
import app.dialog.CheckDataMissingFunction;
import app.dialog.LoginViewModel;
import app.dialog.ViewModelConsumer;
import app.auth.AuthEvent;
import timber.log.Timber;
import app.enrichment.MandatoryDataHolder;
import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;
import steps.StepResultsZipper;

import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class PostLoginAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginFragment owner;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        LoginFragment fragment = this.owner;
        int flag = LoginFragment.DEFAULT_FLAG;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so nothing happens and Unit is still returned.
        if (activity != null) {
            boolean isAuthentication = activity instanceof AuthenticationActivity;
            List<AuthEvent> mandatorySteps = null;
            if (isAuthentication) {
                fragment.navigate(new NavigationEvent.HomeActivityStart(new HomeNavEventData(null, 1)));
            } else if (activity instanceof MissingMandatoryDataActivity) {
                MandatoryDataHolder mandatoryData = ((MissingMandatoryDataActivity) activity).viewModel;
                if (mandatoryData != null) {
                    mandatorySteps = mandatoryData.steps;
                }
                // A missing view model or a null step list becomes an empty list. Single.zip over
                // no sources then signals NoSuchElementException, which reaches the error handler.
                if (mandatorySteps == null) {
                    mandatorySteps = new ArrayList<>();
                }
                Intrinsics.checkNotNullParameter(mandatorySteps, "mandatorySteps");
                LoginViewModel viewModel = fragment.getLoginViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(mandatorySteps, "mandatorySteps");
                // One check per mandatory step, zipped together once all complete
                ArrayList stepChecks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mandatorySteps, 10));
                // The checks are added in the same order as mandatorySteps, and the zipper gets
                // that same list, so zipped results and steps line up by index.
                for (AuthEvent step : mandatorySteps) {
                    CheckDataMissingFunction check = new CheckDataMissingFunction(step);
                    Application application = viewModel.application;
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // Each check is built from its step and applied to the Application; the cast
                    // requires that call to return a Single.
                    stepChecks.add((Single) check.invoke(application));
                }
                CompositeDisposable disposables = viewModel.disposables;
                StepResultsZipper zipper = new StepResultsZipper(viewModel, mandatorySteps);
                // subscribeOn runs the checks on io and observeOn returns callbacks to the main
                // thread. FragmentAction variant 7 runs on subscribe, and ViewModelConsumer
                // variants 2 and 3 handle error and success. The subscription goes into the view
                // model's CompositeDisposable, so clearing that container disposes it.
                disposables.add(Single.zip(stepChecks, zipper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new FragmentAction(fragment, 7)).doOnError(new ViewModelConsumer(fragment, viewModel, 2))
                        .doOnSuccess(new ViewModelConsumer(fragment, viewModel, 3)).subscribe());
            } else {
                // Only this log line runs for other activities; no navigation or checks start.
                Timber.d("Activity " + activity + " not handled post login!", new Object[0]);
            }
        }
        return Unit.INSTANCE;
    }

    public PostLoginAction(LoginFragment owner) {
        super(0);
        this.owner = owner;
    }
}
