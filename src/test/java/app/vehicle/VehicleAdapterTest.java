package app.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.nornevel.move.R;

@RunWith(RobolectricTestRunner.class)
public class VehicleAdapterTest {

    @Test
    public void aRowShowsItsVehicleAndATapReportsThatVehicle() {
        VehicleItem named = new VehicleItem("Family car", "AB123CD", false, 0, 0, 0, false, false, null);
        VehicleItem unnamed = new VehicleItem("", "EF456GH", false, 0, 0, 0, false, false, null);
        List<VehicleItem> tapped = new ArrayList<>();
        VehicleAdapter adapter = new VehicleAdapter(Arrays.asList(named, unnamed), tapped::add);
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));

        VehicleAdapter.VehicleViewHolder first = (VehicleAdapter.VehicleViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals("Family car", first.nameView.getText().toString());
        assertEquals(View.VISIBLE, first.nameView.getVisibility());

        // The same holder bound again to a vehicle without a name: the name row goes.
        adapter.onBindViewHolder(first, 1);
        assertEquals(View.GONE, first.nameView.getVisibility());
        first.cellLayout.performClick();
        assertEquals(1, tapped.size());
        assertSame(unnamed, tapped.get(0));
    }
}
