package app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.auth.AuthEvent;
import app.dialogs.GenericErrorDialogTest;
import app.nav.event.MandatoryStepList;
import app.nav.event.NavEventHub;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * After a login inside the mandatory-data flow (PostLoginAction) the steps still due reach the
 * host; a failed check still gives the host a list, an empty one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewModelConsumerTest {

    @Test
    public void dueStepsReachTheHostAndAFailedCheckGivesItNone() {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        NavigableFragment screen = new NavigableFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        List<MandatoryStepList> posted = new ArrayList<>();
        Disposable listening = NavEventHub.stepStream.subscribe(posted::add);
        try {
            List<AuthEvent> due = Arrays.asList(AuthEvent.Login.INSTANCE, AuthEvent.Registration.INSTANCE);
            new ViewModelConsumer(screen, viewModel, 3).accept(due);
            new ViewModelConsumer(screen, viewModel, 2).accept(new IllegalStateException("check failed"));
            ShadowLooper.idleMainLooper();

            assertEquals(2, posted.size());
            assertEquals(due, posted.get(0).mandatoryStepList);
            assertEquals(Collections.emptyList(), posted.get(1).mandatoryStepList);
        } finally {
            listening.dispose();
        }
    }
}
