package app.registration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.viewmodel.RegistrationViewModel;
import app.billing.PaymentManagementFragmentTest;
import app.binding.FragmentRegistrationStep6ModificaConsensiBinding;
import it.nornevel.move.core.authentication.model.RegistrationData;
import it.nornevel.move.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Consents edit screen: saving needs both required consents (1 and 3); the optional ones don't count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsensiFragmentTest {

    @Test
    public void saveIsEnabledOnlyWithBothRequiredConsents() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.mobContainer);
        activity.setContentView(container);
        ConsensiFragment fragment = new ConsensiFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).commitNow();
        FragmentRegistrationStep6ModificaConsensiBinding binding = fragment.getBinding();

        binding.modificaConsensiCheckbox1.setChecked(true);
        binding.modificaConsensiCheckbox2.setChecked(true);
        binding.modificaConsensiCheckbox4.setChecked(true);
        assertFalse(binding.salvaConsensiBtn.isEnabled());
        binding.modificaConsensiCheckbox3.setChecked(true);
        assertTrue(binding.salvaConsensiBtn.isEnabled());
        binding.modificaConsensiCheckbox1.setChecked(false);
        assertFalse(binding.salvaConsensiBtn.isEnabled());
    }

    @Test
    public void aCombinationWithNoPrivacyLevelIsNotSent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.mobContainer);
        activity.setContentView(container);
        RegistrationViewModel registration = new ViewModelProvider(activity).get(RegistrationViewModel.class);
        registration.registrationData = new RegistrationData();
        ConsensiFragment fragment = new ConsensiFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).commitNow();
        FragmentRegistrationStep6ModificaConsensiBinding binding = fragment.getBinding();

        binding.modificaConsensiCheckbox2.setChecked(true);
        ShadowLooper.idleMainLooper();
        PaymentManagementFragmentTest.tapOver(activity, binding.salvaConsensiBtn);
        assertNull(registration.registrationData.getConsensiUnipolTech());
    }
}
