package it.nornevel.move.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import it.nornevel.move.R;

/** The refuelings filter: the ticked station brands are saved, clearing saves none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefuelingListFilterViewTest {

    @Test
    public void theTickedBrandsAreSavedAndClearingSavesNone() {
        RefuelingListFilterView view = new RefuelingListFilterView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> saved = new ArrayList<>();
        view.setListener((filters, any) -> saved.add(filters + " " + any));

        // An unknown brand is passed over.
        view.updateItemsChecked(Arrays.asList("TAMOIL", "ESSO"));
        view.findViewById(R.id.button_save_refueling_filter).performClick();
        view.findViewById(R.id.checkbox_distributori_ip).performClick();
        view.findViewById(R.id.button_save_refueling_filter).performClick();
        view.findViewById(R.id.button_clear_filter_refueling_list).performClick();

        assertEquals(Arrays.asList("[TAMOIL] true", "[IP, TAMOIL] true", "[] false"), saved);
    }
}
