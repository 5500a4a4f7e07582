/*
 * Wraps a string list in a no-argument function that reports, on each call, whether the list holds
 * at least one entry; a null list throws NullPointerException.
 */
package app.torledor.ui2;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class StringListNotEmptyCheck extends Lambda<Boolean> implements Function0<Boolean> {

    public final ArrayList<String> $optList;

    public StringListNotEmptyCheck(ArrayList<String> arrayList) {
        super(0);
        this.$optList = arrayList;
    }

    @Override
    public Boolean invoke() {
        return this.$optList.size() > 0;
    }
}
