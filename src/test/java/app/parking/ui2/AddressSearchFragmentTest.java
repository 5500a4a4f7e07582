package app.parking.ui2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.LocalApiServer;
import app.MainLooperWait;
import app.binding.AutocompleteBinding;
import app.core2.AndroidKeyStoreProvider;
import app.location2.KeywordSearchViewModel;
import app.places.viewmodel.AddressAutocompleteViewModel;
import it.nornevel.move.R;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.widget.AutocompleteAddressAdapter;

/** The parking screens' address search: the places that the typed text finds show under the field. */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchFragmentTest {

    private ActivityController<ParkingActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** One place, in Italy, that reads [text]. */
    public static FindAutocompletePredictionsResponse places(String text) {
        List<AutocompletePrediction> found = Collections.singletonList(AutocompletePrediction.builder(text).setFullText(text).setSecondaryText("Italia").build());
        return FindAutocompletePredictionsResponse.newInstance(found);
    }

    /** The Places service is Google's: here this view model's queries wait, by their text, for the test to answer them. */
    public static Map<String, TaskCompletionSource<FindAutocompletePredictionsResponse>> answeredByTheTest(AddressAutocompleteViewModel search) throws Exception {
        Map<String, TaskCompletionSource<FindAutocompletePredictionsResponse>> queries = new ConcurrentHashMap<>();
        Field client = AddressAutocompleteViewModel.class.getField("placesClient");
        client.setAccessible(true);
        client.set(search, Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[] {PlacesClient.class}, (proxy, method, args) -> {
            if (!method.getName().equals("findAutocompletePredictions")) return null;
            TaskCompletionSource<FindAutocompletePredictionsResponse> answer = new TaskCompletionSource<>();
            queries.put(((FindAutocompletePredictionsRequest) args[0]).getQuery(), answer);
            return answer.getTask();
        }));
        return queries;
    }

    @Test
    public void anEarlierSearchAnsweringLateLeavesTheLatestTextsPlaces() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        ParkingActivity activity = controller.get();
        AddressSearchFragment fragment = new AddressSearchFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("BUNDLE_KEY_DATA", R.string.toolbar_parking);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment, "SearchAddressFragment").addToBackStack("SearchAddressFragment").commit();
        MainLooperWait.until("no address search", () -> fragment.getView() != null);
        AutocompleteBinding binding = (AutocompleteBinding) fragment.getBinding();

        Map<String, TaskCompletionSource<FindAutocompletePredictionsResponse>> queries = answeredByTheTest(new ViewModelProvider(activity).get(KeywordSearchViewModel.class));

        assertEquals("Via Roma, Milano", placeShownAfterAnEarlierSearchAnsweredLate(binding.autocomplete, queries));
    }

    /**
     * The user types on past the threshold in [field]: "Via R", then "Via Ro"; the search for the latest text answers
     * first, the earlier one after it. The place that the field's list then shows.
     */
    public static String placeShownAfterAnEarlierSearchAnsweredLate(AutoCompleteTextView field,
            Map<String, TaskCompletionSource<FindAutocompletePredictionsResponse>> queries) {
        field.append("Via R");
        MainLooperWait.until("no search for Via R", () -> queries.containsKey("Via R"));
        field.append("o");
        MainLooperWait.until("no search for Via Ro", () -> queries.containsKey("Via Ro"));

        queries.get("Via Ro").setResult(places("Via Roma, Milano"));
        AutocompleteAddressAdapter<?> adapter = (AutocompleteAddressAdapter<?>) field.getAdapter();
        MainLooperWait.until("the places of Via Ro never showed", () -> adapter.getCount() == 1);
        queries.get("Via R").setResult(places("Via Rubattino, Milano"));
        MainLooperWait.until(() -> true);
        return ((AutocompletePrediction) adapter.getItem(0)).getFullText(null).toString();
    }
}
