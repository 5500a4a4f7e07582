package com.soltefen.mobile.dispatch.communication;

import java.util.Map;

/**
 * Gets the session values (cookies) that the server sets in its responses.
 */
public interface ConfigListener {

    void onConfig(Map<String, String> config);
}
