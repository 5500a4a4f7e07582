/*
 * Observes the login screen's startup LiveData and decides where the app goes first. Type 0 tags
 * crash reports with the Google Play Services version and starts a Firebase Remote Config fetch,
 * whose outcome goes to the login view model. Type 2 shows a remote config dialog carried by an
 * event. Type 1 reacts to an event by observing the keep-logged-in preference with a new type 3
 * observer. Type 3 then chooses biometric login, login with saved credentials, SSO login or the
 * plain login screen. Types 1 and 3 throw UninitializedPropertyAccessException when the fragment's
 * viewModel is unset.
 */
package app.onboarding;

import app.account.AccountProvider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;

import com.EldaZa.us.core.login.internal.model.UserAccount;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.core2.SingleEvent;

import app.dialogs.RemoteConfigDialog;

import extensions.ViewExtensions;

import it.nornevel.move.core.MobApplication;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.nav.event.AuthNavEventData;
import app.nav.event.AuthSsoNavEventData;
import app.nav.event.NavigationEvent;

import timber.log.Timber;

import ui.PreferencesHelper;

import singleton.SingletonHolder;

import viewmodel.LoginViewModel;

public final class StartupObserver implements Observer {
    /**
     * Selector: 0 is the remote config fetch, 1 the keep-logged-in trigger, 2 the dialog, and 3 or
     * any other value the login route choice.
     */
    public final int type;
    public final LoginFragment fragment;

