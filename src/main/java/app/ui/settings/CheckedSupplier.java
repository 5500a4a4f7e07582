/*
 * Zero-argument function that returns the boolean captured at construction, boxed, so a fixed
 * switch state can serve as a visibility condition.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedSupplier extends Lambda implements Function0 {
    public final boolean checked;

    public CheckedSupplier(boolean checked) {
        super(0);
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.checked);
    }
}
