package com.soltefen.mobile.capture;

import com.soltefen.mobile.InteractionSettings;
import com.soltefen.mobile.capture.touch.SnapshotCache;
import com.soltefen.mobile.config.PixelStoragePolicy;
import com.soltefen.mobile.events2.ScreenDepthTracker;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.cpu.CpuSamplers;
import com.soltefen.mobile.view.tags.CustomViewTagger;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.viewstack.ViewStackManager;
import com.soltefen.mobile.views.SdkConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@code DefaultRuleHandlers} provide hierarchy per different events
 */

public class DefaultRuleHandlers implements RuleHandlers {

    public final ChainHandler mainHandler;
    public final ChainHandler bodyHandler;
    public final ChainHandler queryHandler;
    public final ChainHandler fallbackHandler;

    public DefaultRuleHandlers(ChainHandler mainHandler, ChainHandler bodyHandler, ChainHandler queryHandler,
                        ChainHandler fallbackHandler, ChainHandler headHandler) {
        this.mainHandler = mainHandler;
        this.bodyHandler = bodyHandler;
        this.queryHandler = queryHandler;
        this.fallbackHandler = fallbackHandler;
    }


    @Override
    public ChainHandler getBodyHandler() {
        return bodyHandler;
    }

    @Override
    public ChainHandler getFallbackHandler() {
        return fallbackHandler;
    }

    @Override
    public ChainHandler getQueryHandler() {
        return queryHandler;
    }

    @Override
    public ChainHandler getMainHandler() {
        return mainHandler;
    }

    public static class HandlerChainBuilder {
        public ChainHandler head;
        public ChainHandler tail;

        /**
         * Enabling debug is a side effect on the head processor when a chain starts.
         */
        public HandlerChainBuilder(EventProcessor eventHandler) {
            init(eventHandler);
            eventHandler.enableDebug();
        }

        private void init(ChainHandler eventHandler) {
            head = tail = eventHandler;
        }

        public ChainHandler getHead() {
            return head;
        }

        /**
         * Each append links onto the current tail, so handlers run in append order; appending one
         * instance to two chains re-links its next.
         */
        public HandlerChainBuilder append(ChainHandler eventHandler) {

            if (head == null) {
                init(eventHandler);
                return this;
            }
            tail.setNext(eventHandler);
            tail = eventHandler;

            return this;
        }
    }

    public static RuleHandlers create(ServiceLocator serviceLocator) {
        AtomicBoolean isNavigationEvent = new AtomicBoolean();
        CpuSamplers cpuSamplers = new CpuSamplers();

        // A handler is a linked node: appending the same CpuTimedHandler into several chains makes
        // them all share its single next pointer.
        PerformanceProcessor bodyCpuTimedHandler = new PerformanceProcessor(serviceLocator, cpuSamplers.getSampler());
        ChainHandler bodyHandler = new HandlerChainBuilder(new EventFilterProcessor(serviceLocator))
                .append(new CustomEventProcessor())
                .append(bodyCpuTimedHandler)
                .getHead();
        PerformanceProcessor queryCpuTimedHandler = new PerformanceProcessor(serviceLocator, cpuSamplers.getSampler());
        HandlerChainBuilder queryBuilder = new HandlerChainBuilder(new CrashReportHandler(serviceLocator))
                .append(queryCpuTimedHandler);
        // Both describers share isNavigationEvent, so navigation state set by one is seen by the
        // other.
        ChainHandler mainHandler = new HandlerChainBuilder(new ViewEventDescriber(isNavigationEvent))
                .append(queryCpuTimedHandler)
                .getHead();
        ChainHandler headHandler = new HandlerChainBuilder(new ViewEventDescriber(isNavigationEvent))
                .append(queryCpuTimedHandler)
                .getHead();

        // Arguments are ordered main, body, query, fallback: here the body slot gets a no-op and
        // the filter/custom chain becomes the fallback.
        return new DefaultRuleHandlers(mainHandler, new PassThroughProcessor(), queryBuilder.getHead(), bodyHandler, headHandler);
    }

