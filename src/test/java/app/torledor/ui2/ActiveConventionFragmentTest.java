package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.text.Spanned;
import android.widget.TextView;

import app.LocalApiServer;
import app.analytics.AnalyticsTracker;
import app.binding.RecyclerFormBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The active convention (ActiveConventionFragment): the convention's text comes from the server with
 * its activation site linked, and the devices in the convention are listed by name, or by code
 * where a device has no name.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveConventionFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        AnalyticsTracker.getInstance();
    }

    private static TlpdObnoviaModel device(String name, String code, TlpdServiceStatus state) {
        TelepedaggiPVDeviceModel device = new TelepedaggiPVDeviceModel();
        device.setNameDevice(name);
        device.setDeviceCode(code);
        TlpdServiceModel service = new TlpdServiceModel();
        service.setState(state);
        return new TlpdObnoviaModel(service, device, null, "ATIVA");
    }

    @Test
    public void theTextLinksTheSiteAndTheDevicesAreListed() throws Exception {
        String text = "Attiva lo sconto su www.ativa.it oggi";
        LocalApiServer.answer(200, "{\"document\":\"" + text + "\"}");
        ArrayList<TlpdObnoviaModel> devices = new ArrayList<>();
        devices.add(device("Auto di casa", "OBU1", TlpdServiceStatus.ATTIVO));
        devices.add(device(null, "OBU2", TlpdServiceStatus.IN_ATTIVAZIONE));
        Bundle arguments = new Bundle();
        arguments.putString("CONV_NAME_KEY", "ativa");
        arguments.putParcelableArrayList("OBNOVIA_LIST", devices);
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        ActiveConventionFragment fragment = new ActiveConventionFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerFormBinding binding = (RecyclerFormBinding) fragment.requireBinding();

        until(() -> text.contentEquals(binding.title.getText()));
        Spanned shown = (Spanned) binding.title.getText();
        LinkSpan[] links = shown.getSpans(0, shown.length(), LinkSpan.class);
        assertEquals(1, links.length);
        assertEquals("www.ativa.it", shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());

        until(() -> binding.list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Auto di casa", title(binding, 0));
        assertEquals("OBU2", title(binding, 1));
    }

    private static String title(RecyclerFormBinding binding, int position) {
        return ((TextView) binding.list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tlpdConvenzioneDeviceTitle)).getText().toString();
    }
}
