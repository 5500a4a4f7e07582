package ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import app.auth.AuthEvent;
import app.binding.FragmentBulletsBinding;
import app.dialogs.GenericErrorDialogTest;
import app.nav.event.MandatoryStepList;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.nav.event.RegistrationStepsNavEventData;
import app.user.UserRepository;
import flow.OriginFlow;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.R;
import it.nornevel.move.core.missing.mandatory.data.MandatoryDataHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The steps page: what a flow's steps show, and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenFragmentTest {

    /** A mandatory-data host, as the flow's activity is one. */
    public static class MandatoryHost extends GenericErrorDialogTest.HostActivity implements MandatoryDataHost {
        @Override
        public void cancelAndFinish() {
            finish();
        }
    }

    private static FragmentBulletsBinding open(GenericErrorDialogTest.HostActivity activity, ScreenFragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, ScreenFragment.TAG).commitNow();
        ShadowLooper.idleMainLooper();
        return (FragmentBulletsBinding) fragment.getBinding();
    }

    @Test
    public void aLoggedOutUserSeesSignInFirstAndStartHandsTheFlowsStepsToTheHost() {
        MandatoryHost activity = Robolectric.buildActivity(MandatoryHost.class).setup().get();
        UserRepository.mobUser.setName("giulia");
        List<AuthEvent> flowSteps = List.of(AuthEvent.Registration.INSTANCE, AuthEvent.Event.INSTANCE);
        List<MandatoryStepList> posted = new ArrayList<>();
        Disposable listening = NavEventHub.stepStream.subscribe(posted::add);
        try {
            FragmentBulletsBinding binding = open(activity, ScreenFragment.Companion.newInstance(
                    new MissingMandatoryDataFlowNavEventData(OriginFlow.STRISCE_BLU, false, flowSteps), true));

            assertEquals(activity.getString(R.string.bullets_title_services, "Giulia"), binding.disambiguationTitle.getText().toString());
            assertEquals(3, binding.stepsRv.getAdapter().getItemCount());
            // 30 s to sign in, 90 to register, 20 for the privacy consents: over two minutes.
            assertEquals(activity.getString(R.string.estimated_time_not_handled), binding.estimatedTimeTv.getText().toString());

            binding.start.performClick();
            assertEquals(1, posted.size());
            assertEquals(flowSteps, posted.get(0).mandatoryStepList);
        } finally {
            listening.dispose();
        }
    }

    @Test
    public void theCompanyRegistrationStepsStartTheCompanyRegistration() {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        ScreenFragment fragment = new ScreenFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ScreenFragment.Companion.getDATA_KEY(),
                new RegistrationStepsNavEventData(OriginFlow.BUSINESS_REGISTRATION, List.of(AuthEvent.Registration.INSTANCE)));
        fragment.setArguments(arguments);
        List<NavigationEvent> events = new ArrayList<>();
        Disposable listening = NavEventHub.eventStream.subscribe(events::add);
        try {
            FragmentBulletsBinding binding = open(activity, fragment);
            assertEquals(activity.getString(R.string.bullets_title_business_registration),
                    binding.disambiguationTitle.getText().toString());
            assertEquals(activity.getString(R.string.estimated_time_less_than_two_label), binding.estimatedTimeTv.getText().toString());

            binding.start.performClick();
            assertEquals(1, events.size());
            assertSame(NavigationEvent.RegistrationBusinessStep1.INSTANCE, events.get(0));
        } finally {
            listening.dispose();
        }
    }
}
