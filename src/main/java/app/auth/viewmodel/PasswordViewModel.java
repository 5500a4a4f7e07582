/*
 * Backs the registration password step: it checks a password against the strength rule and the
 * confirmation field, and it exposes the privacy list. On continue it runs an e-mail search whose
 * end, success or failure, posts true to registrationResult. Requests are kept in disposables and
 * cleared in onCleared.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.authentication.model.PrivacyModel;
import app.core2.SingleEvent;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import apis.LoginApi;
import app.mapping.ApiServices;
import app.user.UserRepository;
import io.reactivex.schedulers.Schedulers;

public final class PasswordViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<SingleEvent<Boolean>> registrationResult = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Boolean>> checkResult = new MutableLiveData<>();
    public final MutableLiveData<List<PrivacyModel>> _privacyListData = new MutableLiveData<>();

    // At least 8 printable ASCII characters, from at least three of the four character classes.
    public final boolean isValidPassword(String text) {
        boolean valid = false;
        // Length counts UTF-16 chars, and text shorter than 8 returns false without running any
        // pattern.
        if (text.length() >= 8) {
            int classes = this.containsUppercase(text) ? 1 : 0;
            if (this.containsLowercase(text)) {
                classes++;
            }
            if (this.containsDigit(text)) {
                classes++;
            }
            // Example: "abcdef12" has lowercase and digit, only 2 classes, and fails; "abcdef1!"
            // has 3 classes and passes.
            if ((this.containsSpecialChar(text) ? classes + 1 : classes) >= 3) {
                // Every character must fall in 0x21 to 0x7E, so "Abcdef1 " fails on its space
                // despite having 3 classes, as does any non-ASCII letter.
                if (Pattern.compile("^[\\x21-\\x7E]+$").matcher(text).matches()) {
                    valid = true;
                }
            }
        }
        return valid;
    }

    /** The two password fields hold the same text (RegistrationStep2Fragment's continue rule). */
    public final boolean isPasswordMatching(String password, String confirmPassword) {
        // Exact, case-sensitive comparison; password must not be null, while confirmPassword may
        // be.
        return password.equals(confirmPassword);
    }

    /** The privacy items shown on the step (Kotlin's privacyList). */
    public final MutableLiveData<List<PrivacyModel>> getPrivacyList() {
        return this._privacyListData;
    }

    /**
     * The nav bar's "next" (RegistrationStep2Fragment): the e-mail search, then step 3 through
     * registrationResult, whatever the search answers (as SearchClickListener's chain does).
     */
    public final void navigateToStep3(String email) {
        ApiServices apiServices = UserRepository.userApi;
        // The e-mail is lower-cased with Locale.ROOT, so the device language's case rules do not
        // change it. onErrorComplete turns a failed search into completion, so the bare
        // subscribe() raises nothing. doFinally runs on completion and also when onCleared
        // disposes the request.
        this.disposables.add(((LoginApi) apiServices.api).emailSearch(email.toLowerCase(Locale.ROOT))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> this.registrationResult.postValue(new SingleEvent<>(true)))
                .onErrorComplete().subscribe());
    }

    public PasswordViewModel(Application application) {
        super(application);
        new PrivacyListProperty(this);
    }

    @Override
    protected void onCleared() {
        this.disposables.clear();
        super.onCleared();
    }

    /**
     * Each character-class helper compiles its pattern per call and uses find, so one matching
     * character anywhere in the text is enough.
     */
    public final boolean containsLowercase(String text) {
        Pattern pattern = Pattern.compile("[a-z]");
        return pattern.matcher(text).find();
    }

    public final boolean containsSpecialChar(String text) {
        // ASCII punctuation class: the backslash and brackets are escaped, and ",-." is a range
        // from comma to dot, covering just those three characters.
        Pattern pattern = Pattern.compile("[!\"#$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]");
        return pattern.matcher(text).find();
    }

    public final boolean containsUppercase(String text) {
        Pattern pattern = Pattern.compile("[A-Z]");
        return pattern.matcher(text).find();
    }

    public final boolean containsDigit(String text) {
        Pattern pattern = Pattern.compile("[0-9]");
        return pattern.matcher(text).find();
    }
}
