package app.dispatch;

import a6.l0_2;

import it.nornevel.move.core.vehicle.model.VehiclePlate;

public final class LicenseMatcher extends ij.i_2 implements hj.l_2 {

    public final String license;

    public LicenseMatcher(String s) {
        super(1);
        this.license = s;
    }

    @Override
    public Object invoke(Object o) {
        VehiclePlate it = (VehiclePlate) o;
        l0_2.e(it, "it");
        // Matches on exact license equality; a null license only matches a plate whose license is
        // also null.
        return l0_2.a(it.getLicense(), this.license);
    }
}
