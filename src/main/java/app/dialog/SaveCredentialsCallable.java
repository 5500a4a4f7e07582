/*
 * Callable that stores the username and password through AccountProvider only if remember was
 * chosen, and returns Unit either way. LoginViewModel wraps it in Single.fromCallable after a
 * successful sign-in. It returns Unit and not null because RxJava 2 fromCallable turns a null
 * result into an error.
 */
package app.dialog;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import app.account.AccountProvider;
import singleton.SingletonHolder;

import java.util.concurrent.Callable;
import androidx.lifecycle.AndroidViewModel;

public final class SaveCredentialsCallable implements Callable {

    public final boolean rememberCredentials;

    public final LoginViewModel viewModel;

    public final String username;
    public final String password;

    public SaveCredentialsCallable(boolean z2, LoginViewModel loginViewModel, String str, String str2) {
        this.rememberCredentials = z2;
        this.viewModel = loginViewModel;
        this.username = str;
        this.password = str2;
    }

    @Override
    public final Object call() {
        boolean rememberCredentials = this.rememberCredentials;
        AndroidViewModel this$0 = this.viewModel;
        String str = this.username;
        String str2 = this.password;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(str, "$username");
        // These null checks run even when nothing is stored, so a null username or password fails
        // the call in both cases.
        Intrinsics.checkNotNullParameter(str2, "$password");
        if (rememberCredentials) {
            SingletonHolder companion = AccountProvider.Companion;
            Application application = this$0.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            // With remember, the account is inserted under the given username and password,
            // leaving the optional third value unset.
            AccountProvider.insertUserAccount$default((AccountProvider) companion.getInstance(application), str, str2, null, 4);
        }
        return Unit.INSTANCE;
    }
}
