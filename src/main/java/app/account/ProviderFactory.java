/*
 * A function object that builds a new AccountProvider from a Context; the AccountProvider
 * singleton holder calls invoke with the Context it receives.
 */
package app.account;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;



public final class ProviderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(1, AccountProvider.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a Context makes this cast throw ClassCastException.
        Context context = (Context) p1;
        Intrinsics.checkNotNullParameter(context, "p0");
        return new AccountProvider(context, null);
    }
}
