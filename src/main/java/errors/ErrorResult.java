package errors;

/**
 * An error to show: the screen's error key (the section of FeatureFlags.errorMessages the code is
 * looked up in) and the failure. Posted by app.recovery.OtpViewModel, read by the contact checks.
 */
public final class ErrorResult {
    public final String code;
    public final Throwable error;

    public ErrorResult(String code, Throwable error) {
        this.code = code;
        this.error = error;
    }
}
