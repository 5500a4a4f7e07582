package mobilityapis;

import io.reactivex.Single;
import it.nornevel.move.network.model.RiconoscimentoDocumentoResponse;
import retrofit2.http.POST;

/**
 * The identity check service (ApiServices kind 6); the KYC flow runs in a web page, whose address
 * the app asks for here (app.kyc.KycViewModel).
 */
public interface KycServiceApi {
    @POST("api/priv/kyc/v1/riconoscimentoDocumento")
    Single<RiconoscimentoDocumentoResponse> startDocumentRecognition();
}
