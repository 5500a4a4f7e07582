package it.nornevel.move.core.torledor.ui;

import app.billing.PaymentManagementFragmentTest;
import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.bralevan.FeedbackOkFragment;
import app.dialogs.GenericAlertDialog;
import it.nornevel.move.core.authentication.AuthenticationActivityTest;
import app.bralevan.PaymentKoFragment;
import app.bralevan.TorledorApplicaVoucher;
import app.bralevan.TorledorConfermaDatiFragment;
import app.bralevan.TorledorFirmaFragment;
import app.bralevan.TorledorInfoFragment;
import app.bralevan.TorledorSummaryFragment;
import app.bralevan.TorledorVoucherSearchFragment;
import app.binding.NavScrollBinding;
import app.nav.event.TorledorProdottoPocketModelNavEventData;
import app.torledor.TorledorRepository;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.R;
import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.core.torledor.model.TelepedaggiProcessUserData;
import it.nornevel.move.core.torledor.model.TelepedaggiSezioneModel;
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
import org.robolectric.shadows.ShadowLooper;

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
        host = null;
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
     * The process the server saves carries the filled suitability survey: its section A, title and
     * answers, reaches the sale's process.
     */
    @Test
    public void theSavedProcessKeepsItsSurveysSectionAAnswers() throws Exception {
        LocalApiServer.start();
        LocalApiServer.answer(200, "{\"idProcesso\":\"P1\",\"stepAttuale\":3,\"dettaglioDati\":{\"datiOfferta\":{\"questionario\":"
                + "{\"sezioneA\":{\"titolo\":\"Sezione A\",\"domande\":[{\"id\":\"D1\",\"risposta\":true,\"testo\":\"Viaggi spesso?\"}]}}}}}");
        Bundle forward = new Bundle();
        forward.putParcelable("NAV_EVENT_DATA", new TorledorProdottoPocketModelNavEventData(processAtStep2(), new TorledorProdottoPocketModel()));
        host = Robolectric.buildActivity(TorledorVenditaActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TorledorVenditaActivity.class).putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        TorledorVenditaActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof TorledorInfoFragment);
        PaymentManagementFragmentTest.tapOver(activity, ((TorledorInfoFragment) activity.getCurrentFragment()).getBinding().checkBox);
        PaymentManagementFragmentTest.tapOver(activity, activity.getExpandableStepperLine().findViewById(R.id.maxilayoutButtonProsegui));

        until(() -> activity.getCurrentFragment() instanceof TorledorVoucherSearchFragment);
        TelepedaggiSezioneModel sectionA = activity.getViewModel2().process.getDetailData().getOffersData().getSurvey().getSezioneA();
        assertEquals("Sezione A", sectionA.getTitolo());
        assertEquals("D1", sectionA.getDomande().get(0).getId());
        assertEquals(Boolean.TRUE, sectionA.getDomande().get(0).getRisposta());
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

    /**
     * The sale reopened by the home on its outcome: a signed contract shows the feedback, whose button ends the
     * flow; a refused payment shows its screen, whose button goes back to the flow; a sale at the package step
     * (chosen before the sale) opens the data confirmation.
     */
    @Test
    public void theOutcomesAndThePackageStepOpenTheirScreens() throws Exception {
        host = openForwarded("NAV_ACTION_TORLEDOR_FEEDBACK_OK");
        TorledorVenditaActivity activity = host.get();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("TelepedaggiFeedbackOkFragment") != null);
        FeedbackOkFragment done = (FeedbackOkFragment) activity.getSupportFragmentManager().findFragmentByTag("TelepedaggiFeedbackOkFragment");
        // its window (the bottom-sheet dialog theme) lets the sale show through: the feedback hides it
        assertEquals(Color.WHITE, ((ColorDrawable) done.requireView().getBackground()).getColor());
        assertEquals(activity.getString(R.string.tolls_back_to_home), ((NavScrollBinding) done.binding).button.getText().toString());
        ((NavScrollBinding) done.binding).button.performClick();
        assertTrue(activity.isFinishing());
        closeHost();

        host = openForwarded("NAV_ACTION_TORLEDOR_PAYMENT_KO");
        TorledorVenditaActivity refused = host.get();
        until(() -> refused.getSupportFragmentManager().findFragmentByTag("TelepedaggiPaymentKoFragment") != null);
        PaymentKoFragment ko = (PaymentKoFragment) refused.getSupportFragmentManager().findFragmentByTag("TelepedaggiPaymentKoFragment");
        assertEquals(Color.WHITE, ((ColorDrawable) ko.requireView().getBackground()).getColor());
        assertEquals(refused.getString(R.string.telepdaggipv_pagamento_non_effettuato), ((NavScrollBinding) ko.binding).titleText.getText().toString());
        assertEquals(refused.getString(R.string.refueling_retry), ((NavScrollBinding) ko.binding).button.getText().toString());
        ((NavScrollBinding) ko.binding).button.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(refused.getSupportFragmentManager().findFragmentByTag("TelepedaggiPaymentKoFragment"));
        closeHost();

        host = openForwarded("NAV_ACTION_TORLEDOR_COMP_PACCHETTO_STEP1");
        TorledorVenditaActivity atPackage = host.get();
        until(() -> atPackage.getCurrentFragment() instanceof TorledorConfermaDatiFragment);
    }

    /** The sale's summary (the process at step 5): its Assistenza opens the support. */
    @Test
    public void theSummarysAssistanceOpensTheSupport() throws Exception {
        TorledorSummaryFragment summary = openSummary();
        assertEquals(summary.getString(R.string.torledor_vendita_assistenza), summary.getBinding().assistenzaButton.getText().toString());
        summary.getBinding().assistenzaButton.performClick();

        Intent support = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), support.getComponent().getClassName());
        assertEquals("NAV_ACTION_SERVIZIO_ASSISTENZA", support.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
    }

    /** The summary's payment edit icon sends the process back to the IBAN step (3), whose screen opens. */
    @Test
    public void theSummarysPaymentEditReturnsToTheIbanStep() throws Exception {
        TorledorSummaryFragment summary = openSummary();
        View edit = summary.getBinding().telepedaggiStep6PaymentImageView;
        assertTrue(edit.isShown() && edit.getWidth() > 0);
        LocalApiServer.answer(200, "{\"idProcesso\":\"P1\",\"stepAttuale\":3}");
        edit.performClick();

        until(() -> host.get().getCurrentFragment() instanceof TorledorVoucherSearchFragment);
        assertTrue(LocalApiServer.received.peek().contains("\"stepDiDestinazione\":3"));
    }

    /** The summary's voucher: a code applied and then cancelled stays stored, and APPLICA tapped again moves on to the signature. */
    @Test
    public void theVoucherTappedAgainMovesOnToTheSignature() throws Exception {
        TorledorSummaryFragment summary = openSummary();
        summary.getBinding().tlpdInsertCodiceVoucherTextField.setText("V1");
        summary.getBinding().tlpdcodiceVoucherButton.performClick();
        ShadowLooper.idleMainLooper();
        TorledorApplicaVoucher applied = (TorledorApplicaVoucher) summary.getChildFragmentManager().findFragmentByTag(TorledorApplicaVoucher.TAG);
        ((AlertDialog) applied.requireDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        summary.getBinding().tlpdcodiceVoucherButton.performClick();
        until(() -> host.get().getCurrentFragment() instanceof TorledorFirmaFragment);
    }

    /**
     * The sale's data step, which back does not leave, shows the toolbar's title and close icon; the close icon asks
     * whether to leave: Annulla stays on the step, Conferma (the data not verified yet) closes the sale.
     */
    @Test
    public void theDataStepsCloseIconAsksAndConfermaClosesTheSale() throws Exception {
        host = openForwarded("NAV_ACTION_TORLEDOR_COMP_PACCHETTO_STEP1");
        TorledorVenditaActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof TorledorConfermaDatiFragment);
        assertEquals(activity.getString(R.string.torledor_vendita_conferma_dati_navbar),
                ((TextView) activity.findViewById(R.id.toolbarTitleText)).getText().toString());
        assertFalse(activity.findViewById(R.id.toolbarLeftIcon).isShown());
        View close = activity.findViewById(R.id.toolbarRightIcon);
        assertTrue(close.isShown());

        PaymentManagementFragmentTest.tapOver(activity, close);
        assertEquals("Attenzione / Premendo Conferma esci dall'acquisto.", exitAlertWords(activity));
        exitAlertButton(activity, R.id.buttonRight, R.string.annulla).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG));
        assertFalse(activity.isFinishing());

        close.performClick();
        exitAlertButton(activity, R.id.buttonLeft, R.string.conferma).performClick();
        assertTrue(activity.isFinishing());
    }

    /** With the data verified, the data step's exit suspends the sale on the server (PUT processi/sospendi) and closes it. */
    @Test
    public void theVerifiedDataStepsExitSuspendsAndClosesTheSale() throws Exception {
        host = openForwarded("NAV_ACTION_TORLEDOR_COMP_PACCHETTO_STEP1");
        TorledorVenditaActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof TorledorConfermaDatiFragment);
        TelepedaggiProcessUserData data = new TelepedaggiProcessUserData();
        data.setVerifiedStep(true);
        activity.getViewModel2().process.getDetailData().setUserData(data);

        PaymentManagementFragmentTest.tapOver(activity, activity.findViewById(R.id.toolbarRightIcon));
        assertEquals("Attenzione / Premendo Conferma l'acquisto viene sospeso: potrai riprenderlo più tardi dalla home.", exitAlertWords(activity));
        LocalApiServer.answer(200, "{}");
        exitAlertButton(activity, R.id.buttonLeft, R.string.conferma).performClick();
        until(activity::isFinishing);
        assertTrue(LocalApiServer.received.stream().anyMatch(sent -> sent.startsWith("PUT /api/priv/tpd/torledor-us/vendita/v1/processi/sospendi/P1 ")));
    }

    /** The sale's exit alert's title and message, as they read. */
    private static String exitAlertWords(TorledorVenditaActivity activity) {
        ShadowLooper.idleMainLooper();
        View alert = ((GenericAlertDialog) activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG)).requireView();
        return ((TextView) alert.findViewById(R.id.dialogTitle)).getText() + " / " + ((TextView) alert.findViewById(R.id.dialogText)).getText();
    }

    /** The sale's exit alert, shown, and its button with this word. */
    private static View exitAlertButton(TorledorVenditaActivity activity, int button, int word) {
        ShadowLooper.idleMainLooper();
        GenericAlertDialog alert = (GenericAlertDialog) activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG);
        TextView shown = alert.requireView().findViewById(button);
        assertEquals(activity.getString(word), shown.getText().toString());
        return shown;
    }

    /** The sale reopened by the home at its summary (step 5), the process P1. */
    private TorledorSummaryFragment openSummary() throws Exception {
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        TorledorProcessoModel process = processAtStep2();
        process.setCurrentStep(5);
        Bundle forward = new Bundle();
        forward.putParcelable("NAV_EVENT_DATA", new TorledorProdottoPocketModelNavEventData(process, new TorledorProdottoPocketModel()));
        host = Robolectric.buildActivity(TorledorVenditaActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TorledorVenditaActivity.class).putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        until(() -> host.get().getCurrentFragment() instanceof TorledorSummaryFragment);
        return (TorledorSummaryFragment) host.get().getCurrentFragment();
    }

    /** The sale activity as the home starts it on the forwarded action, with the process P1. */
    public static ActivityController<TorledorVenditaActivity> openForwarded(String action) throws Exception {
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        if (UserRepository.mobUser == null) {
            UserRepository.mobUser = new MobUser();
        }
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", action);
        forward.putParcelable("NAV_EVENT_DATA", new TorledorProdottoPocketModelNavEventData(processAtStep2(), new TorledorProdottoPocketModel()));
        return Robolectric.buildActivity(TorledorVenditaActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TorledorVenditaActivity.class).putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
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
