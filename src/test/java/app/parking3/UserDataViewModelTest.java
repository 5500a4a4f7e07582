package app.parking3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth.AuthEvent;
import io.reactivex.Single;
import kotlin.jvm.functions.Function2;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The mandatory-data check: which steps are still to do, in the order asked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataViewModelTest {

    private final UserDataViewModel viewModel =
            new UserDataViewModel(ApplicationProvider.<Application>getApplicationContext());

    /** The user store's check (set once, when UserRepository loads): the tests after this one in the run need it back. */
    private final Function2<? super AuthEvent, ? super Context, ? extends Single<Boolean>> storeCheck = AuthEvent.dataCheck;

    @After
    public void tearDown() {
        AuthEvent.dataCheck = storeCheck;
        RxJavaPlugins.reset();
    }

    private List<AuthEvent> missingAfter(List<AuthEvent> asked) {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setErrorHandler(e -> { }); // as the app's repositories set one
        viewModel.checkMissingData(asked, null);
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getMissingDataListLiveData().getValue();
    }

    @Test
    public void onlyTheStepsWhoseDataIsMissingAreListed() {
        // Registration and strong authentication still to do; the login is done.
        AuthEvent.dataCheck = (event, context) -> Single.just(event != AuthEvent.Login.INSTANCE);

        List<AuthEvent> missing = missingAfter(Arrays.asList(AuthEvent.Login.INSTANCE,
                AuthEvent.Registration.INSTANCE, AuthEvent.StrongAuthentication.INSTANCE));

        assertEquals(Arrays.asList(AuthEvent.Registration.INSTANCE, AuthEvent.StrongAuthentication.INSTANCE), missing);
    }

    @Test
    public void aFailedCheckGivesAnEmptyList() {
        AuthEvent.dataCheck = (event, context) -> Single.error(new IllegalStateException("no user store"));

        assertEquals(Collections.emptyList(), missingAfter(Collections.singletonList(AuthEvent.Login.INSTANCE)));
    }
}
