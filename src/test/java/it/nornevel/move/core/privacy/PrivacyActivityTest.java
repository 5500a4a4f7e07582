package it.nornevel.move.core.privacy;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.LocalApiServer;
import app.binding.PrivacyTermsUpdaterBinding;
import app.core2.AndroidKeyStoreProvider;
import app.nav.event.PrivacyTermsNavEventData;
import app.privacy.PrivacyAndConsentsFragment;
import app.privacy.PrivacyChooserFragment;
import app.privacy.PrivacyTermsUpdaterFragment;
import binding.LinkClickSpan;
import binding.TelepedaggioOffersFragment;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.widget.Button;
import payment.PaymentConditions;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The terms update as the home screen opens it (PrivacyActivity, NAV_ACTION_PRIVACY_TERMS), then the consents
 * chooser it leads to from parking: the stored consents shown, one withdrawn and saved, back to parking.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    /** A user's tap: on a view that shows, laid out, with its word. */
    private static void tap(TextView view) {
        assertTrue(view + " does not show", view.isShown() && view.getWidth() > 0 && view.length() > 0);
        view.performClick();
    }

    @Test
    public void newTermsAreAcceptedThenAConsentIsWithdrawnAndSaved() throws Exception {
        AndroidKeyStoreProvider.install();
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_PRIVACY_TERMS");
        forward.putParcelable("NAV_EVENT_DATA", new PrivacyTermsNavEventData(5, PrivacyEntryPoint.FROM_PARKING));
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment updater = activity.getCurrentFragment();
        assertTrue(String.valueOf(updater), updater instanceof PrivacyTermsUpdaterFragment);
        PrivacyTermsUpdaterBinding terms = ((PrivacyTermsUpdaterFragment) updater).getBinding();
        // the terms must be ticked before going on
        assertFalse(terms.continua.isEnabled());
        terms.checkbox.setChecked(true);
        assertTrue(terms.continua.isEnabled());

        // the server keeps consents 1 and 2
        LocalApiServer.answer(200, "{\"livelloPrivacy\":\"MP_02\"}");
        terms.continua.performClick();
        until("the consents chooser did not open", () -> activity.getCurrentFragment() instanceof PrivacyChooserFragment);
        assertEquals(Integer.valueOf(5), PaymentConditions.cachedId);

        LinkClickSpan consents = ((PrivacyChooserFragment) activity.getCurrentFragment()).getBinding();
        until("the stored consents were not shown", () -> consents.box1Checkbox.isChecked() && consents.box2Checkbox.isChecked());
        assertFalse(consents.box3Checkbox.isChecked());
        assertFalse(consents.salva.isEnabled());

        consents.box2Checkbox.setChecked(false);
        assertTrue(consents.salva.isEnabled());
        consents.salva.performClick();
        until("saving did not go back to parking", activity::isFinishing);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ParkingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theTermsUpdateShowsAgainWhenTheScreenIsRecreated() throws Exception {
        AndroidKeyStoreProvider.install();
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_PRIVACY_TERMS");
        forward.putParcelable("NAV_EVENT_DATA", new PrivacyTermsNavEventData(5, PrivacyEntryPoint.FROM_PARKING));
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getCurrentFragment() instanceof PrivacyTermsUpdaterFragment);

        // as turning the device does
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment updater = controller.get().getCurrentFragment();
        assertTrue(String.valueOf(updater), updater instanceof PrivacyTermsUpdaterFragment);
        assertEquals(PrivacyEntryPoint.FROM_PARKING, ((PrivacyTermsUpdaterFragment) updater).mOrigin);
        assertFalse(((PrivacyTermsUpdaterFragment) updater).getBinding().continua.isEnabled());
    }

    /** The privacy menu (NAV_ACTION_PRIVACY), its consents button tapped: the chooser with consents 1 and 2 stored. */
    private static PrivacyActivity theMenusChooser() {
        AndroidKeyStoreProvider.install();
        LocalApiServer.answer(200, "{\"livelloPrivacy\":\"MP_02\"}");
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_PRIVACY");
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup().get();
        Button modify = ((TelepedaggioOffersFragment) ((PrivacyAndConsentsFragment) activity.getCurrentFragment()).requireBinding()).firstButton;
        until("the privacy menu's consents do not open", modify::hasOnClickListeners);
        tap(modify);
        until("the consents chooser did not open", () -> activity.getCurrentFragment() instanceof PrivacyChooserFragment);
        until("the stored consents were not shown", ((PrivacyChooserFragment) activity.getCurrentFragment()).getBinding().box2Checkbox::isChecked);
        return activity;
    }

    private static void backToTheMenuWithNoLoading(PrivacyActivity activity) {
        until("the chooser did not go back to the privacy menu", () -> activity.getCurrentFragment() instanceof PrivacyAndConsentsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the loading dialog stays", activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    @Test
    public void theMenusConsentsSaveGoesBackWithNoLoadingLeft() throws Exception {
        PrivacyActivity activity = theMenusChooser();
        LinkClickSpan consents = ((PrivacyChooserFragment) activity.getCurrentFragment()).getBinding();
        consents.box3Checkbox.setChecked(true);
        tap(consents.salva);
        backToTheMenuWithNoLoading(activity);
    }

    @Test
    public void theMenusConsentsRevocationGoesBackWithNoLoadingLeft() throws Exception {
        PrivacyActivity activity = theMenusChooser();
        tap(((PrivacyChooserFragment) activity.getCurrentFragment()).getBinding().revocaConsensi);
        backToTheMenuWithNoLoading(activity);
    }
}
