package app.refueling2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.GenericErrorDialogTest;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.nav.event.RefuelingDetailNavEventData;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.R;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.widget.NavBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** After the filter keeps only the far IP station, its row shows that station, and a tap opens its details. */
    @Test
    public void aFilteredRowShowsItsStationAndATapOpensIt() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        RefuelingListFragment fragment = new RefuelingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.refueling_list_recycler);
        Map<RefuelingModel, Integer> stations = new LinkedHashMap<>();
        stations.put(station("A", RefuelingModel.RefuelingType.Q8), 300);
        stations.put(station("B", RefuelingModel.RefuelingType.IP), 6000);
        fragment.getViewModel().modelCounts.setValue(stations);
        ShadowLooper.idleMainLooper();

        fragment.getViewModel().filterLiveData.setValue(new ArrayList<>(Collections.singletonList("IP")));
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(1);
        assertEquals("Stazione B", ((TextView) row.findViewById(R.id.name_refueling)).getText().toString());

        List<NavigationEvent> events = new ArrayList<>();
        Disposable listening = NavEventHub.eventStream.subscribe(events::add);
        row.performClick();
        listening.dispose();
        NavigationEvent.RefuelingActivityDetail<?> detail = (NavigationEvent.RefuelingActivityDetail<?>) events.get(0);
        assertEquals("B", ((RefuelingDetailNavEventData) detail.data).item.getRefuelingId());
    }

    /** The filter icon opens the filter opaque, its bar on top reading Chiudi; a tap on the bar, through the window, closes it. */
    @Test
    public void theFilterShowsOpaqueAndItsBarClosesIt() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        RefuelingListFragment fragment = new RefuelingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((ViewGroup) fragment.requireView().findViewById(R.id.navbar_refueling_list)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment filter = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RefuelingListFilterFragmentModal");
        assertEquals(Color.WHITE, ((ColorDrawable) filter.requireView().getBackground()).getColor());
        NavBar bar = filter.requireView().findViewById(R.id.navbar);
        assertEquals(0, bar.getTop());
        assertEquals(activity.getString(R.string.chiudi), bar.getTitle().toString());

        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            filter.requireDialog().getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(now, now, action, at[0] + bar.getWidth() / 2f, at[1] + bar.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RefuelingListFilterFragmentModal"));
    }
}
