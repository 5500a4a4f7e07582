package com.EldaZa.us.mobility.network.model.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.EldaZa.us.core.network.model.AuthorizePSD2Request;
import com.EldaZa.us.core.network.model.AuthorizePSD2Response;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apis.GatewayApi;
import app.LocalApiServer;
import app.network.NetworkDefaults;
import app.network.NetworkException;
import io.reactivex.observers.TestObserver;

/**
 * A refused call's error body, in the JSON shapes the servers give, as the app's call adapter reads it
 * into the NetworkException that the screens show: "stato", a numeric "codice", the sign-in "errorCode",
 * and a body none of them fits.
 */
@RunWith(RobolectricTestRunner.class)
public class IvpRxJava2CallAdapterFactoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    private static NetworkException refusal(int status, String body) {
        LocalApiServer.answer(status, body);
        TestObserver<AuthorizePSD2Response> call =
                ((GatewayApi) NetworkDefaults.defaultConfig.api).authorizePSD2(new AuthorizePSD2Request()).test();
        assertTrue("no answer", call.awaitTerminalEvent(20, TimeUnit.SECONDS));
        call.assertNoValues();
        NetworkException error = (NetworkException) call.errors().get(0);
        assertEquals(status, error.statusCode);
        assertEquals(body, error.errorMessage);
        assertTrue(error.url.endsWith("api/priv/pagamenti/v1/psd2/autorizza"));
        return error;
    }

    @Test
    public void eachErrorShapeGivesItsCodeMessageAndState() {
        NetworkException stato = refusal(422, "{\"stato\":\"KO\",\"dettaglio\":\"E42\",\"messaggio\":\"Carta scaduta\"}");
        assertEquals("E42", stato.errorCode);
        assertEquals("Carta scaduta", stato.message);
        assertEquals("KO", stato.status);

        NetworkException codice = refusal(400, "{\"codice\":\"17\",\"messaggio\":\"Importo non valido\",\"dettaglio\":\"D\"}");
        assertEquals("17", codice.errorCode);
        assertEquals("Importo non valido", codice.message);
        assertEquals("D", codice.status);

        NetworkException signIn = refusal(403, "{\"errorCode\":\"403001\"}");
        assertEquals("403001", signIn.errorCode);
        assertEquals("403", signIn.status);

        // a code that is no number, or a body that is no JSON: only the HTTP status and the raw body
        NetworkException text = refusal(400, "{\"codice\":\"ABC\",\"messaggio\":\"x\"}");
        assertNull(text.errorCode);
        NetworkException html = refusal(502, "<html>Bad gateway</html>");
        assertNull(html.errorCode);
        assertNull(html.status);
    }
}
