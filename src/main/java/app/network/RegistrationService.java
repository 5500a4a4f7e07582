package app.network;

import it.nornevel.move.core.authentication.model.RegistrationData;
import it.nornevel.move.network.model.InfoClienteResponse;
import it.nornevel.move.network.model.OTPResponse1;
import it.nornevel.move.network.model.RegistrationBusinessRequest;
import it.nornevel.move.network.model.TipoClienteResponse;
import it.nornevel.move.network.model.VerificaNumeroCellulare;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.GET;
import retrofit2.http.Query;
import okhttp3.ResponseBody;

/**
 * Registration of a new user (private or business) and the OTP that confirms its contacts.
 * Signed calls send the timestamp and its signature, or the signed body, as headers.
 */
public interface RegistrationService {
    @POST("api/pub/v1/registrazione")
    Completable register(@Header("x-unipol-timestamp") String timestamp, @Header("x-unipol-signature") String signature, @Body RegistrationData data);

    @POST("api/pub/v1/registrazione/business")
    Completable registerBusiness(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-timestamp") String timestamp, @Header("x-unipol-signature") String signature, @Body RegistrationBusinessRequest request);

    @GET("api/pub/v1/utente/email/{email}")
    Completable checkEmail(@Header("x-unipol-requestid") String requestId, @Path("email") String email);

    /** Whether the fiscal code is a known customer (prospect) and has a residential address on file. */
    @GET("api/pub/v1/cliente/tipo/{codiceFiscale}")
    Single<TipoClienteResponse> checkFiscalCode(@Path("codiceFiscale") String codiceFiscale);

    @POST("api/pub/v1/cliente/info")
    Single<InfoClienteResponse> infoCliente(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-hmac") String signedBody);

    /** Whether the phone number is already a user's (PhoneVerifyClickListener, registration step 4); the body signed. */
    @POST("api/pub/v1/utente/cellulare")
    Single<VerificaNumeroCellulare> verifyPhoneNumber(@Header("x-unipol-hmac") String signedBody);

    @POST("api/pub/v1/otp/invia")
    Single<OTPResponse1> requestOtp(@Header("x-unipol-hmac") String signedBody);

    @POST("api/pub/v1/otp/verifica")
    Completable verifyOtp(@Header("x-unipol-hmac") String signedBody);

    /** Confirms a registration with the values of its e-mail link (move://confirm?h=&u=&b=). */
    @POST("api/pub/v1/registrazione/conferma")
    Single<ResponseBody> confirmRegistration(@Query("b") String bundleId, @Query("u") String username, @Query("h") String code);
}
