package ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import app.binding.FragmentAuthenticationBivioBinding;
import app.dialogs.GenericErrorDialogTest;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.origin.Origin;
import flow.OriginFlow;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The disambiguation wall: its title follows the service flow, and each choice reaches the host's navigator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailFragmentTest {

    private static FragmentAuthenticationBivioBinding open(GenericErrorDialogTest.HostActivity activity, Bundle arguments) {
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, DetailFragment.TAG).commitNow();
        ShadowLooper.idleMainLooper();
        return (FragmentAuthenticationBivioBinding) fragment.getBinding();
    }

    @Test
    public void eachChoiceReachesTheNavigator() {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        List<NavigationEvent> events = new ArrayList<>();
        Disposable listening = NavEventHub.eventStream.subscribe(events::add);
        try {
            FragmentAuthenticationBivioBinding binding = open(activity, null);
            assertEquals(activity.getString(R.string.unlogged_generic_main_title), binding.unloggedMainTitle.getText().toString());

            binding.login.performClick();
            binding.privatoBtn.performClick();
            binding.aziendaBtn.performClick();
            binding.faqLabel.performClick();

            assertEquals(4, events.size());
            assertTrue(events.get(0) instanceof NavigationEvent.AuthActivityLogin);
            assertSame(NavigationEvent.Registration.INSTANCE, events.get(1));
            assertSame(NavigationEvent.RegistrationBusinessStep1.INSTANCE, events.get(2));
            AssistanceNavEventData faq = ((NavigationEvent.ServizioAssistenza) events.get(3)).data;
            assertEquals(Origin.FROM_LOGIN, faq.origin);
        } finally {
            listening.dispose();
        }
    }

    @Test
    public void theTitleNamesTheServiceThatAskedForSignIn() {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ui.registration.DetailFragment.Companion_BUNDLE_KEY_DATA",
                new MissingMandatoryDataFlowNavEventData(OriginFlow.STRISCE_BLU, false, Collections.emptyList()));
        FragmentAuthenticationBivioBinding binding = open(activity, arguments);
        assertEquals(activity.getString(R.string.unlogged_strisce_blu_main_title), binding.unloggedMainTitle.getText().toString());
    }
}
