package app.torledor.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsTracker;
import app.binding.FragmentLanroTorFeedbackOkBinding;
import it.nornevel.move.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The post-sale request's "done" screen: it can't be dismissed, and its button leaves the flow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorledorFeedbackOkFragmentTest {

    @Test
    public void homeButtonClosesTheWholeFlow() {
        AnalyticsTracker.getInstance();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        TorledorFeedbackOkFragment done = new TorledorFeedbackOkFragment();
        done.show(activity.getSupportFragmentManager(), "feedback");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(done.isCancelable());
        // its window (the bottom-sheet dialog theme) lets the after-sale screen show through: the feedback hides it
        assertEquals(Color.WHITE, ((ColorDrawable) done.requireView().getBackground()).getColor());

        assertFalse("the button tells where it goes", ((FragmentLanroTorFeedbackOkBinding) done.binding).backToHome.getText().toString().isEmpty());
        ((FragmentLanroTorFeedbackOkBinding) done.binding).backToHome.performClick();

        assertTrue(activity.isFinishing());
    }
}
