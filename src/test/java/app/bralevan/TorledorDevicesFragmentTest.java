package app.bralevan;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.widget.RadioButton;

import app.billing.PaymentManagementFragmentTest;
import app.parking.ui2.AddressSearchFragmentTest;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sale's devices step (TorledorDevicesFragment): the other shipping address's search lists the places of the typed text. */
@RunWith(RobolectricTestRunner.class)
public class TorledorDevicesFragmentTest {

    private ActivityController<TorledorVenditaActivity> host;

    @After
    public void closeHost() {
        if (host != null) host.pause().stop().destroy();
    }

    @Test
    public void anEarlierSearchAnsweringLateLeavesTheLatestTextsPlaces() throws Exception {
        host = TorledorVenditaActivityTest.openForwarded("NAV_ACTION_TORLEDOR_DEVICE_STEP5");
        TorledorVenditaActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof TorledorDevicesFragment);
        TorledorDevicesFragment devices = (TorledorDevicesFragment) activity.getCurrentFragment();
        RadioButton otherAddress = devices.getBinding().altroIndirizzoSpedizioneRadioButton;
        otherAddress.requestRectangleOnScreen(new Rect(0, 0, otherAddress.getWidth(), otherAddress.getHeight()), true); // the user scrolls to it
        PaymentManagementFragmentTest.tapOver(activity, otherAddress);

        assertEquals("Via Roma, Milano", AddressSearchFragmentTest.placeShownAfterAnEarlierSearchAnsweredLate(
                devices.getBinding().altroIndirizzoCard.cercaIndirizzoTextField, AddressSearchFragmentTest.answeredByTheTest(devices.getSharedViewModel())));
    }
}
