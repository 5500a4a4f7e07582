package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import crypto.Crypto;

/**
 * The shared account kept by this app's content provider: username, password and full name are
 * stored encrypted (the reader decrypts them), the last operation in plain text.
 */
public final class ProviderPrefs {
    public final SharedPreferences sharedPreferences;
    private final Crypto crypto;

    public ProviderPrefs(Context context) {
        this.sharedPreferences = context.getSharedPreferences("uni_provider_prefs", Context.MODE_PRIVATE);
        this.crypto = Crypto.Companion.getInstance(context);
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public final void setUsername(String username) {
        putEncrypted("username", username);
    }

    public final void setPassword(String password) {
        putEncrypted("pwd", password);
    }

    public final void setFullName(String fullName) {
        putEncrypted("full_name", fullName);
    }

    public final void setOperation(String operation) {
        sharedPreferences.edit().putString("op", operation).apply();
    }

    private void putEncrypted(String key, String value) {
        try {
            sharedPreferences.edit().putString(key, crypto.encrypt(value)).apply();
        } catch (Exception e) {
            throw new IllegalStateException("cannot encrypt " + key, e);
        }
    }
}
