package app.torledor.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.app.Application;
import android.os.Looper;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import it.nornevel.move.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The claim form's time picker: confirm hands the chosen time on as "HH : MM", cancel hands nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerDialog2Test {

    private final List<String> times = new ArrayList<>();

    private TimePickerDialog2 show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimePickerDialog2 dialog = new TimePickerDialog2();
        dialog.listener = times::add;
        dialog.show(activity.getSupportFragmentManager(), "time");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmSendsThePickedTimeZeroPadded() {
        TimePickerDialog2 dialog = show();
        TimePicker picker = dialog.requireView().findViewById(R.id.telepedaggiTimerPicker);
        // its window (dialog_theme) lets the support form show through: the picker stands on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.requireView().getBackground()).getColor());
        picker.setHour(7);
        picker.setMinute(5);

        dialog.requireView().findViewById(R.id.confermaButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, times.size());
        assertEquals("07 : 05", times.get(0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelClosesWithoutATime() {
        TimePickerDialog2 dialog = show();
        assertTrue(dialog.isAdded());

        dialog.requireView().findViewById(R.id.annullaButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(times.isEmpty());
        assertFalse(dialog.isAdded());
    }
}
