package com.soltefen.mobile.dispatch;

import com.soltefen.mobile.errors.ApplicationIdException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.net.ConnectException;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fetches the application configuration from the server on a thread of its own, one fetch at a
 * time, and tells the listener the outcome.
 */
public class ServiceStateChecker {

    public static final Logger LOG = LogFactory.getLogger(ServiceStateChecker.class);

    public interface ConfigResponseListener {
        /**
         * @param result true with the configuration as data; false with the failure's message
         */
        void onFetchResult(boolean result, String data);

        void onFetchFailure(Throwable failure);
    }

    public final AtomicBoolean busy = new AtomicBoolean();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * @throws RejectedExecutionException when a fetch is already under way
     */
    public void fetch(final ConfigResponseListener listener, final Transport transport) {
        if (!busy.compareAndSet(false, true)) {
            throw new RejectedExecutionException("configuration fetch already under way");
        }
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    runFetch(listener, transport);
                }
            });
        } catch (RejectedExecutionException e) {
            busy.set(false);
            throw e;
        }
    }

    private void runFetch(ConfigResponseListener listener, Transport transport) {
        String configuration;
        try {
            if (transport == null) {
                throw new IllegalStateException("no transport to the server");
            }
            configuration = transport.fetchConfigurationWithHeaders(Collections.<String, String>emptyMap());
        } catch (Exception e) {
            LOG.log('w', "fetching configuration failed: %s", e.getMessage());
            busy.set(false);
            if (e instanceof ConnectException || e instanceof ApplicationIdException) {
                listener.onFetchResult(false, e.getMessage());
            } else {
                listener.onFetchFailure(e);
            }
            return;
        }
        busy.set(false);
        listener.onFetchResult(true, configuration);
    }

    public boolean isBusy() {
        return busy.get();
    }
}
