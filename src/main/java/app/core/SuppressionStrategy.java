/*
 * Abstract callback that subclasses implement to receive a thrown and a suppressed throwable.
 */
package app.core;

public abstract class SuppressionStrategy {
	public abstract void onSuppressed(Throwable thrown, Throwable suppressed);
}
