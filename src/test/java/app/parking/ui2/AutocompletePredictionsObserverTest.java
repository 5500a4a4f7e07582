package app.parking.ui2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.nornevel.move.widget.AutocompleteAddressAdapter;

/** The address search shows the place predictions it gets, and clears them on an empty answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutocompletePredictionsObserverTest {

    private static AutocompletePrediction prediction(String id, String text) {
        return AutocompletePrediction.builder(id).setFullText(text).build();
    }

    @Test
    public void showsPredictionsAndClearsOnNoAnswer() {
        AutocompleteAddressAdapter<AutocompletePrediction> adapter = new AutocompleteAddressAdapter<>(
                Collections.emptyList(), PredictionFullTextExtractor.INSTANCE, p -> false);
        AutocompletePredictionsObserver<Object> observer = new AutocompletePredictionsObserver<>(adapter);
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());

        observer.onChanged(FindAutocompletePredictionsResponse.newInstance(Arrays.asList(
                prediction("a", "Via Roma 1, Milano"), prediction("b", "Viale Monza 20, Milano"))));
        assertEquals(2, adapter.getCount());
        assertEquals("Viale Monza 20, Milano",
                ((TextView) adapter.getView(1, null, parent)).getText().toString());

        observer.onChanged(null);
        assertEquals(0, adapter.getCount());
    }
}
