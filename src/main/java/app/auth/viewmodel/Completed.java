/*
 * Singleton OtpState that OtpRequestConsumer posts at the end of every failed verification.
 */
package app.auth.viewmodel;

public final class Completed implements OtpState {
    public static final Completed INSTANCE = new Completed();
}
