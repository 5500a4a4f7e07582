/*
 * Handles the two clickable controls of the password change screen, chosen by caseId. Case 0
 * validates the three password fields and then takes one of two server paths. With a temporary
 * password it signs a JSON change-expired-password request and sends it, wiring subscribe, success
 * and error handlers. Otherwise it changes the password and, only after that succeeds, logs in
 * again with the new one, passing the result to ChangeResultObserver. Any other caseId dismisses
 * the info tooltip.
 */
package app.account2;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.EldaZa.us.core.login.internal.model.UserAccount;
import com.EldaZa.us.core.network.model.ChangePasswordRequest;

import app.account.AccountProvider;
import app.binding.ChangePasswordBinding;
import extensions.ViewExtensions;
import app.mapping.ApiServices;
import app.mapping.ResponseMapper;
import apis.LoginApi;
import app.parking.SessionManager;
import login.reset.AccountViewModel;
import login.reset.PasswordResetTask;
import app.resource.ResourceCallback;
import app.ui.util.FormatUtils;
import app.user.UserRepository;
import singleton.SingletonHolder;
import it.nornevel.move.R;
import it.nornevel.move.network.model.ChangeExpiredPasswordRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import transition.Tooltip;

import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class PasswordClickListener implements View.OnClickListener {

    /**
     * 0 submits the form; any other value dismisses the tooltip.
     */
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
            // With a temporary password the current-password input is ignored and
            // temporaryPassword is used instead.
            String currentPassword = changePasswordFragment.isTemporaryPassword ? changePasswordFragment.temporaryPassword : String.valueOf(((ChangePasswordBinding) changePasswordFragment.getBinding()).currentPasswordField.getText());
            String newPassword = String.valueOf(((ChangePasswordBinding) changePasswordFragment.getBinding()).newPasswordField.getText());
            String confirmPassword = String.valueOf(((ChangePasswordBinding) changePasswordFragment.getBinding()).confirmPasswordField.getText());
            SingletonHolder holder = AccountProvider.Companion;
            FragmentActivity activity = changePasswordFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AccountProvider accountProvider = (AccountProvider) holder.getInstance(activity);
            UserAccount userAccount = accountProvider.readUserAccount();
            // Null when no account is stored, which skips the current-password comparison below.
            String storedPassword = userAccount != null ? userAccount.getPassword() : null;
            // All three values must be non-empty. Otherwise check_missing_field is shown and
            // nothing is sent.
            if (!TextUtils.isEmpty(currentPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
                // Checked first, e.g. new "abc1" with confirm "abc2" shows
                // passwords_are_different.
                if (!Intrinsics.areEqual(newPassword, confirmPassword)) {
                    changePasswordFragment.showErrorDialog(changePasswordFragment.getString(R.string.passwords_are_different), null);
                } else if (storedPassword != null && !StringsKt.equals(storedPassword, currentPassword, false) && !changePasswordFragment.isTemporaryPassword) {
                    changePasswordFragment.showErrorDialog(changePasswordFragment.getString(R.string.current_password_is_different), null);
                } else if (changePasswordFragment.isTemporaryPassword) {
                    String expiredUserName = changePasswordFragment.username;
                    AccountViewModel accountViewModel = changePasswordFragment.getViewModel();
                    Objects.requireNonNull(accountViewModel);
                    Intrinsics.checkNotNullParameter(expiredUserName, "userName");
                    Intrinsics.checkNotNullParameter(currentPassword, "oldpassword");
                    CompositeDisposable disposables = accountViewModel.disposables;
                    UserRepository userRepository = UserRepository.INSTANCE;
                    // The request carries the current time, formatted by isoDateFormat.
                    String format = UserRepository.isoDateFormat.format(System.currentTimeMillis());
                    Intrinsics.checkNotNullExpressionValue(format, "DATE_PARSER.format(now())");
                    ChangeExpiredPasswordRequest changeExpiredPasswordRequest = new ChangeExpiredPasswordRequest(expiredUserName, currentPassword, newPassword, format);
                    // Moshi with KotlinJsonAdapterFactory serialises the request to JSON, which
                    // signPayload turns into the bodyHmac string sent to the API.
                    Moshi.Builder moshiBuilder = new Moshi.Builder();
                    KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
                    moshiBuilder.add(adapterFactory);
                    String bodyHmac = FormatUtils.signPayload(moshiBuilder.build().adapter(ChangeExpiredPasswordRequest.class).toJson(changeExpiredPasswordRequest), 1, "HMAC_SECRET_PLACEHOLDER");
                    ApiServices apiServices = UserRepository.userApi;
                    Objects.requireNonNull(apiServices);
                    Intrinsics.checkNotNullParameter(bodyHmac, "bodyHmac");
                    // The call runs on the IO scheduler and its callbacks on the main thread, so
                    // the handlers below can touch the UI.
                    Completable changeCall = ((LoginApi) apiServices.api).changeExpiredPassword(bodyHmac).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    // The subscription is kept in the view model's CompositeDisposable.
                    // PasswordResetTask runs on completion with the user name and new password,
                    // and the two ResourceCallback instances run on subscribe and on error.
                    disposables.add(changeCall.observeOn(mainThread).doOnSubscribe(new ResourceCallback(changePasswordFragment, 9))
                            .doOnComplete(new PasswordResetTask(changePasswordFragment, accountViewModel, expiredUserName, newPassword))
                            .doOnError(new ResourceCallback(changePasswordFragment, 10)).subscribe());
                } else {
                    UserAccount userAccount2 = accountProvider.readUserAccount();
                    // The user name comes from the stored account; if there is no account or no
                    // user name, nothing is sent and no message is shown.
                    if (userAccount2 != null) {
                        userName = userAccount2.getUsername();
                    }
                    if (userName != null) {
                        Objects.requireNonNull(changePasswordFragment.getViewModel());
                        Intrinsics.checkNotNullParameter(currentPassword, "oldpassword");
                        UserRepository userRepository = UserRepository.INSTANCE;
                        ApiServices apiServices = UserRepository.userApi;
                        Objects.requireNonNull(apiServices);
                        Completable changeCall = ((LoginApi) apiServices.api).changePassword(new ChangePasswordRequest(currentPassword, newPassword));
                        // delaySubscription starts the login only after changePassword completes,
                        // so a failed change never triggers a login.
                        Single loginCall = SessionManager.INSTANCE.login(userName, newPassword);
                        Objects.requireNonNull(changeCall);
                        // ChangeResultObserver proceeds only on Boolean.TRUE, saving the new
                        // password and showing the success dialog.
                        ViewExtensions.toLiveData(loginCall.delaySubscription(changeCall).map(ResponseMapper.ALWAYS_TRUE), changePasswordFragment)
                                .observe(changePasswordFragment.getViewLifecycleOwner(), new ChangeResultObserver(changePasswordFragment, accountProvider, userName, newPassword));
                    }
                }
            } else {
                changePasswordFragment.showErrorDialog(changePasswordFragment.getString(R.string.check_missing_field), null);
            }
        } else {
            ChangePasswordFragment changePasswordFragment2 = this.fragment;
            ChangePasswordFragment.Companion companion2 = ChangePasswordFragment.Companion;
            Intrinsics.checkNotNullParameter(changePasswordFragment2, "this$0");
            // tooltipInfo must be initialised; otherwise the lateinit check throws.
            Tooltip tooltip = changePasswordFragment2.tooltipInfo;
            if (tooltip != null) {
                tooltip.tooltipView.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tooltipInfo");
                throw null;
            }
        }
    }
}
