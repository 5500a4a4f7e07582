/*
 * Wraps a RuleHandlers, passing its four handler getters through unchanged. Its load walks each of
 * the four chains from head to tail and calls load on every handler that is a SamplingPolicy and
 * lists the node's ratio id. Chains are visited in the order main, query, body, fallback, which is
 * also the order in which handlers receive the configuration.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;

import java.util.Collection;

/**
 * Delegates to the wrapped rule handlers and passes the configuration to every handler
 * in their chains that samples the node's ratio.
 */
public class DelegatingViewTreeWalker implements SamplingPolicy, RuleHandlers {

    public final RuleHandlers delegate;

    public DelegatingViewTreeWalker(RuleHandlers delegate){
        this.delegate = delegate;
    }


    /**
     * A null head dispatches nothing. A handler reachable from two chains is loaded twice. Every
     * SamplingPolicy in a chain must return a non-null ratio collection, because contains is
     * called on it.
     */
    private void dispatch(ChainHandler handler,ConfigNode node){
        while(handler!=null){
            if(handler instanceof  SamplingPolicy){
                SamplingPolicy target = (SamplingPolicy)handler;
                final Collection<Integer> ratios = target.getRatios();
                if(ratios.contains(node.getRatioId()))
                    target.load(node);
            }
            handler = handler.getNext();
        }
    }

    @Override
    public ChainHandler getBodyHandler() {
        return delegate.getBodyHandler();
    }

    @Override
    public void load(ConfigNode node) {
        dispatch(delegate.getMainHandler()    ,node);
        dispatch(delegate.getQueryHandler()   ,node);
        dispatch(delegate.getBodyHandler()    ,node);
        dispatch(delegate.getFallbackHandler(),node);
    }

    @Override
    public ChainHandler getFallbackHandler() {
        return delegate.getFallbackHandler();
    }

    @Override
    public ChainHandler getQueryHandler() {
        return delegate.getQueryHandler();
    }

    @Override
    public Collection<Integer> getRatios() {
        // These ratio ids belong to the walker itself, for whatever dispatches configuration to
        // it; they do not filter the handlers it dispatches to.
        return ConfigNode.CLICK_RATIO_IDS;
    }

    @Override
    public ChainHandler getMainHandler() {
        return delegate.getMainHandler();
    }
}
