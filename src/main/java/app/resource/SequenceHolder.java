/*
 * Holds one mutable static long shared by all callers; it starts at zero.
 */
package app.resource;

public final class SequenceHolder {
    public static long sequence;
}
