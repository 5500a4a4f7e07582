/*
 * Routes clicks from many screens through one View.OnClickListener. Each constructor stores its
 * screen object in target together with a fixed caseIndex. onClick switches on that index, casts
 * target back to the matching type and runs that screen's action. Most branches read form fields
 * or view-model state, check them, and then either start an RxJava request whose disposable joins
 * the view model's CompositeDisposable, or turn a Single into LiveData observed on the fragment's
 * view lifecycle. The remaining branches toggle views, dismiss dialogs, navigate or ask for
 * permissions. The casts only hold because caseIndex and target are always set together by the
 * same constructor.
 */
package app.account2;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import com.EldaZa.us.core.network.model.NormalizeRequest;
import com.EldaZa.us.core.network.model.OtpEmailRequest;
import com.EldaZa.us.mobility.network.model.License;
import com.EldaZa.us.mobility.network.model.UserLicenseKt;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;

import it.nornevel.move.R;
import it.nornevel.move.core.assistance.model.AssistanceData;
import it.nornevel.move.core.assistance.model.CausalModel;
import it.nornevel.move.core.assistance.model.CausalObject;
import it.nornevel.move.core.authentication.model.ConsensiUnipolTech;
import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.authentication.model.RegistrationData;
import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.payments.model.BeltanoModel;
import it.nornevel.move.core.payments.model.PagoPAModel;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;
import it.nornevel.move.network.model.RecoverContactRequest;
import it.nornevel.move.network.model.SendFormRequest;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import app.aboutus.AboutUsFragment;
import login.reset.AccountViewModel;
import app.analytics.AnalyticsTracker;
import app.assistance.AssistanceFragment;
import app.assistance.ui.QuestionAdapter;
import app.assistance2.AssistanceViewModel;
import app.assistance2.DispatchRunnable;
import app.auth.AuthEvent;
import app.di.ServiceLocator;
import app.auth.CredentialRecoveryStep1Fragment;
import flow.OriginFlow;
import app.auth.viewmodel.AddressFormViewModel;
import app.auth.viewmodel.ClientTypeViewModel;
import app.auth.viewmodel.RegistrationViewModel;
import app.auth.viewmodel.ViewModelCallback;
import app.billing.BillingAddressFragment;
import app.binding.BillingAddressBinding;
import app.binding.ChangeEmailBinding;
import app.binding.ChangePhoneBinding;
import databinding.VehicleFormBinding;
import app.binding.ConsentBinding;
import app.binding.RegistrationStep1Binding;
import app.bluetooth.BluetoothUtilsKt;
import app.beltano.BeltanoScannerFragment;
import app.beltano.PaymentsSummaryFragment;
import app.repository.BookingParkingRepository;
import app.core2.SingleEvent;
import app.dialog.LiveDataObserver;
import app.dialogs.NotificationDialog;
import app.dispatch.ResultMapper;
import app.dispatch.VehicleRepository;
import app.feedback.FeedbackThanksFragment;
import app.fragments.factory.VehicleFormFragment;
import app.fragments.factory.VehicleObserver;
import app.fragments.tabs.DataEnrichmentPrivacyFragment;
import app.mapping.ApiServices;
import app.mapping.LicenseCheck;
import app.mapping.MultiTypeMapper;
import app.mapping.ResponseMapper;
import app.nav.event.CreditCardAddedNavEventData;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingActiveStopTerminationEventData;
import app.network.ApiClient;
import app.network.ApiHolder;
import apis.SupportApi;
import apis.LoginApi;
import app.network.FormApi;
import app.observers.DispatchingObserver;
import app.observers.PagoPAScannerFragment;
import app.observers.PagoPAStep2Fragment;
import app.parking.ParkingChain;
import app.parking.LogoutTask;
import app.mapping.ParkingStateMapper;
import app.parking.ui2.ActionObserver;
import app.parking.ui2.ActiveExitDetailsFragment;
import app.parking.ui2.ActiveStopDetailsFragment;
import app.parking.ui2.ExitTokenLauncher;
import app.parking.ui2.ParkingAccessFragment;
import app.parking.ui2.ParkingBookingConfirmFragment;
import app.parking.ui2.ParkingDetailFragment2;
import app.parking.ui2.ParkingStructurePaymentFragment;
import app.parking.ui2.PermissionGrantedHandler;
import app.payment.AddressViewModel;
import app.payment.CompositeViewModel;
import app.payment.cache.PaymentMethodsRepository;
import app.payments2.PaymentFilterFragment;
import app.mapping2.AddressNormalizer;
import app.places.PlacesHelper;
import app.registration.RegistrationStep1Fragment;
import app.registration.ResidentialAddressFragment;
import app.resource.ResourceCallback;
import app.recovery.CredentialRecoveryEmailViewModel;
import app.recovery.CredentialRecoveryException;
import app.recovery.CredentialRecoveryStep1Data;
import app.recovery.RecoveryResultConsumer;
import operators.ClaimsErrorOperator;
import operators.ClaimsMapOperator;
import app.click.NoServiceViewHolder;
import app.tasks.ContinuationTask;
import app.ui.util.FormatUtils;
import extensions.ViewExtensions;
import app.user.UserRepository;
import app.validation.EmailValidator;
import app.util.ListUtils;
import ui.PreferencesHelper;
import app.vehicle.VehicleItem;
import timber.log.Timber;
import navigation.NavigationOrigin;
import payment.history.PaymentActionRunnable;
import app.settings.SettingsViewModel;
import app.ui.settings.NotificationSettingsFragment;
import ui.bollo.BolloFragment;
import viewmodel.ExpiryOptionsViewModel;
import viewmodels.RequestViewModel;
import beltano.viewmodel.BeltanoViewModel;
import beltano.viewmodel.PagoPaViewModel;
import transition.ModalGenericSuccessFragment;
import transition.PaymentMethodAddedFragment;
import transition.Tooltip;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shared click listener; caseIndex selects which screen's action runs on the held target.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; it is fixed per constructor, and each value matches
     * the runtime type stored in target.
     */
    public final int caseIndex;
    /**
     * The screen or view holder the click acts on, stored as Object; it is cast back to a concrete
     * type only inside the branch selected by caseIndex.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        // Zero, used as the first element of every error Pair posted below, and as the month
        // fallback when the exemption year fails to parse in case 17.
        Integer defaultInteger = 0;
        // Starts null and is set only in case 17, when the month spinner shows non-empty text;
        // case 28 reads it as the avvisoPA fallback while it is still null.
        String selectedMonth = null;
        // Stays empty unless case 8 finds a contract number, so fetchBulletin can be called with
        // an empty string.
        String id = "";
        switch (caseIndex) {
            case 0:
            {
        ChangeEmailFragment target = (ChangeEmailFragment)this.target;
        ChangeEmailFragment.Companion companion = ChangeEmailFragment.companion;
                // Every branch starts by checking its cast target with checkNotNullParameter,
                // which throws if target is null.
                Intrinsics.checkNotNullParameter(target, "this$0");
        AccountViewModel viewModel = target.getViewModel();
        // The new email is trimmed before being wrapped in OtpEmailRequest, so surrounding spaces
        // typed into the field are not sent.
        String email = StringsKt.trim(String.valueOf(((ChangeEmailBinding) target.getBinding()).newEmailField.getText())).toString();
        Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(email, "email");
        UserRepository userRepository = UserRepository.INSTANCE;
        // The OTP call goes through the view model's request helper with the fragment passed
        // along; the returned LiveData is observed with the view lifecycle owner, so
        // ProfileObserver stops receiving once the view is destroyed.
        viewModel.request(((LoginApi) UserRepository.userApi.api).requestOtp(new OtpEmailRequest(email)), target, true)
                .observe(target.getViewLifecycleOwner(), new ProfileObserver(target, 2));
                return;
            }
            case 1:
            {
        // Unlike case 0, the phone text is passed to requestOtp without trimming.
        ChangePhoneFragment target = (ChangePhoneFragment)this.target;
        ChangePhoneFragment.Companion companion = ChangePhoneFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        // The SMS code goes to the new number (AccountViewModel.requestOtp: OtpSMSRequest(cellulare)).
        target.getViewModel().requestOtp(String.valueOf(((ChangePhoneBinding) target.getBinding()).newPhoneField.getText()), target)
                .observe(target.getViewLifecycleOwner(), new ProfileObserver2(target, 2));
                return;
            }
            case 2:
            {
        QuestionAdapter.QuestionViewHolder target = (QuestionAdapter.QuestionViewHolder)this.target;
        int typeDefault = QuestionAdapter.QuestionViewHolder.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Here 8 is View.GONE and 0 is View.VISIBLE. A hidden answer is shown with its
                // card and the chevron turns upward; otherwise both are hidden and the chevron
                // turns downward, so each click flips the state.
                if (target.binding.answer.getVisibility() == 8) {
                    target.binding.answer.setVisibility(0);
            Card card = (Card) target.binding.answerCard;
            card.setVisibility(0);
                    ((AppCompatImageView) target.binding.chevronIcon).setImageResource(R.drawable.ic_assets_icon_s_chevron_top);
        } else {
                    target.binding.answer.setVisibility(8);
            Card card2 = (Card) target.binding.answerCard;
            card2.setVisibility(8);
                    ((AppCompatImageView) target.binding.chevronIcon).setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom);
        }
                return;
            }
            case 3:
            {
        AssistanceFragment target = (AssistanceFragment)this.target;
        AssistanceFragment.Companion companion = AssistanceFragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        AssistanceViewModel viewModel = target.getViewModel();
        // The assistance LiveData must already hold a value when the button is pressed;
        // checkNotNull throws if it is empty.
        Object value = viewModel.getAssistanceData().getValue();
        Intrinsics.checkNotNull(value);
        AssistanceData data = (AssistanceData)value;
        CausalModel motivo = data.getMotivo();
        CausalObject cause;
        String idCause;
        // The cause id falls back to "-1" when the reason, its cause object or the id itself is
        // missing.
        if (motivo == null || (cause = motivo.getIdCause()) == null || (idCause = cause.getIdCause()) == null) {
                    idCause = "-1";
        }
        String firstName = data.getFirstName();
        // Null first name, last name, fiscal code, reason text and phone number become empty
        // strings; email and richiesta are passed through unchanged, even when null.
        String safeFirstName = firstName == null ? "" : firstName;
        String lastName = data.getLastName();
        String safeLastName = lastName == null ? "" : lastName;
        String email = data.getEmail();
        String codiceFiscale = data.getCodiceFiscale();
        String safeCodiceFiscale = codiceFiscale == null ? "" : codiceFiscale;
        CausalModel motivo2 = data.getMotivo();
        String motivoValue;
        if (motivo2 == null || (motivoValue = motivo2.getValue()) == null) {
                    motivoValue = "";
        }
        String richiesta = data.getRichiesta();
        String cellular = data.getCellular();
        String safeCellular = cellular == null ? "" : cellular;
        // The device field is the brand and model joined by a space, and the OS field prefixes the
        // platform release with "Android ".
        String device = Build.BRAND + " " + Build.MODEL;
        String osVersion = "Android " + Build.VERSION.RELEASE;
        Integer requestFlag = 1;
        // The last four constructor arguments of SendFormRequest are always null here, and the
        // request flag is fixed at 1.
        SendFormRequest formRequest = new SendFormRequest(safeFirstName, safeLastName, "1.0.24", osVersion, requestFlag, safeCellular, safeCodiceFiscale, device, richiesta, email, motivoValue, idCause, null, null, null, null);
        CompositeDisposable compositeDisposables = viewModel.disposables;
        ApiHolder apiHolder = ApiHolder.INSTANCE;
        UserRepository userRepository = UserRepository.INSTANCE;
                // Logged-in users send "priv" and all others send "pub"; this string is the first
                // argument of sendForm.
                String typeUser = UserRepository.mobUser.isLogged() ? "priv" : "pub";
                Intrinsics.checkNotNullParameter(typeUser, "typeUser");
        ApiServices services = ApiHolder.services;
        Objects.requireNonNull(services);
                Intrinsics.checkNotNullParameter(typeUser, "typeUser");
        // The request runs on the Schedulers.io() scheduler and results come back on the AndroidSchedulers.mainThread()
        // scheduler. The disposable is added to the view model's container so it is cleared with
        // the view model.
        compositeDisposables.add(((FormApi) services.api).sendForm(typeUser, formRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ResourceCallback(target, 11))
                .doOnComplete(new DispatchRunnable(target, viewModel)).doOnError(new ResourceCallback(target, 12)).subscribe());
                return;
            }
            case 4:
            {
        CredentialRecoveryStep1Fragment target = (CredentialRecoveryStep1Fragment)this.target;
        CredentialRecoveryStep1Fragment.Companion companion = CredentialRecoveryStep1Fragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        // The recovery view model is read from a lazy holder, and the step-1 data comes from the
        // shared view model, which must already hold a value.
        CredentialRecoveryEmailViewModel viewModel = (CredentialRecoveryEmailViewModel)target.viewModel.getValue();
        Object value = target.getSharedViewModel().step1Data.getValue();
        Intrinsics.checkNotNull(value);
        CredentialRecoveryStep1Data data = (CredentialRecoveryStep1Data)value;
        Objects.requireNonNull(viewModel);
        // The stored flag is the negation of the step-1 flag, and isCompany holds that same value.
        // For example, when data.personaFisica is false the stored flag is true, so the partita
        // IVA is checked and personType below becomes "PG".
        boolean isCompany = viewModel.personaFisica = !data.personaFisica;
        String partitaIva = viewModel.partitaIva = data.partitaIva;
        viewModel.codiceFiscale = data.codiceFiscale;
                // Checking stops at the first failure. An invalid partita IVA (checked only in the
                // case above) or an invalid fiscal code reports a CredentialRecoveryException with
                // a localized message, and no request is sent.
                if (isCompany && !EmailValidator.isValidPartitaIva(partitaIva)) {
            String message = ListUtils.getString(viewModel, R.string.credentials_recovery_step1_partita_iva_error);
                    target.onError(new CredentialRecoveryException(message));
        } else if (!EmailValidator.isValidFiscalCode(viewModel.codiceFiscale)) {
            String message = ListUtils.getString(viewModel, R.string.credentials_recovery_step1_codice_fiscale_error);
                    target.onError(new CredentialRecoveryException(message));
        } else {
            CompositeDisposable compositeDisposables = viewModel.disposables;
            UserRepository userRepository = UserRepository.INSTANCE;
            boolean company = viewModel.personaFisica;
            String codiceFiscale = viewModel.codiceFiscale;
            String upperCodiceFiscale;
            // Both codes are upper-cased with Locale.ROOT, so the result does not depend on the
            // device language; a null code stays null in the request.
            if (codiceFiscale == null) {
                upperCodiceFiscale = null;
            } else {
                upperCodiceFiscale = codiceFiscale.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCodiceFiscale, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            }
            String currentPartitaIva = viewModel.partitaIva;
            String upperPartitaIva;
            if (currentPartitaIva == null) {
                upperPartitaIva = null;
            } else {
                upperPartitaIva = currentPartitaIva.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperPartitaIva, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            }
            // The person type is taken from the negated flag stored above, not from
            // data.personaFisica directly.
            String personType = company ? "PG" : "PF";
            // The request carries the current time, formatted with the repository's shared ISO
            // date format.
            String timestamp = UserRepository.isoDateFormat.format(Long.valueOf(System.currentTimeMillis()));
            RecoverContactRequest defaultBodyRequest = new RecoverContactRequest(upperCodiceFiscale, upperPartitaIva, personType, timestamp);
            // Key used to sign the serialized request body
            String secretKey = "YOUR_HMAC_SECRET";
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            KotlinJsonAdapterFactory converterFactory = new KotlinJsonAdapterFactory();
                    moshiBuilder.add(converterFactory);
            // The request is serialized to JSON by a Moshi instance built with
            // KotlinJsonAdapterFactory. That JSON and the key go to signPayload, and its return
            // value is the only body passed to recoverContact.
            String bodyHmac = FormatUtils.signPayload(moshiBuilder.build().adapter(RecoverContactRequest.class).toJson(defaultBodyRequest), 1, secretKey);
            ApiServices apiServices = UserRepository.userApi;
            Objects.requireNonNull(apiServices);
                    Intrinsics.checkNotNullParameter(bodyHmac, "bodyHmac");
            // The response is mapped before it is observed on the AndroidSchedulers.mainThread() scheduler. The work
            // itself is subscribed on Schedulers.io().
            compositeDisposables.add(((LoginApi) apiServices.api).recoverContact(bodyHmac).map(MultiTypeMapper.recoverContactMapper).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .doOnSubscribe(new ResourceCallback(target, 14)).doOnError(new RecoveryResultConsumer(target, viewModel, 2))
                    .doOnSuccess(new RecoveryResultConsumer(target, viewModel, 3)).subscribe());
        }
                return;
            }
            case 5:
            {
        RegistrationStep1Fragment target = (RegistrationStep1Fragment)this.target;
        RegistrationStep1Fragment.Companion companion = RegistrationStep1Fragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        ClientTypeViewModel viewModel = (ClientTypeViewModel)target.fiscalCodeViewModel.getValue();
        // The fiscal code is sent exactly as typed, with no trimming or case change, unlike the
        // recovery flow in case 4.
        String fiscalCode = String.valueOf(((RegistrationStep1Binding) target.getBinding()).fiscalCodeInput.getText());
        Objects.requireNonNull(viewModel);
        CompositeDisposable compositeDisposables = viewModel.disposables;
        ServiceLocator authRepository = ServiceLocator.INSTANCE;
        ApiClient apiClient = ServiceLocator.apiClient;
        Objects.requireNonNull(apiClient);
        // The check runs on the io scheduler and its result is delivered on the main thread before
        // the callbacks below see it.
        Single request = apiClient.registrationService.checkFiscalCode(fiscalCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResourceCallback onSuccess = new ResourceCallback(target, 26);
        // The request is wrapped in ClaimsMapOperator with ResourceCallback code 26,
        // ContinuationTask is attached with doOnSuccess, and the chain is then wrapped in
        // ClaimsErrorOperator with code 27. The subscription joins the view model's disposables,
        // so it ends with the view model.
        Single chained = new ClaimsMapOperator<>(request, onSuccess).doOnSuccess(new ContinuationTask(target, viewModel));
        ResourceCallback onError = new ResourceCallback(target, 27);
        compositeDisposables.add(new ClaimsErrorOperator<>(chained, onError).subscribe());
                return;
            }
            case 6:
            {
        ResidentialAddressFragment target = (ResidentialAddressFragment)this.target;
        ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        AddressFormViewModel viewModel = target.getAddressViewModel();
        Objects.requireNonNull(viewModel);
        // The address is read from the form view model; its street, number, town, province and
        // postal code feed the normalization request.
        NormalizedResidentialAddress residentialAddress = viewModel.getAddress();
        CompositeDisposable compositeDisposables = viewModel.disposables;
        PlacesHelper placesHelper = PlacesHelper.INSTANCE;
        // Street and house number are joined with a space before normalization. For example,
        // "Via Roma" and "10" become "Via Roma 10".
        String via = residentialAddress.getVia() + " " + residentialAddress.getCivico();
        String comune = residentialAddress.getComune();
        String provincia = residentialAddress.getProvincia();
        String cap = residentialAddress.getCap();
        // NormalizeRequest takes its fields in the order cap, provincia, via, comune. The response
        // is mapped first by NORMALIZE_RESULT_MAPPER and then by IS_NORMALIZED before the thread
        // switch, and the wrapping matches case 5 but with callback codes 24 and 25.
        Single request = ((SupportApi) PlacesHelper.scheduler.api).normalizeAddress(new NormalizeRequest(cap, provincia, via, comune)).map(AddressNormalizer.NORMALIZE_RESULT_MAPPER)
                .map(ResponseMapper.IS_NORMALIZED).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResourceCallback onSuccess = new ResourceCallback(target, 24);
        Single chained = new ClaimsMapOperator<>(request, onSuccess).doOnSuccess(new ContinuationTask(target, viewModel));
        ResourceCallback onError = new ResourceCallback(target, 25);
        compositeDisposables.add(new ClaimsErrorOperator<>(chained, onError).subscribe());
                return;
            }
            case 7:
            {
        ModalGenericSuccessFragment target = (ModalGenericSuccessFragment)this.target;
        ModalGenericSuccessFragment.Companion companion = ModalGenericSuccessFragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The dialog is dismissed first, and the optional timeout listener is called
                // afterwards; a null listener only skips the callback.
                target.dismiss();
        ModalGenericSuccessFragment.OnTimeoutListener onTimeoutListener = target.listener;
                if (onTimeoutListener != null) {
                    onTimeoutListener.onTimeout();
        }
                return;
            }
            case 8:
            {
        PaymentMethodAddedFragment target = (PaymentMethodAddedFragment)this.target;
        PaymentMethodAddedFragment.Companion companion = PaymentMethodAddedFragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        ViewBinding binding = target.binding;
        // The binding must exist, which means the view must not have been destroyed yet;
        // checkNotNull throws otherwise.
        Intrinsics.checkNotNull(binding);
                // With the consent box checked, the bulletin is fetched and LiveDataObserver
                // handles the result; without it, the fragment simply continues.
                if (((ConsentBinding) binding).consentCheckbox.isChecked()) {
            CompositeViewModel viewModel = (CompositeViewModel)target.viewModel.getValue();
            CreditCardAddedNavEventData creditCardAddedNavEventData = target.paymentData;
            String contractNumber;
                    // With no payment data or no contract number, id stays "" and the bulletin is
                    // fetched for an empty id.
                    if (creditCardAddedNavEventData == null) {
                contractNumber = null;
            } else {
                contractNumber = creditCardAddedNavEventData.numContratto;
            }
                    if (contractNumber != null) {
                id = contractNumber;
            }
            Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(target, "resourceManager");
                    Intrinsics.checkNotNullParameter(id, "id");
            // The repository Single becomes LiveData tied to the fragment, observed only while the
            // view lifecycle is active.
            ViewExtensions.toLiveData(PaymentMethodsRepository.fetchBulletin(id), target).observe(target.getViewLifecycleOwner(), new LiveDataObserver(target));
        } else {
                    target.onContinue();
        }
                return;
            }
            case 9:
            {
        Tooltip.TooltipView target = (Tooltip.TooltipView)this.target;
        int defaultId = Tooltip.TooltipView.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Clicks on a tooltip that is not dismissible are ignored.
                if (target.dismissible) {
                    target.dismiss();
        }
                return;
            }
            case 10:
            {
        NotificationDialog target = (NotificationDialog)this.target;
        int defaultCode = NotificationDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.dismiss();
                return;
            }
            case 11:
            {
        FeedbackThanksFragment target = (FeedbackThanksFragment)this.target;
        FeedbackThanksFragment.Companion companion = FeedbackThanksFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        // When the fragment is detached, getActivity returns null and finish is skipped.
        Activity activity = target.getActivity();
                if (activity != null) {
                    activity.finish();
        }
                return;
            }
            case 12:
            {
        PaymentFilterFragment target = (PaymentFilterFragment)this.target;
        int defaultFlag = PaymentFilterFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.dismiss();
                return;
            }
            case 13:
            {
        NoServiceViewHolder target = (NoServiceViewHolder)this.target;
        int typeNoService = NoServiceViewHolder.TYPE_NO_SERVICE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The holder does no work of its own; it forwards the click to its callback.
                target.callback.onAllServiceClick();
                return;
            }
            case 14:
            {
        NotificationSettingsFragment target = (NotificationSettingsFragment)this.target;
        NotificationSettingsFragment.NotificationSettingsCompanion companion = NotificationSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        // The fragment itself is passed to updateSubscriptions.
        target.getViewModel().updateSubscriptions(target);
                return;
            }
            case 15:
            {
        AboutUsFragment target = (AboutUsFragment)this.target;
        AboutUsFragment.Companion companion = AboutUsFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        Uri parse = Uri.parse("https://www.company.example/it");
        // The page opens through an ACTION_VIEW intent before any tracking. Tracking is skipped
        // only when getContext returns null, which does not affect the navigation.
        Intent intent = new Intent("android.intent.action.VIEW", parse);
                target.startActivity(intent);
        Context context = target.getContext();
                if (context != null) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    // The shared AnalyticsTracker is created on first use and stored in the static
                    // instance, so later clicks here and in case 17 reuse it.
                    if (analyticsTracker == null) {
                analyticsTracker = new AnalyticsTracker();
                AnalyticsTracker.instance = analyticsTracker;
            }
            AnalyticsTracker tracker = analyticsTracker;
            Intrinsics.checkNotNull(tracker);
                    AnalyticsTracker.trackAction(tracker, context, "vai al sito", "tap", "naviga sito", "button", "button|naviga sito", "mainpage", "chisiamo", "pos1", null, 512);
        }
                return;
            }
            case 16:
            {
        DataEnrichmentPrivacyFragment target = (DataEnrichmentPrivacyFragment)this.target;
        DataEnrichmentPrivacyFragment.Companion companion = DataEnrichmentPrivacyFragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        RegistrationViewModel viewModel = target.getViewModel();
                // registrationData is created if it is absent, so the consent object always has
                // somewhere to go; that consent is built from two empty strings.
                if (viewModel.registrationData == null) {
                    viewModel.registrationData = new RegistrationData();
        }
        RegistrationData registrationData = viewModel.registrationData;
                if (registrationData != null) {
                    registrationData.setConsensiUnipolTech(new ConsensiUnipolTech("", ""));
        }
        SettingsViewModel viewModel2 = (SettingsViewModel)target.settingsViewModel.getValue();
        // The data is read again through getViewModel; it is the same object that was just given
        // the consent.
        RegistrationData registrationData2 = target.getViewModel().registrationData;
        Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(target, "manager");
        CompositeDisposable compositeDisposables = viewModel2.disposables;
        ServiceLocator authRepository = ServiceLocator.INSTANCE;
                // The registration data must be non-null here, which the creation step above
                // ensures.
                Intrinsics.checkNotNull(registrationData2);
        UserRepository userRepository = UserRepository.INSTANCE;
        // registerUser receives the registration data and a boolean that is true only when
        // cachedFlag equals Boolean.TRUE, so a null cached flag counts as false.
        Completable registration = ServiceLocator.registerUser(registrationData2, Intrinsics.areEqual(UserRepository.cachedFlag, Boolean.TRUE)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // ViewModelCallback codes 9 and 10 run on subscribe and on error, and DispatchRunnable
        // runs on completion; the disposable belongs to the settings view model.
        compositeDisposables.add(registration.observeOn(mainThread).doOnSubscribe(new ViewModelCallback(target, 9))
                .doOnComplete(new DispatchRunnable(target, viewModel2)).doOnError(new ViewModelCallback(target, 10)).subscribe());
                return;
            }
            case 17:
            {
        VehicleFormFragment target = (VehicleFormFragment)this.target;
        VehicleFormFragment.Factory factory = VehicleFormFragment.factory;
                Intrinsics.checkNotNullParameter(target, "this$0");
        TextField plateField = ((VehicleFormBinding)target.getBinding()).plateField;
        TextField aliasField = ((VehicleFormBinding)target.getBinding()).aliasField;
        KProperty[] kPropertyArr = VehicleFormFragment.propertyDelegates;
        // The plate text is trimmed, stripped of all whitespace by the \s pattern and upper-cased
        // in the default locale, so " ab 123 cd " becomes "AB123CD". Only this normalized value is
        // checked and sent.
        String text = StringsKt.trim(plateField.getValue(null, kPropertyArr[4]).getText().toString()).toString();
        Pattern compile = Pattern.compile("\\s");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                Intrinsics.checkNotNullParameter(text, "input");
        String replaceAll = compile.matcher(text).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String upperCase = replaceAll.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        // The alias is taken as typed, without trimming.
        String alias = aliasField.getValue(null, kPropertyArr[5]).getText().toString();
        VehicleType type;
                // The first option maps to CAR and the second to MOTORCYCLE; when neither is
                // checked, TRAILER is used.
                if (((VehicleFormBinding)target.getBinding()).firstOption.isChecked()) {
                    type = VehicleType.CAR;
        } else if (((VehicleFormBinding)target.getBinding()).secondOption.isChecked()) {
                    type = VehicleType.MOTORCYCLE;
        } else {
                    type = VehicleType.TRAILER;
        }
                // The exemption radio decides where the expiry comes from: the exemption year and
                // month spinners, or the expiry month spinner.
                boolean exempt = ((VehicleFormBinding)target.getBinding()).exemptionYesRadio.isChecked();
        Integer month;
        Integer year;
        if (exempt) {
            Calendar.getInstance();
            List<String> expiryOpts = target.getViewModel().getExpiryOptions();
            String[] monthList = target.getResources().getStringArray(R.array.months);
                    Intrinsics.checkNotNullExpressionValue(monthList, "resources.getStringArray(R.array.months)");
            List<String> monthOpts = ArraysKt.toList(monthList);
            String selectedYear = ((VehicleFormBinding)target.getBinding()).exemptionYearSpinner.getSelectedItem().toString();
            // An empty year selection counts as index 0. Otherwise the index is the year's
            // position in the view model's expiry options, which is -1 if the year is absent.
            if (!(selectedYear.length() > 0)) {
                selectedYear = null;
            }
            int yearIndex = selectedYear == null ? 0 : expiryOpts.indexOf(selectedYear);
            String monthText = ((VehicleFormBinding)target.getBinding()).exemptionMonthSpinner.getSelectedItem().toString();
            if (monthText.length() > 0) {
                selectedMonth = monthText;
            }
            // The month index is the selected text's position in the months resource array, 0 when
            // empty or -1 when not found.
            int monthIndex = selectedMonth == null ? 0 : monthOpts.indexOf(selectedMonth);
            int parsedYear = 9999;
                    // Year index 0 means no exemption year was picked, and maps to month 11 with
                    // year 9999.
                    if (yearIndex == 0) {
                month = 11;
                year = 9999;
            } else {
                try {
                    // The spinner text is parsed, and buildCalendar turns the year and month index
                    // into a calendar whose MONTH and YEAR fields (get(2), get(1)) are kept. A
                    // non-numeric year is logged and gives month 0 with the year left at 9999.
                    parsedYear = Integer.parseInt(((VehicleFormBinding)target.getBinding()).exemptionYearSpinner.getSelectedItem().toString());
                    Calendar buildCalendar = ParkingStateMapper.buildCalendar(parsedYear, monthIndex);
                    month = buildCalendar.get(2);
                    year = buildCalendar.get(1);
                } catch (NumberFormatException e) {
                            Timber.e(e);
                            year = parsedYear;
                            month = defaultInteger;
                        }
            }
        } else {
                    // Spinner position 0 gives -1, meaning no month was chosen, so month and year
                    // stay null; position p selects month index p-1.
                    int monthIndex = ((VehicleFormBinding)target.getBinding()).expiryMonthSpinner.getSelectedItemPosition() - 1;
                    if (monthIndex >= 0) {
                Calendar expiry = Calendar.getInstance();
                Calendar now = Calendar.getInstance();
                Calendar buildCalendar2 = ParkingStateMapper.buildCalendar(now.get(1), monthIndex);
                // The built month is compared with the current month. A later month keeps this
                // year, an earlier month moves to next year, and an equal month leaves expiry at
                // the current date. For example, a built month field of 1 against a current month
                // of 5 yields next year.
                if ((buildCalendar2.get(2) + 1) > now.get(2) + 1) {
                    expiry = ParkingStateMapper.buildCalendar(now.get(1), monthIndex);
                } else if ((buildCalendar2.get(2) + 1) < now.get(2) + 1) {
                    expiry = ParkingStateMapper.buildCalendar(now.get(1) + 1, monthIndex);
                }
                month = expiry.get(2);
                year = expiry.get(1);
            } else {
                month = null;
                year = null;
            }
        }
        Bundle arguments = target.getArguments();
        // The arguments bundle must exist, because a null bundle gives a null containsKey and
        // checkNotNull throws. The presence of BUNDLE_KEY_MY_VEHICLE selects the edit path; its
        // absence selects the add path.
        Boolean containsKey = arguments == null ? null : arguments.containsKey("BUNDLE_KEY_MY_VEHICLE");
                Intrinsics.checkNotNull(containsKey);
                if (containsKey) {
                    Context context = target.getContext();
                    if (context != null) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                        if (analyticsTracker == null) {
                    analyticsTracker = new AnalyticsTracker();
                    AnalyticsTracker.instance = analyticsTracker;
                }
                AnalyticsTracker tracker = analyticsTracker;
                Intrinsics.checkNotNull(tracker);
                        // The edit path records its save tap before anything is checked, whenever
                        // a context is available.
                        AnalyticsTracker.trackAction(tracker, context, "modifica veicolo", "tap", "salva", "button", "salva", "mainpage", "veicoli_5", "pos1", null, 512);
            }
                    Bundle arguments2 = target.getArguments();
                    VehicleItem vehicleItem2 = arguments2 == null ? null : (VehicleItem) arguments2.getParcelable("BUNDLE_KEY_MY_VEHICLE");
                    // Editing only goes ahead when the parcelled vehicle and its current plate are
                    // present; otherwise nothing is saved or sent and no observer is attached.
                    if (vehicleItem2 != null) {
                String oldLicense = vehicleItem2.vehicleLicense;
                        if (oldLicense != null) {
                    // saveVehicle runs before the plate is checked, in both the edit path and the
                    // add path.
                    target.saveVehicle();
                    ExpiryOptionsViewModel viewModel3 = target.getViewModel();
                    Boolean isChecked = ((VehicleFormBinding)target.getBinding()).notificationSwitch.isChecked();
                    Boolean exemptFlag = exempt;
                    Objects.requireNonNull(viewModel3);
                            Intrinsics.checkNotNullParameter(oldLicense, "oldLicense");
                            Intrinsics.checkNotNullParameter(target, "resourceManager");
                    LiveData liveData;
                    // The plate must be non-empty and pass isValidPlate. Otherwise an error pair
                    // (0, message) is posted to expiryLiveData, and a LiveData of false is
                    // observed instead of a request.
                    if (upperCase.length() > 0 && EmailValidator.isValidPlate(upperCase)) {
                        VehicleRepository vehicleRepository = VehicleRepository.instance;
                        Application application = viewModel3.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                                if (type == null) {
                            type = VehicleType.CAR;
                        }
                        Objects.requireNonNull(vehicleRepository);
                                Intrinsics.checkNotNullParameter(application, "context");
                        Intrinsics.checkNotNullParameter(oldLicense, "oldLicense");
                        Intrinsics.checkNotNullParameter(upperCase, "license");
                        Intrinsics.checkNotNullParameter(type, "type");
                        // The saved preference entry for the old plate is cleared only when both
                        // month and year were resolved.
                        if (month != null && year != null) {
                            PreferencesHelper.INSTANCE.clearSavedLicense(application, oldLicense);
                        }
                        License license = new License();
                        license.setLicense(upperCase);
                        license.setAlias(alias);
                        license.setType(VehiclePlate.Companion.getTypeInt(type));
                        license.setAllarmeNotifica(isChecked);
                        license.setEsenzioneBollo(exemptFlag);
                        // Calendar months start at zero, so the stored value is month plus one;
                        // for example, index 11 becomes 12. A null month leaves meseScadenza
                        // unset.
                        if (month != null && month.intValue() != -1) {
                            license.setMeseScadenza(month.intValue() + 1);
                        }
                        // The exemption year is set only when the exemption radio is checked; it
                        // is 9999 when no year was chosen.
                        if (exemptFlag != null && exemptFlag) {
                            license.setAnnoEsenzione(year);
                        }
                        BookingParkingRepository remoteRepository = VehicleRepository.remote;
                        Objects.requireNonNull(remoteRepository);
                                Intrinsics.checkNotNullParameter(oldLicense, "oldLicense");
                                Intrinsics.checkNotNullParameter(license, "license");
                        // The updateLicense Single is passed to withFallback together with an
                        // empty user-license response, and ParkingChain code 8 runs on success.
                        Single updateLicense = EmailValidator.withFallback(remoteRepository.api.updateLicense(oldLicense, license),
                                UserLicenseKt.buildEmptyUserLicenseResponse()).doOnSuccess(new ParkingChain(application, 8));
                        // The license value is dropped. After LogoutTask and createLogoutTask run
                        // on completion, the LiveData emits true.
                        liveData = ViewExtensions.toLiveData(updateLicense.ignoreElement().doOnComplete(new LogoutTask(application, 1))
                                .doOnComplete(PaymentActionRunnable.createLogoutTask).toSingleDefault(Boolean.TRUE), target);
                    } else {
                        MutableLiveData expiryLiveData = viewModel3.expiryLiveData;
                        String message = ListUtils.getString(viewModel3, R.string.complete_profile_license_error_text);
                        expiryLiveData.postValue(new Pair<>(defaultInteger, message));
                        liveData = ViewExtensions.toLiveData(Single.just(Boolean.FALSE), target);
                    }
                            // VehicleObserver code 1 handles the edit result, bound to the view
                            // lifecycle.
                            liveData.observe(target.getViewLifecycleOwner(), new VehicleObserver(target, 1));
                }
            }
        } else {
                    target.saveVehicle();
            ExpiryOptionsViewModel viewModel4 = target.getViewModel();
            Boolean isChecked2 = ((VehicleFormBinding)target.getBinding()).notificationSwitch.isChecked();
            Boolean exemptFlag2 = exempt;
            Objects.requireNonNull(viewModel4);
                    Intrinsics.checkNotNullParameter(target, "resourceManager");
            LiveData liveData2;
                    if (upperCase.length() > 0 && EmailValidator.isValidPlate(upperCase)) {
                VehicleRepository vehicleRepository2 = VehicleRepository.instance;
            Application application2 = viewModel4.getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
                        Objects.requireNonNull(vehicleRepository2);
                        Intrinsics.checkNotNullParameter(application2, "context");
                        Intrinsics.checkNotNullParameter(upperCase, "license");
                        // In the add path, the saved entry is cleared for the new plate, since no
                        // old plate exists.
                        if (month != null && year != null) {
                PreferencesHelper.INSTANCE.clearSavedLicense(application2, upperCase);
            }
            License license2 = new License();
            license2.setLicense(upperCase);
            license2.setAlias(alias);
            license2.setType(VehiclePlate.Companion.getTypeInt(type));
            license2.setAllarmeNotifica(isChecked2);
            license2.setEsenzioneBollo(exemptFlag2);
                        if (month != null && month.intValue() != -1) {
                license2.setMeseScadenza(month.intValue() + 1);
            }
                        if (exemptFlag2 != null && exemptFlag2) {
                license2.setAnnoEsenzione(year);
            }
            BookingParkingRepository remoteRepository2 = VehicleRepository.remote;
            Objects.requireNonNull(remoteRepository2);
                        Intrinsics.checkNotNullParameter(license2, "license");
            // addLicense goes through withFallback with an empty response, then flatMap with
            // ParkingChain code 9, doOnSuccess with ResultMapper.INSTANCE_2 and a final map by
            // LicenseCheck; the mapped value is what the observer receives.
            liveData2 = ViewExtensions.toLiveData(EmailValidator.withFallback(remoteRepository2.api.addLicense(license2), UserLicenseKt.buildEmptyUserLicenseResponse())
                    .flatMap(new ParkingChain(application2, 9)).doOnSuccess(ResultMapper.INSTANCE_2).map(LicenseCheck.INSTANCE), target);
        } else {
            MutableLiveData expiryLiveData2 = viewModel4.expiryLiveData;
            String message2 = ListUtils.getString(viewModel4, R.string.complete_profile_license_error_text);
            expiryLiveData2.postValue(new Pair<>(defaultInteger, message2));
            liveData2 = ViewExtensions.toLiveData(Single.just(Boolean.FALSE), target);
        }
                    // ChangeResultObserver gets the alias, the normalized plate and the type along
                    // with the result, which it can use after the request finishes.
                    liveData2.observe(target.getViewLifecycleOwner(), new ChangeResultObserver(target, alias, upperCase, type));
        }
                return;
            }
            case 18:
            {
        ActiveExitDetailsFragment target = (ActiveExitDetailsFragment)this.target;
        int none = ActiveExitDetailsFragment.NONE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                FragmentActivity activity3 = target.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
                // The exit flow is handed to ensureBluetoothEnabled as an ExitTokenLauncher
                // instead of being started directly.
                BluetoothUtilsKt.ensureBluetoothEnabled(activity3, new ExitTokenLauncher(target));
                return;
            }
            case 19:
            {
        ActiveStopDetailsFragment target = (ActiveStopDetailsFragment)this.target;
        int defaultValue = ActiveStopDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(target, "this$0");
        Parking parking = target.parcheggio;
                // parcheggio and sosta behave as late-initialized properties, so reading either
                // one before it is set throws UninitializedPropertyAccessException.
                if (parking == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parcheggio");
                    throw null;
        }
        ActiveStopItem activeStopItem = target.sosta;
                if (activeStopItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sosta");
                    throw null;
        }
        // The termination event carries both the parking and the active stop, and navigation goes
        // to the active-stop termination screen.
        ParkingActiveStopTerminationEventData eventData = new ParkingActiveStopTerminationEventData(parking, activeStopItem);
                target.navigate(new NavigationEvent.ParkingActivityStrutturaActiveStopTermination(eventData));
                return;
            }
            case 20:
            {
        ParkingBookingConfirmFragment target = (ParkingBookingConfirmFragment)this.target;
        int defaultIndex = ParkingBookingConfirmFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(target, "this$0");
        ComponentActivity activity4 = target.getActivity();
                if (activity4 != null) {
                    // Back handling is delegated to the activity; nothing happens when the
                    // fragment is detached.
                    activity4.onBackPressed();
        }
                return;
            }
            case 21:
            {
        ParkingDetailFragment2 target = (ParkingDetailFragment2)this.target;
        int defaultIndex = ParkingDetailFragment2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(target, "this$0");
        OriginFlow origin = OriginFlow.PARCHEGGI_STRUTTURA;
        List<AuthEvent> errorEvents = ViewExtensions.getAuthEvents();
        // The mandatory-data flow starts from the structure parking origin, with false as its flag
        // and the current list of auth events.
        MissingMandatoryDataFlowNavEventData eventData = new MissingMandatoryDataFlowNavEventData(origin, false, errorEvents);
                target.navigate(new NavigationEvent.StartMandatoryDataFlowFromParcheggiStrutturaDetail(eventData));
                return;
            }
            case 22:
            {
        ParkingAccessFragment target = (ParkingAccessFragment)this.target;
        int defaultIndex = ParkingAccessFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Activity activity5 = target.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity5, "requireActivity()");
        PermissionGrantedHandler handler = new PermissionGrantedHandler(target);
                Intrinsics.checkNotNullParameter(activity5, "activity");
                Intrinsics.checkNotNullParameter(activity5, "activity");
        String title = activity5.getString(R.string.permission_location_denied_dialog_title);
        String message = activity5.getString(R.string.permission_location_denied_dialog_content);
        // The denied-permission listener shows a dialog with the localized title and message and
        // an OK button.
        DialogOnDeniedPermissionListener deniedListener = DialogOnDeniedPermissionListener.Builder.withContext(activity5)
                .withTitle(title).withMessage(message).withButtonText(R.string.ok).build();
        DexterBuilder.SinglePermissionListener permissionRequest = Dexter.withContext(activity5)
                .withPermission("android.permission.ACCESS_FINE_LOCATION");
        PermissionListener[] listeners = {deniedListener, handler};
                // CompositePermissionListener forwards each fine-location result to both the
                // denial dialog listener and PermissionGrantedHandler.
                permissionRequest.withListener(new CompositePermissionListener(listeners)).check();
                return;
            }
            case 23:
            {
        ParkingStructurePaymentFragment target = (ParkingStructurePaymentFragment)this.target;
        ParkingStructurePaymentFragment.Companion companion = ParkingStructurePaymentFragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        // getDetailFragment must return non-null, or requireNonNull throws before any request
        // starts.
        Objects.requireNonNull(target.getDetailFragment());
                Intrinsics.checkNotNullParameter(target, "manager");
        UserRepository userRepository2 = UserRepository.INSTANCE;
        // Billing addresses load as LiveData tied to the fragment and are handled by
        // ActionObserver code 6 while the view is alive.
        ViewExtensions.toLiveData(UserRepository.getBillingAddresses(), target).observe(target.getViewLifecycleOwner(), new ActionObserver(target, 6));
                return;
            }
            case 24:
            {
        BeltanoScannerFragment target = (BeltanoScannerFragment)this.target;
        BeltanoScannerFragment.Companion companion = BeltanoScannerFragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        // The previous beltano is cleared before a new one is loaded, so observers do not see
        // stale data.
        target.getBeltanoViewModel().beltanoModel.postValue(null);
        BeltanoViewModel beltanoViewModel = target.getBeltanoViewModel();
        Context requireContext = target.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                beltanoViewModel.loadBeltano(target, requireContext);
                return;
            }
            case 25:
            {
        PaymentsSummaryFragment target = (PaymentsSummaryFragment)this.target;
        PaymentsSummaryFragment.Companion companion = PaymentsSummaryFragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        RequestViewModel viewModel5 = target.viewModel;
        // viewModel must be initialized and beltanoModel must be non-null. Only the
        // getCodiceBancoPosta value is sent, with both PA fields passed as empty strings.
        if (viewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
        }
        BeltanoModel beltanoModel = target.beltanoModel;
                Intrinsics.checkNotNull(beltanoModel);
                viewModel5.requestStatus(target, beltanoModel.getCodiceBancoPosta(), "", "").observe(target.getViewLifecycleOwner(), new LiveDataObserver(target));
                return;
            }
            case 26:
            {
        BolloFragment target = (BolloFragment)this.target;
        int requestStatus = BolloFragment.REQUEST_STATUS_UNUSED;
                Intrinsics.checkNotNullParameter(target, "this$0");

        FragmentManager supportFragmentManager = target.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");

        // A new vehicle form is created with the FROM_BOLLO origin and tagged with the form's log
        // tag.
        VehicleFormFragment vehicleFormFragment = VehicleFormFragment.factory.newInstanceWithOrigin(NavigationOrigin.FROM_BOLLO);

        String vehicleTag = VehicleFormFragment.logTag;

                Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                Intrinsics.checkNotNullParameter(vehicleFormFragment, "fragment");
                Intrinsics.checkNotNullParameter(vehicleTag, "tag");

        // Any exception from building or committing the transaction is logged and the click does
        // nothing more, for example an IllegalStateException when committing after the activity
        // has saved its state.
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The slide animations apply on entry and on pop; the exit and pop-enter slots are 0,
            // so they have no animation.
            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);

            // The form is added on top inside mobContainer rather than replacing the current
            // screen, and is put on the back stack under its tag so Back removes it.
            transaction.add(R.id.mobContainer, vehicleFormFragment, vehicleTag);
            transaction.addToBackStack(vehicleTag);
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }

                return;
            }
            case 27:
            {
        PagoPAScannerFragment target = (PagoPAScannerFragment)this.target;
        PagoPAScannerFragment.Companion companion = PagoPAScannerFragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        // As in case 24, the old model is posted as null before the new load, so observers do not
        // briefly show a stale value.
        target.getViewModel().pagoPaModel.postValue(null);
        PagoPaViewModel viewModel7 = target.getViewModel();
        Context requireContext2 = target.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                viewModel7.loadPagoPa(target, requireContext2);
                return;
            }
            case 28:
            {
        PagoPAStep2Fragment target = (PagoPAStep2Fragment)this.target;
        int defaultId = PagoPAStep2Fragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(target, "this$0");
        RequestViewModel viewModel8 = target.viewModel;
        if (viewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
        }
        PagoPAModel pagoPAModel = target.pagoPAModel;
        // With no pagoPAModel, both entePA and avvisoPA are null. The avvisoPA fallback is
        // selectedMonth, which is still null in this branch.
        String entePA = pagoPAModel == null ? null : pagoPAModel.getEntePA();
        PagoPAModel pagoPAModel2 = target.pagoPAModel;
        String avvisoPA = pagoPAModel2 != null ? pagoPAModel2.getAvvisoPA() : selectedMonth;
                // An empty string is sent as the first argument, and DispatchingObserver handles
                // the status result.
                viewModel8.requestStatus(target, "", entePA, avvisoPA).observe(target.getViewLifecycleOwner(), new DispatchingObserver(target));
                return;
            }
            default:
            {
        // Reached with caseIndex 29 from the BillingAddressFragment constructor; any other
        // unmatched index would also cast target to BillingAddressFragment.
        BillingAddressFragment target = (BillingAddressFragment)this.target;
        BillingAddressFragment.Companion companion = BillingAddressFragment.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
        ViewBinding binding = target.binding;
        Intrinsics.checkNotNull(binding);
        TextField taxCodeField = ((BillingAddressBinding) binding).fragmentAddBillingAddressVatOrFiscalCode;
        ViewBinding binding2 = target.binding;
        Intrinsics.checkNotNull(binding2);
        TextField nameField = ((BillingAddressBinding) binding2).fragmentAddBillingAddressBusinessName;
        AddressViewModel viewModel9 = target.getViewModel();
        ViewBinding binding3 = target.binding;
        Intrinsics.checkNotNull(binding3);
        String billingAddress = FormatUtils.getTextOrEmpty(((BillingAddressBinding) binding3).fragmentAddBillingAddressAutocomplete);
        KProperty[] propertyRefs = BillingAddressFragment.propertyRefs;
        String name = FormatUtils.getTextOrEmpty(nameField.getValue(null, propertyRefs[4]));
        ViewBinding binding4 = target.binding;
        Intrinsics.checkNotNull(binding4);
        String personTaxCode;
                // The single tax-code field feeds the personal code when the fiscal-code radio is
                // checked, or the company code when the VAT radio is checked; with neither
                // checked, both stay null.
                if (((BillingAddressBinding) binding4).fragmentAddBillingAddressRadioButtonFiscalCode.isChecked()) {
                    personTaxCode = FormatUtils.getTextOrEmpty(taxCodeField.getValue(null, propertyRefs[3]));
        } else {
                    personTaxCode = null;
        }
        ViewBinding binding5 = target.binding;
        Intrinsics.checkNotNull(binding5);
        String companyTaxCode;
                if (((BillingAddressBinding) binding5).fragmentAddBillingAddressRadioButtonVatNumber.isChecked()) {
                    companyTaxCode = FormatUtils.getTextOrEmpty(taxCodeField.getValue(null, propertyRefs[3]));
        } else {
                    companyTaxCode = null;
        }
        // Without coordinates, the typed address is discarded and an empty suggestion event is
        // posted, so the required-field check below fails.
        if (viewModel9.latLng == null) {
                    viewModel9.suggestionLiveData.postValue(new SingleEvent<>(""));
                    billingAddress = null;
        }
                // Errors follow a fixed order: a missing tax code, name or address is reported
                // first, then a blank street number. Only when both checks pass does
                // toggleLiveData receive true.
                if ((personTaxCode == null || StringsKt.isBlank(personTaxCode)) && (companyTaxCode == null || StringsKt.isBlank(companyTaxCode))
                        || StringsKt.isBlank(name) || billingAddress == null || StringsKt.isBlank(billingAddress)) {
            MutableLiveData pairLiveData = viewModel9.pairLiveData;
            String message = ListUtils.getString(viewModel9, R.string.gestione_pagamenti_add_billing_address_error_text);
            Pair pair = new Pair<>(defaultInteger, message);
                    // Errors are wrapped in SingleEvent, so each message can be handled once.
                    pairLiveData.postValue(new SingleEvent<>(pair));
        } else {
            String streetNumber = viewModel9.streetNumber;
                    if (streetNumber == null || StringsKt.isBlank(streetNumber)) {
                MutableLiveData pairLiveData = viewModel9.pairLiveData;
                String message = ListUtils.getString(viewModel9, R.string.gestione_pagamenti_missing_street_number);
                Pair pair = new Pair<>(defaultInteger, message);
                        pairLiveData.postValue(new SingleEvent<>(pair));
            } else {
                MutableLiveData toggleLiveData = viewModel9.toggleLiveData;
                Boolean confirmed = Boolean.TRUE;
                        toggleLiveData.postValue(new SingleEvent<>(confirmed));
            }
        }
                return;
            }
        }
    }

    /**
     * Each constructor pairs its target type with the index its switch branch expects, which is
     * what makes the cast in onClick valid.
     */
    public ClickDispatcher(PagoPAScannerFragment target) {
        caseIndex = 27;
        this.target = target;
    }

    public ClickDispatcher(PagoPAStep2Fragment target) {
        caseIndex = 28;
        this.target = target;
    }

    public ClickDispatcher(QuestionAdapter.QuestionViewHolder target) {
        caseIndex = 2;
        this.target = target;
    }

    public ClickDispatcher(AboutUsFragment target) {
        caseIndex = 15;
        this.target = target;
    }

    public ClickDispatcher(AssistanceFragment target) {
        caseIndex = 3;
        this.target = target;
    }

    public ClickDispatcher(DataEnrichmentPrivacyFragment target) {
        caseIndex = 16;
        this.target = target;
    }

    /**
     * Index 29 has no explicit case and is handled by the default branch.
     */
    public ClickDispatcher(BillingAddressFragment target) {
        caseIndex = 29;
        this.target = target;
    }

    public ClickDispatcher(CredentialRecoveryStep1Fragment target) {
        caseIndex = 4;
        this.target = target;
    }

    public ClickDispatcher(VehicleFormFragment target) {
        caseIndex = 17;
        this.target = target;
    }

    public ClickDispatcher(RegistrationStep1Fragment target) {
        caseIndex = 5;
        this.target = target;
    }

    public ClickDispatcher(ResidentialAddressFragment target) {
        caseIndex = 6;
        this.target = target;
    }

    public ClickDispatcher(ModalGenericSuccessFragment target) {
        caseIndex = 7;
        this.target = target;
    }

    public ClickDispatcher(PaymentMethodAddedFragment target) {
        caseIndex = 8;
        this.target = target;
    }

    public ClickDispatcher(Tooltip.TooltipView target) {
        caseIndex = 9;
        this.target = target;
    }

    public ClickDispatcher(NotificationDialog target) {
        caseIndex = 10;
        this.target = target;
    }

    public ClickDispatcher(FeedbackThanksFragment target) {
        caseIndex = 11;
        this.target = target;
    }

    public ClickDispatcher(PaymentFilterFragment target) {
        caseIndex = 12;
        this.target = target;
    }

    public ClickDispatcher(ParkingAccessFragment target) {
        caseIndex = 22;
        this.target = target;
    }

    public ClickDispatcher(ParkingDetailFragment2 target) {
        caseIndex = 21;
        this.target = target;
    }

    public ClickDispatcher(ParkingStructurePaymentFragment target) {
        caseIndex = 23;
        this.target = target;
    }

    public ClickDispatcher(ActiveExitDetailsFragment target) {
        caseIndex = 18;
        this.target = target;
    }

    public ClickDispatcher(ActiveStopDetailsFragment target) {
        caseIndex = 19;
        this.target = target;
    }

    public ClickDispatcher(ParkingBookingConfirmFragment target) {
        caseIndex = 20;
        this.target = target;
    }

    public ClickDispatcher(NoServiceViewHolder target) {
        caseIndex = 13;
        this.target = target;
    }

    public ClickDispatcher(BeltanoScannerFragment target) {
        caseIndex = 24;
        this.target = target;
    }

    public ClickDispatcher(PaymentsSummaryFragment target) {
        caseIndex = 25;
        this.target = target;
    }

    public ClickDispatcher(ChangeEmailFragment target) {
        caseIndex = 0;
        this.target = target;
    }

    public ClickDispatcher(ChangePhoneFragment target) {
        caseIndex = 1;
        this.target = target;
    }

    public ClickDispatcher(NotificationSettingsFragment target) {
        caseIndex = 14;
        this.target = target;
    }

    public ClickDispatcher(BolloFragment target) {
        caseIndex = 26;
        this.target = target;
    }
}
