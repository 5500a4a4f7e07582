/*
 * Immutable pair of an internal flag and an ActivityAccess of SizedSource rules. The shared
 * DEFAULT comes from a KindBuilder whose slot is set to Boolean.FALSE before build().
 */
package app.core;

import builders.KindBuilder;

public final class SourcePolicy {
  public static final SourcePolicy DEFAULT;

  public final boolean internal;
  public final ActivityAccess<SizedSource> rules;

  // Builds the internal policy as DEFAULT; the external one is built and discarded.
  static {
    KindBuilder internalBuilder = new KindBuilder(15, null);
    Boolean internalState = (Boolean) internalBuilder.slot;
    // Passes only while slot is null; otherwise the exception fails class initialization and
    // SourcePolicy becomes unusable.
    if (internalState != null) {
      throw new IllegalStateException(
          "A SourcePolicy can only set internal() or external() once.");
    }
    internalBuilder.slot = Boolean.FALSE;
    DEFAULT = internalBuilder.build();
    KindBuilder externalBuilder = new KindBuilder(15, null);
    if ((Boolean) externalBuilder.slot != null) {
      throw new IllegalStateException(
          "A SourcePolicy can only set internal() or external() once.");
    }
    externalBuilder.slot = Boolean.TRUE;
    externalBuilder.build();
  }

  public SourcePolicy(boolean internal,
      ActivityAccess rules) {
    this.internal = internal;
    this.rules = rules;
  }
}
