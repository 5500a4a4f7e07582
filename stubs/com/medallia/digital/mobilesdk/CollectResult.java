// Stand-in for the Medallia Digital SDK's internal collection outcome
// (com.medallia.digital.mobilesdk.CollectResult); the SDK code copied into the app only names the type.
package com.medallia.digital.mobilesdk;

public class CollectResult {
}
