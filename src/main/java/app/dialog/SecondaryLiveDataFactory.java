/*
 * Zero-argument factory singleton that creates a new empty MutableLiveData per call;
 * LoginViewModel passes it to lazy for secondaryLiveData, which is created once on first read.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class SecondaryLiveDataFactory extends Lambda implements Function0 {
    public static final SecondaryLiveDataFactory INSTANCE = new SecondaryLiveDataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public SecondaryLiveDataFactory() {
        super(0);
    }
}
