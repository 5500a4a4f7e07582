/*
 * Click handler for ChangeMobileFragment whose action code picks one of two OTP steps: code 0 asks
 * for an OTP for the view model's user name, and any other code verifies the OTP typed into the
 * binding's otp view. Each result becomes LiveData observed on the fragment's view lifecycle by a
 * FragmentObserver, tagged 1 for the request and 2 for the verification.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.annotation.NonNull;

import extensions.ViewExtensions;
import app.user.UserRepository;
import app.binding.ChangeMobileBinding;
import app.mapping.ApiServices;
import app.mapping.ResponseMapper;
import apis.LoginApi;
import login.reset.AccountViewModel;

import java.util.Objects;

public final class OtpClickListener implements View.OnClickListener {
    public final int action;

    @NonNull
    public final ChangeMobileFragment host;

    public OtpClickListener(@NonNull ChangeMobileFragment changeMobileFragment, int i10) {
        this.action = i10;
        this.host = changeMobileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = this.action;
        ChangeMobileFragment changeMobileFragment = this.host;
        switch (i10) {
            case 0:
                ChangeMobileFragment.Companion companion = ChangeMobileFragment.companion;
                Intrinsics.checkNotNullParameter(changeMobileFragment, "this$0");
                AccountViewModel viewModel = changeMobileFragment.getViewModel();
                // A missing user name is sent as an empty string rather than null.
                String str = changeMobileFragment.getViewModel().userName;
                // Observing on the view lifecycle owner stops delivery once the fragment's view is
                // destroyed, so a late reply does not touch a dead binding.
                viewModel.requestOtp(str == null ? "" : str, changeMobileFragment).observe(changeMobileFragment.getViewLifecycleOwner(), new FragmentObserver(changeMobileFragment, 1));
                break;
            default:
                ChangeMobileFragment.Companion companion2 = ChangeMobileFragment.companion;
                Intrinsics.checkNotNullParameter(changeMobileFragment, "this$0");
                AccountViewModel viewModel2 = changeMobileFragment.getViewModel();
                String otp = ((ChangeMobileBinding) changeMobileFragment.getBinding()).otp.getOtp();
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(otp, "otp");
                UserRepository instance = UserRepository.INSTANCE;
                ApiServices apiServices = UserRepository.userApi;
                Objects.requireNonNull(apiServices);
                // The verification call goes straight to LoginApi through UserRepository.userApi;
                // the view model is only null-checked above, not used for the call.
                ViewExtensions.toLiveData(((LoginApi) apiServices.api).verifyOtp(2, otp).map(ResponseMapper.OTP_VERIFY_MAPPER), changeMobileFragment).observe(changeMobileFragment.getViewLifecycleOwner(), new FragmentObserver(changeMobileFragment, 2));
                break;
        }
    }
}
