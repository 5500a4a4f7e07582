/*
 * Passes each text edit in a search field to its TelepedaggiSupportFragment so the fragment can
 * refresh its submit button. The before and after callbacks do nothing.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher4 implements TextWatcher {
    public final TelepedaggiSupportFragment host;

    public SearchTextWatcher4(TelepedaggiSupportFragment telepedaggiSupportFragment) {
        this.host = telepedaggiSupportFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence sequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence sequence, int i, int i2, int i3) {
        TelepedaggiSupportFragment telepedaggiSupportFragment = this.host;
        TelepedaggiSupportFragment.Companion companion = TelepedaggiSupportFragment.Companion;
        // This runs for every change, insertions and deletions alike. The range arguments are
        // ignored: any change at all triggers the refresh.
        telepedaggiSupportFragment.updateSubmitButton();
    }
}