    public static RuleHandlers forceCreate(final ServiceLocator serviceLocator,
                                           PixelStoragePolicy pixelStoragePolicy,
                                           ScreenRenderer screenRenderer,
                                           ScreenDepthTracker screenDepthTracker, boolean addScreenNavigatedEvents) {
        // Services are looked up by numeric id; each cast assumes the locator registered that type
        // under it.
        final MaskRegistry maskRegistry = (MaskRegistry) serviceLocator.getService(7);
        final InteractionSettings interactionSettings = (InteractionSettings) serviceLocator.getService(21);
        final SensitiveViewCollector sensitiveViewCollector = new SensitiveViewCollector(SdkConfig.getInstance().getViewHelper(), maskRegistry);
        final CpuSamplers cpuSamplers = new CpuSamplers();
        final ViewStackManager stackManager = (ViewStackManager) serviceLocator.getService(2);
        final CustomViewTagger tagger = (CustomViewTagger) serviceLocator.getService(16);
        final SnapshotCache snapshotCache = (SnapshotCache) serviceLocator.getService(19);
        PerformanceProcessor bodyCpuTimedHandler = new PerformanceProcessor(serviceLocator, cpuSamplers.getSampler());
        AtomicBoolean isNavigationEvent = new AtomicBoolean();
        // Order matters: filtering first stops dropped events early, and the CPU timing handler is
        // last so it measures the whole chain.
        ChainHandler mainHandler = new HandlerChainBuilder(new EventFilterProcessor(serviceLocator))
                .append(new TapEventProcessor(interactionSettings, SdkConfig.getInstance().getTapTargetResolver(), tagger, maskRegistry))
                .append(new StruggleProcessor(serviceLocator))
                .append(new TouchPointAdjuster(serviceLocator))
                .append(new ViewInfoProcessor(serviceLocator, SdkConfig.getInstance().getViewInfoProvider(), SdkConfig.getInstance().getViewHelper(), addScreenNavigatedEvents))
                .append(new ClickMapProcessor(serviceLocator, SdkConfig.getInstance().getViewHelper()))
                .append(new SnapshotProcessor(screenRenderer, pixelStoragePolicy, serviceLocator, sensitiveViewCollector))
                .append(new EditTextAdapter(serviceLocator, stackManager))
                .append(new ContentCaptureProcessor(SdkConfig.getInstance().getViewHelper(), serviceLocator, screenDepthTracker))
                .append(new ViewEventDescriber(isNavigationEvent))
                .append(new ThirdPartyProcessor())
                .append(new PayloadProcessor())
                .append(new CaptureEventProcessor(snapshotCache))
                .append(bodyCpuTimedHandler)
                .getHead();

        HandlerChainBuilder queryBuilder = new HandlerChainBuilder(new EventFilterProcessor(serviceLocator))
                .append(new CrashReportHandler(serviceLocator))
                .append(new CaptureEventProcessor(snapshotCache))
                .append(bodyCpuTimedHandler);

        HandlerChainBuilder premiumBuilder = new HandlerChainBuilder(new EventFilterProcessor(serviceLocator))
                .append(new TapEventProcessor(interactionSettings, SdkConfig.getInstance().getTapTargetResolver(), tagger, maskRegistry))
                .append(new ViewInfoProcessor(serviceLocator, SdkConfig.getInstance().getViewInfoProvider(), SdkConfig.getInstance().getViewHelper(), addScreenNavigatedEvents))
                .append(new TouchEventDescriber())
                .append(bodyCpuTimedHandler);

        HandlerChainBuilder bodyBuilder = new HandlerChainBuilder(new EventFilterProcessor(serviceLocator))
                .append(new CustomEventProcessor())
                .append(bodyCpuTimedHandler);

        HandlerChainBuilder headBuilder = new HandlerChainBuilder(new EventFilterProcessor(serviceLocator))
                .append(bodyCpuTimedHandler);


        // The premium chain is passed in the body slot and the custom event chain as fallback; the
        // head chain is accepted but never stored.
        return new DefaultRuleHandlers(mainHandler, premiumBuilder.getHead(), queryBuilder.getHead(), bodyBuilder.getHead(), headBuilder.getHead());
    }
}
