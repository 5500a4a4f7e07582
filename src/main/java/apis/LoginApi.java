package apis;

import com.EldaZa.us.core.network.model.AccountInfoAdditionalResponse;
import com.EldaZa.us.core.network.model.ChangePasswordRequest;
import com.EldaZa.us.core.network.model.ContattiUtentiResponse;
import com.EldaZa.us.core.network.model.GenerateOtpContactResponse;
import com.EldaZa.us.core.network.model.LoginResponse;
import com.EldaZa.us.core.network.model.OtpEmailRequest;
import com.EldaZa.us.core.network.model.OtpSMSRequest;
import com.EldaZa.us.core.network.model.PostloginRequest;
import com.EldaZa.us.core.network.model.RecoverContactResponse;
import com.EldaZa.us.core.network.model.ResetPasswordResponse;
import com.EldaZa.us.core.network.model.VerifyOtpContactResponse;
import com.EldaZa.us.core.network.model.VerifyOtpRequest;
import okhttp3.ResponseBody;
import retrofit2.Response;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Sign-in, session and the account's credentials and contacts (ApiServices kind 2). The login and
 * refresh paths end in /login and /login/refresh, the ones the session interceptor leaves alone.
 * Calls whose body is signed send the signature as "x-unipol-hmac".
 */
public interface LoginApi {
    @FormUrlEncoded
    @POST("api/pub/v1/login")
    Single<LoginResponse> login(@Field("username") String username, @Field("password") String password);

    /** Checks the PIN that a legal person (PG) received to activate its account (WaitPgFragment). */
    @FormUrlEncoded
    @POST("api/priv/v1/utente/pin/verifica")
    Completable verifyPin(@Field("pin") String pin);

    @POST("api/pub/v1/login/refresh")
    Single<LoginResponse> fetchSession();

    @POST("api/pub/v1/password/reset")
    Single<ResetPasswordResponse> resetPassword(@Header("x-unipol-hmac") String bodyHmac);

    @POST("api/pub/v1/contatti/recupera")
    Single<RecoverContactResponse> recoverContact(@Header("x-unipol-hmac") String bodyHmac);

    @PUT("api/priv/v1/password/scaduta")
    Completable changeExpiredPassword(@Header("x-unipol-hmac") String bodyHmac);

    @PUT("api/priv/v1/password")
    Completable changePassword(@Body ChangePasswordRequest request);

    @POST("api/priv/v1/otp/email")
    Single<GenerateOtpContactResponse> requestOtp(@Body OtpEmailRequest request);

    /** Sends a code to the user's phone (contact verification): the signed OTP request, its body HMAC in the header. */
    @POST("api/priv/v1/otp/cellulare")
    Single<GenerateOtpContactResponse> sendOtp(@Header("x-unipol-hmac") String hmac, @Body String json);

    @POST("api/pub/v1/otp/sms")
    Completable requestOtpSMS(@Body OtpSMSRequest request);

    @POST("api/priv/v1/otp/{tipo}/verifica")
    Single<VerifyOtpContactResponse> verifyOtp(@Path("tipo") int type, @Query("otp") String otp);

    /** Tells the server which channel signed in (AddressNormalizer.POST_LOGIN_CHAIN, after each login). */
    @POST("api/priv/v1/postlogin")
    Completable postLogin(@Body PostloginRequest request);

    @GET("api/priv/v1/utente/info")
    Single<AccountInfoAdditionalResponse> getUserInfo();

    @GET("api/priv/v1/utente/contatti")
    Single<ContattiUtentiResponse> fetchConnectionState();

    @GET("api/pub/v1/utente/email/{email}")
    Completable emailSearch(@Path("email") String email);

    /** The e-mail confirmation link (deep link "change mail"): the code sent by e-mail, signed. */
    @POST("api/pub/v1/otp/{tipo}/conferma")
    Single<Response<ResponseBody>> verifyOtp(@Path("tipo") int type, @Header("x-unipol-hmac") String hmac, @Body VerifyOtpRequest request);

    /** The new password chosen from the reset link (deep link "confirm reset"), signed. */
    @POST("api/pub/v1/password/genera")
    Single<Response<ResponseBody>> generatePassword(@Header("x-unipol-hmac") String bodyHmac);
}
