/*
 * No-argument function that reports whether the list it was built with currently holds at least
 * one item: false for an empty list, true otherwise.
 */
package app.torledor.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class HasItemsPredicate extends Lambda<Boolean> implements Function0<Boolean> {
    public final ArrayList<String> items;

    public HasItemsPredicate(ArrayList<String> arrayList) {
        super(0);
        this.items = arrayList;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(this.items.size() > 0);
    }
}
