package normalize;

/**
 * An address normalization's outcome as the app reads it: the service's status ("OK", "WARNING",
 * ...) and the locality it matched (null fields when the reply left them out).
 */
public final class NormalizeResult {
    public final String status;
    public final LocalityInfo address;

    public NormalizeResult(String status, LocalityInfo address) {
        this.status = status;
        this.address = address;
    }
}
