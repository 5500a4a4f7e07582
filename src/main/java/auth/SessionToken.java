package auth;

/** The session token that a login or a refresh hands out, and its lifetime in seconds (null: not told). */
public final class SessionToken {
    public final String token;
    public final Integer expiresIn;

    public SessionToken(String token, Integer expiresIn) {
        this.token = token;
        this.expiresIn = expiresIn;
    }
}
