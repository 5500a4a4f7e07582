package contracts;

/**
 * The list of the user's toll contracts to choose from (monitoring screens).
 */
public final class ContractListModel {

    /** One contract row: the number shown, and the message handed to the select listener. */
    public static final class ContractListItem {
        public final String contractId;
        public final String data;

        public ContractListItem(String contractId, String data) {
            this.contractId = contractId;
            this.data = data;
        }
    }
}
