package mappers;

import it.nornevel.move.core.home.model.TlpdLive;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;
import optional.None;
import optional.Option;
import optional.Some;

/**
 * The live list's services (ActiveServicesLoader). PARKING_FALLBACK: a failed parking status reads as no parking row.
 * SERVICES_COMBINER: the rows in the list's order: refuellings, the parking, the blue-lines parking, the torledor rows
 * (one TlpdLive, only when there are some), then the notifications.
 */
public final class ServiceLambdas implements Function, Function5 {
    public static final ServiceLambdas PARKING_FALLBACK = new ServiceLambdas(0);
    public static final ServiceLambdas SERVICES_COMBINER = new ServiceLambdas(1);

    public final int kind;

    public ServiceLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        return None.INSTANCE;
    }

    @Override
    public Object apply(Object refuelings, Object parking, Object bluLines, Object torledor, Object notifications) {
        List<Object> services = new ArrayList<>((List) refuelings);
        if (parking instanceof Some) {
            services.add(((Some) parking).getValue());
        }
        services.addAll((List) bluLines);
        if (!((List) torledor).isEmpty()) {
            services.add(new TlpdLive((List) torledor));
        }
        services.addAll((List) notifications);
        return services;
    }
}
