/*
 * Abstract base whose subclasses report an int element count through size().
 */
package app.core;

public abstract class SizedSource {
  public abstract int size();
}
