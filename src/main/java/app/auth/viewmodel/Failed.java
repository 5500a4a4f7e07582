/*
 * Singleton OtpState posted when the OTP request itself fails, with attempts reset to zero.
 */
package app.auth.viewmodel;

public final class Failed implements OtpState {
    public static final Failed INSTANCE = new Failed();
}
