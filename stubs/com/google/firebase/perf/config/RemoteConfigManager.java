// Stand-in for Firebase Performance's Remote Config manager (com.google.firebase.perf.config.RemoteConfigManager):
// Maven Central serves no firebase-perf. app/tasks/DependencyProvider only hands it to FirebasePerformance.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
