package com.soltefen.mobile.viewstack;

/**
 * Finds the SDK's services by numeric id; the caller casts the result to the type it expects.
 */
public interface ServiceLocator {

    <T> T getService(int service);

    default <T> T get(int service) {
        return getService(service);
    }
}
