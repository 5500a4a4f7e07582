/*
 * Kotlin function reference that creates an AccountProvider from a Context. The untyped invoke
 * casts its argument to Context and delegates to the typed one, so any other argument type throws
 * ClassCastException.
 */
package app.account.provider;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AccountProviderFactory extends FunctionReferenceImpl
        implements Function1 {

    public AccountProviderFactory() {
        super(1, AccountProvider.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    public AccountProvider invoke(Context context) {
        return new AccountProvider(context, null);
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((Context) p0);
    }

    /**
     * The single instance that AccountProvider.Companion passes to its singleton holder.
     */
    public static final AccountProviderFactory instance = new AccountProviderFactory();
}
