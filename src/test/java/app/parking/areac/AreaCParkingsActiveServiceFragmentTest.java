package app.parking.areac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.LocalApiServer;
import app.binding.ContentScrollBinding;
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

/** Area C activation: the user picks one of the contract's devices, accepts the terms and activates; the outcome shows in a modal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AreaCParkingsActiveServiceFragmentTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        LocalApiServer.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static TelepedaggiPVDeviceModel device(String code, String plate) {
        TelepedaggiPVDeviceModel device = new TelepedaggiPVDeviceModel();
        device.setDeviceCode(code);
        device.setPlateOne(plate);
        return device;
    }

    /** Opens the screen on two devices, taps the second, ticks the terms and presses activate. */
    private void activateSecondDevice() {
        ArrayList<TelepedaggiPVDeviceModel> devices = new ArrayList<>();
        devices.add(device("D1", "AB123CD"));
        devices.add(device("D2", "EF456GH"));
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(AreaCParkingsActiveServiceFragment.ARG_DEVICE_LIST, devices);
        arguments.putString(AreaCParkingsActiveServiceFragment.ARG_CONTRACT_ID, "C-77");
        AreaCParkingsActiveServiceFragment fragment = new AreaCParkingsActiveServiceFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ContentScrollBinding binding = fragment.requireBinding();
        binding.itemList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        binding.itemList.layout(0, 0, 1000, 2000);
        binding.itemList.findViewHolderForAdapterPosition(1).itemView.performClick();
        binding.checkBox.setChecked(true);
        binding.submitButton.performClick();
    }

    private Fragment waitForModal(String tag) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Fragment modal = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (modal != null) {
                return modal;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void activatesTheChosenDeviceAndShowsItsOutcome() throws Exception {
        LocalApiServer.answer(200, "{}");
        activateSecondDevice();

        Fragment modal = waitForModal(AreaCParkingServiceModalFragment.Companion.getTAG());
        assertNotNull(modal);
        ArrayList<TLPDDeviceModel> outcome = modal.requireArguments().getParcelableArrayList(AreaCParkingsActiveServiceFragment.ARG_DEVICE_LIST);
        assertEquals(1, outcome.size());
        assertEquals("EF456GH", outcome.get(0).getVehicleNumberPlate());
    }

    @Test
    public void aRefusedActivationShowsTheKoModal() throws Exception {
        LocalApiServer.answer(500, "{}");
        activateSecondDevice();

        assertNotNull(waitForModal("AreaCParkingServiceKoModalFragment"));
    }
}
