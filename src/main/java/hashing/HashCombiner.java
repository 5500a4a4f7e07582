package hashing;

/**
 * Folds one string field into a data-class hash: the hash so far plus the string's hash (0 for
 * null), times the multiplier, so the next field can be added on.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
