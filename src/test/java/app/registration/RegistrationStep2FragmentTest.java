package app.registration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.binding.FragmentRegistrationStep2Binding;
import it.nornevel.move.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registration step 2: continue needs a valid e-mail, a strong password typed twice alike and the privacy box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationStep2FragmentTest {

    @Test
    public void continueIsEnabledOnlyWhenEveryRuleHolds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.mobContainer);
        activity.setContentView(container);
        RegistrationStep2Fragment fragment = new RegistrationStep2Fragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).commitNow();
        FragmentRegistrationStep2Binding binding = fragment.getBinding();

        binding.registrationEmail.setText("mario@example.it");
        binding.registrationPassword.setText("Abcdefg1");
        binding.registrationConfirmPassword.setText("Abcdefg1");
        assertFalse(binding.registrationContinueButton.isEnabled());
        binding.privacyCb.setChecked(true);
        assertTrue(binding.registrationContinueButton.isEnabled());

        binding.registrationConfirmPassword.setText("Abcdefg2");
        assertFalse(binding.registrationContinueButton.isEnabled());
        binding.registrationConfirmPassword.setText("Abcdefg1");
        binding.registrationEmail.setText("mario@");
        assertFalse(binding.registrationContinueButton.isEnabled());
        // two character classes only
        binding.registrationEmail.setText("mario@example.it");
        binding.registrationPassword.setText("abcdefgh1");
        binding.registrationConfirmPassword.setText("abcdefgh1");
        assertFalse(binding.registrationContinueButton.isEnabled());
    }
}
