package app.torledor.ui2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.binding.TorledorPrivacyBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import torledor.offers.TelepedaggiAfterSalesViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The post-sale privacy consents screen: stored consents, their dependencies and the confirm button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyConsentFragmentTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        AnalyticsTracker.getInstance();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.mobContainer);
        activity.setContentView(container);
    }

    private TorledorPrivacyBinding show(Boolean... stored) {
        List<TelepedaggiPVPrivacyModel> consents = new ArrayList<>();
        for (Boolean value : stored) {
            TelepedaggiPVPrivacyModel consent = new TelepedaggiPVPrivacyModel();
            consent.setDescrizione("consent " + consents.size());
            consent.setValore(value);
            consents.add(consent);
        }
        TelepedaggiPVUserDataModel user = new TelepedaggiPVUserDataModel();
        user.setConsensiPrivacy(consents);
        TelepedaggiProfileModel profile = new TelepedaggiProfileModel();
        profile.setUserData(user);
        new ViewModelProvider(activity).get(TelepedaggiAfterSalesViewModel.class).profile = profile;

        PrivacyConsentFragment fragment = new PrivacyConsentFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).commitNow();
        return (TorledorPrivacyBinding) fragment.requireBinding();
    }

    @Test
    public void confirmIsOfferedOnlyWhileAConsentDiffersFromTheStoredOne() {
        TorledorPrivacyBinding binding = show(true, false, true, false);
        assertTrue(binding.getTelepedaggiPVPrivacy1CheckBox().isChecked());
        assertTrue(binding.getTelepedaggiPVPrivacy2CheckBox().isEnabled());
        assertFalse(binding.getConfermaButton().isEnabled());

        binding.getTelepedaggiPVPrivacy2CheckBox().setChecked(true);
        assertTrue(binding.getConfermaButton().isEnabled());

        binding.getTelepedaggiPVPrivacy2CheckBox().setChecked(false);
        assertFalse(binding.getConfermaButton().isEnabled());
    }

    @Test
    public void withdrawingTheFirstConsentWithdrawsTheTwoThatDependOnIt() {
        TorledorPrivacyBinding binding = show(true, true, true, false);

        binding.getTelepedaggiPVPrivacy1CheckBox().setChecked(false);

        assertFalse(binding.getTelepedaggiPVPrivacy2CheckBox().isEnabled());
        assertFalse(binding.getTelepedaggiPVPrivacy2CheckBox().isChecked());
        assertFalse(binding.getTelepedaggiPVPrivacy3CheckBox().isChecked());
        assertTrue(binding.getConfermaButton().isEnabled());
    }

    @Test
    public void theFourthConsentIsClearedAndLockedWhileTheThirdIsNotGiven() {
        TorledorPrivacyBinding binding = show(true, true, false, true);
        assertFalse(binding.getTelepedaggiPVPrivacy4CheckBox().isEnabled());
        assertFalse(binding.getTelepedaggiPVPrivacy4CheckBox().isChecked());

        binding.getTelepedaggiPVPrivacy3CheckBox().setChecked(true);
        assertTrue(binding.getTelepedaggiPVPrivacy4CheckBox().isEnabled());
    }
}
