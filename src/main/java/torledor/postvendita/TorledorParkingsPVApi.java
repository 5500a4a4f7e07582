/*
 * Static facade for vehicle parking conventions and active vehicle services. It holds its own
 * ContractRepository, built from the same PlacesConfig apiConfig as LanroTorContractApi, and a
 * ContentCache for affiliated parking lists. Each call sends a fresh random UUID request id and
 * the channel "APP". Calls return a Single, except updateConvenzioneStart, which returns a
 * Completable.
 */
package torledor.postvendita;

import app.network2.PlacesConfig;
import app.mapper.ModelMapper;
import app.repository.ContractRepository;

import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartAllegatoRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartResponse;

import it.nornevel.move.core.torledorPostVendita.model.AffiliatedParking;
import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorParkingsPVModelMappersKt;
import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;


import ui.ContentCache;
import io.reactivex.Completable;
import io.reactivex.Single;

public final class TorledorParkingsPVApi {
    public static final TorledorParkingsPVApi INSTANCE = null;
    /**
     * Also read by EmptyContractsLoader when it fetches affiliated parkings.
     */
    public static final ContractRepository apiService = new ContractRepository(PlacesConfig.Companion.getInstance().apiConfig);
    public static final ContentCache<List<AffiliatedParking>> affiliatedParkings = new ContentCache<>();

    static {
        new HashMap<>();
    }

    public static final Single<List<TlpdVehicleServiceModel>> loadActiveServices(String idContratto, String vehicleName, String licensePlate) {
        String requestId = UUID.randomUUID().toString();
        // The error handler (ModelMapper kind 12) is applied first, and only then does mapping run,
        // with vehicleName passed into the mapper.
        return apiService.api.getVehicleActiveServices(idContratto, vehicleName, licensePlate, requestId, "APP").onErrorResumeNext(ModelMapper.MAPPER_12).map(TorledorParkingsPVModelMappersKt.mapActiveServiceResponseToServiceContractModel(vehicleName));
    }

    public static final Single<Boolean> uploadAllegato(String vehicleName, String licensePlate, ConvenzioneStartAllegatoRequest request) {
        String requestId = UUID.randomUUID().toString();
        // The upload yields no value of its own, so on success it is turned into true.
        return apiService.api.uploadConvenzioneAttachment(vehicleName, licensePlate, request, requestId, "APP").toSingleDefault(Boolean.TRUE);
    }

    public static final Single<ConvenzioneStartResponse> startConvenzione(String idVehicle, ConvenzioneStartTypeModel convenzioneModel) {
        String requestId = UUID.randomUUID().toString();
        // The request model is mapped into the request body, and the raw ConvenzioneStartResponse
        // is returned unmapped.
        return apiService.api.createConvenzioneRequest(idVehicle, TorledorParkingsPVModelMappersKt.mapConvenzioneStartTypeModelToConvenzioneStartRequest(convenzioneModel), requestId, "APP");
    }

    /**
     * Returns the completion-type Completable with no result value, unlike the other calls here.
     */
    public static final Completable updateConvenzioneStart(String caseId, String startData, String checkList, ConvenzioneStartTypeModel model) {
        String requestId = UUID.randomUUID().toString();
        // caseId, startData and checkList are passed straight through, and the model is converted
        // into the request body by mapConvenzionePutStartModelToResponse.
        return apiService.api.updateConvenzioneRequest(caseId, startData, checkList, TorledorParkingsPVModelMappersKt.mapConvenzionePutStartModelToResponse(model), requestId, "APP");
    }
}
