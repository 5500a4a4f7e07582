package com.soltefen.mobile.capture;

/**
 * {@code RuleHandlers} provide a simple facade for Event Handlers
 * to handle snapshot, exceptions, and user defined events
 */
public interface RuleHandlers {

    /**
     * Each getter returns the head of a handler chain.
     */
    ChainHandler getBodyHandler();

    ChainHandler getFallbackHandler();

    ChainHandler getQueryHandler();

    ChainHandler getMainHandler();
}
