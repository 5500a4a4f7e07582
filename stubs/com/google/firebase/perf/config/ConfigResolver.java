// Stand-in for Firebase Performance's configuration resolver (com.google.firebase.perf.config.ConfigResolver): Maven
// Central serves no firebase-perf. app/tasks/DependencyProvider only hands it to FirebasePerformance.
package com.google.firebase.perf.config;

public class ConfigResolver {
}
