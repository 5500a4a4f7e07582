package it.nornevel.move.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import it.nornevel.move.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OTPTest {

    @Test
    public void takesTheFiveDigitsAndEmptiesThemWhenTheCodeIsWrong() {
        OTP otp = new OTP(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        List<Boolean> complete = new ArrayList<>();
        List<OTP.OTPStatus> statuses = new ArrayList<>();
        otp.setOtpListener(new OTP.OTPListener() {
            @Override
            public void onOTPChanged(OTP view, boolean isOTPInserted) {
                complete.add(isOTPInserted);
            }

            @Override
            public void onOTPStatusChanged(OTP view, OTP.OTPStatus status) {
                statuses.add(status);
            }
        });

        ((EditText) otp.findViewById(R.id.otp_1)).setText("4");
        assertEquals(Boolean.FALSE, complete.get(complete.size() - 1));
        otp.setOtp("41235");
        assertEquals("41235", otp.getOtp());
        assertEquals(Boolean.TRUE, complete.get(complete.size() - 1));

        // A wrong code: the fields are emptied and the error line shows.
        otp.setOTPStatus(OTP.OTPStatus.WRONG);
        assertEquals("", otp.getOtp());
        assertFalse(complete.get(complete.size() - 1));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.otp_wrong).getVisibility());
        assertTrue(statuses.contains(OTP.OTPStatus.WRONG));
    }
}
