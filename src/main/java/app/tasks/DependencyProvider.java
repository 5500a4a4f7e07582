/*
 * Supplies injected objects by building a new instance on each get call from seven providers. Kind
 * 0 reads the providers as Context, BackendRegistry, EventStore, WorkScheduler, Executor,
 * SynchronizationGuard and Clock and builds an EventUploader. Any other kind reads them as the
 * inputs of FirebasePerformance. The providers are asked only at get time, not at construction.
 */
package app.tasks;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import datatransport.store.EventStore;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DependencyProvider implements Provider {

    /**
     * The seven providers, read by get in this order; the type each slot must yield depends on
     * kind.
     */
    public Object firstProvider;
    public Object secondProvider;
    public Object thirdProvider;
    public Object fourthProvider;
    public Object fifthProvider;
    public Object sixthProvider;
    public Object seventhProvider;
    /**
     * 0 builds an EventUploader; any other value builds a FirebasePerformance.
     */
    public final int kind;

    /**
     * Stores the seven providers in order and keeps kind for get to choose the product.
     */
    public DependencyProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.firstProvider = first;
            this.secondProvider = second;
            this.thirdProvider = third;
            this.fourthProvider = fourth;
            this.fifthProvider = fifth;
            this.sixthProvider = sixth;
            this.seventhProvider = seventh;
        } else {
            this.firstProvider = first;
            this.secondProvider = second;
            this.thirdProvider = third;
            this.fourthProvider = fourth;
            this.fifthProvider = fifth;
            this.sixthProvider = sixth;
            this.seventhProvider = seventh;
        }
    }

    /**
     * Sets kind 2 and leaves all seven provider fields null.
     */
    public DependencyProvider() {
        this.kind = 2;
    }

    @Override
    public Object get() {
        // Kind 0 builds an EventUploader and every other kind builds a FirebasePerformance; each call asks all
        // seven providers again and returns a new object.
        switch (this.kind) {
            default: {
                // Provider order must match the FirebasePerformance constructor arguments; a
                // provider that yields the wrong type fails here with ClassCastException.
                com.google.firebase.FirebaseApp firebase = (com.google.firebase.FirebaseApp) ((Provider) this.firstProvider).get();
                com.google.firebase.inject.Provider firstLazyProvider = (com.google.firebase.inject.Provider) ((Provider) this.secondProvider).get();
                FirebaseInstallationsApi component = (FirebaseInstallationsApi) ((Provider) this.thirdProvider).get();
                com.google.firebase.inject.Provider secondLazyProvider = (com.google.firebase.inject.Provider) ((Provider) this.fourthProvider).get();
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) ((Provider) this.fifthProvider).get();
                ConfigResolver configuration = (ConfigResolver) ((Provider) this.sixthProvider).get();
                GaugeManager gaugeManager = (GaugeManager) ((Provider) this.seventhProvider).get();
                return new FirebasePerformance(firebase, firstLazyProvider, component, secondLazyProvider, remoteConfigManager, configuration, gaugeManager);
            }
            case 0: {
                // The same order rule applies for EventUploader; the fourth provider supplies its
                // WorkScheduler.
                Context context = (Context) ((Provider) this.firstProvider).get();
                BackendRegistry backendRegistry = (BackendRegistry) ((Provider) this.secondProvider).get();
                EventStore eventStore = (EventStore) ((Provider) this.thirdProvider).get();
                WorkScheduler scheduler = (WorkScheduler) ((Provider) this.fourthProvider).get();
                Executor executor = (Executor) ((Provider) this.fifthProvider).get();
                SynchronizationGuard guard = (SynchronizationGuard) ((Provider) this.sixthProvider).get();
                Clock clock = (Clock) ((Provider) this.seventhProvider).get();
                return new EventUploader(context, backendRegistry, eventStore, scheduler, executor, guard, clock);
            }
        }
    }
}
