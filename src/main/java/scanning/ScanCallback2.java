package scanning;

/**
 * Told when a scan fails; app.dispatch.ResponseMapper logs the failure.
 */
public interface ScanCallback2 {
    void onError(Exception exc);
}
