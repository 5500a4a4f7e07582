package v4;

import io.reactivex.functions.Consumer;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import torledor.postvendita.LanroTorContractApi;

/** Keeps a loaded contract detail, and its id, as the after-sale screens' current contract. */
public final class ContractDetailConsumer implements Consumer<TelepedaggiContractDetailModel> {
    public final String idContract;
    public final int kind;

    public ContractDetailConsumer(String idContract, int kind) {
        this.idContract = idContract;
        this.kind = kind;
    }

    @Override
    public void accept(TelepedaggiContractDetailModel detail) {
        LanroTorContractApi.contractDetail = detail;
        LanroTorContractApi.setContractId(idContract);
    }
}
