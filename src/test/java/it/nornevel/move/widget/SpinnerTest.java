package it.nornevel.move.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.billing.PaymentManagementFragmentTest;
import it.nornevel.move.R;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;

/** The app's drop-down: items shown by their label, picked back by the shown title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpinnerTest {

    @Test
    public void itemsShowTheirLabelAndAnUnknownTitlePicksTheFirst() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Spinner spinner = new Spinner(context);
        SpinnerAdapter<VehiclePlate> plates = new SpinnerAdapter<>(List.of(
                new VehiclePlate("Panda", "AB123CD", VehicleType.CAR, null, null, false, null, false),
                new VehiclePlate("Vespa", "XY98765", VehicleType.MOTORCYCLE, null, null, false, null, false)),
                VehiclePlate::getLicense);
        spinner.setAdapter(plates);
        FrameLayout parent = new FrameLayout(context);

        TextView second = ((TextView) plates.getView(1, null, parent).findViewById(R.id.item));
        assertEquals("XY98765", second.getText().toString());
        assertEquals(1, plates.getPositionWithTitle("XY98765"));
        assertEquals(0, plates.getPositionWithTitle("ZZ000ZZ"));

        plates.update(List.of(new VehiclePlate("Carrello", "TR00001", VehicleType.TRAILER, null, null, false, null, false)));
        assertEquals(1, spinner.getCount());
        assertEquals("TR00001", ((TextView) plates.getDropDownView(0, null, parent).findViewById(R.id.item)).getText().toString());
    }

    @Test
    public void anOpenedDropDownLiftsTheSpinnerToThePopupsElevation() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        Spinner spinner = new Spinner(activity);
        activity.setContentView(spinner);
        spinner.bindSpinner(List.of("Auto", "Moto", "Rimorchio"));
        ShadowLooper.idleMainLooper();

        spinner.performClick();
        // The popup's own window (appcompat's ListPopupWindow.mPopup) gives the lift.
        assertTrue(spinner.getElevation() > 0);
    }

    /** A spinner its screen disables before it shows stays disabled once shown: a tap opens no list. */
    @Test
    public void aSpinnerDisabledBeforeItShowsStaysShutToATap() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        Spinner spinner = new Spinner(activity);
        spinner.bindSpinner(List.of("Auto", "Moto", "Rimorchio"));
        spinner.setEnabled(false);
        activity.setContentView(spinner);
        ShadowLooper.idleMainLooper();

        PaymentManagementFragmentTest.tapOver(activity, spinner);
        assertFalse(spinner.isEnabled());
        assertEquals(0f, spinner.getElevation(), 0f);
    }
}
