package util.checks;

public final class Preconditions {

  /**
   * Ensure that an integer value is strictly greater than 0.
   * Otherwise, throw an {@link IllegalArgumentException}.
   * @param value - the int value to check.
   * @param name - the name of the variable holding the int value, to be put in the exception message.
   */
  public static int checkPositive(int value, String name) {
    // Zero is rejected as well as negatives. The value is returned so the check can be used
    // inline.
    if (value <= 0) {
      throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }
    return value;
  }
}
