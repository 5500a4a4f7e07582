/*
 * Zero-argument Kotlin function object, shared through INSTANCE, that on each invoke asks
 * TorledorParkingsPVApi's repository for parkings with all four filters null, a fresh random
 * request id and channel "APP", and maps the reply through
 * ResponseMapper.affiliatedParkingsMapper.
 */
package torledor.postvendita;

import app.parking3.ResponseMapper;
import app.repository.ContractRepository;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyContractsLoader extends Lambda<Object> implements Function0<Object> {
    public static final EmptyContractsLoader INSTANCE = new EmptyContractsLoader();

    public EmptyContractsLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        ContractRepository contractRepository = TorledorParkingsPVApi.apiService;
        String string = UUID.randomUUID().toString();
        return contractRepository.api.getParkings(null, null, null, null, string, "APP").map(ResponseMapper.affiliatedParkingsMapper);
    }
}
