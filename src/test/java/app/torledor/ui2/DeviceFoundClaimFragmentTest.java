package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.LocalApiServer;
import app.analytics.AnalyticsTracker;
import app.binding.FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding;
import app.binding.PaymentBinding;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A claim whose lost device is being handed over: the screen offers to report it found, and
 * confirming the dialog sends the report and shows the request as sent. It runs in the app's own application,
 * whose set-up the API client's headers need.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFoundClaimFragmentTest {

    private static String claim(boolean found) {
        return "{\"idTipologiaRichiesta\":\"007\",\"idOggettoRichiesta\":\"060\",\"dispositivo\":\"OBU1\","
                + "\"dispositivoRitrovato\":" + found + "}";
    }

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    private static DeviceFoundClaimFragment open(int state, String answer) {
        AnalyticsTracker.getInstance();
        LocalApiServer.answer(200, answer);
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        DeviceFoundClaimFragment fragment = new DeviceFoundClaimFragment();
        Bundle arguments = new Bundle();
        arguments.putString("KEY_ID", "R1");
        arguments.putString("KEY_STATE", activity.getString(state));
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void confirmingTheFoundDeviceSendsItAndShowsTheRequestSent() throws Exception {
        DeviceFoundClaimFragment fragment = open(R.string.tlpd_presainConsegna_status, claim(false));
        android.app.Activity activity = fragment.requireActivity();
        FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding binding =
                (FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding) fragment.requireBinding();
        String takenInCharge = activity.getString(R.string.torledor_post_vendita_garanzie_sinistri_3_dispositivo_richiesta_presa_in_carico_title);
        until(() -> takenInCharge.contentEquals(binding.telepedaggiClaimDeviceFoundDetailTitle.getText())
                && binding.telepedaggiClaimDeviceFoundButtonDetailLayout.getVisibility() == View.VISIBLE);

        LocalApiServer.answer(200, claim(true));
        binding.telepedaggiClaimDeviceFoundButtonDetail.performClick();
        ShadowLooper.idleMainLooper();
        FoundDeviceDialogFragment dialog = (FoundDeviceDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(FoundDeviceDialogFragment.TAG);
        // its window (dialog_theme) lets the claim show through: the question stands on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.requireView().getBackground()).getColor());
        ((PaymentBinding) dialog.getBinding()).secondaryButton.performClick();

        String sent = activity.getString(R.string.torledor_post_vendita_garanzie_sinistri_3_richiesta_inviata_title);
        until(() -> sent.contentEquals(binding.telepedaggiClaimDeviceFoundDetailTitle.getText())
                && binding.telepedaggiClaimDeviceFoundButtonDetailLayout.getVisibility() == View.GONE);
    }

    @Test
    public void aReplacementDeviceOnItsWayToTheShippingAddressShowsItsPanel() throws Exception {
        DeviceFoundClaimFragment fragment = open(R.string.tlpd_inLavorazione_status,
                "{\"idTipologiaRichiesta\":\"007\",\"indirizzoSpedizione\":{\"citta\":\"Milano\"}}");
        FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding binding =
                (FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding) fragment.requireBinding();
        // the claim is shown (its status line is set) with the panel of the device on its way
        until(() -> binding.statoPresaCaricoLabel.getText().length() > 0);
        assertEquals(View.VISIBLE, binding.torledorPvClaimsDetailDeviceInArrivoLayout.getVisibility());
        assertEquals(View.GONE, binding.telepedaggiClaimDeviceFoundDetailLayout.getVisibility());
    }
}
