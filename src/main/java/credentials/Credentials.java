package credentials;

/**
 * The API gateway's client id and secret, sent as the x-ibm-client-id and x-ibm-client-secret
 * headers; either may be null.
 */
public final class Credentials {
    public final String clientId;
    public final String clientSecret;

    public Credentials(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
