/*
 * Builds a fixed set of payment cause options, each a CausalModel whose value and label hold the
 * same text. Every option except OTHER also gets an id cause carrying a numeric code string. Each
 * public constant is filled once during class initialisation by its own private factory. The
 * factories read no shared state, so the order of the field declarations does not matter. Every
 * reader gets the same instance, so a setter called on one is seen by all.
 */
package app.assistance2;

import it.nornevel.move.core.assistance.model.CausalModel;
import it.nornevel.move.core.assistance.model.CausalObject;

public final class CausalModels {
    /**
     * OTHER is the only option whose factory never sets an id cause, so code reading getIdCause on
     * it must cope with that.
     */
    public static final CausalModel OTHER = getCausalModelOTHER();
    public static final CausalModel PARKING_BLUE_LINES = getCausalModelPARKING_BLUE_LINES();
    public static final CausalModel PARKING_GARAGE = getCausalModelPARKING_GARAGE();
    public static final CausalModel REFUELING = getCausalModelREFUELING();
    public static final CausalModel STAMP_DUTY_AND_OTHER_PAYMENTS = getCausalModelSTAMP_DUTY_AND_OTHER_PAYMENTS();
    public static final CausalModel REGISTRATION = getCausalModelREGISTRATION();

    private static final CausalModel getCausalModelOTHER() {
        CausalModel causalModelOTHER = new CausalModel();
        causalModelOTHER.setValue("Altro");
        causalModelOTHER.setLabel("Altro");
        return causalModelOTHER;
    }

    private static final CausalModel getCausalModelPARKING_BLUE_LINES() {
        CausalModel causalModelPARKING_BLUE = new CausalModel();
        causalModelPARKING_BLUE.setValue("Parcheggi Strisce blu");
        causalModelPARKING_BLUE.setLabel("Parcheggi Strisce blu");
        // Every coded option passes the same -1 and false arguments and differs only in the code
        // string, here 1620.
        causalModelPARKING_BLUE.setIdCause(new CausalObject(-1, false, "1620"));
        return causalModelPARKING_BLUE;
    }

    private static final CausalModel getCausalModelPARKING_GARAGE() {
        CausalModel modelPARKING_GARAGE = new CausalModel();
        modelPARKING_GARAGE.setValue("Parcheggi in struttura");
        modelPARKING_GARAGE.setLabel("Parcheggi in struttura");
        modelPARKING_GARAGE.setIdCause(new CausalObject(-1, false, "1610"));
        return modelPARKING_GARAGE;
    }

    private static final CausalModel getCausalModelREFUELING() {
        CausalModel causalModelREFUELING = new CausalModel();
        causalModelREFUELING.setValue("Rifornimenti");
        causalModelREFUELING.setLabel("Rifornimenti");
        causalModelREFUELING.setIdCause(new CausalObject(-1, false, "1630"));
        return causalModelREFUELING;
    }

    private static final CausalModel getCausalModelREGISTRATION() {
        CausalModel modelREGISTRATION = new CausalModel();
        modelREGISTRATION.setValue("Registrazione");
        modelREGISTRATION.setLabel("Registrazione");
        // Registration's code 1010 sits outside the 16xx range that the other four coded options
        // share.
        modelREGISTRATION.setIdCause(new CausalObject(-1, false, "1010"));
        return modelREGISTRATION;
    }

    private static final CausalModel getCausalModelSTAMP_DUTY_AND_OTHER_PAYMENTS() {
        CausalModel stampDuty = new CausalModel();
        stampDuty.setValue("Bollo e altri pagamenti");
        stampDuty.setLabel("Bollo e altri pagamenti");
        stampDuty.setIdCause(new CausalObject(-1, false, "1640"));
        return stampDuty;
    }
}
