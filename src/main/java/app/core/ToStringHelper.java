/*
 * Builds text such as Name{a=1, b=[x, y]} from a class name and the fields appended through
 * addField, held in a singly linked list of ValueNode entries that starts at an empty head node.
 * addField links each new node after tail and returns this for chaining, and toString walks from
 * head.next, so fields print in insertion order. Only mode 0 formats; any other mode falls back to
 * Object.toString.
 */
package app.core;

import java.util.Arrays;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ToStringHelper  {
  public final Object name;
  public final
  int mode;
  public final Object head;
  public Object tail;

  public ToStringHelper(String className) {
    this.mode = 0;
    // The head carries no data, so addField can link after tail without an empty-list case.
    this.head = new ValueNode();
    this.tail = head;
    if (!initialized) {
      synchronized (ToStringHelper.class) {
        if (!initialized) {
          initialized = true;
        }
      }
    }
    // A null className throws NullPointerException.
    Objects.requireNonNull(className);
    this.name = className;
  }

  /**
   * Duplicate names become separate entries; a null name prints the value without a name= prefix.
   */
  public ToStringHelper addField(final String name,
				      final @NullableDecl Object value) {
    ValueNode valueNode = new ValueNode();
    ((ValueNode) tail).next = valueNode;
    tail = valueNode;
    valueNode.value = value;
    valueNode.name = name;

    return this;
  }

  @Override
  public String toString() {
    switch (mode) {
      case 0: {
        StringBuilder ret = new StringBuilder(32);
        ret.append((String) name);
        ret.append('{');
        String sep = "";
        for (ValueNode current = ((ValueNode) head).next;
             current != null;
             current = current.next) {
          Object value = current.value;
          ret.append(sep);
          String name = current.name;
          if (name != null) {
            ret.append(name);
            ret.append('=');
          }

          // The array is wrapped and passed to deepToString, then the outer brackets are cut off:
          // int[]{1,2} gives [[1, 2]], then [1, 2], so primitive and nested arrays print their
          // contents.
          if (value != null && value.getClass().isArray()) {
            Object[] objectArray = {value};
            String arrayString = Arrays.deepToString(objectArray);
            ret.append(arrayString, 1, arrayString.length() - 1);
          } else {
            // A null value prints as null through StringBuilder.append(Object).
            ret.append(value);
          }
          sep = ", ";
        }
        ret.append('}');
        return ret.toString();
      }
    }
    return super.toString();
  }

  public static boolean initialized = false;
}
