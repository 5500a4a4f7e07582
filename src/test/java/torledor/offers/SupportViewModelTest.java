package torledor.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.resource.ResourceManager;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The after-sale support form: its VAT positions and the support parameters it keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportViewModelTest {

    /** Counts the loader's hides, as a screen would close its progress. */
    static final class Loader implements ResourceManager {
        int hidden;

        @Override public void showLoading(boolean allFragments) { }
        @Override public void hideLoading(boolean allFragments) { hidden++; }
        @Override public void showError(Throwable throwable) { }
    }

    @Test
    public void vatPositionsGetTheirTextAndAnUnknownCodeKeepsItsCode() {
        SupportViewModel viewModel = new SupportViewModel(ApplicationProvider.getApplicationContext());
        Loader loader = new Loader();

        new ProfileResultHandler(viewModel, loader, 2).accept(Arrays.asList("STANDARD", "ARTICOLO_72", "ESPORTATORI_ABITUALI", "ALTRO"));
        ShadowLooper.idleMainLooper();

        List<SupportViewModel.IvaPositionOption> options = viewModel.ivaPositions.getValue().content;
        assertEquals(4, options.size());
        assertEquals("STANDARD", options.get(0).label);
        assertEquals("Standard", options.get(0).value);
        assertEquals("Articolo 72", options.get(1).value);
        assertEquals("Esportatori abituali", options.get(2).value);
        assertEquals("ALTRO", options.get(3).value);
        assertEquals(1, loader.hidden);
    }

    @Test
    public void supportDataWithoutParametersKeepsThePreviousOnes() {
        SupportViewModel viewModel = new SupportViewModel(ApplicationProvider.getApplicationContext());
        Loader loader = new Loader();
        TelepedaggiPVSupportParameterModel first = new TelepedaggiPVSupportParameterModel(new ArrayList<>());

        new ProfileResultHandler(viewModel, loader, 0).accept(new SupportViewModel.SupportDataHolder(first, null));
        SupportViewModel.SupportDataHolder empty = new SupportViewModel.SupportDataHolder(null, null);
        new ProfileResultHandler(viewModel, loader, 0).accept(empty);
        ShadowLooper.idleMainLooper();

        assertSame(first, viewModel.parameters);
        assertSame(empty, viewModel.resultLiveData.getValue().content);
        assertEquals(2, loader.hidden);
    }
}
