package app.refueling3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.EldaZa.us.mobility.network.model.CheckinRefuelingInfoResponse;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingResponse;

import it.nornevel.move.core.refueling.model.RefuelingPumpModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The refueling check-in: its token is kept for the authorization, and the station's pumps are published. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefuelingResponseConsumerTest {

    @Test
    public void checkinKeepsTheTokenAndThePumpsArePublished() throws Exception {
        RefuelingViewModel viewModel = new RefuelingViewModel(ApplicationProvider.getApplicationContext());
        CheckinRefuelingInfoResponse info = new CheckinRefuelingInfoResponse();
        info.setToken("tok-42");
        CheckinRefuelingResponse checkin = new CheckinRefuelingResponse();
        checkin.setCheckinInfo(info);

        new RefuelingResponseConsumer(viewModel, 0).accept(checkin);
        List<RefuelingPumpModel> pumps = Arrays.asList(
                new RefuelingPumpModel("1", "Pompa 1", RefuelingPumpModel.Status.AVAILABLE, false),
                new RefuelingPumpModel("2", "Pompa 2", RefuelingPumpModel.Status.AVAILABLE, false));
        new RefuelingResponseConsumer(viewModel, 1).accept(pumps);
        ShadowLooper.idleMainLooper();

        assertEquals("tok-42", viewModel.checkinToken);
        assertEquals(pumps, viewModel.pumps.getValue());
    }

    @Test
    public void aCheckinWithoutInfoClearsAnEarlierToken() throws Exception {
        RefuelingViewModel viewModel = new RefuelingViewModel(ApplicationProvider.getApplicationContext());
        viewModel.checkinToken = "old";

        new RefuelingResponseConsumer(viewModel, 0).accept(new CheckinRefuelingResponse());

        assertNull(viewModel.checkinToken);
    }
}
