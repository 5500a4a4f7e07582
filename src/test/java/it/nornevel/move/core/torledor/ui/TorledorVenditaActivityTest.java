package it.nornevel.move.core.torledor.ui;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.bralevan.TorledorInfoFragment;
import app.bralevan.TorledorVoucherSearchFragment;
import app.nav.event.TorledorProdottoPocketModelNavEventData;
import app.torledor.TorledorRepository;
import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorOffersData;
import it.nornevel.move.core.torledor.model.TorledorProcessoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The sale flow: the process handed in opens the screen of its current step (2, the pre-contract
 * information); accepting it enables the stepper's continue button, and continuing saves the process
 * and opens the step the server answers (3, payment).
 */
@RunWith(RobolectricTestRunner.class)
public class TorledorVenditaActivityTest {

    /** The activity of the test, closed after it so that it stops taking the app's navigation events. */
    private ActivityController<TorledorVenditaActivity> host;

    @After
    public void closeHost() {
        if (host != null) host.pause().stop().destroy();
    }

    @Test
    public void theCurrentStepOpensAndContinueMovesToTheStepTheServerSaves() throws Exception {
        LocalApiServer.start();
        LocalApiServer.answer(200, "{\"idProcesso\":\"P1\",\"stepAttuale\":3}");
        TorledorProcessoModel process = processAtStep2();
        TorledorProdottoPocketModel offer = new TorledorProdottoPocketModel();
        offer.setId("POCKET");
        Bundle forward = new Bundle();
        forward.putParcelable("NAV_EVENT_DATA", new TorledorProdottoPocketModelNavEventData(process, offer));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TorledorVenditaActivity.class)
                .putExtra("BUNDLE_FORWARD_KEY", forward);

        host = Robolectric.buildActivity(TorledorVenditaActivity.class, intent).setup();
        TorledorVenditaActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof TorledorInfoFragment);
        TorledorInfoFragment info = (TorledorInfoFragment) activity.getCurrentFragment();
        assertEquals("POCKET", activity.getViewModel2().process.getDetailData().getOffersData().getSelectedOffer().getId());

        View button = activity.getExpandableStepperLine().findViewById(R.id.maxilayoutButtonProsegui);
        assertFalse(button.isEnabled());
        info.getBinding().checkBox.setChecked(true);
        assertTrue(button.isEnabled());
        button.performClick();

        until(() -> activity.getCurrentFragment() instanceof TorledorVoucherSearchFragment);
        assertEquals(Integer.valueOf(3), activity.getViewModel2().process.getCurrentStep());
    }

    /**
     * The steps the server's process lists (the offer step hidden, so the data step is the first)
     * fill the stepper once the next step's screen is in front, and its counter reads step/total.
     */
    @Test
    public void theStepperShowsTheServersStepsAndCounterOnTheNextStep() throws Exception {
        LocalApiServer.start();
        LocalApiServer.answer(200, "{\"idProcesso\":\"P1\",\"stepAttuale\":3,\"navigazione\":["
                + "{\"indice\":\"0\",\"nomeStage\":\"Pacchetto\",\"visibile\":false},"
                + "{\"indice\":\"1\",\"nomeStage\":\"Dati Cliente\",\"visibile\":true},"
                + "{\"indice\":\"2\",\"nomeStage\":\"Informativa Precontrattuale\",\"visibile\":true},"
                + "{\"indice\":\"3\",\"nomeStage\":\"Verifica IBAN\",\"visibile\":true},"
                + "{\"indice\":\"4\",\"nomeStage\":\"Dispositivi\",\"visibile\":false},"
                + "{\"indice\":\"5\",\"nomeStage\":\"Riepilogo Contratto\",\"visibile\":true}]}");
        TorledorProcessoModel process = processAtStep2();
        Bundle forward = new Bundle();
        forward.putParcelable("NAV_EVENT_DATA", new TorledorProdottoPocketModelNavEventData(process, new TorledorProdottoPocketModel()));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TorledorVenditaActivity.class)
                .putExtra("BUNDLE_FORWARD_KEY", forward);

        host = Robolectric.buildActivity(TorledorVenditaActivity.class, intent).setup();
        TorledorVenditaActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof TorledorInfoFragment);
        ((TorledorInfoFragment) activity.getCurrentFragment()).getBinding().checkBox.setChecked(true);
        activity.getExpandableStepperLine().findViewById(R.id.maxilayoutButtonProsegui).performClick();

        until(() -> activity.getCurrentFragment() instanceof TorledorVoucherSearchFragment
                && activity.getExpandableStepperLine().getRecyclerView().getAdapter().getItemCount() > 0);
        ExpandableStepperLine stepper = activity.getExpandableStepperLine();
        assertEquals(4, stepper.getRecyclerView().getAdapter().getItemCount());
        assertEquals("3/4", stepper.getProgressBar().getText());
    }

    /** The sale process P1 at its second step, with no process cached yet. */
    private static TorledorProcessoModel processAtStep2() {
        TorledorRepository.cachedProcess = null;
        TorledorProcessoModel process = new TorledorProcessoModel();
        process.setProcessId("P1");
        process.setCurrentStep(2);
        process.setDetailData(new TorledorDetailData());
        process.getDetailData().setOffersData(new TorledorOffersData());
        return process;
    }
}
