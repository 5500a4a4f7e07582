/*
 * RxJava consumer for CredentialRecoveryEmailViewModel's recovery requests, with caseId choosing
 * the branch. Cases 0, 2 and 4 take a Throwable and pass it to the view model's handleError. Case
 * 1 and any unlisted value take a String result code, and case 3 takes a whole
 * RecoveryDataResponse, and each sorts the result by its code. Every branch hides the loading
 * indicator first, so it is dismissed on success and on failure. sendRecoveryEmail uses cases 0
 * and 1 as its doOnError and doOnSuccess.
 */
package app.recovery;


import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;
import app.model.RecoveryDataResponse;
import app.resource.ResourceManager;
import app.util.ListUtils;

import it.nornevel.move.R;
import io.reactivex.functions.Consumer;

public final class RecoveryResultConsumer implements Consumer {

    // Selects which callback of the recovery request this instance handles.
    public final int caseId;

    public final ResourceManager resourceManager;

    public final CredentialRecoveryEmailViewModel viewModel;

    public RecoveryResultConsumer(
            ResourceManager resourceManager,
            CredentialRecoveryEmailViewModel viewModel,
            int i
    ) {
        this.caseId = i;
        this.resourceManager = resourceManager;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseId) {
            case 0: {
                ResourceManager manager = this.resourceManager;
                CredentialRecoveryEmailViewModel this0 = this.viewModel;
                Throwable it = (Throwable) obj;

                // Throws if the consumer was built with a null manager or view model, before
                // anything is hidden or shown.
                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(this0, "this$0");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);

                Intrinsics.checkNotNullExpressionValue(it, "it");
                // handleError turns error code 429 into the too-many-requests message and shows
                // any other throwable unchanged.
                this0.handleError(manager, it);
                break;
            }
            case 1: {
                ResourceManager manager = this.resourceManager;
                CredentialRecoveryEmailViewModel this0 = this.viewModel;
                // The success value must be a String; any other type fails this cast with
                // ClassCastException.
                String code = (String) obj;

                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(this0, "this$0");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);

                // Code "0" posts a new SingleEvent(true) on missingData, and "1" shows the
                // multiple-users message. Every other value, including null or "2", shows the
                // not-found message. areEqual compares with equals, so " 0" or "00" also ends in
                // not-found.
                if (Intrinsics.areEqual(code, "0")) {
                    // postValue rather than setValue, so this works whichever thread runs the
                    // consumer.
                    this0.missingData.postValue(new SingleEvent<>(true));
                } else if (Intrinsics.areEqual(code, "1")) {
                    manager.showError(
                            new CredentialRecoveryException(
                                    ListUtils.getString(this0, R.string.credentials_recovery_error_multiple_users)
                            )
                    );
                } else {
                    manager.showError(
                            new CredentialRecoveryException(
                                    ListUtils.getString(this0, R.string.credentials_recovery_error_not_found)
                            )
                    );
                }
                break;
            }
            // Handles a failure exactly as case 0 does.
            case 2: {
                ResourceManager manager = this.resourceManager;
                CredentialRecoveryEmailViewModel this0 = this.viewModel;
                Throwable it = (Throwable) obj;

                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(this0, "this$0");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);

                Intrinsics.checkNotNullExpressionValue(it, "it");
                this0.handleError(manager, it);
                break;
            }
            case 3: {
                ResourceManager manager = this.resourceManager;
                CredentialRecoveryEmailViewModel this0 = this.viewModel;
                // This case reads resultCode from a full response instead of receiving a bare
                // code. A null response throws when the field is read, after loading is already
                // hidden.
                RecoveryDataResponse data = (RecoveryDataResponse) obj;

                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(this0, "this$0");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);

                String code = data.resultCode;
                // On "0" the whole response, not a flag, goes to fetchedMainData in a SingleEvent.
                // "1" and all other codes show the same messages as case 1.
                if (Intrinsics.areEqual(code, "0")) {
                    this0.fetchedMainData.postValue(new SingleEvent<>(data));
                } else if (Intrinsics.areEqual(code, "1")) {
                    manager.showError(
                            new CredentialRecoveryException(
                                    ListUtils.getString(this0, R.string.credentials_recovery_error_multiple_users)
                            )
                    );
                } else {
                    manager.showError(
                            new CredentialRecoveryException(
                                    ListUtils.getString(this0, R.string.credentials_recovery_error_not_found)
                            )
                    );
                }
                break;
            }
            // Handles a failure exactly as cases 0 and 2 do.
            case 4: {
                ResourceManager manager = this.resourceManager;
                CredentialRecoveryEmailViewModel this0 = this.viewModel;
                Throwable it = (Throwable) obj;

                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(this0, "this$0");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);

                Intrinsics.checkNotNullExpressionValue(it, "it");
                this0.handleError(manager, it);
                break;
            }
            // Any caseId outside 0 to 4 lands here and treats the value as a String code, exactly
            // as case 1 does. A non-String value fails the cast.
            default: {
                ResourceManager manager = this.resourceManager;
                CredentialRecoveryEmailViewModel this0 = this.viewModel;
                String code = (String) obj;

                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(this0, "this$0");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);

                if (Intrinsics.areEqual(code, "0")) {
                    this0.missingData.postValue(new SingleEvent<>(true));
                } else if (Intrinsics.areEqual(code, "1")) {
                    manager.showError(
                            new CredentialRecoveryException(
                                    ListUtils.getString(this0, R.string.credentials_recovery_error_multiple_users)
                            )
                    );
                } else {
                    manager.showError(
                            new CredentialRecoveryException(
                                    ListUtils.getString(this0, R.string.credentials_recovery_error_not_found)
                            )
                    );
                }
                break;
            }
        }
    }
}
