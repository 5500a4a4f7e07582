/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package app.barcode;

public final class ReservedMarker {}
