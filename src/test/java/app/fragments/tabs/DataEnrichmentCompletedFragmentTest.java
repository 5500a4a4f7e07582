package app.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.auth.viewmodel.RegistrationViewModel;
import app.binding.LinearBinding;
import app.dialogs.GenericErrorDialogTest;
import app.nav.event.MandatoryStepList;
import app.nav.event.NavEventHub;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.R;
import it.nornevel.move.core.authentication.model.RegistrationData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The data-enrichment completed page: greets the user, then hands the flow on to its next step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataEnrichmentCompletedFragmentTest {

    @Test
    public void greetsTheUserAndThenAsksTheFlowForItsNextStep() {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        RegistrationData data = new RegistrationData();
        data.setNome("Giulia");
        new ViewModelProvider(activity).get(RegistrationViewModel.class).registrationData = data;
        List<MandatoryStepList> steps = new ArrayList<>();
        Disposable listening = NavEventHub.stepStream.subscribe(steps::add);
        try {
            DataEnrichmentCompletedFragment fragment = new DataEnrichmentCompletedFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, DataEnrichmentCompletedFragment.TAG).commitNow();
            ShadowLooper.idleMainLooper();
            LinearBinding binding = (LinearBinding) fragment.getBinding();
            assertEquals(activity.getString(R.string.registration_completed_title, "Giulia"),
                    binding.label.getText().toString());

            // The page's timer runs on its own thread; the step is posted back on the main thread.
            long until = System.currentTimeMillis() + 20_000;
            while (steps.isEmpty() && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.yield();
            }
            assertEquals(1, steps.size());
            assertNull("the host checks its own step list", steps.get(0).mandatoryStepList);
        } finally {
            listening.dispose();
        }
    }
}
