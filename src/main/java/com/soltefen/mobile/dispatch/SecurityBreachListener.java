/*
 * Callback invoked when a service result reports a security breach.
 */
package com.soltefen.mobile.dispatch;

public interface SecurityBreachListener {

    void onSecurityBreach();
}
