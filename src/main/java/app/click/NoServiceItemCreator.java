/*
 * A Function1 that turns a parent ViewGroup into a NoServiceViewHolder built with the
 * ServiceCallback captured at construction. NoServiceItemFactory supplies it as its holder
 * creator.
 */
package app.click;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.ViewGroup;

public final class NoServiceItemCreator extends Lambda implements Function1 {
    public final ServiceCallback $cb;

    @Override
    public Object invoke(Object o) {
        ViewGroup it = (ViewGroup) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return new NoServiceViewHolder(it, this.$cb);
    }

    public NoServiceItemCreator(ServiceCallback serviceCallback) {
        super(1);
        this.$cb = serviceCallback;
    }
}
