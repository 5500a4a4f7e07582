package app.parking.ui2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.RecyclerBinding;
import app.parking.ui.OpeningHoursAdapter;
import it.nornevel.move.core.parking.model.Day;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.RatesResponse;
import it.nornevel.move.core.parking.model.TimeRange;
import it.nornevel.move.core.parking.model.TimeSchedule;

/** The structure parking's hours tab lists one row per scheduled day, in week order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingHoursFragmentTest {

    @Test
    public void listsTheParkingsDaysInWeekOrder() {
        RatesResponse rates = new RatesResponse(null, Arrays.asList(
                new TimeSchedule(Day.TUESDAY, Collections.singletonList(new TimeRange("08:00", "20:00", null)), false, false),
                new TimeSchedule(Day.MONDAY, Collections.emptyList(), false, true)), null);
        Parking parking = new Parking(7L, "Centro", "Via Roma 1", null, null, null, null, rates, null, null, null, null, null);
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO", parking);
        ParkingHoursFragment fragment = new ParkingHoursFragment();
        fragment.setArguments(arguments);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        OpeningHoursAdapter adapter = (OpeningHoursAdapter) ((RecyclerBinding) fragment.getBinding()).recyclerView.getAdapter();
        assertEquals(Arrays.asList(Day.MONDAY, Day.TUESDAY), new ArrayList<>(adapter.itemsByDay.keySet()));
    }
}
