package it.nornevel.move.core.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.LocalApiServer;
import app.aboutus.AboutUsFragment;
import app.assistance.AssistanceFragment;
import app.assistance.AssistanceFragment2;
import app.dialogs.GenericErrorDialog;
import app.dispatch.VehicleRepository;
import app.fragments.factory.MyVehicleDetailsFragment;
import app.fragments.factory.MyVehiclesFragment;
import app.fragments.factory.VehicleFormFragment;
import app.origin.Origin;
import it.nornevel.move.R;
import it.nornevel.move.widget.TextArea;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Runs under the app's own application (the manifest's, as the screen does on a device). */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /** The intent the menu tab sends: the action in the forward bundle. */
    private static Intent forward(String action) {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", action);
        return new Intent().putExtra("BUNDLE_FORWARD_KEY", forward);
    }

    @Test
    public void theForwardedActionOpensItsScreenAndBackFromItCloses() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_CHI_SIAMO")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AboutUsFragment);
        android.widget.TextView site = activity.findViewById(R.id.chiSiamoCta);
        assertEquals("Visita il sito", site.getText().toString());
        site.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVehiclesRowOpensTheListWhoseAddButtonOpensTheFormThatBackLeavesOpen() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_VEICOLI")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MyVehiclesFragment);

        android.widget.TextView add = activity.findViewById(R.id.addVehicleButton);
        assertEquals("Aggiungi un veicolo", add.getText().toString());
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof VehicleFormFragment);
        // Saved with no plate, the form says so.
        activity.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GenericErrorDialog error = (GenericErrorDialog) activity.getCurrentFragment().getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        assertEquals("Inserisci una targa valida", error.getBinding().dialogText.getText().toString());
        // Back is ignored on the form: it stays in front, over the list.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof VehicleFormFragment);
        assertFalse(activity.isFinishing());
    }

    private ActivityController<MenuActivity> vehiclesMenu;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    /** The vehicles screen ends with its activity; its vehicles leave the app's cache and the server. */
    @After
    public void tearDown() {
        if (vehiclesMenu != null) {
            vehiclesMenu.pause().stop().destroy();
        }
        VehicleRepository.instance.invalidate();
        LocalApiServer.answer(200, "{}");
    }

    @Test
    public void theVehiclesScreenListsTheUsersVehiclesAndATapOpensItsDetails() {
        VehicleRepository.instance.invalidate();
        LocalApiServer.answer(200, "{\"targhe\":[{\"targa\":\"AB123CD\",\"aliasTarga\":\"Auto\"},{\"targa\":\"EF456GH\"}]}");
        vehiclesMenu = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_VEICOLI")).setup();
        MenuActivity activity = vehiclesMenu.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // the vehicles come from the server on the app's I/O threads
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (list.getChildCount() < 2) {
            assertTrue("vehicles not listed", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("AB123CD", ((TextArea) list.getChildAt(0).findViewById(R.id.vehicleTextArea)).getValue());
        assertEquals("EF456GH", ((TextArea) list.getChildAt(1).findViewById(R.id.vehicleTextArea)).getValue());

        list.getChildAt(1).findViewById(R.id.itemCell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MyVehicleDetailsFragment);
        assertEquals("EF456GH", ((MyVehicleDetailsFragment) activity.getCurrentFragment()).getVehicle().vehicleLicense);
    }

    /** A vehicle added from the list's top button: when the form closes, the list shows it among the server's plates. */
    @Test
    public void aVehicleAddedFromTheListIsListedWhenTheFormCloses() {
        VehicleRepository.instance.invalidate();
        LocalApiServer.answer(200, "{\"targhe\":[{\"targa\":\"AB123CD\"},{\"targa\":\"EF456GH\"}]}");
        vehiclesMenu = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_VEICOLI")).setup();
        MenuActivity activity = vehiclesMenu.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        app.MainLooperWait.until("vehicles not listed", () -> list.getChildCount() == 2);
        android.widget.TextView add = activity.findViewById(R.id.myVehicleAddVehicleButton);
        assertEquals("Aggiungi un veicolo", add.getText().toString());
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        LocalApiServer.answer(200, "{\"targhe\":[{\"targa\":\"AB123CD\"},{\"targa\":\"EF456GH\"},{\"targa\":\"IJ789KL\"}]}");
        ((it.nornevel.move.widget.TextField) activity.findViewById(R.id.plateField)).setText("IJ789KL");
        activity.findViewById(R.id.saveButton).performClick();
        app.MainLooperWait.until("the added vehicle not listed", () -> activity.getCurrentFragment() instanceof MyVehiclesFragment
                && list.getChildCount() == 3);
        assertEquals("IJ789KL", ((TextArea) list.getChildAt(2).findViewById(R.id.vehicleTextArea)).getValue());
    }

    /** A vehicle's edit, from its details: the stored expiry month is picked again; a good save closes the vehicles. */
    @Test
    public void aVehicleEditedFromItsDetailsKeepsItsExpiryMonthAndAGoodSaveClosesTheVehicles() {
        VehicleRepository.instance.invalidate();
        LocalApiServer.answer(200, "{\"targhe\":[{\"targa\":\"AB123CD\",\"aliasTarga\":\"Auto\",\"meseScadenza\":3,\"annoEsenzione\":2030}]}");
        vehiclesMenu = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_VEICOLI")).setup();
        MenuActivity activity = vehiclesMenu.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        app.MainLooperWait.until("vehicles not listed", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.itemCell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView modify = activity.findViewById(R.id.modifyButton);
        assertEquals("Modifica", modify.getText().toString());
        modify.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof VehicleFormFragment);
        // drawn opaque over the details, whose words and Modifica no longer show through
        assertEquals(0xFF, ((android.graphics.drawable.ColorDrawable) activity.getCurrentFragment().requireView().getBackground()).getAlpha());
        // March, after the form's "no month" entry
        assertEquals(3, ((android.widget.Spinner) activity.findViewById(R.id.expiryMonthSpinner)).getSelectedItemPosition());

        activity.findViewById(R.id.saveButton).performClick();
        app.MainLooperWait.until("the vehicles stayed open", activity::isFinishing);
    }

    /**
     * The app's toolbar stands above the menu's screens with the title and icons of the screen in front; its back
     * arrow goes back to the screen before, and from the first one leaves the menu.
     */
    @Test
    public void theToolbarShowsTheScreensTitleAndItsBackArrowGoesBack() {
        LocalApiServer.answer(200, "{}");
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_GESTIONE_PAGAMENTI")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View toolbar = activity.findViewById(R.id.toolbar);
        android.widget.TextView title = activity.findViewById(R.id.toolbarTitleText);
        android.view.View back = activity.findViewById(R.id.toolbarLeftIcon);
        assertTrue(toolbar.isShown() && back.isShown());
        assertEquals(activity.getString(R.string.gestione_pagamenti_toolbar), title.getText().toString());
        assertFalse(activity.findViewById(R.id.toolbarRightIcon).isShown());

        ((android.view.ViewGroup) activity.findViewById(R.id.paymentsMethodCardButton)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof app.billing.PaymentCardsFragment);
        assertEquals(activity.getString(R.string.payments_methods), title.getText().toString());

        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof app.billing.PaymentManagementFragment);
        assertEquals(activity.getString(R.string.gestione_pagamenti_toolbar), title.getText().toString());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAssistanceRowOpensTheAssistanceMenuWhoseAppButtonOpensTheForm() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_ASSISTENZA")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AssistanceFragment2);
        assertEquals("Hai bisogno di aiuto con l'app?",
                ((android.widget.TextView) activity.findViewById(R.id.textView1)).getText().toString());

        activity.findViewById(R.id.assistance_app_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AssistanceFragment);
        assertEquals("Motivo della richiesta",
                ((android.widget.TextView) activity.findViewById(R.id.motivoLabel)).getText().toString());
        assertEquals("Invia", ((android.widget.TextView) activity.findViewById(R.id.inviaSegnalazione)).getText().toString());
        assertEquals(Origin.FROM_MENU, ((AssistanceFragment) activity.getCurrentFragment()).mOrigin);
        // Back returns to the assistance menu.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AssistanceFragment2);
    }

    /** The live assistance of a car park: its call button dials the car park, its send button opens the form. */
    @Test
    public void theLiveAssistanceCallsTheCarParkAndItsSendButtonOpensTheForm() {
        Intent intent = forward("NAV_ACTION_SERVIZIO_ASSISTENZA_WITH_FREQUENT_QUESTIONS");
        intent.getBundleExtra("BUNDLE_FORWARD_KEY").putParcelable("NAV_EVENT_DATA",
                new app.nav.event.AssistanceNavEventData(Origin.FROM_PARKING_STRUTTURA, "0212345678"));
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView call = activity.findViewById(R.id.assistanceNumberCalling);
        assertTrue(call.isShown());
        assertEquals("Chiama l'assistenza", call.getText().toString());
        call.performClick();
        assertEquals("tel:0212345678", shadowOf(activity).getNextStartedActivity().getData().toString());

        android.widget.TextView send = activity.findViewById(R.id.inviaSegnalazione);
        assertEquals("Invia", send.getText().toString());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AssistanceFragment);
    }

    @Test
    public void anUnknownActionClosesTheMenu() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_NONE")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
