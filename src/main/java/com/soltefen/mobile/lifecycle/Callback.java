/*
 * Single-method completion callback; AgentCore implements onComplete to begin loading
 * configuration.
 */
package com.soltefen.mobile.lifecycle;

public interface Callback {
    void onComplete();
}
