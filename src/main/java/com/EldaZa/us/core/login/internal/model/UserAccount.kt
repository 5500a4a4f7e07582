/*
 * Holds one account's username, password, full name and an operation code, and defines the short
 * string codes that record which action last wrote the account.
 */
package com.EldaZa.us.core.login.internal.model

data class UserAccount(var username: String = "",
                       var password: String = "",
                       var operation: String = "",
                       var fullName: String = "") {
    companion object {
        const val DEFAULT = ""
        const val OP_DEF = ""
        const val OP_SAVE = "S"
        const val OP_LOGOUT = "L"
        const val OP_CHANGE_PW = "CP"
        const val OP_CHANGE_USER = "CU"
        const val OP_READ = "R"
    }
}

/**
 * True only when both username and password are non-empty; full name and operation are not
 * checked.
 */
fun UserAccount.isValid(): Boolean = username.isNotEmpty() && password.isNotEmpty()
