package it.nornevel.move.core.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.LocalApiServer;
import app.binding.ActionFormBinding;
import app.core2.AndroidKeyStoreProvider;
import app.feedback.FeedbackRequestFragment;
import app.feedback.FeedbackSendFragment;
import app.feedback.FeedbackThanksFragment;
import it.nornevel.move.R;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feedback form sent to the app's server (LocalApiServer), with the app's own network stack. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSendTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theTypedFormIsSentAndTheThanksFollow() {
        AndroidKeyStoreProvider.install();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        LocalApiServer.answer(200, "{}");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt's "no" opens the form.
        TextView no = fragments.findFragmentByTag(FeedbackRequestFragment.Companion.getTAG()).requireView().findViewById(R.id.negativeButton);
        // each step's window (the bottom-sheet dialog theme) lets the screen below show through: each hides it
        assertEquals(Color.WHITE, ((ColorDrawable) fragments.findFragmentByTag(FeedbackRequestFragment.Companion.getTAG()).requireView().getBackground()).getColor());
        assertEquals("Non mi piace", no.getText().toString());
        no.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackSendFragment form = (FeedbackSendFragment) fragments.findFragmentByTag(FeedbackSendFragment.Companion.getTAG());

        ActionFormBinding binding = (ActionFormBinding) form.binding;
        assertEquals(Color.WHITE, ((ColorDrawable) form.requireView().getBackground()).getColor());
        assertEquals("Invia", binding.secondButton.getText().toString());
        binding.inputField.setText("The map is slow");
        binding.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackThanksFragment thanks = (FeedbackThanksFragment) fragments.findFragmentByTag(FeedbackThanksFragment.Companion.getTAG());
        assertEquals(Color.WHITE, ((ColorDrawable) thanks.requireView().getBackground()).getColor());
        assertEquals("Grazie per il tuo feedback!",
                ((TextView) thanks.requireView().findViewById(R.id.messageText)).getText().toString());
    }

    /** A second load that starts before the first ends keeps the one loading dialog (BaseDialogFragment), which the end closes. */
    @Test
    public void aSecondLoadBeforeTheFirstEndsKeepsOneLoadingDialog() {
        AndroidKeyStoreProvider.install();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        LocalApiServer.answer(200, "{}");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        fragments.findFragmentByTag(FeedbackRequestFragment.Companion.getTAG()).requireView().findViewById(R.id.negativeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackSendFragment form = (FeedbackSendFragment) fragments.findFragmentByTag(FeedbackSendFragment.Companion.getTAG());

        form.showLoading(false);
        form.showLoading(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragments.getFragments().stream().filter(f -> f.getClass() == DialogFragment.class).count());
        form.hideLoading(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fragments.getFragments().stream().filter(f -> f.getClass() == DialogFragment.class).count());
    }
}
