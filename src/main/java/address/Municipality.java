package address;

/**
 * A municipality of a province, as the places service lists it (app.mapping.ResponseMapper kind 2):
 * its name and postal code.
 */
public final class Municipality {
    public final String name;
    public final String postalCode;

    public Municipality(String name, String postalCode) {
        this.name = name;
        this.postalCode = postalCode;
    }
}
