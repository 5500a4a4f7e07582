/*
 * Rx Function that, given a Boolean from an earlier step, starts the stage change of a convenzione
 * request. It calls updateConvenzioneStart with the case id, the request type, the fixed stage
 * value pyChangeStage and the request model. Both kinds make the same call, so kind does not
 * change the result.
 */
package app.torledor.state;

import kotlin.jvm.internal.Intrinsics;
import app.model.ValueHolder;

import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;

import torledor.postvendita.TorledorParkingsPVApi;
import io.reactivex.functions.Function;

public final class ConvenzioneStageMapper implements Function {
    public final int kind;
    /**
     * The case id is read from this holder's value when apply runs, not at construction, so a
     * value set later by an earlier step is the one sent.
     */
    public final ValueHolder caseId;
    public final String requestType;
    public final ConvenzioneStartTypeModel request;

    public ConvenzioneStageMapper(ValueHolder valueHolder, String str, ConvenzioneStartTypeModel convenzioneStartTypeModel, int i) {
        this.kind = i;
        this.caseId = valueHolder;
        this.requestType = str;
        this.request = convenzioneStartTypeModel;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                {
                    ValueHolder caseId = this.caseId;
                    String requestType = this.requestType;
                    ConvenzioneStartTypeModel request = this.request;
                    // The Boolean is only null-checked; whether it is true or false does not
                    // affect the call.
                    Boolean value = (Boolean) t;
                    Intrinsics.checkNotNullParameter(caseId, "$caseId");
                    Intrinsics.checkNotNullParameter(requestType, "$tipoRichiesta");
                    Intrinsics.checkNotNullParameter(request, "$request");
                    Intrinsics.checkNotNullParameter(value, "it");
                    TorledorParkingsPVApi api = TorledorParkingsPVApi.INSTANCE;
                    // value must hold a String, or the cast throws ClassCastException.
                    return TorledorParkingsPVApi.updateConvenzioneStart((String) caseId.value, requestType, "pyChangeStage", request);
                }
            default:
                {
                    ValueHolder caseId = this.caseId;
                    String requestType = this.requestType;
                    ConvenzioneStartTypeModel request = this.request;
                    Boolean value = (Boolean) t;
                    Intrinsics.checkNotNullParameter(caseId, "$caseId");
                    Intrinsics.checkNotNullParameter(requestType, "$tipoRichiesta");
                    Intrinsics.checkNotNullParameter(request, "$request");
                    Intrinsics.checkNotNullParameter(value, "it");
                    TorledorParkingsPVApi api = TorledorParkingsPVApi.INSTANCE;
                    return TorledorParkingsPVApi.updateConvenzioneStart((String) caseId.value, requestType, "pyChangeStage", request);
                }
        }
    }
}
