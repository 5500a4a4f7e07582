package app.tasks;

import android.content.Context;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.concurrent.Executor;

public final class DependencyProvider implements xi.a_2 {

    public Object firstProvider;
    public Object secondProvider;
    public Object thirdProvider;
    public Object fourthProvider;
    public Object fifthProvider;
    public Object sixthProvider;
    public Object seventhProvider;
    public final int kind;

    /**
     * Both branches store the seven providers the same way, so kind only affects which object get
     * builds.
     */
    public DependencyProvider(xi.a_2 first, xi.a_2 second, xi.a_2 third, xi.a_2 fourth, xi.a_2 fifth, xi.a_2 sixth, xi.a_2 seventh, int kind) {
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
     * This form leaves every provider null, and kind 2 sends get to the default branch, which
     * reads firstProvider first, so calling get on it throws.
     */
    public DependencyProvider() {
        this.kind = 2;
    }

    @Override
    public Object get() {
        // Kind 0 builds an EventUploader and every other kind builds a j9.c_2; each call asks all
        // seven providers again and returns a new object.
        switch (this.kind) {
            default: {
                // The providers are read in field order and their results cast to the parameter
                // types of the object being built, so the order of the constructor arguments must
                // match the order of the providers.
                com.google.firebase.FirebaseApp firebase = (com.google.firebase.FirebaseApp) ((xi.a_2) this.firstProvider).get();
                b9.b_2 firstLazyProvider = (b9.b_2) ((xi.a_2) this.secondProvider).get();
                c9.c_2 component = (c9.c_2) ((xi.a_2) this.thirdProvider).get();
                b9.b_2 secondLazyProvider = (b9.b_2) ((xi.a_2) this.fourthProvider).get();
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) ((xi.a_2) this.fifthProvider).get();
                l9.b_2 configuration = (l9.b_2) ((xi.a_2) this.sixthProvider).get();
                GaugeManager gaugeManager = (GaugeManager) ((xi.a_2) this.seventhProvider).get();
                return new j9.c_2(firebase, firstLazyProvider, component, secondLazyProvider, remoteConfigManager, configuration, gaugeManager);
            }
            case 0: {
                Context context = (Context) ((xi.a_2) this.firstProvider).get();
                r4.d_2 backendRegistry = (r4.d_2) ((xi.a_2) this.secondProvider).get();
                v4.c_2 eventStore = (v4.c_2) ((xi.a_2) this.thirdProvider).get();
                Scheduler scheduler = (Scheduler) ((xi.a_2) this.fourthProvider).get();
                Executor executor = (Executor) ((xi.a_2) this.fifthProvider).get();
                w4.b_2 guard = (w4.b_2) ((xi.a_2) this.sixthProvider).get();
                x4.a_2 clock = (x4.a_2) ((xi.a_2) this.seventhProvider).get();
                return new EventUploader(context, backendRegistry, eventStore, scheduler, executor, guard, clock);
            }
        }
    }
}
