/*
 * Observer behind AccountFragment's profile screen, with three modes chosen by the type code that
 * chain into each other. Mode 0 takes a MobUser, fills the account, business or private data
 * views, starts the user info fetch watched by mode 1 and wires the edit icons and biometric
 * switch. Mode 1 takes the fetched MobInfoUtenteModel, records whether a verified phone exists,
 * toggles the e-mail alert and starts the connection state fetch watched by mode 2. Mode 2
 * disables the phone and e-mail icons when the connection state reports not connected.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;

import extensions.ViewExtensions;
import com.EldaZa.us.core.login.internal.model.UserAccount;
import com.EldaZa.us.core.network.adapter.user.User;
import app.core2.TextStylingKt;
import app.parking.CredentialPair;
import app.parking.SessionManager;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.common.user.model.Registry;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;
import app.account.AccountProvider;
import app.binding.AccountBinding;
import singleton.SingletonHolder;
import app.mapping.ResponseMapper;
import app.mapping.ResponseTransformer;
import t2.ConnectionState;
import app.resource.DateUtils;
import ui.PreferencesHelper;
import app.core2.PhoneValidator;
import app.core2.SingleEvent;
import apis.LoginApi;
import login.reset.AccountViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import io.reactivex.Single;

public final class ProfileDataObserver implements Observer {
    /**
     * Selects the mode: 0 for the user, 1 for user info, any other value for connection state
     * events.
     */
    public final int type;

    @NonNull
    public final AccountFragment fragment;

    public ProfileDataObserver(@NonNull AccountFragment accountFragment, int i10) {
        this.type = i10;
        this.fragment = accountFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i10 = this.type;
        AccountFragment accountFragment = this.fragment;
        // city is shared by the business and private branches, which each assign it only when the
        // registry has an address; otherwise it stays null.
        String city = null;
        // Stays 0 unless a birth date parses, and is formatted only when hasBirthDate is true, so
        // this 0 never reaches the screen.
        long birthMillis = 0;
        // Defaults to false, so a missing model or flag in mode 1 is recorded as no verified
        // phone.
        boolean existsVerifiedPhone = false;
        switch (i10) {
            case 0:
                MobUser user = (MobUser) obj;
                AccountFragment.Companion companion = AccountFragment.INSTANCE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // A null user skips all the field filling, but the fetch and listener wiring after
                // this block still run.
                if (user != null) {
                    ((AccountBinding) accountFragment.getBinding()).accountPhoneTextArea.setValue(user.getPhone());
                    TextArea textArea = ((AccountBinding) accountFragment.getBinding()).accountPasswordTextArea;
                    // Credentials come from SessionManager using the fragment's context, and
                    // requireContext needs the fragment to be attached.
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    Context context = accountFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // blockingGet waits on the calling thread until the stored credentials are
                    // loaded; only the password's length is used.
                    String password = ((CredentialPair) sessionManager.loadUserAccount(context).blockingGet()).password;
                    Intrinsics.checkNotNullParameter(password, "<this>");
                    int length = password.length();
                    // The password is shown masked, one asterisk per character
                    StringBuilder sb2 = new StringBuilder();
                    // An empty password fails this guard and shows as an empty string; a password
                    // of 4 characters shows as "****".
                    if (1 <= length) {
                        int count = 1;
                        while (true) {
                            sb2.append("*");
                            if (count == length) {
                                break;
                            }
                            count++;
                        }
                    }
                    String string = sb2.toString();
                    textArea.setValue(string);
                    TextArea textArea2 = ((AccountBinding) accountFragment.getBinding()).accountEmailTextArea;
                    // The fallback e-mail needs the view model's Application to reach the
                    // AccountProvider singleton.
                    AndroidViewModel viewModel = accountFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    String email = user.getEmail();
                    // The profile e-mail wins when it has text; an empty or null one falls back to
                    // the username of the stored user account, and to "" when there is no account
                    // or username.
                    if (email != null && email.length() != 0) {
                        email = user.getEmail();
                        Intrinsics.checkNotNull(email);
                    } else {
                        SingletonHolder singletonHolder = AccountProvider.Companion;
                        Application application = viewModel.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        UserAccount accountProvider = ((AccountProvider) singletonHolder.getInstance(application)).readUserAccount();
                        email = accountProvider == null ? null : accountProvider.getUsername();
                        if (email == null) {
                            email = "";
                        }
                    }
                    textArea2.setValue(email);
                    SwitchCompat biometricSwitch = ((AccountBinding) accountFragment.getBinding()).biometricSwitch;
                    PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                    Context context2 = accountFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                    // The switch mirrors the saved biometric preference, unchecked when the key
                    // was never written.
                    biometricSwitch.setChecked(preferencesHelper.getPreferences(context2).getBoolean("KEY_IS_BIOMETRIC_LOGIN_ENABLED", false));
                    // Exactly one of the two data cards has show called on it, chosen by
                    // isBusinessUser.
                    if (user.isBusinessUser()) {
                        Card card = ((AccountBinding) accountFragment.getBinding()).businessUserDataCard;
                        Intrinsics.checkNotNullExpressionValue(card, "binding.businessUserDataCard");
                        ViewExtensions.show(card);
                        TextArea textArea3 = ((AccountBinding) accountFragment.getBinding()).businessNameTextArea;
                        Registry registry = user.getRegistry();
                        // The registry and each address part are read null-safely, so a missing
                        // registry gives null values instead of an exception.
                        String businessName = registry == null ? null : registry.getRagioneSociale();
                        // capitalize is applied only to a non-null name, so null reaches setValue
                        // unchanged.
                        if (businessName != null) {
                            businessName = PhoneValidator.capitalize(businessName);
                        }
                        textArea3.setValue(businessName);
                        TextArea textArea4 = ((AccountBinding) accountFragment.getBinding()).vatTextArea;
                        Registry registry2 = user.getRegistry();
                        textArea4.setValue(registry2 == null ? null : registry2.getTaxCodeVAT());
                        TextArea textArea5 = ((AccountBinding) accountFragment.getBinding()).businessAddressTextArea;
                        Registry registry3 = user.getRegistry();
                        String street;
                        User.Address address;
                        if (registry3 != null && (address = registry3.getAddresses()) != null) {
                            street = address.street;
                        } else {
                            street = null;
                        }
                        Registry registry4 = user.getRegistry();
                        String houseNumber;
                        User.Address address2;
                        if (registry4 != null && (address2 = registry4.getAddresses()) != null) {
                            houseNumber = address2.houseNumber;
                        } else {
                            houseNumber = null;
                        }
                        Registry registry5 = user.getRegistry();
                        String zipCode;
                        User.Address address3;
                        if (registry5 != null && (address3 = registry5.getAddresses()) != null) {
                            zipCode = address3.zipCode;
                        } else {
                            zipCode = null;
                        }
                        Registry registry6 = user.getRegistry();
                        if (registry6 != null) {
                            User.Address address4 = registry6.getAddresses();
                            if (address4 != null) {
                                city = address4.city;
                            }
                        }
                        // Java concatenation writes a null part as the text "null"; with all parts
                        // present, street "S", number "1", zip "Z" and city "C" give "S, 1 - Z C"
                        // before normalize.
                        textArea5.setValue(TextStylingKt.normalize(street + ", " + houseNumber + " - " + zipCode + " " + city));
                        ((AccountBinding) accountFragment.getBinding()).businessDataEditView.setOnClickListener(new ProfileClickListener(accountFragment, 0));
                    } else {
                        Card card2 = ((AccountBinding) accountFragment.getBinding()).privateUserDataCard;
                        Intrinsics.checkNotNullExpressionValue(card2, "binding.privateUserDataCard");
                        ViewExtensions.show(card2);
                        TextArea textArea6 = ((AccountBinding) accountFragment.getBinding()).nameTextArea;
                        String name = user.getName();
                        if (name != null) {
                            name = PhoneValidator.capitalize(name);
                        }
                        textArea6.setValue(name);
                        TextArea textArea7 = ((AccountBinding) accountFragment.getBinding()).surnameTextArea;
                        String surname = user.getSurname();
                        if (surname != null) {
                            surname = PhoneValidator.capitalize(surname);
                        }
                        textArea7.setValue(surname);
                        TextArea textArea8 = ((AccountBinding) accountFragment.getBinding()).genderTextArea;
                        AccountViewModel viewModel2 = accountFragment.getViewModel();
                        Registry registry7 = user.getRegistry();
                        String sesso = registry7 == null ? null : registry7.getSesso();
                        Objects.requireNonNull(viewModel2);
                        // Only the exact codes "M" and "F" map to the labels "Uomo" and "Donna";
                        // null, lower case or any other value shows "-".
                        String str4 = Intrinsics.areEqual(sesso, "M") ? "Uomo" : Intrinsics.areEqual(sesso, "F") ? "Donna" : "-";
                        textArea8.setValue(str4);
                        TextArea textArea9 = ((AccountBinding) accountFragment.getBinding()).birthDateTextArea;
                        Registry registry8 = user.getRegistry();
                        boolean hasBirthDate = false;
                        if (registry8 != null) {
                            String birthDate = registry8.getBirthDate();
                            if (birthDate != null) {
                                // The birth date is parsed as epoch milliseconds; a missing or
                                // non-numeric date shows "-".
                                try {
                                    // Long.parseLong accepts only a plain signed integer, so a
                                    // formatted date string such as "01/01/1990" takes the catch
                                    // branch.
                                    birthMillis = Long.parseLong(birthDate);
                                    hasBirthDate = true;
                                } catch (NumberFormatException e) {
                                    hasBirthDate = false;
                                }
                            }
                        }
                        Regex datePattern = DateUtils.datePattern;
                        Date date = new Date(birthMillis);
                        // SimpleDateFormat uses the device's default time zone, so the same millis
                        // can print as different days: 86400000 prints "02/01/1970" in UTC but
                        // "01/01/1970" in a zone behind UTC.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
                        // Only a successful parse prints the date; otherwise "-" is shown even
                        // though date was built from 0.
                        String str6 = hasBirthDate ? simpleDateFormat.format(date) : "-";
                        textArea9.setValue(str6);
                        TextArea textArea10 = ((AccountBinding) accountFragment.getBinding()).taxCodeTextArea;
                        Registry registry9 = user.getRegistry();
                        // The private card's tax code comes from getTaxCodeVAT, the same getter
                        // the business card uses for its VAT field.
                        textArea10.setValue(registry9 == null ? null : registry9.getTaxCodeVAT());
                        TextArea textArea11 = ((AccountBinding) accountFragment.getBinding()).addressTextArea;
                        Registry registry10 = user.getRegistry();
                        String street2;
                        User.Address address5;
                        if (registry10 != null && (address5 = registry10.getAddresses()) != null) {
                            street2 = address5.street;
                        } else {
                            street2 = null;
                        }
                        Registry registry11 = user.getRegistry();
                        String houseNumber2;
                        User.Address address6;
                        if (registry11 != null && (address6 = registry11.getAddresses()) != null) {
                            houseNumber2 = address6.houseNumber;
                        } else {
                            houseNumber2 = null;
                        }
                        Registry registry12 = user.getRegistry();
                        String zipCode2;
                        User.Address address7;
                        if (registry12 != null && (address7 = registry12.getAddresses()) != null) {
                            zipCode2 = address7.zipCode;
                        } else {
                            zipCode2 = null;
                        }
                        Registry registry13 = user.getRegistry();
                        if (registry13 != null) {
                            User.Address address8 = registry13.getAddresses();
                            if (address8 != null) {
                                city = address8.city;
                            }
                        }
                        // Built the same way as the business address, including "null" for missing
                        // parts.
                        textArea11.setValue(TextStylingKt.normalize(street2 + ", " + houseNumber2 + " - " + zipCode2 + " " + city));
                        ((AccountBinding) accountFragment.getBinding()).privateDataEditView.setOnClickListener(new ProfileClickListener(accountFragment, 1));
                    }
                }
                // Runs for every delivery of mode 0, null user included, so each MobUser emission
                // starts one more user info fetch and one more mode 1 observer.
                Objects.requireNonNull(accountFragment.getViewModel());
                UserRepository instance = UserRepository.INSTANCE;
                // The three flags go to UserRepository.getUserInfo as given; errors are routed
                // through onErrorResumeNext with USER_INFO_MAPPER, so what reaches mode 1 on
                // failure depends on that mapper.
                Single userInfo = UserRepository.getUserInfo(true, true, false);
                ResponseMapper userInfoMapper = ResponseMapper.USER_INFO_MAPPER;
                // The LiveData is observed on the view lifecycle owner, so mode 1 stops receiving
                // once the fragment's view is gone.
                ViewExtensions.toLiveData(userInfo.onErrorResumeNext(userInfoMapper), accountFragment).observe(accountFragment.getViewLifecycleOwner(), new ProfileDataObserver(accountFragment, 1));
                ((AccountBinding) accountFragment.getBinding()).accountPhoneTextArea.setOnIconClickListener(new ProfileClickListener(accountFragment, 2));
                ((AccountBinding) accountFragment.getBinding()).accountEmailTextArea.setOnIconClickListener(new ProfileClickListener(accountFragment, 3));
                ((AccountBinding) accountFragment.getBinding()).accountPasswordTextArea.setOnIconClickListener(new ProfileClickListener(accountFragment, 4));
                ((AccountBinding) accountFragment.getBinding()).biometricSwitch.setOnCheckedChangeListener(new CheckChangeHandler(accountFragment));
                // By this point the phone, e-mail and password icons lead to ProfileClickListener
                // codes 2, 3 and 4, and the biometric switch reports to CheckChangeHandler.
                return;
            case 1:
                MobInfoUtenteModel model = (MobInfoUtenteModel) obj;
                AccountFragment.Companion companion2 = AccountFragment.INSTANCE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                AccountViewModel viewModel3 = accountFragment.getViewModel();
                if (model != null) {
                    // A null model or a null esisteTelefonoValidato leaves existsVerifiedPhone
                    // false.
                    Boolean esisteTelefonoValidato = model.getEsisteTelefonoValidato();
                    if (esisteTelefonoValidato != null) {
                        existsVerifiedPhone = esisteTelefonoValidato;
                    }
                }
                Objects.requireNonNull(viewModel3);
                UserRepository instance2 = UserRepository.INSTANCE;
                // The flag is stored on the shared UserRepository.mobUser instance rather than on
                // the view model, which is only null-checked above.
                UserRepository.mobUser.setExistsVerifiedPhoneNumber(existsVerifiedPhone);
                TextView textView2 = ((AccountBinding) accountFragment.getBinding()).accountEmailAlertTextView;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.accountEmailAlertTextView");
                // The alert's visibility is decided by EmailAlertPredicate, true only when the
                // model's OTP e-mail contact has inAttesa set to TRUE.
                ViewExtensions.visibleIf(textView2, new EmailAlertPredicate(model));
                Objects.requireNonNull(accountFragment.getViewModel());
                // The connection state call goes straight to LoginApi through
                // UserRepository.userApi, mapped by CONNECTION_STATE, and its LiveData feeds mode
                // 2.
                ViewExtensions.toLiveData(((LoginApi) UserRepository.userApi.api).fetchConnectionState().map(ResponseTransformer.CONNECTION_STATE), null)
                        .observe(accountFragment.getViewLifecycleOwner(), new ProfileDataObserver(accountFragment, 2));
                return;
            default:
                // The default mode expects a SingleEvent wrapping a ConnectionState.
                SingleEvent singleEvent = (SingleEvent) obj;
                AccountFragment.Companion companion3 = AccountFragment.INSTANCE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                if (singleEvent != null) {
                    // A null content from getContentIfNotHandled leaves the icons as they are.
                    ConnectionState connectionState = (ConnectionState) singleEvent.getContentIfNotHandled();
                    // Only an explicit Boolean.FALSE disables the icons; TRUE or a null connected
                    // flag keeps them, and nothing here enables them again.
                    if (connectionState != null && Intrinsics.areEqual(connectionState.connected, Boolean.FALSE)) {
                        ((AccountBinding) accountFragment.getBinding()).accountPhoneTextArea.setIconEnable(false);
                        ((AccountBinding) accountFragment.getBinding()).accountEmailTextArea.setIconEnable(false);
                    }
                }
                return;
        }
    }
}
