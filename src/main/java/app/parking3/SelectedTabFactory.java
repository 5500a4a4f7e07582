/*
 * Builds a MutableLiveData that already holds 0 on each call. SelectedTabViewModel uses it lazily,
 * so observers of the tab holder get 0 until a tab is set.
 */
package app.parking3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class SelectedTabFactory extends Lambda implements Function0 {
    public static final SelectedTabFactory instance = new SelectedTabFactory();

    public SelectedTabFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData(0);
    }
}
