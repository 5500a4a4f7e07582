/*
 * Computes HMAC-SHA256 signatures over the pipe-joined string "version|timestamp|value", where the
 * timestamp is optional in signNullable, keyed with the UTF-8 bytes of key. signNullable prefixes
 * the hex digest with the version and any timestamp. signWithLong always includes the timestamp
 * and returns only the digest, so for equal inputs its result matches the digest part of
 * signNullable's. A fresh Mac is built per call, so calls share no state.
 */
package app.signing

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSigner {
    // Signs "version[|timestamp]|value" with HMAC-SHA256 and returns "version[|timestamp]|hexDigest".
    fun signNullable(value: String, version: Int, timestamp: Long?, key: String): String {
        // With version 2, timestamp 1000 and value "abc", the message is "2|1000|abc"; with no
        // timestamp it is "2|abc".
        val sb = StringBuilder()
        sb.append(version)
        if (timestamp != null) {
            sb.append('|').append(timestamp)
        }
        sb.append('|').append(value)
        val sorted = sb.toString()

        val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
        val mac: Mac = Mac.getInstance("HmacSHA256")
        mac.init(keySpec)
        val digest = mac.doFinal(sorted.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, with negative bytes rendered as their
        // unsigned value, so the 32-byte digest yields 64 characters.
        val hex = digest.joinToString("") { "%02x".format(it) }

        // The prefix is rebuilt from the inputs rather than from the message, and it leaves out
        // the value.
        return if (timestamp != null) {
            "$version|$timestamp|$hex"
        } else {
            "$version|$hex"
        }
    }

    // Returns only the hex HMAC-SHA256 digest of "version|timestamp|value".
    fun signWithLong(value: String, version: Int, timestamp: Long, key: String): String {
        val sb = StringBuilder()
        sb.append(version)
        // The timestamp is always part of the message here, so it matches signNullable only when
        // that call is given a non-null timestamp.
        sb.append('|').append(timestamp)
        sb.append('|').append(value)
        val sorted = sb.toString()

        val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
        val mac: Mac = Mac.getInstance("HmacSHA256")
        mac.init(keySpec)
        val digest = mac.doFinal(sorted.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
