package it.nornevel.move.core.missing.mandatory.data;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import app.LocalApiServer;
import app.auth.AuthEvent;
import app.binding.FragmentAuthenticationBivioBinding;
import app.binding.FragmentBulletsBinding;
import app.core2.AndroidKeyStoreProvider;
import app.fragments.tabs.DataEnrichmentCompletedFragment;
import app.fragments.tabs.DataEnrichmentPrivacyFragment;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.parking.ModeCallable;
import app.registration.RegistrationStep1Fragment;
import flow.OriginFlow;
import it.nornevel.move.R;
import it.nornevel.move.core.menu.MenuActivity;
import ui.registration.DetailFragment;
import ui.registration.ScreenFragment;

import java.util.Arrays;
import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The mandatory-data flow's steps past its first page: the data-enrichment privacy page's continue, and the
 * sign-in wall's assistance and private registration, whose close asks whether to leave the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class MandatoryDataStepsTest {

    private ActivityController<MissingMandatoryDataActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        new ModeCallable(RuntimeEnvironment.getApplication(), 0).call();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        controller.pause();
        RxJavaPlugins.reset();
    }

    private MissingMandatoryDataActivity start(String action, MissingMandatoryDataFlowNavEventData data) {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", action);
        forward.putParcelable("NAV_EVENT_DATA", data);
        controller = Robolectric.buildActivity(MissingMandatoryDataActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void thePrivacyPagesContinueShowsTheCompletedPage() {
        MissingMandatoryDataActivity activity = start("NAV_ACTION_BULLETS_FRAGMENT", new MissingMandatoryDataFlowNavEventData(
                OriginFlow.DATA_ENRICHMENT, true, Collections.singletonList(AuthEvent.Event.INSTANCE)));
        ((FragmentBulletsBinding) ((ScreenFragment) activity.getCurrentFragment()).getBinding()).start.performClick();
        until("the privacy page is not shown", () -> activity.getCurrentFragment() instanceof DataEnrichmentPrivacyFragment);

        LocalApiServer.answer(200, "{}");
        ViewGroup page = (ViewGroup) activity.getCurrentFragment().requireView();
        ((android.widget.CompoundButton) page.findViewById(R.id.privacy_cb)).setChecked(true);
        page.findViewById(R.id.continue_button).performClick();
        until("the completed page is not shown",
                () -> activity.getSupportFragmentManager().findFragmentByTag(DataEnrichmentCompletedFragment.TAG) != null);
    }

    @Test
    public void theWallsAssistanceOpensTheSupport() {
        MissingMandatoryDataActivity activity = start("NAV_ACTION_DISAMBIGUATION", new MissingMandatoryDataFlowNavEventData(
                OriginFlow.TORLEDOR, false, Arrays.asList(AuthEvent.Login.INSTANCE, AuthEvent.Registration.INSTANCE)));
        ((FragmentAuthenticationBivioBinding) ((DetailFragment) activity.getCurrentFragment()).getBinding()).faqLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), support.getComponent().getClassName());
        assertEquals("NAV_ACTION_SERVIZIO_ASSISTENZA", support.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
    }

    @Test
    public void theWallsRegistrationOpensStepOneWhoseCloseAsksWhetherToLeave() {
        MissingMandatoryDataActivity activity = start("NAV_ACTION_DISAMBIGUATION", new MissingMandatoryDataFlowNavEventData(
                OriginFlow.TORLEDOR, false, Arrays.asList(AuthEvent.Login.INSTANCE, AuthEvent.Registration.INSTANCE)));
        ((FragmentAuthenticationBivioBinding) ((DetailFragment) activity.getCurrentFragment()).getBinding()).privatoBtn.performClick();
        until("the registration did not open", () -> activity.getCurrentFragment() instanceof RegistrationStep1Fragment);

        // the nav bar's back arrow (its second child) leaves the registration
        ((RegistrationStep1Fragment) activity.getCurrentFragment()).getBinding().navBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no question whether to leave the flow",
                activity.getSupportFragmentManager().findFragmentByTag("MandatoryDataFlowCancelDialog"));
    }
}
