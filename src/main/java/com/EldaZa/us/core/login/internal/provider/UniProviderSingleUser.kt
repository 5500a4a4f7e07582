/*
 * Shares a single stored account with other apps as a one-row cursor, and lets them save, change
 * or invalidate it through insert and delete. A UriMatcher built at construction gives codes 0 and
 * 1 to the access path and codes 2 and 3 to the invalidate path, one code of each per configured
 * authority. Writes go through ProviderPrefs, which onCreate must create before any other call,
 * and query reads its shared preferences directly. Changes notify observers of the URI that was
 * used.
 */
package com.EldaZa.us.core.login.internal.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.EldaZa.us.core.login.internal.model.UserAccount
import config.UniProviderConfig
import timber.log.Timber
import prefs.ProviderPrefs

class UniProviderSingleUser : ContentProvider() {

    /**
     * Any call that arrives before onCreate throws, because this is only assigned there.
     */
    private lateinit var providerPref: ProviderPrefs
    /**
     * Built when the object is constructed, before onCreate, so
     * UniProviderConfig.uniProviderAuthorities must already hold at least two entries.
     */
    private var uriMatcher: UriMatcher = buildUriMatcher()

    /**
     * A matched access URI is returned even when values is null, though nothing is then stored;
     * any other URI returns null.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return when (uriMatcher.match(uri)) {
            in 0..1 -> {
                if (values != null) {
                    // A missing c_type, or a missing value that a branch needs, makes the cast
                    // throw; an unknown type stores nothing but still notifies.
                    when (values.getAsString("c_type") as String) {
                        "c_save"     -> {
                            val username = values.getAsString("c_username") as String
                            val password = values.getAsString("c_password") as String
                            val full_name = values.getAsString("c_full_name") as String
                            providerPref.setUsername(username)
                            providerPref.setPassword(password)
                            providerPref.setOperation(UserAccount.OP_SAVE)
                            providerPref.setFullName(full_name)
                        }
                        "c_change_pwd"    -> {
                            val username = values.getAsString("c_username") as String
                            val password_new = values.getAsString("c_password_new") as String
                            providerPref.setUsername(username)
                            providerPref.setPassword(password_new)
                            providerPref.setOperation(UserAccount.OP_CHANGE_PW)
                        }
                        "c_change_usr"   -> {
                            val username_new = values.getAsString("c_username_new") as String
                            val password = values.getAsString("c_password") as String
                            providerPref.setUsername(username_new)
                            providerPref.setPassword(password)
                            providerPref.setOperation(UserAccount.OP_CHANGE_USER)
                        }
                        "c_change_full_name_usr"    -> {
                            val full_name = values.getAsString("c_full_name") as String
                            providerPref.setFullName(full_name)
                        }
                    }
                    // Reached only when values is non-null.
                    context?.contentResolver?.notifyChange(uri, null)
                }
                uri
            }
            else -> null
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return when(uriMatcher.match(uri)) {
            in 0..1     -> {
                var cursor: MatrixCursor? = null

                // Keys are read raw, so these names have to agree with what the ProviderPrefs
                // setters store; absent or null entries become empty strings.
                val sp = providerPref.sharedPreferences
                val username = sp.getString("username", UserAccount.OP_DEF) ?: UserAccount.OP_DEF
                val password = sp.getString("pwd", UserAccount.OP_DEF) ?: UserAccount.OP_DEF
                val operation = sp.getString("op", UserAccount.OP_DEF) ?: UserAccount.OP_DEF
                val fullName : String = sp.getString("full_name", UserAccount.OP_DEF) ?: UserAccount.OP_DEF
                try {
                    // Values are added in this column order, so reordering one list means
                    // reordering the other.
                    val columns = arrayOf("_username", "_password", "_operation", "_fullname")
                    cursor = MatrixCursor(columns).apply {
                        newRow().apply {
                            add(username)
                            add(password)
                            add(operation)
                            add(fullName)
                        }
                    }
                } catch (pE: Exception) {
                    Timber.e(pE, "query: ", "UNI_PROVIDER")
                }
                cursor
            }
            else -> null
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        // Updates are not supported: every call returns -1 and changes nothing.
        return -1
    }
    override fun onCreate(): Boolean {
        providerPref = ProviderPrefs(context!!)
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        var rowDeleted = -1
        val match = uriMatcher.match(uri)
        // Codes 2 and 3 are the invalidate paths; for example, authorities[1] with
        // /unipol/invalidate_account matches code 3.
        if (match in 2..3) {
            // Logout writes the same fixed string to both credentials, clears the full name and
            // records OP_LOGOUT.
            providerPref.setUsername("uni-l")
            providerPref.setPassword("uni-l")
            providerPref.setFullName(UserAccount.OP_DEF)
            providerPref.setOperation(UserAccount.OP_LOGOUT)
            rowDeleted = 1
        }
        // Observers are notified even when the URI did not match.
        context?.contentResolver?.notifyChange(uri, null)
        return rowDeleted
    }

    override fun getType(uri: Uri): String? {
        // Returns an empty string for every URI.
        return UserAccount.OP_DEF
    }

    private fun buildUriMatcher(): UriMatcher {
        val matcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        //access account from provider: first login, codes 0 and 1
        var key = 0
        for (authority in 0 until 2) {
            matcher.addURI(UniProviderConfig.uniProviderAuthorities[authority], "/unipol/access_account", authority)
            key++
        }
        //invalidate account from provider: logout, codes continue after the access ones
        var authority = 0
        for (code in key until 4) {
            matcher.addURI(UniProviderConfig.uniProviderAuthorities[authority++], "/unipol/invalidate_account", code)
        }
        return matcher
    }
}
