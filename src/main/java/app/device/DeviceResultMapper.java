package app.device;

import com.EldaZa.us.mobility.network.model.tlpd.ModificaDispositivoResponse;

import io.reactivex.functions.Function;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

/** The server's answer to a device change, as a copy of the device with the answer's values. */
public final class DeviceResultMapper implements Function<ModificaDispositivoResponse, TelepedaggiPVDeviceModel> {
    public final TelepedaggiPVDeviceModel device;
    public final int kind;

    public DeviceResultMapper(TelepedaggiPVDeviceModel device, int kind) {
        this.device = device;
        this.kind = kind;
    }

    @Override
    public TelepedaggiPVDeviceModel apply(ModificaDispositivoResponse response) {
        return LanroTorModelMappersKt.mapModificaDispostivoResponseToTelepedaggiDeviceModel(response, device);
    }
}
