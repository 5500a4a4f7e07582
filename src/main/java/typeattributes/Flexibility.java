package typeattributes;

/**
 * Flexibility of a Java type, as held by {@link JavaTypeAttributes}.
 */
public enum Flexibility {

    /**
     * This value is the default that the defaults constructor of JavaTypeAttributes picks.
     */
    INFLEXIBLE,

    FLEXIBLE_UPPER_BOUND,

    FLEXIBLE_LOWER_BOUND;

    Flexibility() {
    }
}
