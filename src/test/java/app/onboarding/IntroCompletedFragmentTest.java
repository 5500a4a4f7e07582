package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

/**
 * The screen after the intro: its words, and its "activate" (the toll service), which opens the home's
 * "conferma dati", whose mandatory-data flow asks login, registration and strong authentication.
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
}
