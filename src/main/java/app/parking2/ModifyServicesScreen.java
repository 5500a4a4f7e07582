/*
 * Analytics screen id reported for the summary shown after reactivation.
 */
package app.parking2;

import tracking.ScreenIdProvider;

public final class ModifyServicesScreen implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "modificadispositivo_2";
    }
}
