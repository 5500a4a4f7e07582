package torledor.postvendita;

import app.repository.ContractRepository;

/**
 * The contract state of the after-sale screens under the name their view model reads: the calls
 * and the contract id are LanroTorContractApi's; the flags of the contract in use start false.
 */
public final class TelepedaggiPVContractApi extends LanroTorContractApi {

    public static final TelepedaggiPVContractApi INSTANCE = null;

    public static final ContractRepository contractRepository = apiService;

    public static boolean isPromiscuo;

    public static boolean isPrivateAccount;

    public static boolean isFlagEnabled;

    private TelepedaggiPVContractApi() {
    }
}
