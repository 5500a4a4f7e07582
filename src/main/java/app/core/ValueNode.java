/*
 * Mutable list node holding a field name, its value and the next node.
 */
package app.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ValueNode {
    @NullableDecl
    public String name;

    @NullableDecl
    public Object value;

    @NullableDecl
    public ValueNode next;
}
