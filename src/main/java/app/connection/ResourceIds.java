/*
 * Keeps a fixed table of integer resource ids in one static array.
 */
package app.connection;

/**
 * Attribute resource ids.
 */
public final class ResourceIds {
    /**
     * Four ids, stored in ascending numeric order.
     */
    public static final int[] ids = {2130968916, 2130968997, 2130969312, 2130969464};
}
