/*
 * Zero-argument factory singleton that returns a fresh empty MutableLiveData per call;
 * LoginViewModel hands it to lazy, so primaryLiveData gets one instance on first access.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class PrimaryLiveDataFactory extends Lambda implements Function0 {
    public static final PrimaryLiveDataFactory INSTANCE = new PrimaryLiveDataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public PrimaryLiveDataFactory() {
        super(0);
    }
}
