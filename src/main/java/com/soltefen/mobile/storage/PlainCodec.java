/*
 * Pass-through Codec: the methods that keep the input type return their argument unchanged, while
 * encryptToString and encryptToBytes, which would change the type, return null.
 */
package com.soltefen.mobile.storage;

import com.soltefen.mobile.errors.WrappedRuntimeException;

/**
 * {@link Codec} implementation, Basic implementation, does nothing.
 */
public class PlainCodec implements Codec {

    @Override
    public String encrypt(String content) {
        return content;
    }

    @Override
    public String encryptToString(byte[] content) throws WrappedRuntimeException {
        // Returns null for any input, including non-null bytes, so callers expecting a String must
        // handle null.
        return null;
    }

    @Override
    public String decrypt(String encrypted) {
        return encrypted;
    }

    @Override
    public byte[] decryptBytes(byte[] encrypted) {
        return encrypted;
    }


    @Override
    public byte[] encryptToBytes(String content) throws WrappedRuntimeException {
        return null;
    }

    @Override
    public byte[] encryptBytes(byte[] content) {
        return content;
    }
}
