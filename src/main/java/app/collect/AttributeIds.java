/*
 * Holds two fixed arrays of integer attribute identifiers as shared public constants.
 */
package app.collect;

public final class AttributeIds {
    public static final int[] attrIdsFirst = {2130969035, 2130969297, 2130969298, 2130969402};
    public static final int[] attrIdsSecond = {2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307};
}
