package it.nornevel.move.core.common.authorize.ui;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.LocalApiServer;
import authorize.AuthorizeWebViewFragment;
import com.soltefen.mobile.Glassbox;

/**
 * The PSD2 authorization of a payment method, started as the payment screen starts it (its result
 * contract): the gateway's page is shown, and the nonce that the page returns is the activity's result.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizePSD2ActivityTest {

    private final AuthorizePSD2Activity.AuthorizeContract contract = new AuthorizePSD2Activity.AuthorizeContract();

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    /**
     * The session recording wraps each page's client in its own, around the client it reads from the
     * WebView's internals; Robolectric's WebView has none, so it would wrap no client: it stops here.
     */
    @Before
    public void stopRecording() {
        Glassbox.stop();
    }

    private AuthorizePSD2Activity start() {
        Intent intent = contract.createIntent(ApplicationProvider.getApplicationContext(),
                new AuthorizePSD2Activity.AuthorizeData("CARD-1", "EUR", "12.50", "REQ-9", null));
        return Robolectric.buildActivity(AuthorizePSD2Activity.class, intent).setup().get();
    }

    @Test
    public void theNonceThatTheBanksPageReturnsIsTheResult() {
        LocalApiServer.answer(200, "{\"html\":\"<html><body>Banca</body></html>\"}");
        AuthorizePSD2Activity activity = start();
        WebView page = (WebView) activity.getSupportFragmentManager()
                .findFragmentByTag(AuthorizeWebViewFragment.TAG).requireView();
        until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("<html><body>Banca</body></html>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        // the bank's own pages load in the view; the return address ends the authorization
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://banca.example/otp"));
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                AuthorizeWebViewFragment.RETURN_URL + "?nonce=N-77"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("N-77", contract.parseResult(shadow.getResultCode(), shadow.getResultIntent()));
    }

    @Test
    public void aRefusedRequestEndsWithoutANonce() {
        LocalApiServer.answer(500, "{\"codice\":\"12\",\"messaggio\":\"metodo non valido\"}");
        AuthorizePSD2Activity activity = start();

        until(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertNull(contract.parseResult(shadow.getResultCode(), shadow.getResultIntent()));
    }
}
