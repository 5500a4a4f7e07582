package transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialogs.GenericErrorDialogTest;
import app.nav.event.CreditCardAddedNavEventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The card-added confirmation: continuing goes back to the card list, tells it once, and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodAddedFragmentTest {

    @Test
    public void continuingReturnsToTheCardListAndClosesTheConfirmation() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, new Fragment(), "PaymentCardsFragment").addToBackStack("PaymentCardsFragment").commit();
        fm.beginTransaction().replace(android.R.id.content, new Fragment(), "AddCreditCardFragment").addToBackStack("AddCreditCardFragment").commit();
        fm.executePendingTransactions();

        PaymentMethodAddedFragment modal = new PaymentMethodAddedFragment();
        Bundle args = new Bundle();
        // Not the first card, with a contract: the confirmation waits for the continue button.
        args.putParcelable("DATA_KEY", new CreditCardAddedNavEventData(false, "C-1"));
        modal.setArguments(args);
        modal.show(fm, PaymentMethodAddedFragment.TAG);
        ShadowLooper.idleMainLooper();

        modal.onContinue();
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.TRUE, modal.viewModel.getValue().getPaymentLiveData().getValue().getContentIfNotHandled());
        assertEquals(1, fm.getBackStackEntryCount());
        assertEquals("PaymentCardsFragment", fm.getBackStackEntryAt(0).getName());
        assertNull(fm.findFragmentByTag(PaymentMethodAddedFragment.TAG));
    }
}
