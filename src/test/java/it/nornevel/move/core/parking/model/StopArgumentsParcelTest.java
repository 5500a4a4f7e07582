package it.nornevel.move.core.parking.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.nav.event.CurrentParkingNavEventData;

/**
 * The stops that the parking screens take as arguments (ParkingNavigationHandler's KEY_BUNDLE_SOSTA, the
 * blue-lines screens' current parking) come back from the parcel that keeps a screen's arguments when
 * the app's process is ended, as they were given: nested cost without a header, nullable fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StopArgumentsParcelTest {

    private static Bundle throughAParcel(Bundle arguments) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(arguments);
            parcel.setDataPosition(0);
            Bundle back = parcel.readBundle(StopArgumentsParcelTest.class.getClassLoader());
            back.setClassLoader(StopArgumentsParcelTest.class.getClassLoader());
            return back;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void theStopsComeBackAsTheyWereGiven() {
        ActiveStopItem stop = new ActiveStopItem(7L, 1_700_000_000_000L, new ActiveStopCost(1250L, 60L, 1_700_000_900_000L),
                "B-3", 99L, "AB123CD");
        ActiveStopItem noStopId = new ActiveStopItem(8L, 1_700_000_000_000L, new ActiveStopCost(300L, 0L, 0L), null, null, "EF456GH");
        BluLinesActiveParkingItem blueLines = new BluLinesActiveParkingItem("P1", BluLinesActiveParkingStatus.PARK_ACTIVE, "B1",
                "AB123CD", "S12", 1_700_000_000_000L, 1_700_003_600_000L, 450, "Zona Centro", "Via Roma", "F205", true,
                "Comune", true, "45.46", "9.19");
        BluLinesActiveParkingItem sparse = new BluLinesActiveParkingItem(null, BluLinesActiveParkingStatus.PARK_ACTIVE, null,
                null, null, 0L, 0L, 0, null, null, null, null, null, false, null, null);
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_SOSTA", stop);
        arguments.putParcelable("other", noStopId);
        arguments.putParcelable("current", new CurrentParkingNavEventData(blueLines));
        arguments.putParcelable("sparse", sparse);

        Bundle back = throughAParcel(arguments);

        assertEquals(stop, back.getParcelable("KEY_BUNDLE_SOSTA"));
        assertEquals(noStopId, back.getParcelable("other"));
        assertEquals(blueLines, ((CurrentParkingNavEventData) back.getParcelable("current")).bluLinesActiveParkingItem);
        assertEquals(sparse, back.getParcelable("sparse"));
    }
}
