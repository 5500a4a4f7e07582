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
import torledor.offers.SmsOtpViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The IBAN removal dialog's code step: the confirm and resend buttons follow the code's state and its timer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteIbanDialogTest {

    @Test
    public void confirmAndResendFollowTheCodeStateAndTimer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeleteIbanDialog dialog = new DeleteIbanDialog();
        dialog.show(activity.getSupportFragmentManager(), "DeleteIbanDialog");
        shadowOf(Looper.getMainLooper()).idle();
        SmsOtpViewModel otp = new ViewModelProvider(dialog).get(SmsOtpViewModel.class);
        CardItemBinding step = ((FragmentBinding) dialog.getBinding()).otpLayout;
        TextView confirm = (TextView) step.contrattoTimeTextView;
        TextView resend = (TextView) step.contratto;

        otp.eventLiveData.setValue(Active.INSTANCE);
        otp.timerText.setValue("0:30");
        assertFalse("no confirm before a code is typed", confirm.isEnabled());
        assertEquals("0:30", resend.getText().toString());
        assertFalse("no resend while the code runs", resend.isEnabled());

        otp.eventLiveData.setValue(Expired.INSTANCE);
        assertTrue("a new code can be asked once it expired", resend.isEnabled());
        assertFalse(confirm.isEnabled());

        otp.eventLiveData.setValue(Pending.INSTANCE);
        assertTrue(confirm.isEnabled());
    }
}
