/*
 * Callback interface whose single method hands a PolicyBuilder to the implementer.
 */
package app.barcode;

import app.policy.PolicyBuilder;

public interface ResultCallback {
  void onResult(PolicyBuilder PolicyBuilder);
}
