package app.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.binding.ScrollFormBinding;
import app.dialog.NavigableFragment;
import app.nav.event.NavigationEvent;
import it.nornevel.move.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The e-mail-already-present modal: confirming leaves the registration, the other button only closes. */
@RunWith(RobolectricTestRunner.class)
public class EmailAlreadyPresentModalTest {

    private static final String STEP_1 = "app.registration.RegistrationStep1Fragment";

    private VerifyContactPhoneScreenTest.Host host;

    private EmailAlreadyPresentModalFragment showOverRegistration() {
        host = Robolectric.buildActivity(VerifyContactPhoneScreenTest.Host.class).setup().get();
        host.setTheme(R.style.AppTheme);
        FragmentManager manager = host.getSupportFragmentManager();
        manager.beginTransaction().add(new NavigableFragment(), "LoginFragment").commitNow();
        manager.beginTransaction().add(new NavigableFragment(), STEP_1).addToBackStack(STEP_1).commit();
        manager.executePendingTransactions();
        EmailAlreadyPresentModalFragment modal = new EmailAlreadyPresentModalFragment();
        modal.show(manager, EmailAlreadyPresentModalFragment.CANONICAL_NAME);
        manager.executePendingTransactions();
        return modal;
    }

    @Test
    public void confirmingLeavesTheRegistration() {
        EmailAlreadyPresentModalFragment modal = showOverRegistration();
        // its window (the bottom-sheet dialog theme) lets the registration show through: the modal hides it
        assertEquals(Color.WHITE, ((ColorDrawable) modal.requireView().getBackground()).getColor());
        // its title says what it does, above the message
        assertEquals(host.getString(R.string.email_already_present_login), modal.<ScrollFormBinding>binding().titleText.getText().toString());
        assertEquals(host.getString(R.string.email_already_present_message), ((TextView) modal.requireView().findViewById(R.id.messageText)).getText().toString());
        modal.<ScrollFormBinding>binding().titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().executePendingTransactions();

        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(List.of(NavigationEvent.ModalConfirmed.INSTANCE), host.handled);
    }

    @Test
    public void theOtherButtonOnlyCloses() {
        EmailAlreadyPresentModalFragment modal = showOverRegistration();
        assertEquals(host.getString(R.string.chiudi), modal.<ScrollFormBinding>binding().actionButton.getText().toString());
        modal.<ScrollFormBinding>binding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().executePendingTransactions();

        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(List.of(), host.handled);
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag(EmailAlreadyPresentModalFragment.CANONICAL_NAME));
    }
}
