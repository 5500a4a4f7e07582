package app.account2

import android.text.Editable
import android.text.TextWatcher

/**
 * The change-password screen's field watchers (ChangePasswordFragment.onViewCreated attaches them):
 * each edit checks again whether Save may be enabled, by the rule of the screen's mode.
 */
open class SaveCheckWatcher(private val check: () -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = check()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

class CurrentPasswordWatcher(fragment: ChangePasswordFragment) :
    SaveCheckWatcher({ ChangePasswordFragment.updateSaveEnabled(fragment) })

class NewPasswordWatcher(fragment: ChangePasswordFragment) :
    SaveCheckWatcher({ ChangePasswordFragment.updateSaveEnabled(fragment) })

class ConfirmPasswordWatcher(fragment: ChangePasswordFragment) :
    SaveCheckWatcher({ ChangePasswordFragment.updateSaveEnabled(fragment) })

class NewTemporaryPasswordWatcher(fragment: ChangePasswordFragment) :
    SaveCheckWatcher({ ChangePasswordFragment.updateSaveEnabledTemporary(fragment) })

class ConfirmTemporaryPasswordWatcher(fragment: ChangePasswordFragment) :
    SaveCheckWatcher({ ChangePasswordFragment.updateSaveEnabledTemporary(fragment) })
