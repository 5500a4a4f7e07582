package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.binding.NotificationSettingsBinding;
import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialog;
import app.dialogs.GenericErrorDialogTest;
import app.subscriptions.BaseSubscription;
import app.subscriptions.OffersSubscription;
import app.subscriptions.ParkingEndedSubscription;
import app.subscriptions.ParkingExpiringSubscription;
import app.subscriptions.ParkingReminderSubscription;
import app.subscriptions.TollSubscription;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationSettingsFragmentTest {

    private boolean holding = true;

    @Before
    public void holdNetwork() {
        // The screen's load and save requests are dropped while the test runs.
        // A client built meanwhile keeps its scheduler (a static Retrofit's): after the test it runs on io again.
        Scheduler io = Schedulers.io();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(r -> { if (!holding) io.scheduleDirect(r); }));
    }

    @After
    public void reset() {
        holding = false;
        RxJavaPlugins.reset();
    }

    private static NotificationSettingsFragment open(GenericErrorDialogTest.HostActivity activity) {
        NotificationSettingsFragment fragment = new NotificationSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, NotificationSettingsFragment.TAG).commitNow();
        fragment.getViewModel().subscriptionItems.setValue(List.<BaseSubscription>of(
                new ParkingEndedSubscription(1, 11, true, "Sosta terminata", "Quando la sosta finisce"),
                new OffersSubscription(false, 2, 0, "Offerte", "Promozioni"),
                new ParkingExpiringSubscription(true, "15"),
                new ParkingReminderSubscription(false),
                new TollSubscription(true, 3, 13, "Pedaggi", "Transiti")));
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void loadedSettingsShowAndAChangeEnablesSaveUntilItIsUndone() {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        NotificationSettingsFragment fragment = open(activity);
        NotificationSettingsBinding binding = (NotificationSettingsBinding) fragment.getBinding();

        assertEquals("Sosta terminata", binding.parkingEndedTitle.getText().toString());
        assertEquals("Pedaggi", binding.tollTitle.getText().toString());
        assertTrue(binding.switchParkingEnded.isChecked());
        assertFalse(binding.switchOffers.isChecked());
        assertEquals(View.VISIBLE, binding.sliderSosta.getVisibility());
        assertEquals(15f, binding.sliderSosta.getValue(), 0f);
        assertFalse(binding.saveButton.isEnabled());

        binding.switchOffers.setChecked(true);
        binding.sliderSosta.setValue(30f);
        assertTrue(binding.saveButton.isEnabled());
        assertEquals(2, fragment.getViewModel().pendingItems.size());

        binding.switchOffers.setChecked(false);
        binding.sliderSosta.setValue(15f);
        assertFalse(binding.saveButton.isEnabled());

        binding.switchParkingExpiring.setChecked(false);
        assertEquals(View.GONE, binding.sliderSosta.getVisibility());
        assertTrue(binding.saveButton.isEnabled());
    }

    @Test
    public void aFailedSaveShowsTheErrorAndASavedOneClosesTheMenu() {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        NotificationSettingsFragment fragment = open(activity);

        fragment.getViewModel().updateResult.setValue(new SingleEvent<>(false));
        ShadowLooper.idleMainLooper();
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG));
        assertFalse(activity.isFinishing());

        fragment.getViewModel().updateResult.setValue(new SingleEvent<>(true));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
