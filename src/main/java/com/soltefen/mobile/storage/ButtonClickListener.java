package com.soltefen.mobile.storage;

import android.content.Context;

import java.security.SecureRandom;

/**
 * Symmetric AES key generator: each codec it makes encrypts under a new random 128 bit key.
 */
public class ButtonClickListener implements ActivityAccess {

    public final SecureRandom random = new SecureRandom();

    @Override
    public Codec a(Context context, String secretKey) {
        return new StringFormatter.AesCodec(a((String) null), false);
    }

    /**
     * A new random 128 bit key; the data is not used.
     */
    @Override
    public byte[] a(String data) {
        byte[] key = new byte[16];
        random.nextBytes(key);
        return key;
    }
}
