package com.soltefen.mobile.viewstack;

/**
 * Tells whether the app holds a runtime permission.
 */
public interface PermissionChecker {

    boolean hasPermission(String permission);
}
