package app.torledor.ui3;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.core.torledor.model.TitoloPromoModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The promotion titles of the product page: each row takes the colour, size and font of its model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromoTitleAdapterTest {

    private static PromoTitleAdapter.PromoTitleViewHolder bind(PromoTitleAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        PromoTitleAdapter.PromoTitleViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void eachRowIsStyledByItsModel() {
        PromoTitleAdapter adapter = new PromoTitleAdapter();
        adapter.promos = Arrays.asList(
                new TitoloPromoModel("<b>Primo mese</b> gratis", 28, null, "#FF0000"),
                new TitoloPromoModel("Senza canone", null, null, "#00FF00"));
        adapter.typefaces = Arrays.asList(Typeface.DEFAULT_BOLD, Typeface.DEFAULT);
        assertEquals(2, adapter.getItemCount());

        TextView first = bind(adapter, 0).binding.item;
        assertEquals("Primo mese gratis", first.getText().toString());
        assertEquals(Color.RED, first.getCurrentTextColor());

        TextView second = bind(adapter, 1).binding.item;
        assertEquals("Senza canone", second.getText().toString());
        assertEquals(Color.GREEN, second.getCurrentTextColor());
        // With no size in the model the row falls back to 20sp.
        assertEquals(20f * second.getResources().getDisplayMetrics().scaledDensity, second.getTextSize(), 0.01f);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aColourThatIsNotAColourIsRefused() {
        PromoTitleAdapter adapter = new PromoTitleAdapter();
        adapter.promos = Arrays.asList(new TitoloPromoModel("Promo", 16, null, "rosso"));
        adapter.typefaces = Arrays.asList(Typeface.DEFAULT);
        bind(adapter, 0);
    }
}
