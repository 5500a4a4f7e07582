/*
 * Runs dispatch jobs and also acts as a service locator keyed by number and as a listener for
 * session tokens. performAction stores the app config and builds a RequestRouter on first use from
 * that config, a transport and the encryptor from service 20. It then hands the job to the router
 * and turns any exception into a failed DispatchResult. resolveService answers the ids 6, 11, 13,
 * 15, 18 and 20, and service 18 reads the config stored by the latest performAction. onConfig
 * replaces the token map that getSessionTokens exposes.
 */
package com.soltefen.mobile.dispatch;

import android.content.Context;

import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.dispatch.communication.ConfigListener;
import com.soltefen.mobile.config.ChallengeKeyProvider;
import com.soltefen.mobile.config.ConfigManager;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.PayloadEncryptor;
import com.soltefen.mobile.dispatch2.DispatchResult;
import com.soltefen.mobile.capture.touch.BatchStrategy;
import com.soltefen.mobile.errors.AgentRuntimeException;
import com.soltefen.mobile.errors.ConfigurationException;
import com.soltefen.mobile.errors.WrappedRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.device.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager implements ServiceLocator, ConfigListener {

    public static final Logger LOG = LogFactory.getLogger(ServiceManager.class);
    public final Context context;
    /**
     * Null until the first performAction or setUtils; once set, performAction reuses it even when
     * a later call passes a different appConfig.
     */
    public RequestRouter utils;
    /**
     * Overwritten by every performAction; before the first call it is null, so service 18 would
     * then get a null config.
     */
    public ServiceApi.AppConfig requestInfo;
    public HashMap<String, String> sessionTokens;

    public ServiceManager(Context context) {
        this(context, null);
    }

    public ServiceManager(Context context, RequestRouter utils) {
        this.context = context;
        this.utils = utils;
    }

    public DispatchResult performAction(ActionRequest job,
                                        ServiceApi.AppConfig appConfig,
                                        BatchStrategy batchStrategy) {
        DispatchResult result;
        try {
            // Stored before the router is built or used, so a service 18 resolved while this job
            // runs sees this call's config.
            requestInfo = appConfig;
            int actionId = job.getActionId();
            if (utils == null) {
                LOG.log('d', "instantiating service utils.");
                // Built only while utils is null; getService(20) makes the PayloadEncryptor from
                // the config node of service 11.
                utils = RequestRouter.create(appConfig.isInternalConfig(),
                        context,
                        TransportFactory.createTransportFromContainer(appConfig, this),
                        (PayloadEncryptor) getService(20),
                        batchStrategy);
            }
            result = utils.dispatch(job);
            LOG.log('d', "Work request status for %s is %b", actionId, result.isSuccess());
        } catch (AgentRuntimeException | WrappedRuntimeException | SecurityException ex) {
            // HttpCommunicationClient raises AgentRuntimeException for certificate failures and
            // SecurityException for oversized response bodies; all three kinds end in a new
            // DispatchResult(false) marked flushed, unlike the shared FAILURE used below.
            if (ex instanceof AgentRuntimeException) {
                LOG.log('e', "Security breach !!, remote server invalid certificate. canceling request");
            }
            result = new DispatchResult(false);
            result.markFlushed();
        } catch (ConfigurationException cex) {
            LOG.log('e', "Sdk Internal error was caught for action %s", cex, job);
            // ConfigurationException and every other Exception give the shared FAILURE constant;
            // Errors are not caught and leave the method.
            result = DispatchResult.FAILURE;
        } catch (Exception ex) {
            LOG.log('e', "Exception when trying to perform action %s", ex, job);
            result = DispatchResult.FAILURE;
        }
        return result;
    }

    @Override
    public <T> T getService(int service) {
        return (T) resolveService(service);
    }

    /**
     * Null until the first onConfig; returns the stored map itself.
     */
    public Map<String, String> getSessionTokens() {
        return sessionTokens;
    }

    /**
     * A router set here is used by the next performAction, which builds its own only while the
     * field is null.
     */
    @TestOnly
    public void setUtils(RequestRouter utils) {
        this.utils = utils;
    }

    // resolves a service by its numeric id
    private Object resolveService(int service) {
        // Unknown ids, such as 7, throw IllegalArgumentException; ids 18 and 20 each resolve 11
        // again through getService.
        switch (service) {
            case 11:
                return ConfigManager.createSettings();
            case 15:
                // Id 15 gives this manager itself.
                return this;
            case 6:
                return context;
            case 13:
                return DeviceInfo.getProfile(context);
            case 18:
                return new ChallengeKeyProvider((ConfigNode) getService(11), context, requestInfo);
            case 20:
                return PayloadEncryptor.withConfig((ConfigNode) getService(11));
            default:
                throw new IllegalArgumentException(String.format("Service %s isn't supported for SoltefenService context", service));
        }
    }

    @Override
    public void onConfig(Map<String, String> config) {
        // A null map fails here; only keys are logged, and the copy below replaces all earlier
        // tokens rather than merging with them.
        LOG.log('d', "Setting session tokens %s", config.keySet());
        sessionTokens = new HashMap<>(config);
    }
}
