/*
 * Analytics screen id for the no-reactivation page; it reports the same id as
 * ModifyServicesScreen.
 */
package app.parking2;

import tracking.ScreenIdProvider;

public final class ModifyServicesScreenAlt implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "modificadispositivo_2";
    }
}
