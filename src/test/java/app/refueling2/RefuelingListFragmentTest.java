package app.refueling2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.R;
import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The station list: the stations near the map, grouped by distance, only those of the chosen types once the filter has some. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefuelingListFragmentTest {

    private static RefuelingModel station(String id, RefuelingModel.RefuelingType type) {
        return new RefuelingModel(id, "Stazione " + id, "Via " + id, "Milano", "MI", "IT", "20100", 45.0, 9.0, type);
    }

    @Test
    public void theChosenTypesNarrowTheListAndNoneChosenShowsAll() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        RefuelingListFragment fragment = new RefuelingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.requireView().findViewById(R.id.refueling_list_recycler);

        Map<RefuelingModel, Integer> stations = new LinkedHashMap<>();
        stations.put(station("A", RefuelingModel.RefuelingType.Q8), 300);
        stations.put(station("B", RefuelingModel.RefuelingType.IP), 6000);
        fragment.getViewModel().modelCounts.setValue(stations);
        ShadowLooper.idleMainLooper();
        assertEquals("two distance titles, two stations", 4, list.getAdapter().getItemCount());

        fragment.getViewModel().filterLiveData.setValue(new ArrayList<>(Collections.singletonList("Q8")));
        ShadowLooper.idleMainLooper();
        assertEquals("only the near Q8 station under its title", 2, list.getAdapter().getItemCount());

        fragment.getViewModel().filterLiveData.setValue(new ArrayList<>());
        ShadowLooper.idleMainLooper();
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
