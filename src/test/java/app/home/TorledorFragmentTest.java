package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.torledor.vm.TorledorViewModel;
import app.user.UserRepository;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;

import java.util.Arrays;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The torledor tab of the home screen, under the app's own application, as a guest. */
@RunWith(RobolectricTestRunner.class)
public class TorledorFragmentTest {

    private boolean holding = true;

    @Before
    public void holdNetwork() {
        UserRepository.mobUser = new MobUser(); // a guest, whatever an earlier test left
        // A client built meanwhile keeps its scheduler (a static Retrofit's): after the test it runs on io again.
        Scheduler io = Schedulers.io();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(r -> { if (!holding) io.scheduleDirect(r); }));
    }

    @After
    public void reset() {
        holding = false;
        RxJavaPlugins.reset();
    }

    private static TorledorWidgetModel widget(String id, TorledorWidgetStatus status) {
        TorledorWidgetModel model = new TorledorWidgetModel();
        model.setProcessId(id);
        model.setStatus(status);
        return model;
    }

    @Test
    public void aGuestSeesNoServiceAndASuspendedOneAmongTheWidgetsIsTold() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        controller.newIntent(new Intent().putExtra("moveToTab", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof TorledorFragment);
        TextView state = activity.getCurrentFragment().requireView().findViewById(R.id.textView);

        // A guest's widget load answers at once: no service.
        activity.refreshTorledor(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.home_torledor_no_widget), state.getText().toString());

        TorledorViewModel widgets = activity.getTorledorViewModel();
        widgets.getWidgetMutable().setValue(new Pair<>(Arrays.asList(
                widget("p1", TorledorWidgetStatus.PROPOSED), widget("p2", TorledorWidgetStatus.SUSPENDED)), true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.home_torledor_suspended), state.getText().toString());

        // Widgets came, none bought and none suspended: no active service.
        widgets.getWidgetMutable().setValue(new Pair<>(Arrays.asList(
                widget("p3", TorledorWidgetStatus.PROPOSED), widget("p4", TorledorWidgetStatus.CONTRACT)), true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.home_torledor_no_widget), state.getText().toString());
    }
}
