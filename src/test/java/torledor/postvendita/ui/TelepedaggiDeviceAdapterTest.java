package torledor.postvendita.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The after-sale profile's device row: editing an active device's name and plate, and the plate check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelepedaggiDeviceAdapterTest {

    private final List<TelepedaggiPVDeviceModel> modified = new ArrayList<>();

    private final TelepedaggiDeviceAdapter.DeviceActionListener listener = new TelepedaggiDeviceAdapter.DeviceActionListener() {
        @Override public void onDeviceClick(TelepedaggiPVDeviceModel device) { }
        @Override public void onModifyClick(TelepedaggiPVDeviceModel device) { modified.add(device); }
        @Override public void onDeleteClick(TelepedaggiPVDeviceModel device) { }
        @Override public void onAddClick() { }
        @Override public void onDeviceActionClick(TelepedaggiPVDeviceModel device) { }
    };

    private TelepedaggiDeviceAdapter.DeviceViewHolder bound(boolean readOnly) {
        TelepedaggiPVDeviceModel device = new TelepedaggiPVDeviceModel();
        device.setNameDevice("Auto di casa");
        device.setPlateOne("AB123CD");
        device.setAliasTarga1("AUTO");
        device.setState(TelepedaggiDeviceStatus.ATTIVATO);
        TelepedaggiDeviceAdapter adapter = new TelepedaggiDeviceAdapter(Collections.singletonList(device), listener, readOnly);
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        TelepedaggiDeviceAdapter.DeviceViewHolder holder = (TelepedaggiDeviceAdapter.DeviceViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void anEditedNameIsSentWithThePlateOnlyOnceSomethingChanged() {
        TelepedaggiDeviceAdapter.DeviceViewHolder holder = bound(false);

        holder.binding.telepedaggiItemDeviceModifyButton.performClick();
        assertEquals(View.VISIBLE, holder.binding.telepedaggiItemDeviceModifyLayout.getVisibility());
        assertFalse(holder.binding.telepedaggiItemDeviceConfirmButton.isEnabled());

        holder.binding.telepedaggiItemDeviceNameEditText.setText("Furgone");
        assertTrue(holder.binding.telepedaggiItemDeviceConfirmButton.isEnabled());
        holder.binding.telepedaggiItemDeviceConfirmButton.performClick();

        assertEquals(1, modified.size());
        assertEquals("Furgone", modified.get(0).getNameDevice());
        assertEquals("AB123CD", modified.get(0).getPlateOne());
    }

    @Test
    public void aMalformedPlateShowsTheErrorAndBlocksConfirming() {
        TelepedaggiDeviceAdapter.DeviceViewHolder holder = bound(false);
        holder.binding.telepedaggiItemDeviceModifyButton.performClick();

        holder.binding.telepedaggiItemDevicePlateOneEditText.setText("AB12");
        assertNotNull(holder.binding.telepedaggiItemDevicePlateOneEditText.getError());
        assertFalse(holder.binding.telepedaggiItemDeviceConfirmButton.isEnabled());

        holder.binding.telepedaggiItemDevicePlateOneEditText.setText("ZZ999ZZ");
        assertNull(holder.binding.telepedaggiItemDevicePlateOneEditText.getError());
        assertTrue(holder.binding.telepedaggiItemDeviceConfirmButton.isEnabled());
    }

    @Test
    public void aReadOnlyRowOffersNoEditing() {
        TelepedaggiDeviceAdapter.DeviceViewHolder holder = bound(true);
        assertEquals(View.GONE, holder.binding.telepedaggiItemDeviceModifyButtonContainer.getVisibility());
        assertEquals(View.GONE, holder.binding.modifyGroup.getVisibility());
    }
}
