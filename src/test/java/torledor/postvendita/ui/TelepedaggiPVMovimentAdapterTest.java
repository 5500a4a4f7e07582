package torledor.postvendita.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Toll movements as the after-sale lists show them: route, date, and a refunded price struck through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelepedaggiPVMovimentAdapterTest {

    private static TelepedaggiPVMovimentModel toll(String entry, String exit, String state) {
        TelepedaggiPVMovimentModel item = new TelepedaggiPVMovimentModel();
        item.setRoadTripInizio(entry);
        item.setRoadTripFine(exit);
        item.setStateBalance(state);
        item.setPrice("12.50");
        item.setDateTripEnd("2026-03-01");
        return item;
    }

    @Test
    public void aRefundedTollIsStruckThroughAndAMissingEntryReplacesThePrice() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        TelepedaggiPVMovimentAdapter adapter = new TelepedaggiPVMovimentAdapter(Arrays.asList(
                toll("Milano", "Bologna", TorledorSupportConstantsKt.getRIMBORSATO()),
                toll("Roma", "Napoli", TorledorSupportConstantsKt.getADDEBITATO()),
                toll(null, "Firenze", TorledorSupportConstantsKt.getADDEBITATO())),
                TorledorSupportConstantsKt.getPEDAGGI_TIPOLOGY(), item -> { });
        FrameLayout parent = new FrameLayout(context);

        TextView[][] rows = new TextView[3][];
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            rows[i] = new TextView[] {
                    holder.itemView.findViewById(R.id.telepedaggipvToolsItemRoadTrip),
                    holder.itemView.findViewById(R.id.telepedaggipvToolsItemTripDate),
                    holder.itemView.findViewById(R.id.telepedaggipvToolsItemTripPrice)};
        }

        assertEquals("Milano - Bologna", rows[0][0].getText().toString());
        assertEquals("01/03/2026", rows[0][1].getText().toString());
        assertEquals(1, strikes(rows[0][2]));
        assertEquals(0, strikes(rows[1][2]));
        assertTrue(rows[1][2].getText().toString().contains(context.getString(R.string.lanrotor_addebitato)));
        assertEquals("-- - Firenze", rows[2][0].getText().toString());
        assertEquals(context.getString(R.string.tlpd_mancato_ingresso), rows[2][2].getText().toString());
    }

    private static int strikes(TextView view) {
        CharSequence text = view.getText();
        return text instanceof Spanned
                ? ((Spanned) text).getSpans(0, text.length(), StrikethroughSpan.class).length : 0;
    }
}
