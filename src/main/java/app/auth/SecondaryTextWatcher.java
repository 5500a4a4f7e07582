/*
 * Copies each edit of the second credential-recovery field into the shared view model's step1Data.
 * It writes a copy in which only the second property changes. The other two callbacks are empty.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

import app.recovery.CredentialRecoveryStep1Data;
import app.recovery.CredentialRecoveryStep1ViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class SecondaryTextWatcher implements TextWatcher {
    public final CredentialRecoveryStep1Fragment fragment;

    public SecondaryTextWatcher(CredentialRecoveryStep1Fragment credentialRecoveryStep1Fragment) {
        this.fragment = credentialRecoveryStep1Fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CredentialRecoveryStep1Fragment fragment = this.fragment;
        CredentialRecoveryStep1Fragment.Companion companion = CredentialRecoveryStep1Fragment.Companion;
        CredentialRecoveryStep1ViewModel sharedViewModel = fragment.getSharedViewModel();
        // A null Editable becomes the text "null" here.
        String obj = String.valueOf(editable);
        MutableLiveData<CredentialRecoveryStep1Data> step1Data = sharedViewModel.step1Data;
        Object credentialRecoveryStep1Data = step1Data.getValue();
        // Throws if step1Data has no value yet, so an initial value must be set before editing
        // starts.
        Intrinsics.checkNotNull(credentialRecoveryStep1Data);
        // Mask 5 (binary 101) keeps the first and third properties from the current value, so the
        // null and false arguments are not applied. For example, with the first property "abc",
        // typing "x" here leaves "abc" and stores "x" as the second property.
        step1Data.setValue(CredentialRecoveryStep1Data.copy((CredentialRecoveryStep1Data) credentialRecoveryStep1Data, null, obj, false, 5));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i7, int i8, int i9) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i7, int i8, int i9) {
    }
}
