package app.assistance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.LocalApiServer;
import app.binding.AssistanceBinding;
import app.core2.AndroidKeyStoreProvider;
import app.origin.Origin;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.R;
import transition.ModalGenericSuccessFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The assistance report form of a guest, sent to the app's server (LocalApiServer). */
@RunWith(RobolectricTestRunner.class)
public class AssistanceFragmentTest {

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
    public void aGuestsReportNeedsAValidEmailAndIsConfirmedOnceSent() {
        AndroidKeyStoreProvider.install();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        LocalApiServer.answer(200, "{}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.mobContainer);
        activity.setContentView(container);

        // Opened from the blue-lines parking: the reason is fixed, not picked.
        AssistanceFragment form = new AssistanceFragment();
        form.mOrigin = Origin.FROM_PARKING_STRISCE_BLU;
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, form, AssistanceFragment.TAG).commitNow();
        AssistanceBinding binding = form.getBinding();
        binding.richiesta.setText("The gate did not open");

        binding.email.setText("ann@example");
        assertFalse(form.getViewModel().getFormValid().getValue());
        binding.email.setText("ann@example.it");
        assertTrue(form.getViewModel().getFormValid().getValue());

        binding.inviaSegnalazione.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ModalGenericSuccessFragment.TAG) instanceof ModalGenericSuccessFragment);
    }
}
