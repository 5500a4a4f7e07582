/*
 * Returns the residence shipping type string, the same value the shipping branches assign.
 */
package app.auth;

import it.nornevel.move.core.torledor.model.ShippingAddressType;

public final class ResidenceTypeHelper {
    public static String getResidenceType() {
        return new ShippingAddressType().getRESIDENZA();
    }
}
