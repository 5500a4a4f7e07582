// Stand-in for the Medallia Digital SDK's internal JSON-writable type (referred to by the SDK code
// copied into app/collect as JsonSerializable).
package app.collect;

public interface JsonSerializable {
    String toJson();
}
