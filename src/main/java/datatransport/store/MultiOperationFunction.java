/*
 * One class serves SQLiteEventStore.Function and RxJava Function through apply and RxJava Consumer
 * through accept, with kind picking the branch in each and argument feeding it. Each branch casts
 * its input to the type it expects, so pairing a kind with the wrong input throws
 * ClassCastException. Branch 4 of apply builds a kind 5 instance as its success callback, which
 * routes the loaded cities into the caching branch of g.
 */
package datatransport.store;


import kotlin.jvm.internal.Intrinsics;
import android.database.sqlite.SQLiteDatabase;

import app.dispatch.BluLinesRepository;

import app.config.FeatureFlags;

import it.nornevel.move.core.home.model.LiveItemTorledorValidation;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPaymentIbanModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorParkingsPVModelMappersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.mapping.ResultMapper;

import org.json.JSONObject;

import app.repository.BookingParkingRepository;

import torledor.postvendita.LanroTorContractApi;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import persistence.SQLiteEventStore;

// Runs one of several operations, chosen by kind, on the stored string argument.
public final class MultiOperationFunction implements SQLiteEventStore.Function, Function, Consumer {
    public final int kind;
    /**
     * Read by every branch with a different meaning: SQL text, config key, contract id, search
     * query or selection.
     */
    public final String argument;

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    String statement = this.argument;
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                    // The argument runs as SQL first, so the delete after it sees any rows that
                    // statement changed and removes every row whose num_attempts is then 16 or
                    // more; the branch returns null.
                    sQLiteDatabase.compileStatement(statement).execute();
                    sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                case 2:
                    String key = this.argument;
                    JSONObject jSONObject = (JSONObject) obj;
                    FeatureFlags towerFeatureFlags = FeatureFlags.INSTANCE;
                    Intrinsics.checkNotNullParameter(key, "$key");
                    Intrinsics.checkNotNullParameter(jSONObject, "it");
                    // The value comes from the shared FeatureFlags.config, while the incoming
                    // object is only null-checked; null is returned while that config is unset,
                    // and a missing key makes getString throw JSONException.
                    JSONObject jSONObject2 = FeatureFlags.config;
                    if (jSONObject2 != null) {
                        return jSONObject2.getString(key);
                    }
                    return null;
                case 3:
                    String contractId = this.argument;
                    TelepedaggiContractDetailModel telepedaggiContractDetailModel = (TelepedaggiContractDetailModel) obj;
                    Intrinsics.checkNotNullParameter(contractId, "$contractId");
                    Intrinsics.checkNotNullParameter(telepedaggiContractDetailModel, "contractDetail");
                    TelepedaggiPaymentIbanModel telepedaggiPaymentIbanModel = telepedaggiContractDetailModel.getPaymentIban();
                    boolean noDeviceToValidate = true;
                    // True only when a payment IBAN exists and its validated flag is exactly
                    // Boolean.TRUE; a null flag counts as false.
                    boolean ibanValidated = telepedaggiPaymentIbanModel == null ? false : Intrinsics.areEqual(telepedaggiPaymentIbanModel.getValidatedIban(), Boolean.TRUE);
                    List list = telepedaggiContractDetailModel.getDeviceList();
                    Object deviceToValidate = null;
                    if (list != null) {
                        // Stops at the first device in state DA_VALIDARE whose shipmentInProgress
                        // is exactly Boolean.FALSE. Example: with A (DA_VALIDARE, null) and B
                        // (DA_VALIDARE, false), B is picked and noDeviceToValidate becomes false;
                        // a null or empty list leaves it true.
                        for (Object next : list) {
                            TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = (TelepedaggiPVDeviceModel) next;
                            if (telepedaggiPVDeviceModel.getState() == TelepedaggiDeviceStatus.DA_VALIDARE && Intrinsics.areEqual(telepedaggiPVDeviceModel.getShipmentInProgress(), Boolean.FALSE)) {
                                deviceToValidate = next;
                                break;
                            }
                        }
                    }
                    if (deviceToValidate != null) {
                        noDeviceToValidate = false;
                    }
                    return new LiveItemTorledorValidation(contractId, ibanValidated, noDeviceToValidate);
                case 4:
                    String query = this.argument;
                    BookingParkingRepository.ApiEnvironment apiEnvironment = (BookingParkingRepository.ApiEnvironment) obj;
                    BluLinesRepository bluLinesRepository = BluLinesRepository.INSTANCE;
                    Intrinsics.checkNotNullParameter(apiEnvironment, "it");
                    // The static api must already be set, or requireNonNull throws before any
                    // request starts.
                    BookingParkingRepository bookingParkingRepository = BluLinesRepository.api;
                    Objects.requireNonNull(bookingParkingRepository);
                    // Sends query last with two null filters, swaps any upstream error for
                    // CITIES_FALLBACK, keeps the first result, maps it to a city list and passes
                    // that list to a kind 5 instance carrying the same query.
                    return bookingParkingRepository.api.getBluLinesCities(apiEnvironment.name, apiEnvironment.pathPrefix, null, null, query)
                            .onErrorResumeNext(ResultMapper.CITIES_FALLBACK)
                            .firstOrError()
                            .map(BluLinesModelMappersKt.mapBluLinesCitiesList())
                            .doOnSuccess(new MultiOperationFunction(query, 5));
                // Any kind other than 0, 2, 3 or 4, including 1 and 5, treats obj as a List mapped
                // with argument as the selection.
                default:
                    String selection = this.argument;
                    List list2 = (List) obj;
                    Intrinsics.checkNotNullParameter(list2, "resp");
                    return TorledorParkingsPVModelMappersKt.mapVehicle(list2, selection);
            }
        } catch (Throwable thrown) {
            // Throws the caught Throwable itself, unwrapped, so checked exceptions such as
            // JSONException reach the caller; the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public void accept(Object value) {
        g(value);
    }

    public void g(Object obj) {
        switch (this.kind) {
            case 5:
                String query = this.argument;
                ArrayList arrayList = (ArrayList) obj;
                BluLinesRepository bluLinesRepository = BluLinesRepository.INSTANCE;
                // The loaded list goes into the shared cityItems only when the query is null;
                // results for a non-null query are dropped.
                if (query == null) {
                    BluLinesRepository.cityItems = arrayList;
                    return;
                }
                return;
            // Any kind other than 5 writes the contract detail, then the id, into static
            // LanroTorContractApi state, so each call overwrites the previous one.
            default:
                String idContract = this.argument;
                TelepedaggiContractDetailModel telepedaggiContractDetailModel = (TelepedaggiContractDetailModel) obj;
                LanroTorContractApi lanroTorContractApi = LanroTorContractApi.INSTANCE;
                Intrinsics.checkNotNullParameter(idContract, "$idContract");
                LanroTorContractApi lanroTorContractApi2 = LanroTorContractApi.INSTANCE;
                LanroTorContractApi.contractDetail = telepedaggiContractDetailModel;
                LanroTorContractApi.setContractId(idContract);
                return;
        }
    }

    /**
     * Parameters come as (argument, kind), the reverse of field order; kind is not validated.
     */
    public MultiOperationFunction(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
