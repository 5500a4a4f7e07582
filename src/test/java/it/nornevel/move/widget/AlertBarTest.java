package it.nornevel.move.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import it.nornevel.move.R;

/** The notice bar: its text from the layout, a blank one takes no room, added content joins the message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertBarTest {

    @Test
    public void aBlankTextIsHiddenAndAddedContentGoesUnderTheMessage() {
        AlertBar bar = new AlertBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.alertBarTitle, "Sosta in scadenza")
                        .addAttribute(R.attr.alertBarText, "Mancano 10 minuti")
                        .build());
        TextView text = bar.getTextView();
        assertEquals("Mancano 10 minuti", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());

        bar.setText("  ");
        assertEquals(View.GONE, text.getVisibility());
        bar.setText("Sosta terminata");
        assertEquals(View.VISIBLE, text.getVisibility());

        // Extra content given to the bar goes under the message, beside the icon, not over the row.
        TextView extra = new TextView(bar.getContext());
        bar.addView(extra, new android.view.ViewGroup.LayoutParams(-1, -2));
        assertEquals(text.getParent(), extra.getParent());
    }
}
