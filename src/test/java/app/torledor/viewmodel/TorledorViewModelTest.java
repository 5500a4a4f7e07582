package app.torledor.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.LocalApiServer;
import app.MainLooperWait;
import app.core2.AndroidKeyStoreProvider;
import app.resource.ResourceManager;
import it.nornevel.move.core.TestMobApplication;
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel;

/** The sale flow's view model: the IBAN step's local check, and the signature step's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorledorViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Test
    public void ibanCheckAcceptsAValidIbanAndRejectsAMistypedOne() {
        TorledorViewModel viewModel = new TorledorViewModel(ApplicationProvider.getApplicationContext());
        assertEquals(Boolean.TRUE, viewModel.validateIban("IT60X0542811101000000123456").getValue());
        assertEquals(Boolean.FALSE, viewModel.validateIban("IT60X0542811101000000123457").getValue());
    }

    /** The purchase's signature data opens the signing page, and its contract number goes with the sale's analytics from then on. */
    @Test
    @Config(application = TestMobApplication.class)
    public void theSignatureDataKeepsTheContractForTheSalesAnalytics() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.answer(200, "{\"nctr\": \"CTR-42\", \"url\": \"https://firma.example/fea\"}");
        TorledorViewModel viewModel = new TorledorViewModel(ApplicationProvider.getApplicationContext());
        List<Boolean> loading = new ArrayList<>();
        ResourceManager screen = new ResourceManager() {
            @Override public void showLoading(boolean allFragments) { loading.add(true); }
            @Override public void hideLoading(boolean allFragments) { loading.add(false); }
            @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        };

        LiveData<TorledorUrlDataFirmModel> page = viewModel.firmaAcquistoTorledor(screen);
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (page.getValue() == null) {
            assertTrue("no signing page", System.nanoTime() < deadline);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertEquals("https://firma.example/fea", page.getValue().getUrl());
        assertEquals("CTR-42", viewModel.buildAnalyticsMap().get("electronictoll_contract"));
        assertEquals(List.of(true, false), loading);
    }

    /** A screen that records the errors it is shown. */
    private static ResourceManager recording(List<Throwable> errors) {
        return new ResourceManager() {
            @Override public void showLoading(boolean allFragments) { }
            @Override public void hideLoading(boolean allFragments) { }
            @Override public void showError(Throwable throwable) { errors.add(throwable); }
        };
    }

    /** A sale process whose offer list is still empty (no offer chosen yet) loads and opens its step. */
    @Test
    @Config(application = TestMobApplication.class)
    public void aProcessWithNoOfferYetLoadsItsStep() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.answer(200, "{\"idProcesso\":\"P-7\",\"stepAttuale\":1,\"dettaglioDati\":{\"datiOfferta\":{\"offerta\":[]}}}");
        TorledorViewModel viewModel = new TorledorViewModel(ApplicationProvider.getApplicationContext());
        List<Throwable> errors = new CopyOnWriteArrayList<>();

        viewModel.loadProcess(recording(errors));
        MainLooperWait.until("the process neither loaded nor failed", () -> viewModel.navigationLiveData.getValue() != null || !errors.isEmpty());
        assertEquals(List.of(), errors);
        assertEquals("P-7", viewModel.process.getProcessId());
    }

    /** A step the server sent without its index goes back without one, not as the text "null". */
    @Test
    @Config(application = TestMobApplication.class)
    public void aStepWithoutIndexIsSavedWithoutOne() throws Exception {
        AndroidKeyStoreProvider.install();
        String process = "{\"idProcesso\":\"P-8\",\"stepAttuale\":1,\"navigazione\":[{\"nomeStage\":\"Pacchetto\",\"visibile\":true}]}";
        LocalApiServer.answer(200, process);
        TorledorViewModel viewModel = new TorledorViewModel(ApplicationProvider.getApplicationContext());
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        viewModel.loadProcess(recording(errors));
        MainLooperWait.until("the process never loaded", () -> viewModel.navigationLiveData.getValue() != null || !errors.isEmpty());
        LocalApiServer.answer(200, process);

        viewModel.updateProcess(recording(errors));
        MainLooperWait.until("the process was never saved", () -> LocalApiServer.received.stream().anyMatch(call -> call.contains("Pacchetto")));
        String saved = LocalApiServer.received.stream().filter(call -> call.contains("Pacchetto")).findFirst().get();
        assertFalse(saved, saved.contains("\"indice\":\"null\""));
        assertEquals(List.of(), errors);
    }
}
