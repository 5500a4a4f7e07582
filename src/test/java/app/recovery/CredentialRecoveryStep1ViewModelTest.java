package app.recovery;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Observer;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Credential recovery, first step: the identifiers the user types decide whether the step may go on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CredentialRecoveryStep1ViewModelTest {

    @Test
    public void continuesOnlyWithValidIdentifiers() {
        CredentialRecoveryStep1ViewModel viewModel =
                new CredentialRecoveryStep1ViewModel(ApplicationProvider.getApplicationContext());
        List<Boolean> seen = new ArrayList<>();
        Observer<Boolean> observer = seen::add;
        viewModel.isValid.observeForever(observer);

        // a private person with a well-formed fiscal code
        viewModel.step1Data.setValue(new CredentialRecoveryStep1Data(null, "RSSMRA85T10A562S", true));
        // a company: the VAT number was mistyped with a letter
        viewModel.setPersonaFisica(false);
        viewModel.step1Data.setValue(new CredentialRecoveryStep1Data("0123A567890", "RSSMRA85T10A562S", false));
        // the same company with its VAT number mended
        viewModel.step1Data.setValue(new CredentialRecoveryStep1Data("01234567890", "RSSMRA85T10A562S", false));
        // a fiscal code whose check letter is wrong
        viewModel.step1Data.setValue(new CredentialRecoveryStep1Data("01234567890", "RSSMRA85T10A562X", false));

        viewModel.isValid.removeObserver(observer);
        assertEquals(List.of(false, true, false, true, false), seen);
    }
}
