package com.soltefen.mobile.config;

import android.text.TextUtils;
import android.util.Base64;

import com.soltefen.mobile.events2.MapPayload;
import com.soltefen.mobile.storage.Codec;
import com.soltefen.mobile.storage.CryptoRegistry;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Encrypts what the SDK stores and sends when the configuration holds the server's public key
 * ("encryptionPublicKey", kept on the device as "sdkId"): payloads under one random AES key, and
 * masked texts under one AES key per group. Each AES key goes out wrapped with the public key
 * (the payload group, and the group keys of {@link #joinKeyValues()}). Without a public key
 * nothing is encrypted.
 */
public class PayloadEncryptor {

    public static final String PUBLIC_KEY = "encryptionPublicKey";
    public static final String STORED_PUBLIC_KEY = "sdkId";
    /**
     * The payload group of what is not encrypted.
     */
    public static final String PLAIN_GROUP = "plain";
    /**
     * Registry codes: AES from a provided key, AES key generator, RSA from a public key.
     */
    public static final int AES_FROM_KEY = 1;
    public static final int AES_KEY_GENERATOR = 2;
    public static final int RSA_PUBLIC = 3;

    public final Codec keyWrapper;
    public final Codec payloadCodec;
    public final String payloadGroup;
    public final Map<String, Codec> groupCodecs = new HashMap<>();
    public final Map<String, Object> groupKeys = new HashMap<>();

    public PayloadEncryptor(String publicKey) {
        if (TextUtils.isEmpty(publicKey)) {
            keyWrapper = null;
            payloadCodec = null;
            payloadGroup = PLAIN_GROUP;
        } else {
            keyWrapper = CryptoRegistry.get(RSA_PUBLIC, null, publicKey);
            byte[] key = CryptoRegistry.transform2(AES_KEY_GENERATOR, null);
            payloadCodec = CryptoRegistry.get(AES_FROM_KEY, null, Base64.encodeToString(key, Base64.NO_WRAP));
            payloadGroup = keyWrapper.encryptToString(key);
        }
    }

    public static PayloadEncryptor withConfig(ConfigNode config) {
        String publicKey = config.getValue(PUBLIC_KEY, (String) null);
        if (TextUtils.isEmpty(publicKey)) {
            publicKey = config.getValue(STORED_PUBLIC_KEY, (String) null);
        }
        return new PayloadEncryptor(publicKey);
    }

    public boolean isEnabled() {
        return payloadCodec != null;
    }

    /**
     * The wrapped payload key, sent with each payload so the server can read it; PLAIN_GROUP when
     * nothing is encrypted.
     */
    public String getPayloadGroup() {
        return payloadGroup;
    }

    public byte[] encrypt(byte[] payload) {
        return isEnabled() ? payloadCodec.encryptBytes(payload) : payload;
    }

    public byte[] encrypt(Object value) {
        if (value instanceof byte[]) {
            return encrypt((byte[]) value);
        }
        return encrypt(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The text encrypted under the key of its group, or null when nothing is encrypted.
     */
    public synchronized byte[] encryptForGroup(String text, String group) {
        if (!isEnabled()) {
            return null;
        }
        Codec codec = groupCodecs.get(group);
        if (codec == null) {
            byte[] key = CryptoRegistry.transform2(AES_KEY_GENERATOR, null);
            codec = CryptoRegistry.get(AES_FROM_KEY, null, Base64.encodeToString(key, Base64.NO_WRAP));
            groupCodecs.put(group, codec);
            groupKeys.put(group, keyWrapper.encryptToString(key));
        }
        return codec.encryptToBytes(text);
    }

    /**
     * The wrapped key of every group used so far.
     */
    public synchronized MapPayload joinKeyValues() {
        return new MapPayload(new HashMap<>(groupKeys));
    }
}
