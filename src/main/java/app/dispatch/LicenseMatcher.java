/*
 * Predicate over a VehiclePlate that answers whether its license equals the license given at
 * construction, two null licenses counting as equal.
 */
package app.dispatch;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

public final class LicenseMatcher extends Lambda implements Function1 {

    public final String license;

    public LicenseMatcher(String s) {
        super(1);
        this.license = s;
    }

    @Override
    public Object invoke(Object o) {
        VehiclePlate it = (VehiclePlate) o;
        // A null plate throws here.
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getLicense(), this.license);
    }
}
