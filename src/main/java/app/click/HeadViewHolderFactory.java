/*
 * A single shared function object that takes a parent ViewGroup and builds a LiveItemViewHolder in
 * it; HeadItemDescriptor passes INSTANCE as its holder provider.
 */
package app.click;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeadViewHolderFactory extends Lambda implements Function1 {
    public static final HeadViewHolderFactory INSTANCE = new HeadViewHolderFactory();

    public HeadViewHolderFactory() {
        // The 1 is the function's arity, matching the single argument of Function1.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ViewGroup group = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(group, "it");
        return new LiveItemViewHolder(group);
    }
}
