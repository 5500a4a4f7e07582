package app.torledor.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.resource.ResourceManager;

import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The direct-debit mandate answer reaches the mandate view model and the screen stops loading. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorledorDataObserverTest {

    /** The screen as the observer sees it: only whether it is loading. */
    static final class Screen implements ResourceManager {
        boolean loading = true;

        @Override
        public void showLoading(boolean allFragments) {
            loading = true;
        }

        @Override
        public void hideLoading(boolean allFragments) {
            loading = false;
        }

        @Override
        public void showError(Throwable throwable) {
        }
    }

    @Test
    public void theMandateAnswerIsPublishedAndLoadingEnds() {
        TorledorMandatoViewModel viewModel = new TorledorMandatoViewModel(ApplicationProvider.getApplicationContext());
        Screen screen = new Screen();
        TelepedaggiMandatoResponseModel answer = new TelepedaggiMandatoResponseModel("https://pay.example/mandato", "ORD-42");

        new TorledorDataObserver(viewModel, screen, 0).accept(answer);
        ShadowLooper.idleMainLooper();

        assertEquals(answer, viewModel.mandatoResponseLiveData.getValue());
        assertFalse(screen.loading);
    }

    /** The signing step's privacy consents reach the list that the step observes. */
    @Test
    public void theConsentListIsPublishedAndLoadingEnds() {
        TorledorMandatoViewModel viewModel = new TorledorMandatoViewModel(ApplicationProvider.getApplicationContext());
        Screen screen = new Screen();
        List<TelepedaggiPVPrivacyModel> consents = Collections.singletonList(new TelepedaggiPVPrivacyModel("Marketing", 1, 1, true));

        new TorledorDataObserver(viewModel, screen, 1).accept(consents);
        ShadowLooper.idleMainLooper();

        assertEquals(consents, viewModel.privacyListLiveData.getValue());
        assertFalse(screen.loading);
    }

    @Test(expected = NullPointerException.class)
    public void anObserverWithoutAScreenIsRefused() {
        TorledorMandatoViewModel viewModel = new TorledorMandatoViewModel(ApplicationProvider.getApplicationContext());
        new TorledorDataObserver(viewModel, null, 0).accept(new TelepedaggiMandatoResponseModel("l", "o"));
    }
}
