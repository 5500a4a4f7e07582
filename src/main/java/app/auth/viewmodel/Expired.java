/*
 * Singleton OtpState posted by OtpCountDownTimer when its countdown reaches the end.
 */
package app.auth.viewmodel;

public final class Expired implements OtpState {
    public static final Expired INSTANCE = new Expired();
}
