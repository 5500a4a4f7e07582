package app.core2;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Test-side stand-in for Android's "AndroidKeyStore" provider, which Robolectric does not have:
 * key pairs made by KeyPairGenerator.getInstance(alg, "AndroidKeyStore") are kept in memory under
 * the spec's alias and read back through KeyStore.getInstance("AndroidKeyStore"), as on a device.
 * install() puts a fresh, empty one in place.
 */
public final class AndroidKeyStoreProvider extends Provider {
    static final String NAME = "AndroidKeyStore";

    final Map<String, KeyPair> entries = Collections.synchronizedMap(new LinkedHashMap<>());

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "in-memory AndroidKeyStore for tests");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object param) {
                return new Store(AndroidKeyStoreProvider.this);
            }
        });
        for (String alg : new String[]{"RSA", "EC"}) {
            putService(new Service(this, "KeyPairGenerator", alg, Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object param) {
                    return new Generator(AndroidKeyStoreProvider.this, getAlgorithm());
                }
            });
        }
    }

    public static void install() {
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    /** The certificate a device's key store hands with a key pair: only its public key is read. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey k) { }
        @Override public void verify(PublicKey k, String sigProvider) { }
        @Override public String toString() { return "KeyCertificate(" + key.getAlgorithm() + ")"; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    static final class Store extends KeyStoreSpi {
        private final AndroidKeyStoreProvider owner;

        Store(AndroidKeyStoreProvider owner) { this.owner = owner; }

        @Override public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = owner.entries.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        // A device's key store hands its entries without a password.
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            KeyPair pair = owner.entries.get(alias);
            return pair == null ? null : new KeyStore.PrivateKeyEntry(pair.getPrivate(), engineGetCertificateChain(alias));
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            return c == null ? null : new Certificate[]{c};
        }

        @Override public Certificate engineGetCertificate(String alias) {
            KeyPair pair = owner.entries.get(alias);
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        @Override public Date engineGetCreationDate(String alias) { return owner.entries.containsKey(alias) ? new Date() : null; }

        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            owner.entries.put(alias, new KeyPair(chain[0].getPublicKey(), (PrivateKey) key));
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineDeleteEntry(String alias) { owner.entries.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(owner.entries.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return owner.entries.containsKey(alias); }
        @Override public int engineSize() { return owner.entries.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return owner.entries.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }

        @Override public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, KeyPair> e : owner.entries.entrySet()) {
                if (e.getValue().getPublic().equals(cert.getPublicKey())) return e.getKey();
            }
            return null;
        }

        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Makes the pair with the JDK's generator and keeps it under the spec's alias (getKeystoreAlias or getAlias). */
    static final class Generator extends KeyPairGeneratorSpi {
        private final AndroidKeyStoreProvider owner;
        private final String algorithm;
        private String alias;
        private int keySize;

        Generator(AndroidKeyStoreProvider owner, String algorithm) {
            this.owner = owner;
            this.algorithm = algorithm;
            this.keySize = "RSA".equals(algorithm) ? 2048 : 256;
        }

        @Override public void initialize(int keysize, SecureRandom random) { this.keySize = keysize; }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // The spec is Android's KeyGenParameterSpec or KeyPairGeneratorSpec; read by name, as the
            // test's sandbox loads Android classes apart from this provider.
            alias = (String) call(params, "getKeystoreAlias");
            if (alias == null) alias = (String) call(params, "getAlias");
            Object size = call(params, "getKeySize");
            if (size instanceof Integer && (Integer) size > 0) keySize = (Integer) size;
        }

        private static Object call(Object target, String method) {
            try {
                return target.getClass().getMethod(method).invoke(target);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }

        @Override public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator jdk = KeyPairGenerator.getInstance(algorithm, "RSA".equals(algorithm) ? "SunRsaSign" : "SunEC");
                jdk.initialize(keySize);
                KeyPair pair = jdk.generateKeyPair();
                if (alias != null) owner.entries.put(alias, pair);
                return pair;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
