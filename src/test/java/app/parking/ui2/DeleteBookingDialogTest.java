package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.DialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The booking-deletion dialog: only its confirm button deletes; a paid deletion without price hides the price. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteBookingDialogTest {

    private int confirmed;

    private DeleteBookingDialog show(FragmentActivity activity) {
        Bundle args = new Bundle();
        args.putString("ARG_MSG", "Cancellare la prenotazione?");
        args.putString("ARG_MSG_BOLD", "Ti verrà addebitata la sosta");
        DeleteBookingDialog dialog = new DeleteBookingDialog();
        dialog.setArguments(args);
        dialog.listener = () -> confirmed++;
        dialog.showNow(activity.getSupportFragmentManager(), "delete");
        return dialog;
    }

    @Test
    public void onlyTheConfirmButtonDeletesAndBothClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        DeleteBookingDialog dialog = show(activity);
        DialogBinding binding = dialog.binding();
        assertEquals("Cancellare la prenotazione?", binding.titleText.getText().toString());
        assertEquals(View.GONE, binding.priceText.getVisibility());
        binding.primaryButton.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(0, confirmed);
        assertFalse(dialog.isAdded());

        DeleteBookingDialog second = show(activity);
        ((DialogBinding) second.binding()).actionButton.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, confirmed);
        assertTrue(second.isRemoving() || !second.isAdded());
    }
}
