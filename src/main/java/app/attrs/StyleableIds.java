/*
 * Groups fixed attribute ids into public static int arrays, one array per attribute group, so
 * styled-attribute reads can take the ids they need from a single place.
 */
package app.attrs;

/** Attribute id arrays used when reading styled attributes. */
public final class StyleableIds {
    public static final int[] iconAttrs = {16843173, 16843551, 2130968620};
    public static final int[] colorAttrs = {2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026};
    public static final int[] dimenAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969018, 2130969027, 2130969028,
            2130969029, 2130969728};
    public static final int[] paddingAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    /**
     * Starts with the same id, 16843173, as iconAttrs, so that attribute is requested through
     * either array.
     */
    public static final int[] sizeAttrs = {16843173, 16844052};
}
