package app.parking.areac;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import app.LocalApiServer;
import app.binding.ContentScrollBinding;
import app.nav.event.ParkingAreaCDevices;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivityTest;
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

/** Area C activation: the user picks one of the contract's devices, accepts the terms and activates; the outcome shows in a modal. */
@RunWith(RobolectricTestRunner.class)
public class AreaCParkingsActiveServiceFragmentTest {

    /** The after-sale activity, as the tolls tab's Area C card starts it (NAV_ACTION_AREA_C_PARKINGS). */
    private ActivityController<LanroTorActivity> host;
    private LanroTorActivity activity;

    @Before
    public void setUp() throws Exception {
        LocalApiServer.start();
    }

    @After
    public void closeHost() {
        if (host != null) host.pause().stop().destroy();
    }

    private static TelepedaggiPVDeviceModel device(String code, String plate) {
        TelepedaggiPVDeviceModel device = new TelepedaggiPVDeviceModel();
        device.setDeviceCode(code);
        device.setPlateOne(plate);
        return device;
    }

    /** Opens the screen on the contract's devices, as the app does, and returns its views once they show. */
    private ContentScrollBinding open(TelepedaggiPVDeviceModel... devices) {
        ArrayList<TelepedaggiPVDeviceModel> list = new ArrayList<>(Arrays.asList(devices));
        host = LanroTorActivityTest.openForwarded("NAV_ACTION_AREA_C_PARKINGS", new ParkingAreaCDevices(list, "C-77", "M"));
        activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof AreaCParkingsActiveServiceFragment);
        return ((AreaCParkingsActiveServiceFragment) activity.getCurrentFragment()).requireBinding();
    }

    /** The words of the text's link, which the screen sets from a fixed character to the end. */
    private static String linkWords(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        return spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
    }

    /** Ticks the terms and presses Attiva, which reads its word below them. */
    private void acceptAndActivate(ContentScrollBinding binding) {
        TextView terms = binding.labelText;
        assertEquals("Accetto i termini e le condizioni del servizio Area C", terms.getText().toString());
        assertEquals("i termini e le condizioni del servizio Area C", linkWords(terms));
        assertTrue(terms.getParent() == binding.checkBox.getParent() && terms.getLeft() >= binding.checkBox.getRight());
        binding.checkBox.performClick();
        assertEquals(activity.getString(R.string.attiva), binding.submitButton.getText().toString());
        int[] box = new int[2], button = new int[2];
        binding.checkBox.getLocationOnScreen(box);
        binding.submitButton.getLocationOnScreen(button);
        assertTrue(binding.submitButton.isEnabled() && button[1] >= box[1] + binding.checkBox.getHeight());
        binding.submitButton.performClick();
    }

    /** The modal's view, drawn opaque: its window (the bottom-sheet dialog theme) lets the screen below show through. */
    private static View opaque(Fragment modal) {
        View root = ((DialogFragment) modal).requireView();
        assertEquals(Color.WHITE, ((ColorDrawable) root.getBackground()).getColor());
        return root;
    }

    private Fragment waitForModal(String tag) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Fragment modal = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (modal != null) {
                return modal;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * On two devices the screen reads its words (the Area C page linked at the end of its description), asks to choose
     * a vehicle above the list, and the second device, tapped, is the one activated once the terms are accepted; the
     * opaque outcome reads its title with the holder's name, the activation's date and time, and Ok, which returns to where the screen was opened from.
     */
    @Test
    public void activatesTheChosenDeviceAndShowsItsOutcome() throws Exception {
        ContentScrollBinding binding = open(device("D1", "AB123CD"), device("D2", "EF456GH"));
        assertTrue(binding.titleText.getText().toString().startsWith("Con il servizio Area C del dispositivo Torledor"));
        assertEquals("Scopri orari e regole di Area C", linkWords(binding.titleText));
        assertEquals("Scegli il veicolo su cui attivare il servizio Area C", binding.subtitleText.getText().toString());
        binding.itemList.findViewHolderForAdapterPosition(1).itemView.performClick();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("/profilo", "{\"datiCliente\":{\"nome\":\"Mario\",\"cognome\":\"Rossi\"}}");
        acceptAndActivate(binding);

        Fragment modal = waitForModal(AreaCParkingServiceModalFragment.Companion.getTAG());
        assertNotNull(modal);
        ArrayList<TLPDDeviceModel> outcome = modal.requireArguments().getParcelableArrayList(AreaCParkingsActiveServiceFragment.ARG_DEVICE_LIST);
        assertEquals(1, outcome.size());
        assertEquals("EF456GH", outcome.get(0).getVehicleNumberPlate());
        View done = opaque(modal);
        // the contract's holder, from the after-sale profile that nothing on the way here loaded
        TextView title = done.findViewById(R.id.titleText);
        until("no holder's name", () -> title.getText().toString().equals("Servizio Area C attivato per Mario Rossi"));
        String when = ((TextView) done.findViewById(R.id.descriptionText)).getText().toString();
        assertTrue(when, when.matches("Attivato il \\S+ alle \\d\\d:\\d\\d\\. .+"));
        TextView ok = done.findViewById(R.id.button);
        assertEquals(activity.getString(R.string.ok), ok.getText().toString());
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AreaCParkingServiceModalFragment.Companion.getTAG()));
        // the Area C screen was the activity's only one: Ok returns to the tolls tab that started it
        assertTrue(activity.isFinishing());
    }

    /**
     * A single device is the one the service is for, as the screen says; its refused activation shows the KO modal,
     * opaque, which says so above Chiudi, which closes it on the screen.
     */
    @Test
    public void aRefusedActivationShowsTheKoModal() throws Exception {
        ContentScrollBinding binding = open(device("D1", "AB123CD"));
        assertEquals("Il servizio Area C sarà attivato su questo veicolo", binding.subtitleText.getText().toString());
        LocalApiServer.answer(500, "{}");
        acceptAndActivate(binding);

        View refused = opaque(waitForModal("AreaCParkingServiceKoModalFragment"));
        TextView said = refused.findViewById(R.id.textView), close = refused.findViewById(R.id.button);
        assertEquals("Il servizio Area C non è stato attivato: riprova più tardi", said.getText().toString());
        assertEquals(activity.getString(R.string.chiudi), close.getText().toString());
        int[] text = new int[2], button = new int[2];
        said.getLocationOnScreen(text);
        close.getLocationOnScreen(button);
        assertTrue(button[1] >= text[1] + said.getHeight());
        close.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AreaCParkingServiceKoModalFragment"));
    }
}
