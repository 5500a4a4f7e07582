package app.account2;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.EldaZa.us.core.login.internal.model.UserAccount;
import com.EldaZa.us.core.network.model.ChangePasswordRequest;

import app.account.AccountProvider;
import app.binding.ChangePasswordBinding;
import app.extensions.ViewExtensions;
import app.mapping.ApiServices;
import app.mapping.ResponseMapper;
import app.network.UserApi;
import app.parking.SessionManager;
import app.password.AccountViewModel;
import app.password.TemporaryPasswordSuccessHandler;
import app.resource.ResourceCallback;
import app.ui.util.FormatUtils;
import app.user.UserRepository;
import app.util.SingletonHolder;
import it.nornevel.move.R;
import it.nornevel.move.network.model.ChangeExpiredPasswordRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import transition.Tooltip;

import java.util.Objects;

public final class PasswordClickListener implements View.OnClickListener {

    public final int caseId;

    public final ChangePasswordFragment fragment;

    public PasswordClickListener(ChangePasswordFragment changePasswordFragment, int t) {
        this.caseId = t;
        this.fragment = changePasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.caseId;
        String userName = null;
        if (i == 0) {
            ChangePasswordFragment changePasswordFragment = this.fragment;
            ChangePasswordFragment.Companion companion = ChangePasswordFragment.Companion;
            Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
            String currentPassword = changePasswordFragment.isTemporaryPassword ? changePasswordFragment.temporaryPassword : String.valueOf(((ChangePasswordBinding) changePasswordFragment.getBinding()).currentPasswordInput.getText());
            String newPassword = String.valueOf(((ChangePasswordBinding) changePasswordFragment.getBinding()).newPasswordInput.getText());
            String confirmPassword = String.valueOf(((ChangePasswordBinding) changePasswordFragment.getBinding()).confirmPasswordInput.getText());
            SingletonHolder holder = AccountProvider.Companion;
            FragmentActivity activity = changePasswordFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AccountProvider accountProvider = (AccountProvider) holder.getInstance(activity);
            UserAccount userAccount = accountProvider.readUserAccount();
            String storedPassword = userAccount != null ? userAccount.getPassword() : null;
            if (!TextUtils.isEmpty(currentPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
                if (!Intrinsics.areEqual(newPassword, confirmPassword)) {
                    changePasswordFragment.showError(changePasswordFragment.getString(R.string.passwords_are_different), null);
                } else if (storedPassword != null && !StringsKt.equals(storedPassword, currentPassword, true) && !changePasswordFragment.isTemporaryPassword) {
                    changePasswordFragment.showError(changePasswordFragment.getString(R.string.current_password_is_different), null);
                } else if (changePasswordFragment.isTemporaryPassword) {
                    String expiredUserName = changePasswordFragment.username;
                    AccountViewModel accountViewModel = changePasswordFragment.getViewModel();
                    Objects.requireNonNull(accountViewModel);
                    Intrinsics.checkNotNullParameter(expiredUserName, "userName");
                    Intrinsics.checkNotNullParameter(currentPassword, "oldpassword");
                    vc.a_2 disposables = accountViewModel.disposables;
                    UserRepository userRepository = UserRepository.INSTANCE;
                    String format = UserRepository.DATE_PARSER.format(Long.valueOf(System.currentTimeMillis()));
                    Intrinsics.checkNotNullExpressionValue(format, "DATE_PARSER.format(now())");
                    ChangeExpiredPasswordRequest changeExpiredPasswordRequest = new ChangeExpiredPasswordRequest(expiredUserName, currentPassword, newPassword, format);
                    bb.g0_2.a_2 moshiBuilder = new bb.g0_2.a_2();
                    db.b_2 adapterFactory = new db.b_2();
                    moshiBuilder.a.add(adapterFactory);
                    String bodyHmac = FormatUtils.signPayload(new bb.g0_2(moshiBuilder).a(ChangeExpiredPasswordRequest.class).e(changeExpiredPasswordRequest), 1, "HMAC_SECRET_PLACEHOLDER");
                    ApiServices apiServices = UserRepository.userApi;
                    Objects.requireNonNull(apiServices);
                    Intrinsics.checkNotNullParameter(bodyHmac, "bodyHmac");
                    tc.a_2 changeCall = ((UserApi) apiServices.api).changeExpiredPassword(bodyHmac).r(rd.a_2.c);
                    tc.p_2 mainThread = uc.a_2.a();
                    disposables.b(new cd.h_2(changeCall, mainThread).k(new ResourceCallback(changePasswordFragment, 9))
                            .h(new TemporaryPasswordSuccessHandler(changePasswordFragment, accountViewModel, expiredUserName, newPassword))
                            .i(new ResourceCallback(changePasswordFragment, 10)).o());
                } else {
                    UserAccount userAccount2 = accountProvider.readUserAccount();
                    if (userAccount2 != null) {
                        userName = userAccount2.getUsername();
                    }
                    if (userName != null) {
                        Objects.requireNonNull(changePasswordFragment.getViewModel());
                        Intrinsics.checkNotNullParameter(currentPassword, "oldpassword");
                        UserRepository userRepository = UserRepository.INSTANCE;
                        ApiServices apiServices = UserRepository.userApi;
                        Objects.requireNonNull(apiServices);
                        tc.a_2 changeCall = ((UserApi) apiServices.api).changePassword(new ChangePasswordRequest(currentPassword, newPassword));
                        tc.q_2 loginCall = SessionManager.INSTANCE.login(userName, newPassword);
                        Objects.requireNonNull(changeCall);
                        ViewExtensions.bind(new hd.e_2<>(loginCall, changeCall).o(ResponseMapper.alwaysTrueMapper), changePasswordFragment)
                                .observe(changePasswordFragment.getViewLifecycleOwner(), new ChangeResultObserver(changePasswordFragment, accountProvider, userName, newPassword));
                    }
                }
            } else {
                changePasswordFragment.showError(changePasswordFragment.getString(R.string.check_missing_field), null);
            }
        } else {
            ChangePasswordFragment changePasswordFragment2 = this.fragment;
            ChangePasswordFragment.Companion companion2 = ChangePasswordFragment.Companion;
            Intrinsics.checkNotNullParameter(changePasswordFragment2, "this$0");
            Tooltip tooltip = changePasswordFragment2.tooltipInfo;
            if (tooltip != null) {
                tooltip.popup.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tooltipInfo");
                throw null;
            }
        }
    }
}
