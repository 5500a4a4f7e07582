package app.network;

import io.reactivex.Completable;
import it.nornevel.move.network.model.SendFormRequest;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The contact forms (ApiServices kind 9): the assistance request and the app feedback. typeUser is
 * "priv" for a logged-in user, "pub" otherwise, the path segment the other endpoints use.
 */
public interface FormApi {
    @POST("api/{typeUser}/v1/form")
    Completable sendForm(@Path("typeUser") String typeUser, @Body SendFormRequest request);
}
