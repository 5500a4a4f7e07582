package app.account;

import runtime.Intrinsics;

import android.content.Context;

import internal.FunctionReference;

import functions.Function1;

public final class ProviderFactory extends FunctionReference implements Function1 {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(1, AccountProvider.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        Context context = (Context) p1;
        Intrinsics.checkNotNullParameter(context, "p0");
        return new AccountProvider(context, null);
    }
}
