/*
 * Returns a tracking screen id that depends on the dialog's promiscuous flag: "telepedaggi_70"
 * when the flag is set, "telepedaggi_37" otherwise. The flag is read on each call, so the id
 * follows later changes.
 */
package app.torledor.ui2;

import tracking.ScreenIdProvider;

public final class TrackingIdProvider implements ScreenIdProvider {
    public final IbanValidationDialog settings;

    public TrackingIdProvider(IbanValidationDialog ibanValidationDialog) {
        this.settings = ibanValidationDialog;
    }

    @Override
    public final String getScreenId() {
        return !settings.promiscuous ? "telepedaggi_37" : "telepedaggi_70";
    }
}
