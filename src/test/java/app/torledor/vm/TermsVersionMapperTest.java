package app.torledor.vm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.core.privacy.model.CondizioniMobilityPayment;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home screen's terms check: an update is asked for only when the accepted terms are older than the minimum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TermsVersionMapperTest {

    private Pair<Boolean, Integer> check(CondizioniMobilityPayment payment) {
        TermsViewModel viewModel = new TermsViewModel(ApplicationProvider.getApplicationContext());
        new TermsVersionMapper<Object, Object>(viewModel).apply(payment);
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.termsLiveData.getValue().content;
    }

    @Test
    public void olderTermsAskForTheMinimumVersion() {
        assertEquals(new Pair<>(true, 5), check(new CondizioniMobilityPayment(3, "2026-01-01", 5)));
    }

    @Test
    public void currentOrUnknownTermsAskForNothing() {
        assertEquals(new Pair<>(false, 5), check(new CondizioniMobilityPayment(5, "2026-01-01", 5)));
        assertEquals(new Pair<>(false, 7), check(new CondizioniMobilityPayment(7, null, 5)));
        assertEquals(new Pair<>(false, 0), check(null));
    }
}
