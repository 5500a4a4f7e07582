/*
 * An RxJava Action that holds a resource manager, a view model, a user name and a new password.
 * When it runs, it hides the loading state and posts the name and password as one event on the
 * view model's resetResult.
 */
package login.reset;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;


import app.resource.ResourceManager;

import io.reactivex.functions.Action;

public final class PasswordResetTask implements Action {
    public final String userName;
    public final String newPassword;

    public final ResourceManager resourceManager;

    public final AccountViewModel viewModel;

    public PasswordResetTask(
            ResourceManager resourceManager, AccountViewModel viewModel,
            String userName, String newPassword) {

        this.resourceManager = resourceManager;
        this.viewModel = viewModel;
        this.userName = userName;
        this.newPassword = newPassword;
    }

    @Override
    public final void run() {
        ResourceManager resourceManager = this.resourceManager;
        AccountViewModel viewModel = this.viewModel;

        String userName = this.userName;
        String newPassword = this.newPassword;

        // Each check throws with the captured name if its value is null, before loading is hidden
        // or anything is posted.
        Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(userName, "$userName");
        Intrinsics.checkNotNullParameter(newPassword, "$newPassword");

        // This is the Kotlin default-argument bridge: mask 1 marks the first argument as
        // defaulted.
        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        // postValue hands the value to the main thread, so run() may be called from any thread.
        viewModel.resetResult.postValue(new SingleEvent<>(new Pair<>(userName, newPassword)));
    }
}
