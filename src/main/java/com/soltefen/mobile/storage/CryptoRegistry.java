package com.soltefen.mobile.storage;

import android.annotation.SuppressLint;
import android.content.Context;

import com.soltefen.mobile.errors.WrappedRuntimeException;
import com.soltefen.mobile.util.TestOnly;

import java.util.HashMap;
import java.util.Map;

/**
 * A Codec registry, statically provides back-ended
 * Codec, an abstraction of different Encryption standards and methods.
 */
public class CryptoRegistry {

    public final static Map<Integer,String> ALGORITHM_NAMES = new HashMap<Integer, String>();

    // providing a unique code to each Encryption method
    final static int STRING_FORMATTER = 1;
    // support decrypt
    final static int STRING_FORMATTER_WITH_ENCRYPTION = 5;
    final static int BUTTON_CLICK_LISTENER = 2;
    final static int IMAGE_VIEW_TOUCH_LISTENER = 3;
    final static int ONE_LINE_SELECT_LISTENER = 4;

    static {
        ALGORITHM_NAMES.put(STRING_FORMATTER,"Symmetric AES Algorithm Generator from provided key");
        ALGORITHM_NAMES.put(STRING_FORMATTER_WITH_ENCRYPTION,"Symmetric AES Algorithm Generator from provided key, support decryption");
        ALGORITHM_NAMES.put(BUTTON_CLICK_LISTENER,"Symmetric AES key Generator");
        ALGORITHM_NAMES.put(IMAGE_VIEW_TOUCH_LISTENER,"Symmetric RSA Algorithm Generator from public key");
        ALGORITHM_NAMES.put(ONE_LINE_SELECT_LISTENER,"Symmetric RSA Algorithm Generator from private key");
    }
    /**
     * Registry instance to avoid multiple initialization
     * of new algorithms
     */
    public final static CryptoRegistry INSTANCE = new CryptoRegistry();
    /**
     * Holding {@link ActivityAccess} by a given pre-defined algorithm code
     */
    public final Map<Integer, ActivityAccess> algorithms;

    /**
     * Holding Codec references per key and algorithm code,
     * so that {@link #get(String, int, Context, String)} provides access to the same
     * Codec object.
     */
    public final Map<String,Map<Integer, Codec>> codecsByKey;

    /**
     * Codec cache access is synchronized on INSTANCE.
     */
    @SuppressLint("UseSparseArrays")
    public CryptoRegistry() {
        algorithms = new HashMap<Integer, ActivityAccess>();
        algorithms.put(STRING_FORMATTER, new StringFormatter(false));
        algorithms.put(STRING_FORMATTER_WITH_ENCRYPTION, new StringFormatter(true));
        algorithms.put(BUTTON_CLICK_LISTENER, new ButtonClickListener());
        algorithms.put(IMAGE_VIEW_TOUCH_LISTENER, new ParkingFragment(true, "PKCS1Padding"));
        algorithms.put(ONE_LINE_SELECT_LISTENER, new ParkingFragment(false, "PKCS1Padding"));

        codecsByKey = new HashMap<String, Map<Integer, Codec>>();
    }

    /**
     * Creating a codec by key and pre-defined algorithm
     * @param algorithm One of pre-defined algorithms
     * @param context Android Context
     * @param secretKey Optional secret key
     * @return a {@link Codec} implementation by given name
     */
    private Codec createAlgorithm(int algorithm, Context context, String secretKey) {
        return algorithms.get(algorithm).a(context, secretKey);
    }

    /**
     * Get a {@link Codec} registered by key {@param key},
     * If no codec was registered, one is created for the given algorithm.
     * Once a codec was previously created and registered, it will be kept
     * in-memory and new instance wont be assigned to the provided key.
     * @param key Unique name, key-value pair to retrieve the Codec instance again
     * @param algorithm Pre-Defined algorithm name, {@link #algorithms}
     * @param context The current {@link Context}
     * @param secretKey The encryption secret key
     * @return The Codec encryption instance
     */
    private Codec getOrCreate(String key, int algorithm, Context context, String secretKey) {
        // Unknown codes are rejected before anything is cached, so no empty codec map is created
        // under the key for them.
        if (!algorithms.containsKey(algorithm)){
            throw new IllegalArgumentException(String.format("Algorithm code %d is not supported", algorithm));
        }
        Map<Integer, Codec> codecs = codecsFor(key);
        Codec codec = codecs.get(algorithm);
        if (codec == null ){
            // These algorithm codes cannot be created without a secret key. Codes 2 and 5 may be
            // created with a null key.
            if ( null == secretKey && (STRING_FORMATTER == algorithm
                    || IMAGE_VIEW_TOUCH_LISTENER == algorithm
                    || ONE_LINE_SELECT_LISTENER == algorithm)) {
                throw new NullPointerException(String.format("Algorithm %s require a secret key",ALGORITHM_NAMES.get(algorithm)));
            }
            codec = createAlgorithm(algorithm, context, secretKey);
            // Cached per key and per algorithm. Later calls with a different secret key for the
            // same pair get the first codec back.
            codecs.put(algorithm, codec);
        }
        return codec;
    }

    private Map<Integer, Codec> codecsFor(String key) {
        Map<Integer, Codec> codecs = codecsByKey.get(key);
        if (codecs == null) {
            codecs = new HashMap<Integer, Codec>();
            codecsByKey.put(key, codecs);
        }
        return codecs;
    }

    /**
     * Clear all cached Codecs
     */
    @TestOnly
    public static void clearCache(){
        synchronized (INSTANCE) {
            INSTANCE.codecsByKey.clear();
        }
    }

    private void put2(String key, int algorithm, Codec codec){
        codecsFor(key).put(algorithm,codec);
    }

    private byte[] transform(int algorithm, String data) {
        ActivityAccess crypto = algorithms.get(algorithm);
        if (crypto == null){
            // Unknown codes throw IllegalArgumentException.
            throw new IllegalArgumentException(String.format("Algorithm code %d is not supported", algorithm));
        }
        return crypto.a(data);
    }

    public static Codec get(int algorithm, Context context, String secretKey) throws WrappedRuntimeException {
        // Creates a new codec on every call and does not check the cache. An unknown code makes
        // algorithms.get return null and the call then throws NullPointerException.
        return INSTANCE.createAlgorithm(algorithm, context, secretKey);
    }

    public static Codec get(String key, int algorithm, Context context, String secretKey) throws WrappedRuntimeException {
        synchronized (INSTANCE) {
            return INSTANCE.getOrCreate(key, algorithm, context, secretKey);
        }
    }

    public static void register(String key, int algorithm, Codec codec){
        // Replaces any codec already cached for this key and algorithm.
        synchronized (INSTANCE) {
            INSTANCE.put2(key, algorithm,codec);
        }
    }

    public static byte[] transform2(int algorithm, String data) {
        return INSTANCE.transform(algorithm, data);
    }
}
