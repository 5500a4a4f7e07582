package app.torledor.ui3;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TorledorOffersModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The offer rows of the toll summary: title, and the price without its '+' followed by the period. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Step6OffersAdapterTest {

    private static RecyclerView.ViewHolder bind(Step6OffersAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowShowsTitleAndPriceWithPeriod() {
        Step6OffersAdapter adapter = new Step6OffersAdapter(Arrays.asList(
                new TorledorOffersModel("p1", "Canone", "+1,50 €", "/mese", true),
                new TorledorOffersModel("p2", "Attivazione", "9,90 €", null, false)));
        assertEquals(2, adapter.getItemCount());

        RecyclerView.ViewHolder first = bind(adapter, 0);
        assertEquals("Canone", text(first, R.id.telepedaggiStep6ItemTitle));
        assertEquals("1,50 €/mese", text(first, R.id.tetelepedaggiStep6ItemPrice));

        // Without a period the price stands alone.
        RecyclerView.ViewHolder second = bind(adapter, 1);
        assertEquals("Attivazione", text(second, R.id.telepedaggiStep6ItemTitle));
        assertEquals("9,90 €", text(second, R.id.tetelepedaggiStep6ItemPrice));
    }
}
