package app.parking.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.ParkingPriceTag;
import it.nornevel.move.core.parking.model.TimeRange;
import it.nornevel.move.widget.TextArea;

/** The rates screen's rows: an open range shows its hours and the prices it has, a closed one none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceRangeAdapterTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void openRangeShowsHoursAndOnlyThePricesItHas() {
        TimeRange open = new TimeRange("08:00", "20:00", Collections.singletonList(new ParkingPriceTag(1L, 150L)));
        PriceRangeAdapter adapter = new PriceRangeAdapter(Collections.singletonList(open));
        PriceRangeAdapter.PriceRangeViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(holder, 0);

        assertEquals(context.getString(R.string.parcheggi_struttura_dettagli_tab_tariffe_orario_da_alle, "08:00", "20:00"),
                holder.binding.summaryText.getText().toString());
        TextArea firstHour = (TextArea) holder.binding.secondaryView;
        assertEquals(View.VISIBLE, firstHour.getVisibility());
        assertEquals("1,50", firstHour.getValue());
        assertEquals(View.GONE, ((TextArea) holder.binding.tertiaryView).getVisibility());
    }

    @Test
    public void closedRangeHidesPricesLeftByAnEarlierRow() {
        TimeRange open = new TimeRange("08:00", "20:00",
                Arrays.asList(new ParkingPriceTag(1L, 150L), new ParkingPriceTag(2L, 120L)));
        TimeRange closed = new TimeRange(null, null, null);
        PriceRangeAdapter adapter = new PriceRangeAdapter(Arrays.asList(open, closed));
        PriceRangeAdapter.PriceRangeViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("1,20", ((TextArea) holder.binding.tertiaryView).getValue());
        adapter.onBindViewHolder(holder, 1);

        assertEquals(context.getString(R.string.parcheggi_struttura_dettagli_tab_tariffe_chiuso),
                holder.binding.summaryText.getText().toString());
        assertEquals(View.GONE, ((TextArea) holder.binding.secondaryView).getVisibility());
        assertEquals(View.GONE, ((TextArea) holder.binding.tertiaryView).getVisibility());
    }
}
