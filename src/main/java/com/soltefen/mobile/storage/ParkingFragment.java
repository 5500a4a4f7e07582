package com.soltefen.mobile.storage;

import android.content.Context;
import android.util.Base64;

import com.soltefen.mobile.errors.WrappedRuntimeException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA from a Base64 key: a public key (X.509) encrypts, a private key (PKCS#8) decrypts.
 */
public class ParkingFragment implements ActivityAccess {

    public final boolean publicKey;
    public final String padding;

    public ParkingFragment(boolean publicKey, String padding) {
        this.publicKey = publicKey;
        this.padding = padding;
    }

    @Override
    public Codec a(Context context, String secretKey) {
        try {
            byte[] encoded = a(secretKey);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            Key key = publicKey ? factory.generatePublic(new X509EncodedKeySpec(encoded))
                    : factory.generatePrivate(new PKCS8EncodedKeySpec(encoded));
            return new RsaCodec(key, "RSA/ECB/" + padding);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    /**
     * The key bytes of a Base64 key.
     */
    @Override
    public byte[] a(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static class RsaCodec implements Codec {

        public final Key key;
        public final String transformation;

        public RsaCodec(Key key, String transformation) {
            this.key = key;
            this.transformation = transformation;
        }

        private byte[] run(int mode, byte[] content) {
            try {
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(mode, key);
                return cipher.doFinal(content);
            } catch (GeneralSecurityException e) {
                throw new WrappedRuntimeException(e);
            }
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
            return run(Cipher.DECRYPT_MODE, encrypted);
        }

        @Override
        public byte[] encryptToBytes(String content) throws WrappedRuntimeException {
            return encryptBytes(content.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public byte[] encryptBytes(byte[] content) throws WrappedRuntimeException {
            return run(Cipher.ENCRYPT_MODE, content);
        }
    }
}
