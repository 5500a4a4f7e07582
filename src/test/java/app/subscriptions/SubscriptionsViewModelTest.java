package app.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.resource.ResourceManager;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.Cliente;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.network.model.GruppiItem;
import it.nornevel.move.network.model.SottoscrizioniItem;
import it.nornevel.move.network.model.SottoscrizioniResponse;
import it.nornevel.move.network.model.TopicsItem;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification settings: saving the end-of-parking reminder moves the active parking's alarm; the list read back from the server and the saved settings. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsViewModelTest {

    static final class Screen implements ResourceManager {
        @Override public void showLoading(boolean allFragments) { }
        @Override public void hideLoading(boolean allFragments) { }
        @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
    }

    private Application app;
    private AlarmManager alarms;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        MobUser user = new MobUser();
        Cliente cliente = new Cliente();
        cliente.setCfPiva("RSSMRA80A01H501U");
        user.setCliente(cliente);
        UserRepository.mobUser = user;
        app = ApplicationProvider.getApplicationContext();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private SubscriptionsViewModel save(BaseSubscription... changes) {
        SubscriptionsViewModel viewModel = new SubscriptionsViewModel(app);
        viewModel.pendingItems.addAll(Arrays.asList(changes));
        viewModel.updateSubscriptions(new Screen());
        // The app's API services take their I/O scheduler once, when the first test of the run builds
        // them, so the answer may come on an I/O thread: run the main looper until it is there.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (viewModel.updateResult.getValue() == null) {
            assertTrue("no answer", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
        }
        assertEquals(Boolean.TRUE, viewModel.updateResult.getValue().getContentIfNotHandled());
        return viewModel;
    }

    @Test
    public void theEndOfParkingReminderFollowsTheSavedTimerAndIsReadBack() {
        long end = System.currentTimeMillis() + 3_600_000L;
        LocalApiServer.answer(200, "{\"soste\":[{\"idSosta\":\"S1\",\"statoSosta\":\"ACTIVE\",\"idZonaParcheggio\":\"Z9\","
                + "\"dataInizioSosta\":0,\"dataFineSosta\":" + end + "}]}");

        SubscriptionsViewModel viewModel = save(new ParkingExpiringSubscription(true, "15"), new ParkingReminderSubscription(false));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(end - 15 * 60_000L, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        // the settings screen reads both local settings back beside the server's topics
        new SubscriptionsResponseMapper<Object, Object>(viewModel).apply(new SottoscrizioniResponse(null));
        shadowOf(Looper.getMainLooper()).idle();
        List<BaseSubscription> items = viewModel.subscriptionItems.getValue();
        ParkingExpiringSubscription expiring = (ParkingExpiringSubscription) items.get(2);
        assertTrue(expiring.subscribed);
        assertEquals("15", expiring.timer);
        assertEquals(false, ((ParkingReminderSubscription) items.get(3)).subscribed);

        // switched off: the reminder is cancelled
        save(new ParkingExpiringSubscription(false, "15"));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void aReminderWhoseMomentHasPassedRingsAtOnce() {
        long end = System.currentTimeMillis() + 60_000L;
        LocalApiServer.answer(200, "{\"soste\":[{\"idSosta\":\"S1\",\"statoSosta\":\"ACTIVE\",\"idZonaParcheggio\":\"Z9\","
                + "\"dataInizioSosta\":0,\"dataFineSosta\":" + end + "}]}");
        long before = System.currentTimeMillis();

        save(new ParkingExpiringSubscription(true, "30"));

        long at = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime;
        assertTrue(at >= before + 2000 && at < end);
    }

    @Test
    public void aSubscriptionTheServerRefusesIsReportedAsFailed() {
        LocalApiServer.answer(500, "{}");
        SubscriptionsViewModel viewModel = new SubscriptionsViewModel(app);
        viewModel.pendingItems.add(new ParkingEndedSubscription(5, 0, true, "Sosta terminata", ""));
        viewModel.updateSubscriptions(new Screen());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (viewModel.updateResult.getValue() == null) {
            assertTrue("no answer", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
        }
        assertEquals(Boolean.FALSE, viewModel.updateResult.getValue().getContentIfNotHandled());
    }

    @Test
    public void topicsAreFoundByGroupCategoryAndIdAndSubscribedWhenTheyHoldASubscription() {
        SottoscrizioniItem subscription = new SottoscrizioniItem(null, null, null, null, 77);
        GruppiItem blueLines = group("SB", "strisceblu", topic(5, Collections.singletonList(subscription)));
        GruppiItem wrongCategory = group("A", "strisceblu", topic(6, Collections.emptyList()));
        GruppiItem offers = group("A", "commerciali", topic(8, null));
        SottoscrizioniResponse response = new SottoscrizioniResponse(Arrays.asList(wrongCategory, blueLines, offers));
        SubscriptionsViewModel viewModel = new SubscriptionsViewModel(app);

        new SubscriptionsResponseMapper<Object, Object>(viewModel).apply(response);
        shadowOf(Looper.getMainLooper()).idle();

        List<BaseSubscription> items = viewModel.subscriptionItems.getValue();
        ParkingEndedSubscription ended = (ParkingEndedSubscription) items.get(0);
        assertEquals(5, ended.getTopicId());
        assertEquals(77, ended.getIdSottoscrizione());
        assertTrue(ended.isSubscribed());
        OffersSubscription offer = (OffersSubscription) items.get(1);
        assertEquals(8, offer.getTopicId());
        assertEquals(0, offer.getIdSottoscrizione());
        assertEquals(false, offer.isSubscribed());
        assertNull(items.get(4));
    }

    private static TopicsItem topic(int id, List<SottoscrizioniItem> subscriptions) {
        return new TopicsItem(null, id, null, subscriptions, null, null, null);
    }

    private static GruppiItem group(String category, String id, TopicsItem topic) {
        GruppiItem group = new GruppiItem();
        group.setCategoriaGruppo(category);
        group.setIdGruppo(id);
        group.setTopics(Collections.singletonList(topic));
        return group;
    }
}
