/*
 * Final class with no fields, overriding equals and hashCode finally.
 */
package app.core;

public final class ValueWrapperD {
  @Override
  public final boolean equals(Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
