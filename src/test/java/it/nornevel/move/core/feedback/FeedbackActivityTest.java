package it.nornevel.move.core.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import app.feedback.FeedbackRequestFragment;
import app.feedback.FeedbackSendFragment;
import app.feedback.FeedbackThanksFragment;
import app.nav.event.NavigationEvent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest {
    @Test
    public void theFeedbackScreensFollowTheEventsAndBackCloses() {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity activity = controller.get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        // onCreate asks for the prompt through the navigation events.
        assertTrue(fragments.findFragmentByTag(FeedbackRequestFragment.Companion.getTAG()) instanceof FeedbackRequestFragment);

        activity.postNavEvent(NavigationEvent.NegativeFeedback.INSTANCE);
        activity.postNavEvent(NavigationEvent.FeedbackSent.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentByTag(FeedbackSendFragment.Companion.getTAG()) instanceof FeedbackSendFragment);
        assertTrue(fragments.findFragmentByTag(FeedbackThanksFragment.Companion.getTAG()) instanceof FeedbackThanksFragment);

        // An event that is not the feedback's shows nothing.
        int shown = fragments.getFragments().size();
        activity.postNavEvent(NavigationEvent.NoAction.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, fragments.getFragments().size());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
