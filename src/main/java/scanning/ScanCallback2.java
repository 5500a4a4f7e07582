package scanning;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Told when a scan fails; app.dispatch.ResponseMapper logs the failure. The scanner's task
 * hands its failure in as an OnFailureListener.
 */
public interface ScanCallback2 extends OnFailureListener {
    void onError(Exception exc);

    @Override
    default void onFailure(Exception exc) {
        onError(exc);
    }
}
