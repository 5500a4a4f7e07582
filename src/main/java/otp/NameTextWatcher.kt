/*
 * Pushes every edit of the name field into the step 2 view model's data as its nome value.
 */
package otp

import android.text.Editable
import android.text.TextWatcher

class NameTextWatcher(
        val fragment: RegistrationBusinessStep2Fragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.step2ViewModel
        val text = s.toString()
        // Sets a new copy so observers fire; while the value is null it stays null and the edit is
        // dropped.
        viewModel.step2Data.value = viewModel.step2Data.value?.copy(nome = text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
