package app.torledor.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The documents attached to a convention request: removing them one by one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorledorDocumentsViewModelTest {

    @Test
    public void removingDocumentsUpdatesTheListAndTheFlag() {
        TorledorDocumentsViewModel viewModel = new TorledorDocumentsViewModel(ApplicationProvider.getApplicationContext());
        TlpdObnoviaDocumentModel libretto = new TlpdObnoviaDocumentModel("libretto.pdf", null);
        TlpdObnoviaDocumentModel patente = new TlpdObnoviaDocumentModel("patente.jpg", null);
        viewModel.documents.addAll(Arrays.asList(libretto, patente));

        viewModel.removeDocument(libretto);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(patente), viewModel.documentsLiveData.getValue());
        assertTrue(viewModel.hasDocuments.getValue());

        viewModel.removeDocument(patente);
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.documentsLiveData.getValue().isEmpty());
        assertFalse(viewModel.hasDocuments.getValue());
    }

    @Test(expected = NullPointerException.class)
    public void aMissingDocumentIsRefused() {
        new TorledorDocumentsViewModel(ApplicationProvider.getApplicationContext()).removeDocument(null);
    }
}
