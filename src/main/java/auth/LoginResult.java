package auth;

/** The outcome of a login or a session refresh: its token, null when the answer carried none. */
public final class LoginResult {
    public final SessionToken data;

    public LoginResult(SessionToken data) {
        this.data = data;
    }
}
