package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.LocalApiServer;
import app.analytics.AnalyticsTracker;
import app.binding.TelepedaggipvYourDocumentsBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The contract's documents (DocumentsFragment with DocumentListObserver): the updated documents are
 * listed, the history pages in under its title; with no documents the empty text shows and the
 * history title keeps its place unseen.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        AnalyticsTracker.getInstance();
    }

    /** The updated list and the history's first page get the answer; the history's paging stops on the empty page after it. */
    private static DocumentsFragment open(String answer) {
        LocalApiServer.answer(200, "{\"documentiAggiornati\":[],\"storico\":[]}");
        LocalApiServer.answerWhere("documentiDiServizio?limite=4&offset=0", answer);
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        DocumentsFragment fragment = new DocumentsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theUpdatedAndTheHistoryDocumentsAreListed() throws Exception {
        DocumentsFragment fragment = open("{\"documentiAggiornati\":[{\"idDocumento\":\"A1\",\"titolo\":\"Contratto\"}],"
                + "\"storico\":[{\"idDocumento\":\"S1\",\"titolo\":\"Condizioni 2025\"}],\"totaleElementi\":1}");
        TelepedaggipvYourDocumentsBinding binding = (TelepedaggipvYourDocumentsBinding) fragment.getBinding();

        until(() -> binding.updatedDocumentList.getAdapter() != null && binding.updatedDocumentList.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, binding.telepedaggipvYourDocumentEmptyListText.getVisibility());
        assertEquals(fragment.getString(R.string.tolls_documents_updated), binding.listHeader.getText().toString());
        // the row's round button, with its word, downloads the document as its card does
        TextView download = (TextView) ((ViewGroup) binding.updatedDocumentList.getChildAt(0)).getChildAt(1);
        assertEquals(fragment.getString(R.string.tolls_documents_download), download.getText().toString());
        download.performClick();
        until(() -> LocalApiServer.received.stream().anyMatch(call -> call.contains("/id/A1")));
        until(() -> fragment.storicDocPagingAdapter.getCurrentList() != null && !fragment.storicDocPagingAdapter.getCurrentList().isEmpty());
        assertEquals("S1", fragment.storicDocPagingAdapter.getCurrentList().get(0).getDocumentId());
        until(() -> binding.telepedaggipvYourDocumentStoricTitle.getVisibility() == View.VISIBLE);
        assertEquals(fragment.getString(R.string.tolls_documents_history), binding.telepedaggipvYourDocumentStoricTitle.getText().toString());
    }

    @Test
    public void noDocumentsShowTheEmptyText() throws Exception {
        DocumentsFragment fragment = open("{\"documentiAggiornati\":[],\"storico\":[]}");
        TelepedaggipvYourDocumentsBinding binding = (TelepedaggipvYourDocumentsBinding) fragment.getBinding();

        until(() -> binding.updatedDocumentList.getAdapter() != null
                && binding.telepedaggipvYourDocumentEmptyListText.getVisibility() == View.VISIBLE);
        assertEquals(fragment.getString(R.string.tolls_documents_empty), binding.telepedaggipvYourDocumentEmptyListText.getText().toString());
        until(() -> binding.telepedaggipvYourDocumentStoricTitle.getVisibility() == View.INVISIBLE);
    }
}
