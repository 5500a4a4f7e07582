package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.LocalApiServer;
import app.billing.PaymentManagementFragmentTest;
import app.binding.CredentialRecoveryStep3Binding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialog;
import it.nornevel.move.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Credential recovery screens: step 2 goes to the channel choice only when a phone is known (else it
 * sends the mail), step 3 sends the chosen channel, and code "0" shows the link-sent screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CredentialRecoveryScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static FragmentActivity activityWith(Fragment step, String phone) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.mobContainer);
        activity.setContentView(container);
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_EMAIL", "mario.rossi@example.it");
        args.putString("BUNDLE_KEY_PHONE_NUMBER", phone);
        step.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, step).commitNow();
        return activity;
    }

    private static Fragment shownAfterContinue(String phone) {
        CredentialRecoveryStep2Fragment step2 = new CredentialRecoveryStep2Fragment();
        FragmentActivity activity = activityWith(step2, phone);
        LocalApiServer.answer(200, "{\"codice\":\"0\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // a user's tap, on buttons that show, laid out, with their words
        for (TextView button : new TextView[] {step2.getBinding().accedi, step2.getBinding().assistenza, step2.getBinding().prosegui}) {
            assertTrue(button + " does not show", button.isShown() && button.getWidth() > 0 && button.length() > 0);
        }
        step2.getBinding().prosegui.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    @Test
    public void stepTwoOffersTheChannelsOnlyWhenAPhoneIsKnown() {
        Fragment withPhone = shownAfterContinue("3331234567");
        assertSame(CredentialRecoveryStep3Fragment.class, withPhone.getClass());
        assertEquals("3331234567", ((CredentialRecoveryStep3Fragment) withPhone).phoneNumber.getValue());

        // no phone: the mail is sent at once and code "0" shows the link-sent screen
        assertSame(CredentialRecoveryCompletedFragment.class, shownAfterContinue(null).getClass());
    }

    /** The login client's 429 on the recovery mail shows the app's too-many-requests message, not the server's text. */
    @Test
    public void tooManyRecoveryRequestsShowTheirOwnMessage() {
        CredentialRecoveryStep2Fragment step2 = new CredentialRecoveryStep2Fragment();
        activityWith(step2, null);
        LocalApiServer.answer(429, "{\"message\":\"Too Many Requests\"}");
        step2.getBinding().prosegui.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GenericErrorDialog dialog = (GenericErrorDialog) step2.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        assertEquals(step2.getString(R.string.credentials_recovery_error_too_many_requests), dialog.getBinding().dialogText.getText().toString());
    }

    /** Step 2, added over step 1, and the link-sent screen, added over step 2, hide the step below and take its taps. */
    @Test
    public void eachStepAddedOverTheOneBelowTakesItsTaps() {
        CredentialRecoveryStep1Fragment step1 = new CredentialRecoveryStep1Fragment();
        FragmentActivity activity = activityWith(step1, null);
        step1.getBinding().codiceFiscale.setText("RSSMRA85T10A562S");
        LocalApiServer.answer(200, "{\"codice\":\"0\",\"email\":\"mario.rossi@example.it\"}");
        step1.getBinding().prosegui.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment step2 = activity.getSupportFragmentManager().findFragmentById(R.id.mobContainer);
        assertSame(CredentialRecoveryStep2Fragment.class, step2.getClass());
        assertEquals(0xFF, ((ColorDrawable) step2.requireView().getBackground()).getAlpha());
        LocalApiServer.answer(200, "{\"codice\":\"0\"}");
        PaymentManagementFragmentTest.tapOver(activity, step1.getBinding().prosegui);
        assertTrue("step 1 below took the tap", LocalApiServer.received.isEmpty());

        // no phone: continue sends the mail and the link-sent screen follows
        ((CredentialRecoveryStep2Fragment) step2).getBinding().prosegui.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sent = activity.getSupportFragmentManager().findFragmentById(R.id.mobContainer);
        assertSame(CredentialRecoveryCompletedFragment.class, sent.getClass());
        assertEquals(0xFF, ((ColorDrawable) sent.requireView().getBackground()).getAlpha());
        LocalApiServer.answer(200, "{\"codice\":\"0\"}");
        PaymentManagementFragmentTest.tapOver(activity, ((CredentialRecoveryStep2Fragment) step2).getBinding().prosegui);
        assertTrue("step 2 below took the tap", LocalApiServer.received.isEmpty());
    }

    @Test
    public void smsRecoveryWithCodeZeroShowsTheLinkSentScreen() {
        CredentialRecoveryStep3Fragment step3 = new CredentialRecoveryStep3Fragment();
        FragmentActivity activity = activityWith(step3, "3331234567");
        CredentialRecoveryStep3Binding binding = (CredentialRecoveryStep3Binding) step3.getBinding();
        assertEquals(true, binding.smsRadioButton.getText().toString().contains("3331234567"));

        LocalApiServer.answer(200, "{\"codice\":\"0\"}");
        binding.radioGroup.check(R.id.sms_radio_button);
        binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mobContainer);
        assertSame(CredentialRecoveryCompletedFragment.class, shown.getClass());
        assertEquals(activity.getString(R.string.credentials_recovery_completed_message_link),
                ((TextView) shown.requireView().findViewById(R.id.label)).getText().toString());
    }

    @Test
    public void nothingIsSentWithoutAChosenChannel() {
        CredentialRecoveryStep3Fragment step3 = new CredentialRecoveryStep3Fragment();
        FragmentActivity activity = activityWith(step3, "3331234567");
        CredentialRecoveryStep3Binding binding = (CredentialRecoveryStep3Binding) step3.getBinding();

        LocalApiServer.answer(200, "{\"codice\":\"0\"}");
        binding.radioGroup.clearCheck();
        binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(step3, activity.getSupportFragmentManager().findFragmentById(R.id.mobContainer));
        assertNull(step3.getViewModel().missingData.getValue());
    }
}
