package session;

/**
 * The signed-in user's API session: the bearer token and its expiry. SessionManager is the
 * app's one implementation; the HTTP client's interceptors read and renew the token through it.
 */
public interface SessionProvider {
    /** Signs in again with the stored account; null when that fails. */
    Object fetchToken();

    String getToken();

    /** Renews the current token; failures leave it as it was. */
    void refreshToken();

    /** Null while no token is held. */
    Boolean isExpired();

    /** True while the token is valid but runs out soon. */
    Boolean isNearExpiry();
}
