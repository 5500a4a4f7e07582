package torledor.postvendita.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The devices of a contract as the offer change lists them: name or numbered fallback, plate and alias. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceListAdapterTest {

    private static TelepedaggiPVDeviceModel device(String name, String plate, String alias) {
        TelepedaggiPVDeviceModel device = new TelepedaggiPVDeviceModel();
        device.setNameDevice(name);
        device.setPlateOne(plate);
        device.setAliasTarga1(alias);
        return device;
    }

    @Test
    public void anUnnamedDeviceIsNumberedByItsRowAndAnAliasFollowsThePlate() {
        DeviceListAdapter adapter = new DeviceListAdapter(Arrays.asList(
                device("Auto di casa", "AB123CD", "Auto"), device("", "ZZ999ZZ", null)));
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));

        String[][] shown = new String[2][];
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            shown[i] = new String[] {
                    ((TextView) holder.itemView.findViewById(R.id.item_device_title)).getText().toString(),
                    ((TextView) holder.itemView.findViewById(R.id.item_device_targa)).getText().toString()};
        }

        assertEquals(2, adapter.getItemCount());
        assertEquals("Auto di casa", shown[0][0]);
        assertEquals("AB123CD - Auto", shown[0][1]);
        assertEquals("Dispositivo 2", shown[1][0]);
        assertEquals("ZZ999ZZ", shown[1][1]);
    }
}
