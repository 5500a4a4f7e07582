package app.network;

import app.api.ApiConfig;

import client.PolicyBuilder;

import com.EldaZa.us.mobility.network.model.utils.IvpRxJava2CallAdapterFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import it.nornevel.move.network.model.OTPRequest;
import it.nornevel.move.network.model.OTPResponse1;
import it.nornevel.move.network.model.OTPType;
import it.nornevel.move.network.model.OTPVerifyRequest;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The registration client: the Retrofit service and the signing of its request bodies. Bodies are
 * sent as "1|json|signature", the signature an HmacSHA256 of "1|json" in lowercase hex.
 */
public final class ApiClient extends PolicyBuilder {
    public final RegistrationService registrationService;
    /** The timestamp format of signed requests, in UTC. */
    public final SimpleDateFormat dateFormat;
    public final Moshi moshi;

    public ApiClient(ApiConfig settings) {
        super(settings);
        this.registrationService = retrofit.create(RegistrationService.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALY);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.dateFormat = format;
        this.moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    }

    @Override
    public Retrofit createRetrofit() {
        Moshi json = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        return new Retrofit.Builder().baseUrl(settings.getBaseUrl())
                .addConverterFactory(MoshiConverterFactory.create(json).asLenient())
                .addCallAdapterFactory(IvpRxJava2CallAdapterFactory.Companion.create())
                .client(settings.getClient()).build();
    }

    public final String sign(String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("YOUR_SIGNING_SECRET".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(body.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String signed(String json) {
        String raw = "1|" + json;
        return raw + "|" + sign(raw);
    }

    /** Sends a code to the contact of the given type; the answer tells its validity and attempts. */
    public final Single<OTPResponse1> requestOtp(OTPType type, String email, String phone) {
        OTPRequest request = new OTPRequest(type, email, phone, System.currentTimeMillis(), "HMAC_SHA256");
        return registrationService.requestOtp(signed(moshi.adapter(OTPRequest.class).toJson(request)));
    }

    /** Confirms a registration from its e-mail link (bundle id, user name, code). */
    public final Single<ResponseBody> sendRequest(String bundleId, String username, String code) {
        return registrationService.confirmRegistration(bundleId, username, code);
    }

    /** Checks the code that the user typed for the contact of the given type. */
    public final Completable verifyOtp(OTPType type, String email, String phone, String otp) {
        OTPVerifyRequest request = new OTPVerifyRequest(type, email, phone, System.currentTimeMillis(), otp, "HMAC_SHA256");
        return registrationService.verifyOtp(signed(moshi.adapter(OTPVerifyRequest.class).toJson(request)));
    }
}
