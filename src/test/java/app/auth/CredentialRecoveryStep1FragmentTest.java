package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.binding.CredentialRecoveryStep1Binding;
import it.nornevel.move.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Credential recovery, step 1: continue needs a valid fiscal code, and a company also its VAT number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CredentialRecoveryStep1FragmentTest {

    @Test
    public void continueFollowsTheTypedIdentifiers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.mobContainer);
        activity.setContentView(container);
        CredentialRecoveryStep1Fragment fragment = new CredentialRecoveryStep1Fragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).commitNow();
        CredentialRecoveryStep1Binding binding = fragment.getBinding();

        binding.codiceFiscale.setText("RSSMRA85T10A562S");
        assertTrue(binding.prosegui.isEnabled());
        // the company's choice, tapped, shows the VAT number's field
        assertEquals(View.GONE, binding.partitaIva.getVisibility());
        binding.getRoot().findViewById(R.id.persona_giuridica_radio_button).performClick();
        assertEquals(View.VISIBLE, binding.partitaIva.getVisibility());
        binding.partitaIva.setText("0123A567890");
        assertFalse(binding.prosegui.isEnabled());
        binding.partitaIva.setText("01234567890");
        assertTrue(binding.prosegui.isEnabled());
        binding.codiceFiscale.setText("RSSMRA85T10A562X");
        assertFalse(binding.prosegui.isEnabled());
    }
}
