package app.core2

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Base64
import java.security.MessageDigest
import java.util.Locale

object PhoneValidator {

    /**
     * Splits on each whitespace character and drops the empty pieces, so runs of spaces collapse.
     * Example: "  mario  ROSSI" becomes "Mario Rossi".
     */
    fun capitalizeWords(str: String): String {
        if (str.isNotEmpty()) {
            val words = str.lowercase(Locale.ROOT).split("\\s".toRegex()).toMutableList()
            val sb = StringBuilder()
            for (word in words) {
                if (word.isNotEmpty()) {
                    sb.append(word.first().uppercaseChar()).append(word.substring(1)).append(" ")
                }
            }
            return sb.toString().trim { it <= ' ' }
        }
        return ""
    }

    /** An offer or service title as shown: its words capitalised. Java callers call it statically. */
    @JvmStatic
    fun formatTitle(title: String): String = capitalizeWords(title)

    /** A device alias or service state as shown: its words capitalised. */
    @JvmStatic fun format(s: String): String = capitalizeWords(s)

    @JvmStatic fun formatAlias(alias: String): String = capitalizeWords(alias)

    fun stripControlChars(s: String): String = s.filterNot { it.isISOControl() }

    /**
     * Lowercase hex with two characters per byte, giving 64 characters.
     */
    fun sha256Hex(s: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(s.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun normalizeName(s: String) = capitalizeWords(s.lowercase(Locale.getDefault()))

    /**
     * Allows ASCII letters, the listed accented vowels, apostrophe and space. An empty string
     * fails.
     */
    @JvmStatic
    fun isValidName(name: String): Boolean = name.matches(Regex("""^[a-zA-Z'àáèéìíùúòóÀÁÈÉÌÍÙÚÒÓ ]+$"""))

    /** The names the Java screens call statically: the checks and formats above. */
    @JvmStatic
    fun isValid(phone: String): Boolean = isValidPhone(phone)

    @JvmStatic
    fun isValidPhoneNumber(phone: String): Boolean = isValidPhone(phone)

    @JvmStatic
    fun capitalize(str: String): String = capitalizeWords(str)

    @JvmStatic
    fun formatName(name: String): String = normalizeName(name)

    @JvmStatic
    fun hash(s: String): String = sha256Hex(s)

    fun isValidPhone(phone: String): Boolean {
        // 1) rimuove i caratteri ignorati
        val cleaned = stripControlChars(phone)

        // 2) valida il formato
        val r1 = Regex("""^[+]{0,1}[0-9]{2}[0-9. ]{7,17}$""")
        // Optional '+', two digits, then 7 to 17 digits, dots or spaces, e.g. "+39 333 1234567".
        if (r1.matches(cleaned)) return true

        val r2 = Regex("""^3[0-9]{8,13}$""")
        // A leading 3 followed by 8 to 13 digits, with no separators.
        if (r2.matches(cleaned)) return true

        return false
    }

    fun encodeBase64(input: String): String {
        val bytes = input.toByteArray(Charsets.UTF_8)
        // NO_WRAP evita gli a capo
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun fromHtmlCompat(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }

    /** A server message as shown in a TextView: its HTML rendered (ValidationObserver's ticket error). */
    @JvmStatic fun formatText(text: String): Spanned = fromHtmlCompat(text)

    fun toHex(bytes: ByteArray): String =
        bytes.joinToString(separator = "") { b -> "%02x".format(b) } // lower hex

    /**
     * Gives 32 lowercase hex characters.
     */
    fun md5Hex(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray(Charsets.UTF_8))
        return toHex(digest)
    }


}
