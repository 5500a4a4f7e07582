package app.auth;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.os.Looper;

import app.LocalApiServer;
import app.binding.VerifyPhoneBinding;
import app.core2.AndroidKeyStoreProvider;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.user.UserRepository;
import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.common.user.model.MobUser;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone verification: the number asks for a code, the code box opens with its countdown, a checked
 * code marks the phone verified and leaves for the phone-verified screen; editing the number after
 * asking closes the box again.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyContactPhoneScreenTest {

    /** A screen activity whose navigator records the events it is handed. */
    public static class Host extends BaseActivity {
        final List<NavigationEvent> handled = new ArrayList<>();

        @Override
        public Disposable createEventListener() {
            return NavEventHub.eventStream.subscribe(handled::add);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        UserRepository.mobUser = new MobUser();
        UserRepository.mobUser.setPhone("333 1234567");
        UserRepository.mobUser.setEmail("mario.rossi@example.it");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** A user's tap: on a view that shows, laid out, with its word. */
    private static void tap(TextView view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " does not show", view.isShown() && view.getWidth() > 0 && view.length() > 0);
        view.performClick();
    }

    private VerifyContactPhoneFragment screen;
    private Host host;

    private VerifyPhoneBinding requestCode() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.mobContainer);
        host.setContentView(container);
        screen = new VerifyContactPhoneFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, screen).commitNow();
        VerifyPhoneBinding binding = screen.getBinding();
        assertTrue(binding.confirmPhoneBtn.isEnabled());
        // before a code is asked, neither its box (whose new-code button has no listener yet) nor continue can be used
        assertFalse("the code box shows before a code is asked", binding.fragmentVerifyContactOtpBox.isShown());
        assertFalse("continue checks a code before one is asked", binding.continueButton.isEnabled());

        assertTrue("the number's field has no word", binding.phoneField.getHint() != null && binding.phoneField.getHint().length() > 0);
        LocalApiServer.answer(200, "{\"durata\":5,\"numeroTentativi\":3}");
        tap(binding.confirmPhoneBtn);
        // the request's scheduler may be one that an earlier test made: its answer reaches the main thread later
        until(() -> screen.getOtpViewModel().getRemainingTime().getValue() != null);
        assertEquals(View.VISIBLE, binding.fragmentVerifyContactOtpBox.getVisibility());
        assertEquals(Long.valueOf(300), screen.getOtpViewModel().getRemainingTime().getValue());
        return binding;
    }

    @Test
    public void aCheckedCodeMarksThePhoneVerifiedAndShowsTheVerifiedScreen() {
        VerifyPhoneBinding binding = requestCode();
        binding.otp.setOtp("12345");
        assertTrue(binding.continueButton.isEnabled());

        LocalApiServer.answer(200, "{\"codice\":\"0\"}");
        tap(binding.continueButton);
        until(() -> !host.handled.isEmpty());

        assertTrue(UserRepository.mobUser.existsVerifiedPhoneNumber());
        assertEquals(List.of(NavigationEvent.VerifyContactPhoneComplete.INSTANCE), host.handled);
    }

    @Test
    public void aWrongOrBlockedCodeShowsItsWordsUnderTheCodeAndTheBoxStays() {
        VerifyPhoneBinding binding = requestCode();
        binding.otp.setOtp("12345");
        LocalApiServer.answer(400, "{\"errorCode\":4003,\"message\":\"Otp errato\"}");
        tap(binding.continueButton);
        TextView words = binding.otp.findViewById(R.id.otp_wrong);
        until(() -> words.isShown() && words.getText().toString().equals(host.getString(R.string.otp_errato)));
        assertEquals(View.VISIBLE, binding.fragmentVerifyContactOtpBox.getVisibility());

        binding.otp.setOtp("12346");
        LocalApiServer.answer(400, "{\"errorCode\":4001,\"message\":\"Otp bloccato\"}");
        tap(binding.continueButton);
        until(() -> words.isShown() && words.getText().toString().equals(host.getString(R.string.otp_bloccato)));
        assertEquals(View.VISIBLE, binding.fragmentVerifyContactOtpBox.getVisibility());
        assertFalse(binding.continueButton.isEnabled());
    }

    @Test
    public void askingAgainSendsANewCodeAndClearsTheTypedOne() {
        VerifyPhoneBinding binding = requestCode();
        binding.otp.setOtp("12345");
        LocalApiServer.answer(200, "{\"durata\":5,\"numeroTentativi\":2}");
        tap(binding.otpRestart);
        until(() -> !LocalApiServer.received.isEmpty());
        assertTrue(LocalApiServer.received.peek().contains("otp/cellulare"));
        assertEquals("", binding.otp.getOtp());
    }

    @Test
    public void editingTheNumberAfterAskingClosesTheBoxAndAWrongNumberCannotAsk() {
        VerifyPhoneBinding binding = requestCode();
        binding.phoneField.setText("12");
        assertEquals(View.GONE, binding.fragmentVerifyContactOtpBox.getVisibility());
        assertEquals(View.VISIBLE, binding.confirmPhoneBtn.getVisibility());
        assertFalse(binding.confirmPhoneBtn.isEnabled());
        assertFalse(UserRepository.mobUser.existsVerifiedPhoneNumber());
    }
}
