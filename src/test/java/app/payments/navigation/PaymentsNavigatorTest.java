package app.payments.navigation;

import app.billing.PaymentManagementFragmentTest;
import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.LocalApiServer;
import app.SignedOutStart;
import app.beltano.BeltanoScannerFragment;
import app.beltano.BeltanoStep1Fragment;
import app.binding.FragmentPagopaStep1Binding;
import app.observers.PagoPAScannerFragment;
import app.parking.SessionManager;
import app.observers.CameraPermissionListener;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import it.nornevel.move.R;
import app.observers.PagoPAStep1Fragment;
import app.observers.PagoPAStep2Fragment;
import it.nornevel.move.core.payments.model.PagoPAModel;
import it.nornevel.move.core.payments.PaymentsActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The payments screen opens the step that a forwarded action names (PaymentsNavigator); the PagoPA steps. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsNavigatorTest {

    private ActivityController<PaymentsActivity> opened;

    @After
    public void close() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    /** The payment page's success on the PagoPA recap (GoHome) opens the home screen on its services tab. */
    @Test
    public void aPaidNoticeReturnsToTheHomeScreen() {
        PaymentsActivity activity = thePagoPaForm();
        FragmentPagopaStep1Binding step1 = (FragmentPagopaStep1Binding) ((PagoPAStep1Fragment) activity.getCurrentFragment()).getBinding();
        step1.pagopaEnteCreditore.getValue(null, null).setText("12345");
        step1.pagopaIuv.getValue(null, null).setText("00012");
        step1.pagopaContinua.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof PagoPAStep2Fragment);

        // The result PaytipperWebViewClient sets when the payment page opens "pagu://paytipper_home".
        Bundle paid = new Bundle();
        paid.putBoolean("PAYTIPPER_RESULT_STATUS", true);
        activity.getSupportFragmentManager().setFragmentResult("PAYTIPPER", paid);
        ShadowLooper.idleMainLooper();
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the home screen was not started", home);
        assertEquals("it.nornevel.move.core.home.HomeActivity", home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("moveToTab", -1));
    }

    private PaymentsActivity open(String action) {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", action);
        opened = Robolectric.buildActivity(PaymentsActivity.class, new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        ShadowLooper.idleMainLooper();
        return opened.get();
    }

    /** The PagoPA scanner's manual entry, its signed-in check passed: the notice's form. */
    private PaymentsActivity thePagoPaForm() {
        PaymentsActivity activity = open("NAV_ACTION_PAGOPA");
        ((PagoPAScannerFragment) activity.getCurrentFragment()).onPaymentAllowed();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Signed in: the slip's scanner's manual button opens the form, and the form's scanner button the scanner again. */
    @Test
    public void theSlipsScannerAndFormOpenEachOther() throws Exception {
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        SessionManager.INSTANCE.saveToken("tok-1", 3600L);
        PaymentsActivity activity = open("NAV_ACTION_BELTANO");
        PaymentManagementFragmentTest.tapOver(activity, activity.findViewById(R.id.btn_manual));
        until(() -> activity.getCurrentFragment() instanceof BeltanoStep1Fragment);

        PaymentManagementFragmentTest.tapOver(activity, activity.findViewById(R.id.barcode));
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof BeltanoScannerFragment);
        SessionManager.token = null;
    }

    /** A guest's manual entry on the PagoPA scanner starts the sign-in flow, as the slip's does; signed in, it opens the PagoPA form. */
    @Test
    public void aGuestsPagoPaManualEntrySignsInThenOpensTheForm() throws Exception {
        SignedOutStart.signedOut();
        PaymentsActivity activity = open("NAV_ACTION_PAGOPA");
        PaymentManagementFragmentTest.tapOver(activity, activity.findViewById(R.id.btn_manual));
        // the started screens in turn (the scanner's camera ask first) until the sign-in flow's
        Intent[] signIn = new Intent[1];
        until("the sign-in flow did not start", () -> {
            ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && MissingMandatoryDataActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                signIn[0] = next.intent;
            }
            return signIn[0] != null;
        });

        SessionManager.INSTANCE.saveToken("tok-1", 3600L);
        Shadows.shadowOf(activity).receiveResult(signIn[0], 1, new Intent().putExtra("RELOAD_USER", "RELOAD_USER"));
        until("the PagoPA form did not open", () -> activity.getCurrentFragment() instanceof PagoPAStep1Fragment);
        SessionManager.token = null;
    }

    /** The PagoPA form's QR button, once the user allows the camera (the permission's answer), opens the scanner over it. */
    @Test
    public void thePagoPaFormsQrButtonOpensTheScannerOnceTheCameraIsAllowed() {
        PaymentsActivity activity = thePagoPaForm();
        new CameraPermissionListener((PagoPAStep1Fragment) activity.getCurrentFragment())
                .onPermissionGranted(PermissionGrantedResponse.from(Manifest.permission.CAMERA));
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof PagoPAScannerFragment);
    }

    /** The home's PagoPA and slip rows open their scanner, the first screen, whose toolbar back arrow leaves the payments. */
    @Test
    public void theHomesPagoPaAndSlipOpenTheirScannerWhoseBackLeaves() {
        for (String action : new String[] {"NAV_ACTION_PAGOPA", "NAV_ACTION_BELTANO"}) {
            PaymentsActivity activity = open(action);
            Fragment step = activity.getCurrentFragment();
            PaymentManagementFragmentTest.tapOver(activity.getWindow(), activity.findViewById(R.id.toolbarLeftIcon));
            assertTrue(action + ": back left a blank page", activity.isFinishing());
            assertTrue(String.valueOf(step), step instanceof PagoPAScannerFragment || step instanceof BeltanoScannerFragment);
            opened.pause().stop().destroy();
            opened = null;
        }
    }

    @Test
    public void theFirstStepTakesOnlyDigitsAndContinuesToTheRecapWithBothCodes() {
        PaymentsActivity activity = thePagoPaForm();
        FragmentPagopaStep1Binding step1 = (FragmentPagopaStep1Binding) ((PagoPAStep1Fragment) activity.getCurrentFragment()).getBinding();

        step1.pagopaEnteCreditore.getValue(null, null).setText("12345");
        step1.pagopaIuv.getValue(null, null).setText("0001 2");
        assertFalse(step1.pagopaContinua.isEnabled());
        step1.pagopaIuv.getValue(null, null).setText("00012");
        assertTrue(step1.pagopaContinua.isEnabled());

        step1.pagopaContinua.performClick();
        ShadowLooper.idleMainLooper();
        PagoPAStep2Fragment step2 = (PagoPAStep2Fragment) activity.getCurrentFragment();
        assertEquals(new PagoPAModel("12345", "00012"), step2.pagoPAModel);
    }
}
