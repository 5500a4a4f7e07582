package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import app.binding.AccountBinding;
import app.dialogs.GenericErrorDialogTest;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.origin.Origin;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.PreferencesHelper;

/** The account screen's icons open the change screens; the data cards' edit icons open assistance. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    private final List<NavigationEvent> events = new ArrayList<>();
    private Disposable listening;

    @Before
    public void setUp() {
        // The profile loads at once, so nothing arrives from another thread during the taps.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        listening = NavEventHub.eventStream.subscribe(events::add);
    }

    @After
    public void tearDown() {
        listening.dispose();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void tapIcon(ViewGroup textArea) {
        // The TextArea's icon is its last child.
        textArea.getChildAt(textArea.getChildCount() - 1).performClick();
    }

    @Test
    public void theIconsOpenTheChangeScreensAndAssistance() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        AccountFragment fragment = new AccountFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        AccountBinding binding = fragment.getBinding();
        events.clear();

        tapIcon(binding.accountPhoneTextArea);
        tapIcon(binding.accountEmailTextArea);
        tapIcon(binding.accountPasswordTextArea);
        binding.privateDataEditView.performClick();

        assertEquals(4, events.size());
        assertSame(NavigationEvent.ChangePhone.INSTANCE, events.get(0));
        assertSame(NavigationEvent.ChangeEmail.INSTANCE, events.get(1));
        assertSame(NavigationEvent.ChangePassword.INSTANCE, events.get(2));
        assertEquals(Origin.FROM_MENU, ((NavigationEvent.ServizioAssistenzaFragment) events.get(3)).data.origin);
    }

    @Test
    public void theBiometricSwitchShowsAndKeepsTheSavedChoice() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        PreferencesHelper.INSTANCE.getPreferences(activity).edit().putBoolean("KEY_IS_BIOMETRIC_LOGIN_ENABLED", true).commit();
        AccountFragment fragment = new AccountFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        AccountBinding binding = fragment.getBinding();
        assertTrue(binding.biometricSwitch.isChecked());
        assertTrue("the switch has no word", binding.biometricSwitch.isShown() && binding.biometricSwitch.length() > 0);

        binding.biometricSwitch.performClick();
        assertFalse(PreferencesHelper.INSTANCE.getPreferences(activity).getBoolean("KEY_IS_BIOMETRIC_LOGIN_ENABLED", true));
    }
}
