package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.http.SessionCookieJar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import session.SessionProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthRetryInterceptorTest {
    /** The signed-in session: each renewal gives the next token. */
    static final class Session implements SessionProvider {
        int renewals;
        String token = "old";

        @Override public Object fetchToken() { return null; }
        @Override public String getToken() { return token; }
        @Override public void refreshToken() { renewals++; token = "new" + renewals; }
        @Override public Boolean isExpired() { return Boolean.FALSE; }
        @Override public Boolean isNearExpiry() { return Boolean.FALSE; }
    }

    private final List<Request> received = new ArrayList<>();

    /** A client whose server answers the first call with firstCode and firstBody, then 200. */
    private OkHttpClient client(Session session, int firstCode, String firstBody) {
        AuthRetryInterceptor retry = new AuthRetryInterceptor(new SessionCookieJar(), Collections.singleton(".*/login"), () -> session, () -> null);
        return new OkHttpClient.Builder().addInterceptor(retry).addInterceptor(chain -> {
            received.add(chain.request());
            boolean first = received.size() == 1;
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(first ? firstCode : 200).message("")
                    .body(ResponseBody.create(first ? firstBody : "{}", MediaType.get("application/json"))).build();
        }).build();
    }

    private Response call(OkHttpClient client, String path) throws Exception {
        return client.newCall(new Request.Builder().url("http://localhost" + path).build()).execute();
    }

    @Test
    public void aRejectedSessionIsRenewedAndTheCallSentAgain() throws Exception {
        Session session = new Session();
        Response response = call(client(session, 401, "{\"codice\":\"401100\"}"), "/api/parkings");
        assertEquals(200, response.code());
        assertEquals(2, received.size());
        assertNull(received.get(0).header("Authorization"));
        assertEquals("Bearer new1", received.get(1).header("Authorization"));
        assertEquals(1, session.renewals);
    }

    @Test
    public void anotherRefusalIsHandedBackUntouched() throws Exception {
        Session session = new Session();
        Response response = call(client(session, 403, "{\"codice\":\"403777\"}"), "/api/parkings");
        assertEquals(403, response.code());
        assertEquals(1, received.size());
        assertEquals(0, session.renewals);
    }
}
