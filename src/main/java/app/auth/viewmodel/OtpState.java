package app.auth.viewmodel;

/**
 * Where a one-time-code check stands: Pending (no code sent yet, or a new one can be asked),
 * Active (a sent code can be entered), Completed (the code entered was refused), Expired,
 * Failed (the code could not be sent).
 */
public interface OtpState {
}
