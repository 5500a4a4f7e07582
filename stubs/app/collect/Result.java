// Stand-in for the Medallia Digital SDK's internal task result (referred to by the SDK code copied
// into app/collect as Result, in ResultCallback); the copied code only names the type.
package app.collect;

public class Result {
}
