/*
 * Immutable record of one configuration entry, filled in a single constructor step that copies
 * each field from the given ConfigBuilder, so later reassignments of builder fields do not reach
 * the record.
 */
package app.core;

public final class ConfigRecord {
  public final String key;
  public final String name;
  public final String label;
  public final String description;
  public final ActivityAccess<String> tags;
  public final String owner;
  public final Boolean enabled;
  public final Boolean visible;
  public final Boolean locked;
  public final Integer priority;

  public ConfigRecord(ConfigBuilder builder) {
    this.key = builder.key;
    this.name = builder.name;
    this.label = builder.label;
    this.description = builder.description;
    // The unchecked cast checks only ActivityAccess at runtime; the String element type is not
    // verified.
    this.tags = (ActivityAccess<String>) builder.tags;
    this.owner = builder.owner;
    this.enabled = builder.enabled;
    this.visible = builder.visible;
    this.locked = builder.locked;
    this.priority = builder.priority;
  }
}
