package account;

/**
 * The account's additional data as the app keeps it (app.mapping.ResponseMapper kind 1 builds it
 * from an AccountInfoAdditionalResponse): residence address and privacy given, account and
 * document states, service level, type, whether a company is present and whether contacts may be
 * changed. Null fields are those the reply left out.
 */
public final class AccountInfo {
    public final Boolean residentialAddress;
    public final Boolean privacy;
    public final String accountState;
    public final String documentState;
    public final String serviceLevel;
    public final String type;
    public final Boolean companyPresent;
    public final Boolean changeContactsEnabled;

    public AccountInfo(Boolean residentialAddress, Boolean privacy, String accountState, String documentState,
            String serviceLevel, String type, Boolean companyPresent, Boolean changeContactsEnabled) {
        this.residentialAddress = residentialAddress;
        this.privacy = privacy;
        this.accountState = accountState;
        this.documentState = documentState;
        this.serviceLevel = serviceLevel;
        this.type = type;
        this.companyPresent = companyPresent;
        this.changeContactsEnabled = changeContactsEnabled;
    }
}
