package app.torledor.ui2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import it.nornevel.move.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "remove promiscuous use" popup: it opens with its two buttons, and a button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemovePromiscuousDialogFragmentTest {

    @Test
    public void opensAndClosesOnItsButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RemovePromiscuousDialogFragment dialog = new RemovePromiscuousDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), RemovePromiscuousDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());

        dialog.requireView().findViewById(R.id.secondButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isAdded());
    }
}
