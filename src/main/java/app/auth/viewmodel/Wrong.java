package app.auth.viewmodel;

/**
 * OTP state after the code entered was refused; another code can still be entered.
 */
public final class Wrong implements OtpState {
    public static final Wrong INSTANCE = new Wrong();
}
