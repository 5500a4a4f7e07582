/*
 * A Function1 that turns a parent ViewGroup into a LiveItemViewHolder given the captured
 * NoTlpdListener. NoTlpdItemFactory supplies it as the creator for view type 6.
 */
package app.click;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.ViewGroup;

public final class NoTlpdItemCreator extends Lambda implements Function1 {
    public final NoTlpdListener $cb;

    @Override
    public Object invoke(Object o) {
        ViewGroup it = (ViewGroup) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return new LiveItemViewHolder(it, this.$cb);
    }

    public NoTlpdItemCreator(NoTlpdListener noTlpdListener) {
        super(1);
        this.$cb = noTlpdListener;
    }
}
