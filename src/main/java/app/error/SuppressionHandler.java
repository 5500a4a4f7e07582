/*
 * Abstract callback that takes an error and its original throwable.
 */
package app.error;

public abstract class SuppressionHandler {
  public SuppressionHandler(int kind) {}

  public abstract void onSuppressed(Throwable errore, Throwable originale);
}
