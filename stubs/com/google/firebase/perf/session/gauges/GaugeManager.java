// Stand-in for Firebase Performance's gauge manager (com.google.firebase.perf.session.gauges.GaugeManager): Maven
// Central serves no firebase-perf. app/tasks/DependencyProvider only hands it to FirebasePerformance.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
}
