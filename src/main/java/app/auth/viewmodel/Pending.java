package app.auth.viewmodel;

/**
 * OTP state singleton, not set in the code shown.
 */
public final class Pending implements OtpState {
    public static final Pending INSTANCE = new Pending();
}
