package app.torledor.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sale flow's IBAN step: the entered IBAN is checked locally before the mandate is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorledorViewModelTest {

    @Test
    public void ibanCheckAcceptsAValidIbanAndRejectsAMistypedOne() {
        TorledorViewModel viewModel = new TorledorViewModel(ApplicationProvider.getApplicationContext());
        assertEquals(Boolean.TRUE, viewModel.validateIban("IT60X0542811101000000123456").getValue());
        assertEquals(Boolean.FALSE, viewModel.validateIban("IT60X0542811101000000123457").getValue());
    }
}
