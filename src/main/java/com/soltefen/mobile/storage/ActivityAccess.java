package com.soltefen.mobile.storage;

import android.content.Context;

/**
 * An encryption algorithm of the {@link CryptoRegistry}: makes the {@link Codec} of a key, and
 * turns text into key material.
 */
public interface ActivityAccess {

    /**
     * The codec that encrypts with the given secret key.
     */
    Codec a(Context context, String secretKey);

    /**
     * Key material made from the data.
     */
    byte[] a(String data);
}
