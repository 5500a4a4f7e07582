package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.MainLooperWait.until;
import static app.billing.PaymentManagementFragmentTest.tapOver;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.time.Duration;

import app.binding.IntroBinding;
import app.binding.IntroCompletedBinding;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import extensions.ViewExtensions;
import flow.OriginFlow;
import it.nornevel.move.R;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.core.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The screen after the intro: its words, and its "activate" (the toll service), which opens the home's
 * "conferma dati", whose mandatory-data flow asks login, registration and strong authentication. Also the
 * intro's own pages: each page's bar fills with its own time.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroCompletedFragmentTest {

    @Test
    public void skipShowsTheScreenWhoseActivateOpensTheTollServicesDataFlow() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        IntroFragment intro = new IntroFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, intro).commitNow();
        IntroBinding introBinding = (IntroBinding) intro.getBinding();
        assertEquals(activity.getString(R.string.intro_skip), introBinding.skip.getText().toString());
        assertEquals(activity.getString(R.string.registration_step1_continue), introBinding.buttonContinue.getText().toString());

        introBinding.skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof IntroCompletedFragment);
        IntroCompletedBinding binding = ((IntroCompletedFragment) activity.getCurrentFragment()).getBinding();
        assertEquals(activity.getString(R.string.login_button_label), binding.accedi.getText().toString());
        assertEquals(activity.getString(R.string.attiva), binding.activateButton.getText().toString());
        assertEquals(activity.getString(R.string.registrati), binding.registrati.getText().toString());
        assertTrue(binding.image.getDrawable() != null);

        binding.activateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("NAV_ACTION_TORLEDOR_VENDITA_CONFERMA_DATI",
                home.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));

        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent flow = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(MissingMandatoryDataActivity.class.getName(), flow.getComponent().getClassName());
        MissingMandatoryDataFlowNavEventData data = flow.getBundleExtra("BUNDLE_FORWARD_KEY").getParcelable("NAV_EVENT_DATA");
        assertEquals(OriginFlow.TORLEDOR, data.originFlow);
        assertEquals(ViewExtensions.getAuthEvents(), data.steps);
    }

    @Test
    public void aPageChosenWhileTheIntroIsPausedFillsItsOwnBar() {
        // the pages' time, and the frames that let a tap's click through, run only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        IntroFragment intro = new IntroFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, intro).commitNow();
        IntroBinding introBinding = (IntroBinding) intro.getBinding();
        until("the intro pages did not load", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return introBinding.imageCarousel.getViewPager().getAdapter() != null;
        });
        // two frames lay out the page bars; a press on the sticky area pauses the pages' time, and a tap on the
        // second page's bar turns to it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        introBinding.imageCarousel.pauseTimer();
        tapOver(activity, introBinding.pageIndicator.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals(1, introBinding.imageCarousel.getViewPager().getCurrentItem());

        // half the page's 3 s go by, frame after frame: its bar fills, the earlier one stays full
        for (int frame = 0; frame < 90; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(100, barOf(introBinding.pageIndicator, 0).getProgress());
        assertTrue(barOf(introBinding.pageIndicator, 1).getProgress() > 0);
    }

    private static LinearProgressIndicator barOf(ViewGroup indicator, int page) {
        ViewGroup dot = (ViewGroup) indicator.getChildAt(page);
        for (int i = 0; i < dot.getChildCount(); i++) {
            if (dot.getChildAt(i) instanceof LinearProgressIndicator) return (LinearProgressIndicator) dot.getChildAt(i);
        }
        throw new AssertionError("no bar for page " + page);
    }
}
