package app.torledor.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorPlatesModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The device rows of the toll-pass step: the first row is the main device, later ones are extra
 * devices, and a plate typed into a row reaches the listener with that row's model and position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlateDeviceAdapterTest {

    /** Records the first-plate callbacks. */
    static final class Recorder implements PlateDeviceAdapter.DeviceActionListener {
        final List<String> plates = new ArrayList<>();
        final List<Integer> positions = new ArrayList<>();
        TorledorIdentifyDeviceModel lastModel;

        @Override public void onFirstVehicleChanged(TorledorIdentifyDeviceModel m, String type, int position) { }
        @Override public void onFirstPlateChanged(TorledorIdentifyDeviceModel m, String plate, int position) {
            lastModel = m;
            plates.add(plate);
            positions.add(position);
        }
        @Override public void onNameChanged(TorledorIdentifyDeviceModel m, String name, int position) { }
        @Override public void onSecondVehicleChanged(TorledorIdentifyDeviceModel m, String type, int position) { }
        @Override public void onSecondPlateChanged(TorledorIdentifyDeviceModel m, String plate, int position) { }
    }

    private static PlateDeviceAdapter.DeviceViewHolder bind(PlateDeviceAdapter adapter, int position) {
        // The row's fields are Material text inputs, which need a Material theme.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        PlateDeviceAdapter.DeviceViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rowsAreTitledAndTypedPlatesReachTheListener() {
        TorledorIdentifyDeviceModel main = new TorledorIdentifyDeviceModel();
        main.setPlatesList(new ArrayList<>(Arrays.asList(new TorledorPlatesModel("Auto", "AB123CD"))));
        TorledorIdentifyDeviceModel extra = new TorledorIdentifyDeviceModel();
        Recorder recorder = new Recorder();
        PlateDeviceAdapter adapter = new PlateDeviceAdapter(recorder, Arrays.asList(main, extra), false);
        assertEquals(2, adapter.getItemCount());

        PlateDeviceAdapter.DeviceViewHolder first = bind(adapter, 0);
        assertEquals("Dispositivo principale", first.binding.telepedaggiDevicePlateTitle.getText().toString());
        assertEquals("AB123CD", first.binding.telepedaggiDeviceFirstPlateEditText.getText().toString());

        PlateDeviceAdapter.DeviceViewHolder second = bind(adapter, 1);
        assertEquals("Dispositivo aggiuntivo", second.binding.telepedaggiDevicePlateTitle.getText().toString());

        recorder.plates.clear();
        recorder.positions.clear();
        second.binding.telepedaggiDeviceFirstPlateEditText.setText("EF456GH");
        assertEquals(Arrays.asList("EF456GH"), recorder.plates);
        assertEquals(Arrays.asList(1), recorder.positions);
        assertEquals(extra, recorder.lastModel);
        assertNull(second.binding.telepedaggiDeviceFirstPlateEditText.getError());
    }

    @Test
    public void aPlateThatIsNotAPlateIsFlaggedButStillReported() {
        Recorder recorder = new Recorder();
        PlateDeviceAdapter adapter = new PlateDeviceAdapter(recorder, Arrays.asList(new TorledorIdentifyDeviceModel()), true);
        PlateDeviceAdapter.DeviceViewHolder row = bind(adapter, 0);

        row.binding.telepedaggiDeviceFirstPlateEditText.setText("??");
        assertEquals("??", recorder.plates.get(recorder.plates.size() - 1));
        assertNotNull(row.binding.telepedaggiDeviceFirstPlateEditText.getError());
    }
}
