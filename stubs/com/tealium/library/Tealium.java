// Stand-in for the Tealium Android library (com.tealium.library.Tealium): no registry serves it.
// Named instances accept the app's events and views and log them; remote commands are kept by
// their id. Nothing is sent anywhere.
package com.tealium.library;

import android.app.Application;
import android.util.Log;

import com.tealium.internal.tagbridge.RemoteCommand;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Tealium {
    private static final String TAG = "Tealium";
    private static final Map<String, Tealium> instances = new ConcurrentHashMap<>();

    private final String name;
    private final Map<String, RemoteCommand> remoteCommands = new ConcurrentHashMap<>();

    private Tealium(String name) {
        this.name = name;
    }

    public static Tealium createInstance(String name, Config config) {
        Tealium instance = new Tealium(name);
        instances.put(name, instance);
        Log.i(TAG, "Instance " + name + " created for " + config.account + "/" + config.profile + "/" + config.environment);
        return instance;
    }

    /** The instance created under this name, or null when there is none. */
    public static Tealium getInstance(String name) {
        return name == null ? null : instances.get(name);
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        Log.i(TAG, name + " event " + eventName + " " + data);
    }

    public void trackView(String viewName, Map<String, ?> data) {
        Log.i(TAG, name + " view " + viewName + " " + data);
    }

    public void addRemoteCommand(RemoteCommand remoteCommand) {
        remoteCommands.put(remoteCommand.getCommandName(), remoteCommand);
        Log.i(TAG, name + " remote command added: " + remoteCommand.getCommandName());
    }

    /** An instance's settings: the application and the account, profile and environment it reports to. */
    public static final class Config {
        final Application application;
        final String account;
        final String profile;
        final String environment;

        private Config(Application application, String account, String profile, String environment) {
            this.application = application;
            this.account = account;
            this.profile = profile;
            this.environment = environment;
        }

        public static Config create(Application application, String account, String profile, String environment) {
            return new Config(application, account, profile, environment);
        }
    }
}
