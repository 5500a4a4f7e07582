package app.parking.ui2;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.LocalApiServer;
import app.MainLooperWait;
import app.core2.AndroidKeyStoreProvider;
import it.nornevel.move.R;
import it.nornevel.move.core.parking.ParkingActivity;

/** The car-park stop in progress, which the manual access adds over itself once the user's state says parked. */
@RunWith(RobolectricTestRunner.class)
public class ActiveStopDetailsFragmentTest {

    @Test
    public void theManualAccessShowsTheStopOverItselfOnAnOpaqueScreen() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("serviziAttivi", "{\"stato\": {\"parcheggi\": [{\"statoSosta\": \"IN_CORSO\", \"idSosta\": \"9\"}]}}");
        LocalApiServer.answerWhere("v1/soste", "{\"soste\": [{\"idSosta\": 9, \"idParcheggio\": 3, \"targaVeicolo\": \"AB123CD\"}]}");
        LocalApiServer.answerWhere("parcheggi/3", "{\"parcheggio\": {\"idParcheggio\": 3, \"nomeParcheggio\": \"Garage Centrale\"}}");
        ActivityController<ParkingActivity> controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        ParkingActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, new ParkingAccessFragment2()).addToBackStack(null).commit();

        MainLooperWait.until("no stop details", () -> activity.getCurrentFragment() instanceof ActiveStopDetailsFragment);
        // added over the access screen, the details hide it
        assertEquals(0xFF, ((ColorDrawable) activity.getCurrentFragment().requireView().getBackground()).getAlpha());
        // and its end button shows its word
        assertEquals(activity.getString(R.string.termina_sosta_conferma), ((TextView) activity.getCurrentFragment().requireView().findViewById(R.id.termina_sosta)).getText().toString());
        controller.pause().stop().destroy();
    }
}
