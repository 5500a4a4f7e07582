package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.click.HeadItemDescriptor;
import app.click.NoServiceItemFactory;
import app.click.NotLoggedItemFactory;
import app.click.RefuelingHolder;
import app.click.RefuelingItem;
import app.nav.event.RefuelingOnGoingNavEventData;
import app.torledor.TorledorRepository;
import app.torledor.vm.PostSaleViewModel;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.R;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.home.model.LiveItemRefueling;
import it.nornevel.move.core.refueling.RefuelingActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The live tab of the home screen, under the app's own application, as a guest. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    private boolean holding = true;

    @Before
    public void holdNetwork() {
        TorledorRepository.reset(); // no torledor loaded, whatever an earlier test left
        // The home's own loads are dropped while the test runs: the list is the test's. A client built meanwhile
        // keeps its scheduler (a static Retrofit's), so after the test what it schedules runs on io again.
        Scheduler io = Schedulers.io();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(r -> { if (!holding) io.scheduleDirect(r); }));
    }

    @After
    public void reset() {
        holding = false;
        RxJavaPlugins.reset();
    }

    /** Lays the rows out on a phone-sized list, as the screen shows them. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void servicesInUseShowUnderTheirHeadAndARowOpensItsRefueling() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        controller.newIntent(new Intent().putExtra("moveToTab", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof LiveFragment);
        LiveFragment live = (LiveFragment) activity.getCurrentFragment();
        PostSaleViewModel home = new ViewModelProvider(activity).get(PostSaleViewModel.class);

        home.activeServices.setValue(Arrays.asList(
                new LiveItemRefueling("d1", "r1", "t1", null, "p", "ON_GOING"),
                new LiveItemRefueling("d2", "r2", "t2", null, "p", "ON_GOING")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, live.adapter.items.size());
        assertTrue(live.adapter.items.get(0) instanceof HeadItemDescriptor);
        assertTrue(live.adapter.items.get(2) instanceof RefuelingItem);

        RecyclerView list = live.requireView().findViewById(R.id.recyclerView);
        layOut(list);
        RefuelingHolder row = (RefuelingHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Dettagli", ((android.widget.TextView) row.detailView).getText().toString());
        assertEquals("Assistenza", ((android.widget.TextView) row.assistanceView).getText().toString());
        row.assistanceView.performClick();
        Intent refueling = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefuelingActivity.class.getName(), refueling.getComponent().getClassName());
        assertEquals("NAV_ACTION_REFUELING_ON_GOING",
                refueling.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
        RefuelingOnGoingNavEventData data =
                refueling.getBundleExtra("BUNDLE_FORWARD_KEY").getParcelable("NAV_EVENT_DATA");
        assertEquals("t2", data.item.getToken());

        // With no service in use a guest is offered the login card instead.
        home.activeServices.setValue(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, live.adapter.items.size());
        assertTrue(live.adapter.items.get(0) instanceof NotLoggedItemFactory);
        // A logged user with none is offered the services and, torledor not loaded, its offer.
        home.logged = true;
        home.activeServices.setValue(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);
        assertEquals(2, live.adapter.items.size());
        assertTrue(live.adapter.items.get(0) instanceof NoServiceItemFactory);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemNoTorledorStart_button).isShown());
    }

    /** A guest signs in from the live tab; back with a service in use, its head lies under the title, which shows again. */
    @Test
    public void aGuestSignedInFromTheLiveTabSeesTheTitleAboveTheServicesHead() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        controller.newIntent(new Intent().putExtra("moveToTab", 2));
        shadowOf(Looper.getMainLooper()).idle();
        LiveFragment live = (LiveFragment) activity.getCurrentFragment();
        PostSaleViewModel home = new ViewModelProvider(activity).get(PostSaleViewModel.class);
        home.activeServices.setValue(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        live.requireView().findViewById(R.id.accedi).performClick();
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        home.logged = true;
        home.activeServices.setValue(Collections.singletonList(new LiveItemRefueling("d1", "r1", "t1", null, "p", "ON_GOING")));
        shadowOf(Looper.getMainLooper()).idle();
        View title = live.requireView().findViewById(R.id.homeLiveTitleTextView);
        int[] titleAt = new int[2];
        int[] headAt = new int[2];
        title.getLocationInWindow(titleAt);
        live.requireView().findViewById(R.id.itemLiveHeadLabel_textView).getLocationInWindow(headAt);
        assertTrue(title.isShown());
        assertTrue(headAt[1] >= titleAt[1] + title.getHeight());
    }
}
