package text;

/**
 * Joins its parts into one string, in order; a null part is written as "null", as string
 * concatenation writes it.
 */
public final class AddressFormatHelper {
    private AddressFormatHelper() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
