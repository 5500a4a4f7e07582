/*
 * Reports the tracking screen id of the IBAN validation dialog, choosing between two ids from the
 * dialog's promiscuous flag: false gives telepedaggi_36 and true gives telepedaggi_69.
 */
package app.torledor.ui2;

import tracking.ScreenIdProvider;

public final class DialogThemeProvider implements ScreenIdProvider {
    public final IbanValidationDialog fragment;

    public DialogThemeProvider(IbanValidationDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getScreenId() {
        return !fragment.promiscuous ? "telepedaggi_36" : "telepedaggi_69";
    }
}
