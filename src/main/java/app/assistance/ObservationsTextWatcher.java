/*
 * Checks the free-text request field after each edit. Its text is stored in the view model only
 * when it contains a non-whitespace character. Otherwise null is stored and an error is shown.
 */
package app.assistance;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.R;

import app.binding.AssistanceBinding;
import kotlin.text.StringsKt;

public final class ObservationsTextWatcher implements TextWatcher {
    public final AssistanceFragment fragment;

    public ObservationsTextWatcher(final AssistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Null or empty text gets the "insert observations" message, while whitespace-only text
        // below gets the generic required-field message.
        if (!(editable != null && editable.length() != 0)) {
            ((AssistanceBinding) fragment.getBinding()).richiesta.setError(fragment.getString(R.string.assistance_inserisci_osservazioni));
            fragment.getViewModel().updateRichiesta(null);
            return;
        }
        // Example: three spaces are not empty, so they pass the first check but are caught here as
        // blank.
        if (StringsKt.isBlank(editable)) {
            ((AssistanceBinding) fragment.getBinding()).richiesta.setError(fragment.getString(R.string.campo_obbligatorio));
            fragment.getViewModel().updateRichiesta(null);
        } else {
            ((AssistanceBinding) fragment.getBinding()).richiesta.resetError();
            // Text is stored exactly as typed, so " hi " keeps its surrounding spaces.
            fragment.getViewModel().updateRichiesta(editable.toString());
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
