package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsTracker;
import app.binding.FragmentPaymentCardDetailsBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.PaymentMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentCardDetailsFragmentTest {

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

    private FragmentPaymentCardDetailsBinding show(PaymentMethods card, int cards) {
        PaymentCardDetailsFragment fragment = new PaymentCardDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("cardData", card);
        args.putInt("paymentMethodListSize", cards);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).commitNow();
        return (FragmentPaymentCardDetailsBinding) fragment.requireBinding();
    }

    private static PaymentMethods card(boolean favourite) {
        PaymentMethods card = new PaymentMethods();
        card.setPan("1234567812345678");
        card.setToken("tok");
        card.setFavourite(favourite);
        return card;
    }

    @Test
    public void theCardShowsMaskedAndItsFavouriteFlag() {
        FragmentPaymentCardDetailsBinding binding = show(card(true), 2);
        assertEquals("1234 **** **** 5678", binding.cardNumberTextArea.getValue());
        assertTrue(binding.predefinedCardCheckBox.isChecked());
    }

    @Test
    public void theFavouriteCardIsNeitherUnsetNorDeletedWhileOtherCardsExist() {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentPaymentCardDetailsBinding binding = show(card(true), 2);

        binding.predefinedCardCheckBox.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the tap is undone", binding.predefinedCardCheckBox.isChecked());
        assertNotNull("an info alert", fm.findFragmentByTag("confirmDialog"));

        binding.predefinedCardDeleteCardButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull("delete refused", fm.findFragmentByTag("errorDialog"));
    }

    @Test
    public void makingACardTheFavouriteWaitsForTheConfirmation() {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentPaymentCardDetailsBinding binding = show(card(false), 2);

        binding.predefinedCardCheckBox.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse("unchanged until confirmed", binding.predefinedCardCheckBox.isChecked());
        assertNotNull(fm.findFragmentByTag("confirmDialog"));
        assertNull(fm.findFragmentByTag("errorDialog"));
    }
}
