package app.parking.ui2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.FragmentParcheggiStrutturaDetailServiziBinding;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.ParkingAdditionalService;

/** The structure parking's services tab: the parking's services as a list, or the empty view when it has none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingServicesFragmentTest {

    private static FragmentParcheggiStrutturaDetailServiziBinding show(List<ParkingAdditionalService> services) {
        Parking parking = new Parking(7L, "Centro", "Via Roma 1", null, null, null, null, null, null, services, null, null, null);
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO", parking);
        ParkingServicesFragment fragment = new ParkingServicesFragment();
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getBinding();
    }

    @Test
    public void listsTheParkingsServices() {
        FragmentParcheggiStrutturaDetailServiziBinding binding =
                show(Arrays.asList(ParkingAdditionalService.CAR_WASH, ParkingAdditionalService.ELECTRIC_CHARGE));

        assertEquals(View.VISIBLE, binding.list.getVisibility());
        assertEquals(View.GONE, binding.empty.getVisibility());
        assertEquals(2, binding.list.getAdapter().getItemCount());
    }

    @Test
    public void noServicesShowsTheEmptyView() {
        FragmentParcheggiStrutturaDetailServiziBinding binding = show(Collections.emptyList());

        assertEquals(View.GONE, binding.list.getVisibility());
        assertEquals(View.VISIBLE, binding.empty.getVisibility());
    }
}
