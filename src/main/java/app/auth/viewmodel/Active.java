/*
 * Shared singleton OtpState, posted when a code request succeeds or verification answers 400080.
 */
package app.auth.viewmodel;

public final class Active implements OtpState {
    public static final Active INSTANCE = new Active();
}
