/*
 * A Function1 that turns a parent ViewGroup into a NotLoggedViewHolder built with the
 * TorledorCallback captured at construction. NotLoggedItemFactory supplies it as its holder
 * creator.
 */
package app.click;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.ViewGroup;

public final class NotLoggedItemCreator extends Lambda implements Function1 {
    public final TorledorCallback $cb;

    @Override
    public Object invoke(Object o) {
        ViewGroup it = (ViewGroup) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return new NotLoggedViewHolder(it, this.$cb);
    }

    public NotLoggedItemCreator(TorledorCallback torledorCallback) {
        super(1);
        this.$cb = torledorCallback;
    }
}
