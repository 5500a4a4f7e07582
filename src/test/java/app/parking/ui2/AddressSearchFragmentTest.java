package app.parking.ui2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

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

    /** The Places service is Google's: here each query waits for the test to answer it. */
    private final Map<String, TaskCompletionSource<FindAutocompletePredictionsResponse>> queries = new ConcurrentHashMap<>();

    private static FindAutocompletePredictionsResponse places(String text) {
        List<AutocompletePrediction> found = Collections.singletonList(AutocompletePrediction.builder(text).setFullText(text).build());
        return FindAutocompletePredictionsResponse.newInstance(found);
    }

    @Test
    public void anEarlierSearchAnsweringLateLeavesTheLatestTextsPlaces() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        ParkingActivity activity = controller.get();
        KeywordSearchViewModel search = new ViewModelProvider(activity).get(KeywordSearchViewModel.class);
        Field client = AddressAutocompleteViewModel.class.getField("placesClient");
        client.setAccessible(true);
        client.set(search, Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[] {PlacesClient.class}, (proxy, method, args) -> {
            if (!method.getName().equals("findAutocompletePredictions")) return null;
            TaskCompletionSource<FindAutocompletePredictionsResponse> answer = new TaskCompletionSource<>();
            queries.put(((FindAutocompletePredictionsRequest) args[0]).getQuery(), answer);
            return answer.getTask();
        }));
        AddressSearchFragment fragment = new AddressSearchFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("BUNDLE_KEY_DATA", R.string.toolbar_parking);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment, "SearchAddressFragment").addToBackStack("SearchAddressFragment").commit();
        MainLooperWait.until("no address search", () -> fragment.getView() != null);
        AutocompleteBinding binding = (AutocompleteBinding) fragment.getBinding();

        // the user types on past the threshold: "Via R", then "Via Ro"
        binding.autocomplete.append("Via R");
        MainLooperWait.until("no search for Via R", () -> queries.containsKey("Via R"));
        binding.autocomplete.append("o");
        MainLooperWait.until("no search for Via Ro", () -> queries.containsKey("Via Ro"));

        // the search for the latest text answers first, the earlier one after it
        queries.get("Via Ro").setResult(places("Via Roma, Milano"));
        AutocompleteAddressAdapter<?> adapter = (AutocompleteAddressAdapter<?>) binding.autocomplete.getAdapter();
        MainLooperWait.until("the places of Via Ro never showed", () -> adapter.getCount() == 1);
        queries.get("Via R").setResult(places("Via Rubattino, Milano"));
        MainLooperWait.until(() -> true);

        assertEquals("Via Roma, Milano", ((AutocompletePrediction) adapter.getItem(0)).getFullText(null).toString());
    }
}
