package app.torledor.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.binding.DeviceSettingsBinding;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import torledor.offers.TelepedaggiAfterSalesViewModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The movement filter reopens on the last applied selection (app.observers.DispatchingObserver kind 25):
 * the period and device come back on screen, and applying again sends them unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class MovementFilterRestoreTest {

    @Test
    public void theLastSelectionIsRestoredAndSentAgain() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiFilterMovementFragment filter = new TelepedaggiFilterMovementFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("DEVICE_LIST_KEY", new ArrayList<>(Arrays.asList("DEV-1", "DEV-2")));
        filter.setArguments(args);
        TelepedaggiFilterMovementSelectionModel[] sent = new TelepedaggiFilterMovementSelectionModel[1];
        filter.listener = model -> sent[0] = model;
        filter.show(activity.getSupportFragmentManager(), TelepedaggiFilterMovementFragment.Companion.getTAG());
        ShadowLooper.idleMainLooper();

        TelepedaggiAfterSalesViewModel viewModel = new ViewModelProvider(activity).get(TelepedaggiAfterSalesViewModel.class);
        viewModel.movementFilterLiveData.setValue(new TelepedaggiFilterMovementSelectionModel("ULTIMO_MESE", null, null, "DEV-2", null, null, null, null));
        ShadowLooper.idleMainLooper();

        DeviceSettingsBinding binding = (DeviceSettingsBinding) filter.binding;
        assertTrue(binding.lastMonthRadio.isChecked());
        // The device list follows the prompt entry.
        assertEquals(2, binding.deviceSpinner.getSelectedItemPosition());

        binding.buttonSaveFilterMovement.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ULTIMO_MESE", sent[0].getPeriod());
        assertEquals("DEV-2", sent[0].getDevice());
    }
}
