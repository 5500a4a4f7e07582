package app.barcode;

// Exposes an integer code.
public interface Coded {

  /**
   * Implementations expose an integer code for callers to inspect.
   */
  int getErrorCode();

}
