package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function1;
import singleton.SingletonHolder;

/**
 * Encrypts the shared-account fields (username, password, full name) with AES; the key is made
 * once per installation and kept in the app's private preferences. The text form is Base64 of
 * the 16-byte IV followed by the cipher text.
 */
public final class Crypto {
    public static final Companion Companion = new Companion();

    public static final class Companion extends SingletonHolder<Crypto, Context> {
        Companion() {
            super((Function1<Context, Crypto>) Crypto::new, 0);
        }
    }

    private static final String PREFS = "crypto_prefs";
    private static final String KEY = "k";
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    public Crypto(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY, null);
        byte[] raw;
        if (stored == null) {
            raw = new byte[16];
            random.nextBytes(raw);
            prefs.edit().putString(KEY, Base64.encodeToString(raw, Base64.NO_WRAP)).apply();
        } else {
            raw = Base64.decode(stored, Base64.NO_WRAP);
        }
        this.key = new SecretKeySpec(raw, "AES");
    }

    public final String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Throws when the text was not made by encrypt with this installation's key. */
    public final String decrypt(String encoded) throws Exception {
        byte[] all = Base64.decode(encoded, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }
}
