package normalize;

/** The locality that an address normalization matched. */
public final class LocalityInfo {
    public final String postalCode;
    public final String code;
    public final String province;
    public final String name;
    public final String shortName;
    public final String locality;

    public LocalityInfo(String postalCode, String code, String province, String name, String shortName, String locality) {
        this.postalCode = postalCode;
        this.code = code;
        this.province = province;
        this.name = name;
        this.shortName = shortName;
        this.locality = locality;
    }
}
