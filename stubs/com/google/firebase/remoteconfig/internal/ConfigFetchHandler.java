// Stand-in for Firebase Remote Config's fetch handler (com.google.firebase.remoteconfig.internal.ConfigFetchHandler):
// Maven Central serves no firebase-config. Only the type of a fetch's answer is named (app.mapping.ResponseMapper's
// continuation takes it and ignores it); with no Remote Config server here, no fetch answers.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
