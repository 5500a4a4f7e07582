package com.soltefen.mobile.storage;

import android.content.Context;
import android.util.Base64;

import com.soltefen.mobile.errors.WrappedRuntimeException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric AES from a provided key (Base64 of 16, 24 or 32 bytes). Each encryption gets a fresh
 * IV, written before the cipher text; decryption is allowed only when the algorithm was made to
 * support it.
 */
public class StringFormatter implements ActivityAccess {

    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final int IV_LENGTH = 16;

    public final boolean supportsDecryption;

    public StringFormatter(boolean supportsDecryption) {
        this.supportsDecryption = supportsDecryption;
    }

    @Override
    public Codec a(Context context, String secretKey) {
        return new AesCodec(Base64.decode(secretKey, Base64.NO_WRAP), supportsDecryption);
    }

    /**
     * A 128 bit key derived from the text (the head of its SHA-256).
     */
    @Override
    public byte[] a(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            return Arrays.copyOf(digest, 16);
        } catch (GeneralSecurityException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    public static class AesCodec implements Codec {

        public final SecretKeySpec key;
        public final boolean supportsDecryption;
        public final SecureRandom random = new SecureRandom();

        public AesCodec(byte[] key, boolean supportsDecryption) {
            this.key = new SecretKeySpec(key, "AES");
            this.supportsDecryption = supportsDecryption;
        }

        @Override
        public String encrypt(String content) throws WrappedRuntimeException {
            return encryptToString(content.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public String encryptToString(byte[] content) throws WrappedRuntimeException {
            return Base64.encodeToString(encryptBytes(content), Base64.NO_WRAP);
        }

        @Override
        public String decrypt(String encrypted) throws WrappedRuntimeException {
            return new String(decryptBytes(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        }

        @Override
        public byte[] decryptBytes(byte[] encrypted) throws WrappedRuntimeException {
            if (!supportsDecryption) {
                throw new WrappedRuntimeException("decryption is not supported by this codec");
            }
            try {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encrypted, 0, IV_LENGTH));
                return cipher.doFinal(encrypted, IV_LENGTH, encrypted.length - IV_LENGTH);
            } catch (GeneralSecurityException | RuntimeException e) {
                throw new WrappedRuntimeException(e);
            }
        }

        @Override
        public byte[] encryptToBytes(String content) throws WrappedRuntimeException {
            return encryptBytes(content.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public byte[] encryptBytes(byte[] content) throws WrappedRuntimeException {
            try {
                byte[] iv = new byte[IV_LENGTH];
                random.nextBytes(iv);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                byte[] body = cipher.doFinal(content);
                byte[] out = new byte[IV_LENGTH + body.length];
                System.arraycopy(iv, 0, out, 0, IV_LENGTH);
                System.arraycopy(body, 0, out, IV_LENGTH, body.length);
                return out;
            } catch (GeneralSecurityException e) {
                throw new WrappedRuntimeException(e);
            }
        }
    }
}
