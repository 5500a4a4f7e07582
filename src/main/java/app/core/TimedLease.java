/*
 * Final class whose only member is an empty four-argument constructor.
 */
package app.core;

public final class TimedLease {
  public TimedLease(
      final long lease,
      final long clock,
      final boolean isCreated, Listener listener) {
  }
}
