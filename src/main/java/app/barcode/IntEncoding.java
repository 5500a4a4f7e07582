/*
 * Lists three integer encoding choices: DEFAULT, SIGNED and FIXED.
 */
package app.barcode;

public enum IntEncoding {
  DEFAULT,
  SIGNED,
  FIXED;
  
  IntEncoding() {
  }
}
