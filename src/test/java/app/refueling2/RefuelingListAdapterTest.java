package app.refueling2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.R;
import it.nornevel.move.core.refueling.model.ItemRefuelingList;
import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The station list: stations grouped by distance under a title each, and a tap on a station opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefuelingListAdapterTest {

    private static RefuelingModel station(String id) {
        return new RefuelingModel(id, "Stazione " + id, "Via " + id, null, null, null, null, 45.0, 9.0, null);
    }

    private static List<Object> rows(List<ItemRefuelingList> items) {
        List<Object> rows = new ArrayList<>();
        for (ItemRefuelingList item : items) {
            rows.add(item.getType() == 0 ? item.getTitle() : item.getRefuelig());
        }
        return rows;
    }

    @Test
    public void stationsAreGroupedUnderTheirDistanceTitleAndATapOpensTheStation() {
        RefuelingModel near = station("1");
        RefuelingModel mid = station("2");
        RefuelingModel midEdge = station("3");
        RefuelingModel far = station("4");
        Map<RefuelingModel, Integer> distances = new LinkedHashMap<>();
        distances.put(far, 5001);
        distances.put(near, 1000);
        distances.put(mid, 1001);
        distances.put(midEdge, 5000);
        List<RefuelingModel> opened = new ArrayList<>();
        RefuelingListAdapter adapter = new RefuelingListAdapter(model -> { opened.add(model); return kotlin.Unit.INSTANCE; });

        adapter.items = adapter.groupByDistance(distances);

        List<Object> expected = new ArrayList<>();
        expected.add("Entro 1 km");
        expected.add(near);
        expected.add("Entro 5 km");
        expected.add(mid);
        expected.add(midEdge);
        expected.add("Oltre 5 km");
        expected.add(far);
        assertEquals(expected, rows(adapter.items));

        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        RecyclerView.ViewHolder title = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(title, 2);
        assertEquals("Entro 5 km", ((android.widget.TextView) title.itemView.findViewById(R.id.item_refueling_list_title)).getText().toString());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(3));
        adapter.onBindViewHolder(row, 3);
        assertEquals("Stazione 2", ((RefuelingListAdapter.RefuelingItemViewHolder) row).getNameView().getText().toString());
        row.itemView.performClick();
        assertEquals(1, opened.size());
        assertSame(mid, opened.get(0));
    }

    @Test
    public void onlyGroupsWithStationsGetATitle() {
        RefuelingListAdapter adapter = new RefuelingListAdapter(model -> kotlin.Unit.INSTANCE);
        Map<RefuelingModel, Integer> distances = new LinkedHashMap<>();
        RefuelingModel far = station("9");
        distances.put(far, 12000);

        List<ItemRefuelingList> items = adapter.groupByDistance(distances);

        assertEquals(2, items.size());
        assertEquals("Oltre 5 km", items.get(0).getTitle());
        assertNull(items.get(0).getRefuelig());
        assertSame(far, items.get(1).getRefuelig());
    }
}
