package app.torledor.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.viewmodel.Active;
import app.auth.viewmodel.Expired;
import app.auth.viewmodel.Pending;
import app.binding.CardItemBinding;
import app.binding.FragmentBinding;
import it.nornevel.move.R;
import torledor.offers.SmsOtpViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The IBAN removal dialog's code step: the confirm button follows the code's state, the code widget shows its time left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteIbanDialogTest {

    @Test
    public void confirmFollowsTheCodeStateAndTheTimeLeftShows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeleteIbanDialog dialog = new DeleteIbanDialog();
        dialog.show(activity.getSupportFragmentManager(), "DeleteIbanDialog");
        shadowOf(Looper.getMainLooper()).idle();
        SmsOtpViewModel otp = new ViewModelProvider(dialog).get(SmsOtpViewModel.class);
        CardItemBinding step = ((FragmentBinding) dialog.getBinding()).otpLayout;
        TextView confirm = (TextView) step.contrattoTimeTextView;
        TextView timeLeft = dialog.requireView().findViewById(R.id.otp_timer_message);

        otp.eventLiveData.setValue(Active.INSTANCE);
        otp.timerText.setValue("0:30");
        assertFalse("no confirm before a code is typed", confirm.isEnabled());
        assertEquals(activity.getString(R.string.otp_tempo_rimasto, "0:30"), timeLeft.getText().toString());

        otp.eventLiveData.setValue(Expired.INSTANCE);
        assertFalse(confirm.isEnabled());

        otp.eventLiveData.setValue(Pending.INSTANCE);
        assertTrue(confirm.isEnabled());
    }
}
