/*
 * Kotlin zero-argument function, kept as one shared instance, that builds a new empty
 * MutableLiveData each time; LoginViewModel passes it to lazy for its missing-data list.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class MissingDataListFactory extends Lambda implements Function0 {
    public static final MissingDataListFactory INSTANCE = new MissingDataListFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public MissingDataListFactory() {
        super(0);
    }
}