    public StartupObserver(LoginFragment loginFragment, int i) {
        this.type = i;
        this.fragment = loginFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                LoginFragment loginFragment = this.fragment;
                String str = (String) obj;
                LoginFragment.Companion companion = LoginFragment.Companion;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                try {
                    Activity activity = loginFragment.getActivity();
                    if (activity != null) {
                        PackageManager packageManager = activity.getPackageManager();
                        if (packageManager != null) {
                            // Throws NameNotFoundException when the package is absent, which lands
                            // in the catch below.
                            PackageInfo packageInfo = packageManager.getPackageInfo("com.google.android.gms", 0);
                            // API 28 and later read the long version code; older releases widen
                            // the int versionCode.
                            String valueOf = String.valueOf(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode);
                            Intrinsics.checkNotNullParameter(valueOf, "value");
                            crashlytics.setCustomKey("Google Play Services Version Code", valueOf);
                        }
                    }
                } catch (Exception unused) {
                    // Any exception while reading leaves ND as the key's value; a null activity or
                    // package manager sets no key at all.
                    crashlytics.setCustomKey("Google Play Services Version Code", "ND");
                }
                FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // 30 s fetch timeout; no minimum fetch interval when an update is forced, else 15 minutes
                FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                builder.setFetchTimeoutInSeconds(30L);
                // Reads forceUpdate with a default of true, so an absent flag means no minimum
                // interval; false gives 15 minutes, which is 900 seconds, during which a recently
                // fetched config is reused.
                builder.setMinimumFetchIntervalInSeconds(PreferencesHelper.INSTANCE.getLocalPrefs(MobApplication.Companion.getInstance()).getBoolean("forceUpdate", true) ? 0L : TimeUnit.MINUTES.toSeconds(15L));
                FirebaseRemoteConfigSettings settings = builder.build();
                // Applied asynchronously; the fetch below is started without waiting for it.
                instance.setConfigSettingsAsync(settings);
                Object[] objArr = new Object[0];
                Timber.d("Fetching Firebase Remote Config....", objArr);
                // The fetch's end goes to the view model (ContinuationTask kind 0's step, here inline).
                instance.fetchAndActivate().addOnCompleteListener(task -> loginFragment.viewModel.onRemoteConfigFetched(task.isSuccessful()));
                return;
            }
            case 1: {
                LoginFragment loginFragment2 = this.fragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                LoginFragment.Companion companion2 = LoginFragment.Companion;
                Intrinsics.checkNotNullParameter(loginFragment2, "this$0");
                // A null result skips the preference observation.
                Boolean bool = (Boolean) singleEvent.getContentIfNotHandled();
                if (bool != null) {
                    bool.booleanValue();
                    AndroidViewModel viewModel = loginFragment2.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                    Application application = viewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // Observed with the fragment's view lifecycle, so updates stop when the view
                    // is destroyed; each value is handled by the type 3 branch, and each non-null
                    // event here adds another observer.
                    ViewExtensions.toLiveData(preferencesHelper.getKeepLoggedIn(application), null).observe(loginFragment2.getViewLifecycleOwner(), new StartupObserver(loginFragment2, 3));
                }
                return;
            }
            case 2: {
                Fragment fragment = this.fragment;
                SingleEvent singleEvent2 = (SingleEvent) obj;
                LoginFragment.Companion companion3 = LoginFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (singleEvent2 != null) {
                    DialogFragment remoteConfigDialog = (RemoteConfigDialog) singleEvent2.getContentIfNotHandled();
                    if (remoteConfigDialog != null && !fragment.getChildFragmentManager().isStateSaved()) {
                        remoteConfigDialog.show(fragment.getChildFragmentManager(), "RemoteConfigDialog");
                    }
                }
                return;
            }
            default: {
                LoginFragment loginFragment3 = this.fragment;
                // The observed keep-logged-in value, compared below with the stored account's
                // username; a null value never matches.
                String str2 = (String) obj;
                LoginFragment.Companion companion4 = LoginFragment.Companion;
                Intrinsics.checkNotNullParameter(loginFragment3, "this$0");
                AndroidViewModel viewModel = loginFragment3.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                SingletonHolder accountProviderHolder = AccountProvider.Companion;
                Application application2 = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
                UserAccount readUserAccount = ((AccountProvider) accountProviderHolder.getInstance(application2)).readUserAccount();
                // Needs a stored account and an equal username; for example, a kept value alice
                // with stored username alice takes this path, while a null kept value falls to the
                // else branch.
                if (readUserAccount != null && str2 != null && Intrinsics.areEqual(readUserAccount.getUsername(), str2)) {
                    Context requireContext = loginFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    int sdkInt = Build.VERSION.SDK_INT;
                    BiometricManager biometricManager;
                    FingerprintManagerCompat fingerprintManager;
                    if (sdkInt >= 29) {
                        biometricManager = requireContext.getSystemService(BiometricManager.class);
                        fingerprintManager = null;
                    } else {
                        fingerprintManager = FingerprintManagerCompat.from(requireContext);
                        biometricManager = null;
                    }
                    // below API 29: 12 = no fingerprint hardware, 11 = no fingerprint enrolled
                    if ((sdkInt >= 29 ? biometricManager.canAuthenticate() : !fingerprintManager.isHardwareDetected() ? 12 : !fingerprintManager.hasEnrolledFingerprints() ? 11 : 0) == 0) {
                        AndroidViewModel viewModel2 = loginFragment3.viewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        PreferencesHelper preferencesHelper2 = PreferencesHelper.INSTANCE;
                        Application application3 = viewModel2.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application3, "getApplication()");
                        // Biometric login is offered only when the user turned it on; the
                        // preference defaults to false.
                        if (preferencesHelper2.getPreferences(application3).getBoolean("KEY_IS_BIOMETRIC_LOGIN_ENABLED", false)) {
                            // Returning here keeps the credential login below from also running.
                            loginFragment3.navigate(new NavigationEvent.AuthActivityStart<>("NAV_ACTION_BIOMETRIC_LOGIN", new AuthNavEventData()));
                            return;
                        }
                    }
                    Context requireContext2 = loginFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    // Reached when biometrics are unavailable or disabled; it reads the stored
                    // account again, this time with the fragment context.
                    UserAccount readUserAccount2 = ((AccountProvider) accountProviderHolder.getInstance(requireContext2)).readUserAccount();
                    if (readUserAccount2 != null) {
                        // Logs in with the saved username and password, passing true and a
                        // LoginFallbackLambda that opens home on to performLogin.
                        loginFragment3.performLogin(readUserAccount2.getUsername(), readUserAccount2.getPassword(), true, new LoginFallbackLambda(loginFragment3));
                    }
                } else {
                    LoginViewModel viewModel3 = loginFragment3.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // With no matching kept user, an account known to the view model leads to SSO
                    // login with its username, password and full name; otherwise the login screen
                    // is shown.
                    if (viewModel3.getAccount() != null) {
                        LoginViewModel viewModel4 = loginFragment3.viewModel;
                        if (viewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        UserAccount account = viewModel4.getAccount();
                        Intrinsics.checkNotNull(account);
                        loginFragment3.navigate(new NavigationEvent.AuthActivityStart<>("NAV_ACTION_LOGIN_SSO", new AuthSsoNavEventData(account.getUsername(), account.getPassword(), account.getFullName())));
                    } else {
                        loginFragment3.navigate(NavigationEvent.ShowLogin.INSTANCE);
                    }
                }
                return;
            }
        }
    }
}
