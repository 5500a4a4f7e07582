/*
 * RxJava consumer for OtpViewModel's OTP request, with caseId picking the branch. Case 0 and any
 * unlisted value take a Throwable, and case 1 takes an OtpContactInfo. Every branch hides the
 * loading indicator first. The error branches pass the throwable to the view model's handleError
 * with a tag string, and the success branch posts an OTPResponse1 to otpResponse.
 */
package app.recovery;


import kotlin.jvm.internal.Intrinsics;
import app.otp.OtpContactInfo;
import app.resource.ResourceManager;

import it.nornevel.move.network.model.OTPResponse1;
import io.reactivex.functions.Consumer;

public final class OtpResponseConsumer implements Consumer {
    // Selects which callback of the OTP request this instance handles.
    public final int caseId;
    public final ResourceManager manager;

    public final OtpViewModel viewModel;

    public OtpResponseConsumer(ResourceManager resourceManager, OtpViewModel otpViewModel, int i) {
        this.caseId = i;
        this.manager = resourceManager;
        this.viewModel = otpViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseId) {
            case 0: {
                ResourceManager manager = this.manager;
                OtpViewModel viewModel = this.viewModel;
                Throwable it = (Throwable) obj;

                // Throws if the consumer was built with a null manager or view model.
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);

                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The tag strings here and in the default branch are the only difference between
                // the two error branches.
                viewModel.handleError(it, "recuperoCredenzialiVerifica");
                break;
            }
            case 1: {
                ResourceManager manager = this.manager;
                OtpViewModel viewModel = this.viewModel;
                OtpContactInfo value = (OtpContactInfo) obj;

                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                Long expiresIn = value.durata;
                // A null durata becomes 0. The int cast keeps the low 32 bits, so a duration above
                // Integer.MAX_VALUE wraps. numeroTentativi is passed on as it is.
                OTPResponse1 otpResponse = new OTPResponse1((int) (expiresIn == null ? 0L : expiresIn), value.numeroTentativi);

                // postValue lets this branch run off the main thread. Observers get the value on
                // the main thread, and of several quick posts only the latest is delivered.
                viewModel.otpResponse.postValue(otpResponse);
                break;
            }
            default: {
                ResourceManager manager = this.manager;
                OtpViewModel viewModel = this.viewModel;
                Throwable it = (Throwable) obj;

                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                viewModel.handleError(it, "recuperoCredenzialiInvio");
                break;
            }
        }
    }
}
