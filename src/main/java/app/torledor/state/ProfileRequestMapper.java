/*
 * Rx Function that turns a Boolean from an earlier step into a load of active services for the
 * current contract and the plates of the profile's devices. Each of the three branches builds the
 * same comma-separated plate string and makes the same call, so kind does not change the result.
 * The contract id is read from a static field each time apply runs.
 */
package app.torledor.state;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

import java.util.ArrayList;

import torledor.postvendita.LanroTorContractApi;
import torledor.postvendita.TorledorParkingsPVApi;
import io.reactivex.functions.Function;

public final class ProfileRequestMapper implements Function {
    public final int kind;
    /**
     * Supplies the device list, which is read each time apply runs rather than when the mapper is
     * built.
     */
    public final TelepedaggiProfileModel profile;

    public ProfileRequestMapper(TelepedaggiProfileModel telepedaggiProfileModel, int i) {
        this.kind = i;
        this.profile = telepedaggiProfileModel;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                {
                    TelepedaggiProfileModel profile = this.profile;
                    // Only null-checked; whether it is true or false does not change the request.
                    Boolean value = (Boolean) t;
                    Intrinsics.checkNotNullParameter(profile, "$profile");
                    Intrinsics.checkNotNullParameter(value, "it");
                    TorledorParkingsPVApi parkingsApi = TorledorParkingsPVApi.INSTANCE;
                    LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                    // Static contract id, read when apply runs, so a value set after the mapper
                    // was built is the one sent.
                    String contractCode = LanroTorContractApi.contractId;
                    Iterable deviceList = profile.getDeviceList();
                    String plates;
                    // A missing device list sends null plates, while an empty list sends an empty
                    // string.
                    if (deviceList == null) {
                        plates = null;
                    } else {
                        // Presized to the list's size when it is a Collection, otherwise to 10.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deviceList, 10));
                        for (TelepedaggiPVDeviceModel model : (Iterable<TelepedaggiPVDeviceModel>) deviceList) {
                            list.add(model.getPlateOne());
                        }
                        // Example: plates AB123 and CD456 join to AB123,CD456. A limit of -1 means
                        // no truncation, so the ellipsis never appears; a null plate is written as
                        // null.
                        plates = CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
                    }
                    return TorledorParkingsPVApi.loadActiveServices(contractCode, plates, null);
                }
            case 1:
                {
                    TelepedaggiProfileModel profile = this.profile;
                    Boolean value = (Boolean) t;
                    Intrinsics.checkNotNullParameter(profile, "$profile");
                    Intrinsics.checkNotNullParameter(value, "it");
                    TorledorParkingsPVApi parkingsApi = TorledorParkingsPVApi.INSTANCE;
                    LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                    String contractCode = LanroTorContractApi.contractId;
                    Iterable deviceList = profile.getDeviceList();
                    String plates;
                    if (deviceList == null) {
                        plates = null;
                    } else {
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deviceList, 10));
                        for (TelepedaggiPVDeviceModel model : (Iterable<TelepedaggiPVDeviceModel>) deviceList) {
                            list.add(model.getPlateOne());
                        }
                        // Example: one device with plate AB123 gives AB123, with no comma and no
                        // prefix or suffix.
                        plates = CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
                    }
                    return TorledorParkingsPVApi.loadActiveServices(contractCode, plates, null);
                }
            default:
                {
                    TelepedaggiProfileModel profile = this.profile;
                    Boolean value = (Boolean) t;
                    Intrinsics.checkNotNullParameter(profile, "$profile");
                    Intrinsics.checkNotNullParameter(value, "it");
                    TorledorParkingsPVApi parkingsApi = TorledorParkingsPVApi.INSTANCE;
                    LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                    String contractCode = LanroTorContractApi.contractId;
                    Iterable deviceList = profile.getDeviceList();
                    String plates;
                    // As in the other branches, a null device list yields null plates rather than
                    // an empty string.
                    if (deviceList == null) {
                        plates = null;
                    } else {
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deviceList, 10));
                        for (TelepedaggiPVDeviceModel model : (Iterable<TelepedaggiPVDeviceModel>) deviceList) {
                            list.add(model.getPlateOne());
                        }
                        plates = CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
                    }
                    return TorledorParkingsPVApi.loadActiveServices(contractCode, plates, null);
                }
        }
    }
}
