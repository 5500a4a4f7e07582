/*
 * Keeps preference values encrypted with an RSA key pair held in the Android keystore while
 * presenting the usual SharedPreferences interface over a delegate store. Every put on the editor
 * turns the value into bytes, encrypts them with the public key and stores a Base64 string. The
 * typed getters decrypt with the private key and decode the bytes back. Building an instance loads
 * the keystore, makes sure the current key exists and then, on API 23 and up, moves values held
 * under the older alias onto the current key.
 */
package app.core2

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

/**
 * The delegate holds only Base64 ciphertext strings and string sets; no raw typed values are
 * written to it by this class.
 */
class EncryptedSharedPreferences(
    private val context: Context,
    private val delegate: SharedPreferences
) : SharedPreferences {

    companion object {
        fun bytesToString(bytes: ByteArray) =
            String(bytes, Charset.forName("UTF-8"))
    }

    private val keyStore: KeyStore

    /**
     * The order matters: the keystore must be loaded before any alias lookup, and the current key
     * must exist before migration, because encrypt() fetches the entry for getAlias().
     */
    init {
        this.keyStore = KeyStore.getInstance("AndroidKeyStore")
        this.keyStore.load(null)
        generateKeyIfMissing()
        // re-encrypts values stored with the legacy key under the current key
        if (keyStore.containsAlias("PrefKey") && Build.VERSION.SDK_INT >= 23) {
            // If any step throws, the exception is swallowed and the constructor still completes.
            try {
                val keyEntry =
                    keyStore.getEntry("PrefKey", null) as KeyStore.PrivateKeyEntry
                // The legacy key is read with the ECB transformation that encrypt() and decrypt()
                // use below API 23.
                val privateCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                privateCipher.init(Cipher.DECRYPT_MODE, keyEntry.privateKey)
                val migrated = HashMap<String, String>()
                val migratedSet = HashMap<String, Set<String>>()

                val all = delegate.all
                // Only String and string-set entries are rewritten; set elements that are not
                // strings are skipped.
                for (key in all.keys) {
                    val value = all[key]
                    if (value is String) {
                        val decryptedNew = encrypt(
                            decodeAndDecrypt(
                                value,
                                privateCipher
                            )
                        )
                        migrated[key] = decryptedNew
                    } else if (value is Set<*>) {
                        val newSet = HashSet<String>()
                        for (elem in value) {
                            if (elem is String) {
                                val decryptedSetItem = encrypt(
                                    decodeAndDecrypt(
                                        elem,
                                        privateCipher
                                    )
                                )
                                newSet.add(decryptedSetItem)
                            }
                        }
                        migratedSet[key] = newSet
                    }
                }
                keyStore.deleteEntry("PrefKey")
                // The editor is cleared first, so only the migrated entries are written back and
                // any entry of another type is dropped.
                var editor = delegate.edit().clear()
                for (key in migrated.keys) {
                    editor = editor.putString(key, migrated[key])
                }
                for (key in migratedSet.keys) {
                    editor = editor.putStringSet(key, migratedSet[key])
                }
                editor.apply()
            } catch (ignored: Exception) {
            }
        }
    }

    // The RSA key pair is created once per alias and reused after that.
    // EncryptedEditor.clear() deletes it and makes a new one.
    // Instances made at once on several threads take turns here, so only the first makes it.
    private fun generateKeyIfMissing() {
        synchronized(EncryptedSharedPreferences::class.java) { if (!keyStore.containsAlias(getAlias())) {
            // Both branches ask for PKCS#1 padding, matching the "PKCS1Padding" transformations
            // used in encrypt() and decrypt().
            val spec: AlgorithmParameterSpec
            if (Build.VERSION.SDK_INT >= 23) {
                spec = KeyGenParameterSpec.Builder(getAlias(), KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build()
            } else {
                // Below API 23 the key pair gets a self-signed certificate with serial 1 and
                // subject CN set to the alias, valid from now until 25 years ahead.
                val start = GregorianCalendar()
                val end = GregorianCalendar()
                end.add(Calendar.YEAR, 25)
                spec = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(getAlias())
                    .setSubject(X500Principal("CN=${getAlias()}"))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
            }
            val kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            kpg.initialize(spec)
            kpg.generateKeyPair()
        } }
    }

    /**
     * Always uses the key under the current alias, so ciphertext made under a key that was since
     * deleted fails here and callers fall back to their defaults.
     */
    private fun decrypt(base64: String): ByteArray {
        val privateKeyEntry =
            keyStore.getEntry(getAlias(), null) as KeyStore.PrivateKeyEntry
        val privateCipher =
            Cipher.getInstance(if (Build.VERSION.SDK_INT >= 23) "RSA/None/PKCS1Padding" else "RSA/ECB/PKCS1Padding")
        privateCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
        return decodeAndDecrypt(base64, privateCipher)
    }

    /**
     * Reads the decrypting stream one byte at a time until it reports -1, then copies the
     * collected bytes into an array; an empty Base64 string gives an empty array.
     */
    private fun decodeAndDecrypt(base64: String, privateCipher: Cipher): ByteArray {
        val cipherInputStream =
            CipherInputStream(ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)), privateCipher)
        val values = ArrayList<Byte>()
        while (true) {
            val nextByte = cipherInputStream.read()
            if (nextByte == -1) {
                break
            }
            values.add(nextByte.toByte())
        }
        val bytes = ByteArray(values.size)
        for (i in bytes.indices) {
            bytes[i] = values[i]
        }
        return bytes
    }

    /**
     * Encrypts with the public key from the entry's certificate; only the matching private key in
     * decrypt() can reverse it.
     */
    private fun encrypt(encrypt: ByteArray): String {
        val privateKeyEntry =
            keyStore.getEntry(getAlias(), null) as KeyStore.PrivateKeyEntry
        val publicKey = privateKeyEntry.certificate.publicKey
        val inputCipher =
            Cipher.getInstance(if (Build.VERSION.SDK_INT >= 23) "RSA/None/PKCS1Padding" else "RSA/ECB/PKCS1Padding")
        inputCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, inputCipher)
        cipherOutputStream.write(encrypt)
        // Closing the cipher stream finishes the cipher and flushes the final block, so the output
        // must be read only after close().
        cipherOutputStream.close()
        // NO_WRAP gives one unbroken Base64 line, which the DEFAULT decode in decodeAndDecrypt()
        // accepts.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    }

    override fun contains(name: String) =
        delegate.contains(name)

    /**
     * API 23 and up use "PrefKeyM"; older devices use "PrefKey", which the constructor treats as
     * the legacy key on newer devices.
     */
    private fun getAlias() =
        if (Build.VERSION.SDK_INT >= 23) "PrefKeyM" else "PrefKey"

    override fun edit(): SharedPreferences.Editor =
        EncryptedEditor(delegate.edit())

    /**
     * Values come back exactly as stored, as Base64 ciphertext, not decrypted.
     */
    override fun getAll(): Map<String, *> =
        delegate.all

    /**
     * A missing key or a failed decryption returns defValue. Otherwise the first two bytes are
     * read as a big-endian char, so the stored bytes 0x00 0x31 ('1') give true and any other char
     * gives false.
     */
    override fun getBoolean(name: String, defValue: Boolean): Boolean {
        val encryptedData = delegate.getString(name, null)
        val decrypted = encryptedData?.let {
            try {
                decrypt(it)
            } catch (e: Exception) {
                return defValue
            }
        }
        return try {
            decrypted?.let {
                ByteBuffer.wrap(it).char == '1'
            } ?: defValue
        } catch (e: Exception) {
            defValue
        }
    }

    /**
     * Reads the first four bytes as a big-endian IEEE float; fewer than four decrypted bytes cause
     * an underflow that is caught and turned into defValue.
     */
    override fun getFloat(name: String, defValue: Float): Float {
        val encryptedData = delegate.getString(name, null)
        val decrypted = encryptedData?.let {
            try {
                decrypt(it)
            } catch (e: Exception) {
                return defValue
            }
        }
        return try {
            decrypted?.let {
                ByteBuffer.wrap(it).float
            } ?: defValue
        } catch (e: Exception) {
            defValue
        }
    }

    /**
     * For example, putInt(7) stores the bytes 0,0,0,7, and this read returns 7.
     */
    override fun getInt(name: String, defValue: Int): Int {
        val encryptedData = delegate.getString(name, null)
        val decrypted = encryptedData?.let {
            try {
                decrypt(it)
            } catch (e: Exception) {
                return defValue
            }
        }
        return try {
            decrypted?.let {
                ByteBuffer.wrap(it).int
            } ?: defValue
        } catch (e: Exception) {
            defValue
        }
    }

    /**
     * Needs eight decrypted bytes, so a value written by putInt (four bytes) underflows and yields
     * defValue.
     */
    override fun getLong(name: String, defValue: Long): Long {
        val encryptedData = delegate.getString(name, null)
        val decrypted = encryptedData?.let {
            try {
                decrypt(it)
            } catch (e: Exception) {
                return defValue
            }
        }
        return try {
            decrypted?.let {
                ByteBuffer.wrap(it).long
            } ?: defValue
        } catch (e: Exception) {
            defValue
        }
    }

    /**
     * When the name is absent, the delegate hands back defValue itself, which is then passed to
     * decrypt(); if that throws, defValue is returned.
     */
    override fun getString(name: String, defValue: String?): String? {
        val encryptedData = delegate.getString(name, defValue)
        val decrypted = encryptedData?.let {
            try {
                decrypt(it)
            } catch (e: Exception) {
                return defValue
            }
        }
        return try {
            decrypted?.let {
                bytesToString(it)
            } ?: defValue
        } catch (e: Exception) {
            defValue
        }
    }

    /**
     * An absent set returns defValues, but elements that fail to decrypt are dropped one by one,
     * so a set whose elements all fail comes back empty rather than as defValues.
     */
    override fun getStringSet(name: String, defValues: Set<String>?): Set<String>? {
        val encryptedSet = delegate.getStringSet(name, null) ?: return defValues
        return encryptedSet?.map { it ->
            try {
                val array = it?.let { decrypt(it) }
                array?.let { bytesToString(it) }
            } catch (e: Exception) {
                null
            }
        }?.filterNotNull()?.toSet()
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Inner so that puts reach the outer keystore and encrypt(); each value is encrypted at put
     * time under whatever key exists then.
     */
    inner class EncryptedEditor(private val editorDelegate: SharedPreferences.Editor) : SharedPreferences.Editor {

        override fun apply() {
            editorDelegate.apply()
        }

        override fun clear(): SharedPreferences.Editor {
            // Deleting the key here makes every stored value unreadable even if this clear is
            // never applied. A new key is made at once, so later puts on this instance use it.
            keyStore.deleteEntry(getAlias())
            generateKeyIfMissing()
            editorDelegate.clear()
            return this
        }

        override fun commit(): Boolean =
            editorDelegate.commit()

        /**
         * A Boolean is stored as a two-byte big-endian char, '1' or '0', which getBoolean() reads
         * back.
         */
        override fun putBoolean(name: String, value: Boolean): SharedPreferences.Editor {
            val value = ByteBuffer.allocate(2)
                .putChar((if (value) '1' else '0'))
                .array()
            val encrypted = encrypt(value)
            editorDelegate.putString(name, encrypted)
            return this
        }

        override fun putFloat(name: String, value: Float): SharedPreferences.Editor {
            val value = ByteBuffer.allocate(4)
                .putFloat(value)
                .array()
            val encrypted = encrypt(value)
            editorDelegate.putString(name, encrypted)
            return this
        }

        override fun putInt(name: String, value: Int): SharedPreferences.Editor {
            val value = ByteBuffer.allocate(4)
                .putInt(value)
                .array()
            val encrypted = encrypt(value)
            editorDelegate.putString(name, encrypted)
            return this
        }

        override fun putLong(name: String, value: Long): SharedPreferences.Editor {
            val value = ByteBuffer.allocate(8)
                .putLong(value)
                .array()
            val encrypted = encrypt(value)
            editorDelegate.putString(name, encrypted)
            return this
        }

        /**
         * A null value is passed to the delegate unencrypted.
         */
        override fun putString(name: String, value: String?): SharedPreferences.Editor {
            val encrypted = value?.let { encrypt(value.toByteArray(Charset.forName("UTF-8"))) }
            editorDelegate.putString(name, encrypted)
            return this
        }

        /**
         * Each element is encrypted separately; a null set is passed straight to the delegate.
         */
        override fun putStringSet(name: String, value: Set<String>?): SharedPreferences.Editor {
            value?.let {
                val encryptedValues = value.map { it ->
                    val data = it.toByteArray(Charset.forName("UTF-8"))
                    encrypt(data)
                }.toSet()
                editorDelegate.putStringSet(name, encryptedValues)
            } ?: run {
                editorDelegate.putStringSet(name, value)
            }
            return this
        }

        override fun remove(name: String): SharedPreferences.Editor {
            editorDelegate.remove(name)
            return this
        }
    }
}
