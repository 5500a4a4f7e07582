package com.soltefen.mobile.storage;

import com.soltefen.mobile.errors.WrappedRuntimeException;

/**
 * A Codec to encrypt data
 */
public interface Codec {

    /**
     * Encrypt un-encrypted String into a String
     * @param content Un-encrypted content
     * @throws WrappedRuntimeException if something goes wrong w/ the underlying algorithm.
     * @return encrypted string
     */
    String encrypt(String content) throws WrappedRuntimeException;

    /**
     * Encrypt un-encrypted bytes into a String
     * @param content Un-encrypted content
     * @throws WrappedRuntimeException if something goes wrong w/ the underlying algorithm.
     * @return encrypted bytes as a String
     */
    String encryptToString(byte[] content) throws WrappedRuntimeException;

    /**
     * Decrypt an encrypted string
     * @param encrypted Encrypted string
     * @throws WrappedRuntimeException if something goes wrong w/ the underlying algorithm.
     * @return un-encrypted, clear-text free string
     */
    String decrypt(String encrypted) throws WrappedRuntimeException;

    /**
     * Decrypt Encrypted bytes
     * @param encrypted encrypted bytes to decrypt
     * @throws WrappedRuntimeException if something goes wrong w/ the underlying algorithm.
     * @return decrypted bytes
     */
    byte[] decryptBytes(byte[] encrypted) throws WrappedRuntimeException;

    /**
     * Encrypt un-encrypted String into bytes
     * @param content Un-encrypted content
     * @throws WrappedRuntimeException if something goes wrong w/ the underlying algorithm.
     * @return Encrypted bytes.
     */
    byte[] encryptToBytes(String content) throws WrappedRuntimeException;

    /**
     * Encrypt un-encrypted bytes and store them as bytes
     * @param content Un-encrypted content
     * @throws WrappedRuntimeException if something goes wrong w/ the underlying algorithm.
     * @return Encrypted bytes.
     */
    byte[] encryptBytes(byte[] content) throws WrappedRuntimeException;
}
