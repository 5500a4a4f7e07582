// Stand-in for Firebase Performance's entry point (com.google.firebase.perf.FirebasePerformance): Maven Central serves
// no firebase-perf. Its factory (app/tasks/DependencyProvider) builds it from the Firebase app and the parts below; it
// keeps them and measures nothing.
package com.google.firebase.perf;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

public class FirebasePerformance {
    private final FirebaseApp firebaseApp;
    private final Provider<?> remoteConfigProvider;
    private final FirebaseInstallationsApi installations;
    private final Provider<TransportFactory> transportFactoryProvider;
    private final RemoteConfigManager remoteConfigManager;
    private final ConfigResolver configResolver;
    private final GaugeManager gaugeManager;

    public FirebasePerformance(FirebaseApp firebaseApp, Provider<?> remoteConfigProvider, FirebaseInstallationsApi installations,
            Provider<TransportFactory> transportFactoryProvider, RemoteConfigManager remoteConfigManager,
            ConfigResolver configResolver, GaugeManager gaugeManager) {
        this.firebaseApp = firebaseApp;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installations = installations;
        this.transportFactoryProvider = transportFactoryProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.gaugeManager = gaugeManager;
    }
}
