/*
 * Copies each edit of the first credential-recovery field into the shared view model's step1Data.
 * It does this by replacing the stored value with a copy that carries the new text. Only
 * afterTextChanged does any work.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

import app.recovery.CredentialRecoveryStep1Data;
import app.recovery.CredentialRecoveryStep1ViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class PrimaryTextWatcher implements TextWatcher {
    public final CredentialRecoveryStep1Fragment fragment;

    public PrimaryTextWatcher(CredentialRecoveryStep1Fragment credentialRecoveryStep1Fragment) {
        this.fragment = credentialRecoveryStep1Fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CredentialRecoveryStep1Fragment fragment = this.fragment;
        CredentialRecoveryStep1Fragment.Companion companion = CredentialRecoveryStep1Fragment.Companion;
        CredentialRecoveryStep1ViewModel sharedViewModel = fragment.getSharedViewModel();
        // String.valueOf turns a null Editable into the text "null".
        String obj = String.valueOf(editable);
        MutableLiveData<CredentialRecoveryStep1Data> step1Data = sharedViewModel.step1Data;
        Object credentialRecoveryStep1Data = step1Data.getValue();
        // Throws if step1Data holds no value yet. The view model must seed it before this watcher
        // receives its first edit.
        Intrinsics.checkNotNull(credentialRecoveryStep1Data);
        // Under Kotlin's copy default-mask convention, 6 (binary 110) keeps the second and third
        // properties from the current value, so only the first property takes the new text.
        step1Data.setValue(CredentialRecoveryStep1Data.copy((CredentialRecoveryStep1Data) credentialRecoveryStep1Data, obj, null, false, 6));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i7, int i8, int i9) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i7, int i8, int i9) {
    }
}
