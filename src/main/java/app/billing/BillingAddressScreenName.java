/*
 * Gives the analytics tracker a fixed screen id for its events.
 */
package app.billing;

import tracking.ScreenIdProvider;

public final class BillingAddressScreenName implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "indirizzofatturazione_4";
    }
}
