/*
 * Result callback for a Medallia showForm request that only logs through Timber. It logs "OK" on
 * success and "KO" with the error's string form on failure, and it neither retries nor reports the
 * outcome anywhere else.
 */
package app.analytics;


import kotlin.jvm.internal.Intrinsics;
import com.medallia.digital.mobilesdk.MDExternalError;
import com.medallia.digital.mobilesdk.MDResultCallback;

import timber.log.Timber;

public final class ShowFormCallback implements MDResultCallback {
    @Override
    public void onSuccess() {
        Timber.d("Init Medallia remote command showform OK");
    }

    @Override
    public void onError(MDExternalError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Timber.d("Init Medallia remote command showform KO " + error);
    }
}
