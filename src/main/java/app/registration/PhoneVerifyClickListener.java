/*
 * Handles two clicks on the phone-number step of registration, chosen by the action code given at
 * construction. Action 0 reads the typed number, wraps it with a timestamp in a request, then
 * serialises, signs and sends it for verification. The response passes through a claims-mapping
 * step, a success continuation and a claims-error step, each tied to the fragment and its
 * PhoneVerificationViewModel. Any other action opens the assistance screen as if it were reached
 * from the menu. The network subscription is held in the view model's disposables, so its lifetime
 * follows that container and not the click.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;
import android.util.Base64;
import android.view.View;

import app.network.ApiClient;
import app.origin.Origin;
import app.di.ServiceLocator;
import app.binding.PhoneFragmentBinding;
import it.nornevel.move.network.model.VerificaNumeroCellulareRequest;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import operators.ClaimsErrorOperator;
import operators.ClaimsMapOperator;
import di.providers.ProviderHolders;
import app.tasks.ContinuationTask;
import app.ui.util.FormatUtils;
import app.auth.viewmodel.PhoneVerificationViewModel;
import app.auth.viewmodel.ViewModelCallback;

import java.nio.charset.Charset;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class PhoneVerifyClickListener implements View.OnClickListener {
    /**
     * 0 sends the verification request; every other value opens assistance.
     */
    public final int action;
    public final RegistrationStep4Fragment fragment;

    public PhoneVerifyClickListener(RegistrationStep4Fragment registrationStep4Fragment, int i) {
        this.action = i;
        this.fragment = registrationStep4Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                RegistrationStep4Fragment this$0 = this.fragment;
                RegistrationStep4Fragment.Companion companion = RegistrationStep4Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PhoneVerificationViewModel stepViewModel = (PhoneVerificationViewModel) this$0.stepViewModel.getValue();
                String obj = String.valueOf(((PhoneFragmentBinding) this$0.getBinding()).phoneInput.getText());
                Objects.requireNonNull(stepViewModel);
                CompositeDisposable disposables = stepViewModel.disposables;
                ServiceLocator authService = ServiceLocator.INSTANCE;
                ApiClient apiClient = ServiceLocator.apiClient;
                Objects.requireNonNull(apiClient);
                // Any exception in this block is caught and ignored, so the verification request
                // below is still built and sent even if the cipher cannot be set up.
                try {
                    Charset charset = Charset.forName("UTF-8");
                    Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
                    byte[] keyBytes = "YOUR_AES_KEY_16B".getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(keyBytes, "this as java.lang.String).getBytes(charset)");
                    Charset charset1 = Charset.forName("UTF-8");
                    Intrinsics.checkNotNullExpressionValue(charset1, "forName(charsetName)");
                    byte[] ivBytes = "YOUR_AES_KEY_16B".getBytes(charset1);
                    Intrinsics.checkNotNullExpressionValue(ivBytes, "this as java.lang.String).getBytes(charset)");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // Mode 1 is Cipher.ENCRYPT_MODE; the key and IV byte arrays are both built
                    // from UTF-8 string literals.
                    cipher.init(1, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
                    Charset charset2 = Charset.forName("UTF-8");
                    Intrinsics.checkNotNullExpressionValue(charset2, "forName(charsetName)");
                    byte[] inputBytes = obj.getBytes(charset2);
                    Intrinsics.checkNotNullExpressionValue(inputBytes, "this as java.lang.String).getBytes(charset)");
                    // The encrypted value is computed but not used
                    Base64.encodeToString(cipher.doFinal(inputBytes), 2);
                } catch (Exception ignored) {
                }
                // The second field is the current time in epoch milliseconds as a decimal string,
                // read once per click; for example 12345 ms becomes "12345".
                VerificaNumeroCellulareRequest request = new VerificaNumeroCellulareRequest(obj,
                        String.valueOf(System.currentTimeMillis()));
                Moshi.Builder builder = new Moshi.Builder();
                // KotlinJsonAdapterFactory lets Moshi serialise the Kotlin request class by
                // reflection, and a new Moshi instance is built on every click.
                KotlinJsonAdapterFactory converter = new KotlinJsonAdapterFactory();
                builder.add(converter);
                // The request is serialised to JSON first, and signPayload receives that string
                // with mode 1 and a key; its returned string is what the service receives.
                String encodedRequest = FormatUtils.signPayload(builder.build().adapter(VerificaNumeroCellulareRequest.class).toJson(request), 1,
                        "YOUR_REQUEST_KEY");
                // The call is subscribed on the background scheduler and its results are delivered
                // on the Android main thread, so the callbacks below may touch views.
                Single verification = apiClient.registrationService.verifyPhoneNumber(encodedRequest).subscribeOn(ProviderHolders.backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
                ViewModelCallback startCallback = new ViewModelCallback(this$0, 0);
                // ContinuationTask runs only when the mapped Single succeeds. The two
                // ViewModelCallbacks share the fragment and differ only in their 0 and 1 codes.
                Single mapped = new ClaimsMapOperator<>(verification, startCallback).doOnSuccess(new ContinuationTask(this$0, stepViewModel));
                ViewModelCallback endCallback = new ViewModelCallback(this$0, 1);
                // Adding the Disposable to the view model's CompositeDisposable lets this request
                // be disposed together with the view model's other work.
                disposables.add(new ClaimsErrorOperator<>(mapped, endCallback).subscribe());
                return;
            default:
                RegistrationStep4Fragment this$02 = this.fragment;
                RegistrationStep4Fragment.Companion companion2 = RegistrationStep4Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The assistance screen opens with Origin.FROM_MENU and no extra data, the same as
                // the assistance action of RegistrationClickListener.
                this$02.navigate(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
                return;
        }
    }
}
